package com.dorvovan.zms.cz.framework.print;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * Printable that paints a JTable across pages, splitting it both vertically by rows and
 * horizontally by column groups.
 */
public class CZFWTablePrinter extends JDialog implements Printable 
{
	
	private final int MIN_NUM_CHARS_PER_COLUMN = 10;
	private JTable mTable;
	private JTableHeader mTableHeader;
	
	private boolean mPageinfoCalculated = false;

	private int[] mSubTableSplit = null;
	private int mNumCharsPerLine = CZFWPrintRunnable.NUM_CHARS_PER_LINE_LANDSCAPE; 
	private int mTotalNumPages = 0;
	private int mPrevPageIndex = 0;
	private int mSubPageIndex = 0;
	private int mSubTableSplitSize = 0;
	
	private double mTableHeightPerPage;
	private double mHeaderHeight;
	private double mPageWidth;
	private double mPageHeight;
	private double mTableHeight;
	private double mRowHeight;
	// used for calculating font size for table column header & data...
	private double mPaperWidthForText = CZFWPrintRunnable.PAPER_WIDTH_FOR_TEXT_LANDSCAPE;
	
	public CZFWTablePrinter(JFrame parent, String[] headers, Object[][] data, int numCharsPerLine, double paperWidthForText)
	{
		super(parent , false);
		init(headers , data, numCharsPerLine, paperWidthForText);
	}
	
	public CZFWTablePrinter(JDialog parent, String[] headers, Object[][] data, int numCharsPerLine, double paperWidthForText)
	{
		super(parent , false);
		init(headers , data, numCharsPerLine, paperWidthForText);
	}
	
	protected void init(String[] headers, Object[][] data, int numCharsPerLine, double paperWidthForText)
	{
		mNumCharsPerLine = numCharsPerLine;
		mPaperWidthForText = paperWidthForText;
		
		FWTableModel dataModel = new FWTableModel(headers, data);
		
		// Widths are in points, computed from character counts; data must be non-null with at
		// least one row, since getColumnWidth reads data[0].
		int[] columnWidth = getColumnWidth(headers, data);
		
		mTable = new JTable(dataModel);
		mTable.setFont(CZFWPrintRunnable.TABLE_FONT);
		mTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		
		// Now change the column sizes
		TableColumnModel tableColumnModel = mTable.getColumnModel();
		int tableWidth = 0;
		for(int i = 0; i < columnWidth.length; i++)
		{		
			tableColumnModel.getColumn(i).setPreferredWidth(columnWidth[i]);			
			tableWidth += columnWidth[i];			
		}
				
		JScrollPane scrollpane = new JScrollPane(mTable);
		scrollpane.setPreferredSize(new Dimension(400, 80));
		// Now...set the layout...
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add("Center" , scrollpane);
		
		// The dialog is sized to the full table width so that every column is laid out at its
		// computed width when painted.
		setSize(tableWidth, 400);
	}
	
	public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException 
	{
		Graphics2D g2 = (Graphics2D) g;
		
		// Page geometry is computed once from the first call's graphics and page format, and later
		// calls reuse it.
		if(!mPageinfoCalculated)
		{
			calculatePageInfo(g, pageFormat);				
		}
	
		g2.setColor (Color.black);
		
		if (pageIndex >= mTotalNumPages) 
		{
			return (NO_SUCH_PAGE);
		}		
	    
	    // Relies on the print system asking for pages in order; each new page index advances the
	    // horizontal sub-page and wraps back to 0 after the last column group.
	    if(mPrevPageIndex != pageIndex)
	    {
	    	// Move on to the next horizontal sub-page
	    	mSubPageIndex++;
	    	if(mSubPageIndex == (mSubTableSplitSize - 1))	// change index
	    	{
	    		mSubPageIndex = 0;
	    	}
	    }
	    
		g2.translate(pageFormat.getImageableX () , pageFormat.getImageableY ());
        // Each printed row band yields (mSubTableSplitSize - 1) pages. For example, with 3 column
        // groups, pages 0 to 2 all show band 0.
        int rowIndex = pageIndex / (mSubTableSplitSize - 1);
		printing(g2, pageFormat, rowIndex, mSubPageIndex);
		
		mPrevPageIndex = pageIndex;
		
		return (Printable.PAGE_EXISTS);
	}
	
