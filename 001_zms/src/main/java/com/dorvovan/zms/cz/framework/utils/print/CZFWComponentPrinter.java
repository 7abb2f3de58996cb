package com.dorvovan.zms.cz.framework.utils.print;

import com.dorvovan.zms.cz.framework.utils.CZFWLog;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.RepaintManager;

public class CZFWComponentPrinter implements Printable {

  private static final int LINE_GAP = 2;
  private static final int HEADER_GAP = 8;

  private Component componentToBePrinted;
  private CZFWPageFormat pageFormat;
  private String[] header;
  private int headerHeight;
  private int headerLineHeight;
  private boolean displayPrintDialog;

  public CZFWComponentPrinter(Component componentToBePrinted){
    this.componentToBePrinted = componentToBePrinted;
    this.headerHeight = 0;
    this.displayPrintDialog = true;
    this.pageFormat = null;
  }

  public void setComponent(Component componentToBePrinted) {
    this.componentToBePrinted = componentToBePrinted;
  }  

  public void setHeader(String[] header){
    if(header != null){
      this.header = header;
      // Line height follows the component's current font, so the component must be set before the
      // header.
      this.headerLineHeight = componentToBePrinted.getFont().getSize() + LINE_GAP;
      // The fixed gap keeps the last header line clear of the component: 3 lines at a 12 point
      // font give 14 times 3 plus 8, which is 50.
      this.headerHeight = headerLineHeight * header.length + HEADER_GAP;
    }
    else{
      this.header = null;
      this.headerHeight=0;
    }
  }

  public String[] getHeader(){
    return header;
  }

  public void setDisplayPrintDialog(boolean display){
    this.displayPrintDialog = display;
  }

  public boolean isPrintDialogDisplayed(){
    return displayPrintDialog;
  }

  public void setPageFormat(CZFWPageFormat pageFormat){
    this.pageFormat = pageFormat;
  }

  public CZFWPageFormat getPageFormat(){
    return pageFormat;
  }

  public void print(){
    PrinterJob printJob = PrinterJob.getPrinterJob();

    // Without a stored format the printer job chooses its own default page.
    if(getPageFormat() == null){
      printJob.setPrintable(this);
    }
    else{
      printJob.setPrintable(this, getPageFormat().get());
    }

    boolean print = true;
    if(isPrintDialogDisplayed()){
      // A cancelled dialog skips printing without logging anything.
      print = printJob.printDialog();
    }

    if(print){
      try{
        printJob.print();
      }
      catch(PrinterException pe){
        CZFWLog.addException("Error printing "+componentToBePrinted.toString(), pe);
      }
    }


  }

  /**
   * Prints the passed component at the actual size.
   * @param g the context into which the component is drawn.
   * @param pageFormat the PageFormat, which specifies the printable area of the
   * paper onto which the page is being drawn.
   * @param pageIndex the zero based index of the page.
   * @return int PAGE_EXISTS if the page is printable; NO_SUCH_PAGE otherwise.
   */
  public int print(Graphics g, PageFormat pageFormat, int pageIndex) {

    // Pages form a grid of rows by columns; a 1000 by 700 component on a 400 by 500 imageable area
    // needs 3 rows and 2 columns, so 6 pages.
    int numRows = computePages(componentToBePrinted.getHeight() + headerHeight,
        pageFormat.getImageableHeight());
    int numCols = computePages(componentToBePrinted.getWidth(),
        pageFormat.getImageableWidth());
    // Page indexes run from 0 to rows times columns minus one; the first index past the grid ends
    // the job.
    if (pageIndex == (numRows * numCols)) {
      return NO_SUCH_PAGE;
    }
    // Pages advance across a row first: with 2 columns, index 3 is row 1, column 1.
    int     row = pageIndex/numCols;
    int     col = pageIndex%numCols;
    // The origin is moved left and up by whole page sizes so that only this page's slice of the
    // component falls in the imageable area.
    double  x = pageFormat.getImageableX()-(col*pageFormat.getImageableWidth());
    // Every page is pushed down by the header height, not only the first, so slices stay aligned
    // from page to page.
    double  y = pageFormat.getImageableY()+headerHeight-
        (row*pageFormat.getImageableHeight());
    Graphics2D      g2d = (Graphics2D)g;

    // The header is drawn only on the first page, above the translated origin, before the
    // translation is applied.
    if ((pageIndex == 0) && (header != null)) {
      insertHeader(g2d, x, y);
    }
    g2d.translate(x, y);
    // Double buffering is switched off while painting to the printer and switched back on
    // afterwards, whatever its earlier setting was.
    disableDoubleBuffering(componentToBePrinted);
    componentToBePrinted.paint(g2d);
    enableDoubleBuffering(componentToBePrinted);
    return PAGE_EXISTS;
  }

  /**
   * Disables double buffering for the passed component.
   * @param c the component for which to disable double buffering.
   */
  private void disableDoubleBuffering(Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    if (currentManager.isDoubleBufferingEnabled()) {
      currentManager.setDoubleBufferingEnabled(false);
    }
  }

  /**
   * Enables double buffering for the passed component.
   * @param c the component for which to enable double buffering.
   */
  private void enableDoubleBuffering(Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    if (!currentManager.isDoubleBufferingEnabled()) {
      currentManager.setDoubleBufferingEnabled(true);
    }
  }

  /**
   * Returns the number of pages needed, to fit the image size.
   */
  private int computePages(double imageLen, double pageLen) {
    // Rounds up so that a partial slice still gets its own page; 1000 over 400 gives 3.
    return (int)Math.ceil(imageLen/pageLen);
  }

  /**
   * Draws the header lines above the printed component, the last line lowest.
   * @param g2d the context into which the component is drawn.
   */
  private void insertHeader(Graphics2D g2d, double x, double y) {
    // i counts up from the bottom while j walks the array backwards, so the last line sits just
    // above y and earlier lines stack above it.
    for(int i=0, j=(header.length-1); i < header.length; i++, j--){
      g2d.drawString(header[j], (int)x, (int)y - HEADER_GAP - (i * headerLineHeight));
    }
  }
}
