/*
 * Keeps a page format from one printer job, starting as its default page; the page dialog or
 * setDefault replace it.
 */
package com.dorvovan.zms.cz.framework.utils.print;

import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

public class CZFWPageFormat {

  private PrinterJob printerJob;
  private PageFormat pageFormat;

  public CZFWPageFormat(){
    printerJob = PrinterJob.getPrinterJob();
    pageFormat = printerJob.defaultPage();
  }

  public void setDefault(){
    pageFormat = printerJob.defaultPage();
  }

  public PageFormat get(){
    return pageFormat;
  }

  public void displayDialog() {
    // pageDialog returns the passed format unchanged when the user cancels.
    PageFormat pf = printerJob.pageDialog(pageFormat);
    pageFormat = pf;
  }
}
