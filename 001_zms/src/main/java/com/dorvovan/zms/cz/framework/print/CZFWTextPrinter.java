/*
 * Lays a text buffer out in a text area and paints it page by page into the printer graphics.
 * Construction wraps long lines and counts lines once. On each call, print() derives lines per
 * page from the font and page height. It shifts the text up by whole pages and clips to the
 * current page's lines, with the page number drawn at the bottom centre.
 */
package com.dorvovan.zms.cz.framework.print;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.RepaintManager;

public class CZFWTextPrinter extends JDialog implements Printable 
{
	private JTextArea mTextView;
	private int mNumCharsPerPage = CZFWPrintRunnable.NUM_CHARS_PER_LINE_PORTRAIT;
	private int mTotalLineCount = 0;
		
	public CZFWTextPrinter(JFrame owner, StringBuffer contentBuffer, int numCharsPerPage)
	{
		super(owner , false);
		init(contentBuffer, numCharsPerPage);
	}
	
	public CZFWTextPrinter(JDialog owner, StringBuffer contentBuffer, int numCharsPerPage)
	{
		super(owner , false);
		init(contentBuffer, numCharsPerPage);
	}
	
	protected void init(StringBuffer contentBuffer, int numCharsPerPage)
	{		
		mNumCharsPerPage = numCharsPerPage;
		// convertData inserts newlines into the caller's own StringBuffer before it is copied into
		// the text area, so the caller sees the wrapped text afterwards.
		convertData(contentBuffer);	
			
		mTextView = new JTextArea(contentBuffer.toString());
		mTextView.setFont(CZFWPrintRunnable.TEXT_FONT);
		JScrollPane scrollpane = new JScrollPane(mTextView);
		scrollpane.setPreferredSize(new Dimension(500, 300));
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add("Center" , scrollpane);
		pack();
		// Turns double buffering off on the repaint manager returned for this dialog; that manager
		// is shared, so this affects other components painted through it too.
		RepaintManager.currentManager(this).setDoubleBufferingEnabled(false);
		addWindowListener(new WindowAdapter()
 		{
 			// Closing this dialog ends the whole JVM, not just the dialog.
 			public void windowClosing(WindowEvent e)
 			{
				System.exit(0);
			}
		});
	}
	
	public Dimension getPreferredSize()
   	{
    	return new Dimension(500, 300);
    }

	public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException 
	{
		Graphics2D g2 = (Graphics2D) g;	
		g2.setColor (Color.black);
		g2.setFont(mTextView.getFont());
		
		int fontHeight = g2.getFontMetrics().getHeight();
		int fontDesent = g2.getFontMetrics().getDescent();
		
		double pageHeight = pageFormat.getImageableHeight ();
		double pageWidth = pageFormat.getImageableWidth ();
		
		// One line of height is kept back for the page number; for example, height 648 with font
		// height 13 gives floor(49.8 - 1) = 48 lines and 624 points of text.
		int numLinesOnAPage   = (int) Math.floor (pageHeight / fontHeight - 1);				
		int pageHeightForText = numLinesOnAPage * fontHeight;		
		int totalNumPages = (int) Math.ceil((double)mTotalLineCount / numLinesOnAPage);
		
		if(pageIndex >= totalNumPages) 
		{ 
			return (NO_SUCH_PAGE); 
		}		
		    
		g2.translate(pageFormat.getImageableX () , pageFormat.getImageableY ());
		// Print the page number...	        	        	        	        
        g2.drawString("" + (pageIndex + 1) , (int) pageWidth/2 - 5, (int) (pageHeight - fontDesent));
		
		// Now translate the Y-axis
		g2.translate(0.0 , - pageIndex * pageHeightForText);
		
		// With 100 lines at 48 per page there are 3 pages, and the last one clips to 100 - 96 = 4
		// lines.
		if((pageIndex + 1) == totalNumPages)
		{
			int lastLinePrinted = numLinesOnAPage * pageIndex;
			int numLinesLeft = mTotalLineCount - lastLinePrinted;
			g2.setClip(0, pageHeightForText * pageIndex, (int) Math.ceil(pageWidth) , fontHeight * numLinesLeft);
						
		}
		else
		{
			g2.setClip(0, pageHeightForText * pageIndex, (int) Math.ceil(pageWidth) , pageHeightForText);
		}

		mTextView.paint (g2);
				
		return (Printable.PAGE_EXISTS);
	}
		
	// Wraps overlong lines and counts the total number of lines.
	private void convertData(StringBuffer data)
	{		
		int beginIndex = 0;
		int numChars = 0;
		
		for(int i = 0; i < data.length(); i++)
		{			
			// With a limit of 85, a run of 86 plain characters reaches 86, so a newline is
			// inserted before the 87th; the loop then moves past the inserted newline to the
			// shifted character.
			if(numChars <= mNumCharsPerPage)
			{
				if(data.charAt(i) == '\n')
				{
					mTotalLineCount++;
					numChars = 0;				
				}
				else if(data.charAt(i) == '\t')
				{
					numChars += CZFWPrintRunnable.NUM_CHARS_PER_TAB;
				}
				else
				{
					numChars++;
				}			
			}
			else
			{				
				data.insert(i , '\n');
				mTotalLineCount++;
				numChars = 0;
			}									
		}
		// This counts the final line, even when the text ends in a newline.
		mTotalLineCount++;
	}
	
	/**
	 * Builds a printer for a short test string without showing or printing it.
	 */
	public static void main(String args[])
	{
		new CZFWTextPrinter(new JFrame(), new StringBuffer("This is a test."), 85);
	}
}
