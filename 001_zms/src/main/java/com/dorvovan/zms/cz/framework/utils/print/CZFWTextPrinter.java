package com.dorvovan.zms.cz.framework.utils.print;

import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Vector;

/**
 * A class that can be invoked to print the contents of a text file (or
 * any text) using a suitable print format.
 *
 * This class can... 
 * <UL>
 * <LI> Create a print job with default font and indents suitable for
 *      printing text (without lines overwriting the left/top margin).
 * <LI> Accept a print format to begin from and allow the user to set
 *      any other format parameter.
 * </UL>
 */
public class CZFWTextPrinter implements Runnable{

    // ---- CONSTRUCTOR APIs ----------------//
    
    public CZFWTextPrinter(String printText){
        // Null text is treated as empty, which prints only the cover page.
        if (printText == null) this.printText = "";
        else this.printText = new String(printText);       
    }

    public void run(){
        try{
            printerJob.print();
        }catch (Exception exc){
            CZFWLog.addException("Could not invoke print job...", exc); 
        }
    }

    
    public void print(){
        print(pageFormat);
    }

  public void setPageFormat(PageFormat pFormat) {
    if (pFormat != null) {
      pageFormat = pFormat;
    }
  }

    public void print(PageFormat pFormat){
    // Only the first call prints; later calls on the same instance do nothing.
    if (!printCalled){
      printCalled = true;
      if (pFormat != null) {
        pageFormat = pFormat;
      }

      printerJob = PrinterJob.getPrinterJob();
      // Lines and pages are computed here, so the page format must be set before the job is built.
      setUpPrintJob(pageFormat);
      // Print in a separate thread only if the user confirms the print dialog.
      if (printerJob.printDialog()) new Thread(this).start();
    }
    }
    
    // ---- PRIVATE APIs --------------------//

    private void setUpPrintJob(PageFormat pf){ 
        calcuLinesPerPage(pf);
        createPages();
        Book bk = new Book();
        // The cover takes page 0, so content page n arrives as book index n and maps to allPages
        // element n minus 1.
        bk.append(new PaintCover(),      pf, 1);
        // The book uses one content page per grouped page; empty text adds none.
        bk.append(new PaintContent(),    pf, allPages.size());     
        printerJob.setPageable(bk);
    }

    private void calcuLinesPerPage(PageFormat pf){
        int charHt = contentFont.getSize(); 
        int pageHt = (int)pf.getImageableHeight();
        // Leave a gap for the page numbers.
        pageHt = pageHt - charHt;
        // A gap of one character height is kept for the page number. At least one line is kept,
        // but the spare line taken next can leave zero.
        maxLinesPerPage = Math.max((int)Math.ceil((double)pageHt/charHt), 1);
        // With zero lines per page the grouping check never matches, so all text lands on one
        // page.
        maxLinesPerPage = maxLinesPerPage - 1; // Leave one spare line.
    }

    // -----------------------------------------------------------------
    // THE COVER PAGE WILL PRINT USING THIS
    private class PaintCover implements Printable {
        private Font fnt = new Font("Helvetica-Bold", Font.PLAIN, 36);

        private int index=0;
        private String printTitle = CZRResBundle.getProductName();
        
        public PaintCover(){}

        public int print(Graphics g, PageFormat pf,int pageIndex) throws PrinterException {
            Image compImage = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "companyLogo.gif").getImage();
            int ix;
            int iy;
            g.setFont(fnt);
            g.setColor(Color.black);
            ix = (int)pf.getImageableX();
            iy = (int)pf.getImageableY();
            if(pageIndex==0){
                g.drawImage(compImage, ix, iy, null);
                g.drawString(printTitle, ix, (int)pf.getHeight()/2);
                return(PAGE_EXISTS);
            }else{
                // Reached only past the cover's single page.
                System.gc();
                return(NO_SUCH_PAGE);
            }
        }
    }
    
    // -------------------------------------------------------------------
    // THE ACTUAL PAGE CONTENTS WILL PRINT USING THIS

    private class PaintContent implements Printable {
        private char[] printData;
        public PaintContent(){
            printData = printText.toCharArray();
        }
        public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
            int xi, yi, ht, y;
            int pageWidth;
            int charWidth;
            int numChars = 0;
            int numLines;
            int locPageIndex = 0;

            if (pageIndex >= 0 ) {
                // Page 0 is the cover page, so content pages start at index 1.
                locPageIndex = pageIndex - 1;

                g.setFont(contentFont);
                g.setColor(Color.black);
                                
                // Text is indented one widest character from the left edge of the imageable area.
                xi = (int)pf.getImageableX() +  g.getFontMetrics().getMaxAdvance();
                yi = (int)pf.getImageableY() + g.getFontMetrics().getAscent() +
                           g.getFontMetrics().getDescent();

                ht = contentFont.getSize();
                
                y = yi;

                pageWidth = (int)pf.getImageableWidth();
                charWidth = g.getFontMetrics().getMaxAdvance();
                numChars = (pageWidth / charWidth);

                Vector eachPage = (Vector)allPages.elementAt(locPageIndex);
                numLines = eachPage.size();
                int pageX = (int)(pf.getImageableWidth() - contentFont.getSize());
                
                // The page number is drawn at the top right, on the first line, before the content
                // starts one line lower.
                g.drawString(Integer.toString(pageIndex), pageX, y);

                y += ht;

                int i=0;

                for(i=0; i < numLines; i++){
                    g.drawString((String)eachPage.elementAt(i), xi, y);
                    y += ht;
                }

                System.gc();
                return(PAGE_EXISTS);
            }else{
                return(NO_SUCH_PAGE);
            }
        }
    }
    
    // ----------------------------------------------------------------
    // private instance variables 
    private String printText;
    private PrinterJob printerJob ; 
    private PageFormat pageFormat = new PageFormat();
    private Font titleFont = new Font("Helvetica-Bold", Font.ITALIC, 48);
    private Image compImage; 
    private Vector allPages = new Vector(); 
    private int maxLinesPerPage;

    private Font contentFont = new Font("Helvetica-Bold", Font.PLAIN, 8);

    private boolean printCalled = false;

    // Splits the text to print into lines and groups them into pages.
    private void createPages(){

        Vector pageVector = new Vector();
        String printData = printText;
        int i;
        StringBuffer line = new StringBuffer(100);
        int beginIndex = 0;
        allPages.clear();

        for(i = 0; i < printData.length(); i++){
            // Each line break ends a line. beginIndex moves past the newline, so the next line
            // starts after it.
            if (printData.charAt(i) == '\n'){
                 line.append(printData.substring(beginIndex, i));
                 pageVector.addElement(line.toString());
                 line.delete(0,line.length());
                 beginIndex = i + 1;
            }
            // Checked on every character, a page is closed once it holds maxLinesPerPage lines.
            if (pageVector.size() == maxLinesPerPage){
                allPages.addElement(pageVector);
                pageVector = new Vector();
            } 
        }
        // Text after the last newline becomes a final line.
        if (beginIndex < printData.length()){
            line.append(printData.substring(beginIndex, printData.length()));
            pageVector.addElement(line.toString());
        }
        // Any part-filled page is kept as the last page.
        if (pageVector.size() >0 ){
            allPages.addElement(pageVector);
        }
    }

}
