/*
 * Prints a table of headers and row data. It marks the content as a table so run() uses landscape,
 * then builds a CZFWTablePrinter with the line sizing run() chose.
 */
package com.dorvovan.zms.cz.framework.print;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZFWTablePrintRunnable extends CZFWPrintRunnable
{		
	private String[] mHeaders;
	private Object[][] mPrintingData;
	
	public CZFWTablePrintRunnable(Component parent, String[] headers, Object[][] data)
	{
		super();	
		mOwner = parent;							
		mHeaders = headers;
		mPrintingData = data;
		mContentType = CONTENT_TABLE;
	}	
	
	protected JDialog getPrinterDialog()
	{
		JDialog printer = null;
		// An owner that is neither a JFrame nor a JDialog, null included, gives null, so nothing
		// is printed.
		if(mOwner instanceof JFrame)
		{
			printer = new CZFWTablePrinter( (JFrame) mOwner , mHeaders , mPrintingData, mNumCharsPerLine, mPaperWidthForText);
		}
		else if(mOwner instanceof JDialog)
		{
			printer = new CZFWTablePrinter( (JDialog) mOwner , mHeaders , mPrintingData, mNumCharsPerLine, mPaperWidthForText);
		}
		return printer;
	}	
}
