/*
 * Prints a block of text by handing its buffer and the per-line character count set in run() to a
 * CZFWTextPrinter owned by the given frame or dialog.
 */
package com.dorvovan.zms.cz.framework.print;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZFWTextPrintRunnable extends CZFWPrintRunnable
{	
	private StringBuffer mPrintingData;
	public CZFWTextPrintRunnable(Component owner, StringBuffer printingData)
	{
		super();
		mOwner = owner;			
		mPrintingData = printingData;
	}
		
	protected JDialog getPrinterDialog()
	{
		CZFWTextPrinter printer = null;
		// Any other owner gives null, and run() then prints nothing.
		if(mOwner instanceof JFrame)
		{
			printer = new CZFWTextPrinter( (JFrame) mOwner , mPrintingData, mNumCharsPerLine);
		}
		else if(mOwner instanceof JDialog)
		{
			printer = new CZFWTextPrinter( (JDialog) mOwner , mPrintingData, mNumCharsPerLine);
		}
		return printer;		
	}	
}
