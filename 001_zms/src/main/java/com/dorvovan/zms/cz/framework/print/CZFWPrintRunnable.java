/*
 * Runs a print job for content shown in a Swing dialog. run() takes the default page and switches
 * tables to landscape. It sets the characters per line and text width to match the orientation,
 * and asks the subclass for a dialog that is also the Printable. It then shows the system print
 * dialog and prints only if the user confirms.
 */
package com.dorvovan.zms.cz.framework.print;

import java.awt.Component;
import java.awt.Font;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public abstract class CZFWPrintRunnable implements Runnable
{
	public static final int NUM_CHARS_PER_LINE_PORTRAIT = 85;
	public static final int NUM_CHARS_PER_LINE_LANDSCAPE = 110;
	
	// Used for converting number of characters to be printed per line into physcial
	// size.	
	public static final double PAPER_WIDTH_FOR_TEXT_PORTRAIT = 6.5;
	public static final double PAPER_WIDTH_FOR_TEXT_LANDSCAPE = 9;
	
	public static final int NUM_CHARS_PER_TAB = 8;
	public static final Font TEXT_FONT = new Font("Dialog" , Font.PLAIN , 10);
	public static final Font TABLE_FONT = new Font("Dialog" , Font.PLAIN , 8);
	
	protected static final int CONTENT_TEXT = 0;
	protected static final int CONTENT_TABLE = 1;
	protected int mContentType = CONTENT_TEXT; 
	
	protected int mNumCharsPerLine = NUM_CHARS_PER_LINE_PORTRAIT; 
	protected double mPaperWidthForText = 85.0;
	
	protected Component mOwner;
	
	public CZFWPrintRunnable()
	{
	}
	
	protected abstract JDialog getPrinterDialog();
	
	public void run() 
	{
		PrinterJob printerJob = PrinterJob.getPrinterJob();
		PageFormat pf = printerJob.defaultPage();
		
		if(mContentType == CONTENT_TABLE)	// for Table, use landscape orientation.
		{	
			pf.setOrientation(PageFormat.LANDSCAPE);
		}
				
		// If the page is not in portrait orientation then 
		// use the landscape number of chars per line.
		if(pf.getOrientation() != PageFormat.PORTRAIT)
		{
			mNumCharsPerLine = CZFWPrintRunnable.NUM_CHARS_PER_LINE_LANDSCAPE;
			mPaperWidthForText = PAPER_WIDTH_FOR_TEXT_LANDSCAPE;
		}
			
		// This call must come after the orientation step, because subclasses read mNumCharsPerLine
		// and mPaperWidthForText while building the dialog; a null dialog ends the run without
		// printing.
		JDialog printer = getPrinterDialog();
		if(printer == null)
		{
			return;
		}	
		printer.setLocation(9999 , 9999);			
		printer.setVisible(true);
		
		// The cast needs the returned dialog to implement Printable, otherwise a
		// ClassCastException is thrown here.
		printerJob.setPrintable((Printable) printer , pf);
		
		if(printerJob.printDialog())
		{								
			try
			{
				Thread.sleep(2);				
			} 
			catch (InterruptedException e){}
			
			// Any failure from print() is shown in a modal error message instead of leaving run().
			try
			{						
				printerJob.print();	
			}
			catch(Exception printException)
			{
				JOptionPane.showMessageDialog(null, 
                       "PrintException = " +
                        printException.getMessage(),
                        "Error in Printing", 
                        JOptionPane.ERROR_MESSAGE);
			}
			
			printer.setVisible(false);			
			printer.dispose();
			printer = null;				
		}
	}	
}