	private void calculatePageInfo(Graphics g, PageFormat pageFormat)
	{	
		// Get the font information
		int fontHeight = g.getFontMetrics().getHeight();
		
		mTableHeader = mTable.getTableHeader();
		double headerWidth = mTableHeader.getWidth();
		double tableWidth = mTable.getColumnModel().getTotalColumnWidth();
		mHeaderHeight = mTableHeader.getHeight();
		mPageHeight = pageFormat.getImageableHeight ();
		mPageWidth = pageFormat.getImageableWidth ();
		
		mTableHeight= mTable.getHeight();
		
		mRowHeight = mTable.getRowHeight();
		
		// Reserves room for the header and one font line for the page number, then rounds down to
		// whole rows so no row is cut between pages.
		mTableHeightPerPage = mPageHeight - mHeaderHeight - fontHeight;
		int numRowsOnAPage= (int) (mTableHeightPerPage/ mRowHeight);
		mTableHeightPerPage = numRowsOnAPage * mRowHeight;
		// Calculate the number of splits in the X-axis
		// First determine the onscreen table column to determine 
        // the number of splits required
        TableColumnModel tableColumnModel = mTableHeader.getColumnModel();
        int columns = tableColumnModel.getColumnCount();
        // One split per column at most, plus the start and the remainder
        int[] tempSubPageWidth = new int[columns + 2];
        int columnIndex = 0;
        int length = 0;
        // Reset all these parameters
		mSubTableSplit = null;
		mSubTableSplitSize = 0;
		mSubPageIndex = 0;
		mPrevPageIndex = 0;
		
		tempSubPageWidth[0] = 0;
    	// Starts a new column group once the next column would overflow the page width; a single
    	// column wider than a page still gets a group of its own and is clipped.
    	for(columnIndex = 0; columnIndex < columns; columnIndex++)
        {
        	int columnWidth =  tableColumnModel.getColumn(columnIndex).getWidth();        	
        	
        	// Now, we only want multiples of columns to fit withing each page. If a column
        	// is wide, it can be spilled on 2 pages (or more)
			if(length + columnWidth > mPageWidth)
			{
				tempSubPageWidth[mSubTableSplitSize + 1] = tempSubPageWidth[mSubTableSplitSize] + length; 
				length = columnWidth;				
				mSubTableSplitSize++;
			}
			else
			{
				length += columnWidth;
			}
        }        
        // If there is a remainder width...accomodate it also into the split...
        if(length > 0 )
        {
        	tempSubPageWidth[mSubTableSplitSize + 1] = tempSubPageWidth[mSubTableSplitSize] + length;
        	mSubTableSplitSize++;
        }
        // The split array holds group boundaries, so it has one more entry than there are groups;
        // for example, offsets 0, 500, 800 describe 2 groups.
        mSubTableSplitSize++;
        
        mSubTableSplit = new int[mSubTableSplitSize];
        
		for(int i = 0; i < mSubTableSplitSize; i++)
		{
			mSubTableSplit[i] = tempSubPageWidth[i];							
		}
		
		// Each row band is multiplied by the number of column groups. For example, 5 bands and 2
		// groups give 10 pages.
		mTotalNumPages = (int) Math.ceil(mTableHeight / mTableHeightPerPage);
		// Now, the X-axis was also split.. so, multiply the number of 
		// total pages by the mSubTableSplitSize....
		mTotalNumPages *= (mSubTableSplitSize - 1);
		
		mPageinfoCalculated = true;
	}
	
	private void printing(Graphics2D g2, PageFormat pageFormat, int rowIndex, int columnIndex)
	{			
		String pageNumber = "" + (rowIndex + 1);
		int fontDesent = g2.getFontMetrics().getDescent();
		
		if(mSubTableSplitSize > 1)
		{
			pageNumber += "-" + (columnIndex + 1);
		}	
		
		int pageLeft = mSubTableSplit[columnIndex];
		int pageRight = mSubTableSplit[columnIndex + 1];
		int pageWidth = pageRight - pageLeft;
		
		// Paint the page number....
		g2.drawString(pageNumber , (int) (mPageWidth / 2.0) - 5, (int) (mPageHeight - fontDesent));	        
		
		// Shifts the current column group to x=0, then clips to the header strip so only its
		// columns print.
		g2.translate(- mSubTableSplit[columnIndex], 0);
		g2.setClip(pageLeft , 0, pageWidth, (int) mHeaderHeight);
		mTableHeader.paint(g2);
		// Now translate the Y-axis
		 
		double clipHeight = Math.min(mTableHeightPerPage, mTableHeight - rowIndex * mTableHeightPerPage);
			
		g2.translate(0.0 , mHeaderHeight);
		
		// Moves the row band to the top, just below the header, and clips to that band.
		g2.translate(0.0, -mTableHeightPerPage * rowIndex);
		g2.setClip(pageLeft , (int) (mTableHeightPerPage * rowIndex) , pageWidth , (int) clipHeight);
			
		mTable.paint(g2);
		
		// Render it to border...
		double pageTop = (mTableHeightPerPage * rowIndex) - mHeaderHeight;
		double pageBottom = pageTop + clipHeight + mHeaderHeight;
		g2.drawRect(pageLeft, (int) pageTop, pageWidth, (int) (clipHeight+ mHeaderHeight));
	}
	
	// Returns the list of column header lengths in terms of characters.
	private int[] getColumnHeaderLength(String[] columnNames)
	{
		if(columnNames == null)
		{
			return null;
		}
		
		int columnCount = columnNames.length;
		int[] columnHeaderLength = new int[columnCount];
		for(int c = 0; c < columnCount; c++)
		{	
			// A null entry in columnNames would throw here.
			if(MIN_NUM_CHARS_PER_COLUMN < columnNames[c].length())
			{
				columnHeaderLength[c] = columnNames[c].length();
			}
			else
			{
				columnHeaderLength[c] = MIN_NUM_CHARS_PER_COLUMN;
			}
			// ...add 25% to this value to allow for a blank between columns				
			columnHeaderLength[c] = (int) Math.ceil(1.25 * columnHeaderLength[c]);
		}
		
		return columnHeaderLength;
	}
	
	// Returns the list of column widths in terms of number of characters. Requires
	// the number of characters per printable line to accomodate all the data.
	private int[] getColumnWidth(String[] columnNames, Object[][] data)
	{		
		if(data == null)
		{
			return null;
		}
		
		String dataStr;
		int rowCount = data.length;
		int columnCount = data[0].length;
		int[] columnWidth = getColumnHeaderLength(columnNames);
		for(int c = 0; c < columnCount; c++)
		{				
			for(int r = 0; r < rowCount; r++)
			{	
				if(data[r][c] instanceof String)
				{
					dataStr = (String) data[r][c];
				}
				else
				{
					// A null cell throws a NullPointerException here.
					dataStr = data[r][c].toString();
				}
				
				dataStr = dataStr.trim();
				if(columnWidth[c] < dataStr.length())
				{
					columnWidth[c] = dataStr.length();
				}
			}			
			// Calculate the column width relative to printer's font size...
			// (1 pt = 1/72 inch). Get the paper width by number of chars to get
			// the column width (use 72 pt by paper width)...
			columnWidth[c] = (int) (columnWidth[c] * ( 72 * mPaperWidthForText) / mNumCharsPerLine);
		}
		
		return columnWidth;
	}
}
