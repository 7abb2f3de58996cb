package com.dorvovan.zms.cz.framework.export;

import com.dorvovan.zms.cz.framework.print.CZFWTextPrintRunnable;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

/*********************************************************************************
 * This class is an abstract class which allows data exportation or printing of a
 * component's contents. It provides a default file name and allows modification
 * of this default file name. This class also provides methods to retrieve the
 * Actions used to export or print the contents; the actual exportation or print
 * is done when the Action is performed.
 *******************************************************************************/
public abstract class CZFWDataCollector
{ 
/*******************************************************************************
 * Method to retrieve the contents to export, one StringBuffer per line, with
 * the fields of a line separated by the given delimiter.
 * 
 * @param theDelimiter Character used to delimit the exported fields.
 * 
 * @return The data to export.
 *******************************************************************************/
  public abstract StringBuffer[] getExportContent(char theDelimiter);

/*******************************************************************************
 * Exports data. This is called when the export action is performed.
 * Subclasses define how the data exportation is done.
 * 
 * @param owner Component being exported.
 *******************************************************************************/
  protected abstract void exporting(Component owner);

/*******************************************************************************
 * Prints a the content of a table. Does nothing by default.
 *
 * @param owner Component triggered the printing.
 *******************************************************************************/
  protected void printTable(Component owner)
  {
    
  }
  
/*******************************************************************************
 * Sets the default file name showen at exportation time.
 * 
 * @param theFileName Default file name
 *******************************************************************************/
  public void setDefaultFileName(String theFileName)
  {
    mFileName = theFileName;
  }
  
/*******************************************************************************
 * Gets the default file name showen at exportation time.
 * 
 * @return The default file name.
 *******************************************************************************/
  public String getDefaultFileName()
  {
    return mFileName;
  }
  
/*******************************************************************************
 * Retrieves the contents of this component as text, fields separated by tabs
 * and lines by newlines.
 * 
 * @return The contents of this component.
 *******************************************************************************/
  protected StringBuffer getContentAsText()
  {
    // A tab is passed as delimiter because this text form is meant for printing, independent of
    // any export format.
    StringBuffer[] bufferArray = getExportContent('\t');
    if(bufferArray == null)
    {
      // Null content is passed on as null rather than an empty buffer, so callers must accept a
      // null result.
      return null;
    }
    
    StringBuffer content = new StringBuffer("");
    for(int i = 0; i < bufferArray.length; i ++)
    {
      // Every line gets a trailing newline, including the last; two lines give "a\nb\n".
      content.append(bufferArray[i]);
      content.append('\n');
    }
    
    return content;
  }
  
/*******************************************************************************
 * Retrieves the action to export the data.
 * 
 * @param theOwnerComp Component triggered the action.
 *******************************************************************************/
  public AbstractAction getDataExportAction(Component theOwnerComp)
  {
    // The action's name doubles as its command, and actionPerformed dispatches on it, so
    // EXPORT_DATA here selects exporting.
    return new ENPAction(this, theOwnerComp, EXPORT_DATA);
  }
  
/*******************************************************************************
 * Retrieves the action to print the data.
 *
 * @param theOwnerComp Component triggered the action.
 * @param theAction Action command of the print action.
 *******************************************************************************/
  public AbstractAction getPrintAction(Component theOwnerComp, String theAction)
  {
    // Any command other than EXPORT_DATA or PRINT_TABLE falls through to text printing, so PRINT
    // and PRINT_TEXT behave the same.
    return new ENPAction(this, theOwnerComp, theAction);
  }
  
/*******************************************************************************
 * Action which will execute all functionalities provided for export and printing
 * of the collected data.
 *******************************************************************************/
  static class ENPAction extends AbstractAction
  {
/***************************************************************************
 * Constructor which takes the data collector, the owner component and the
 * specific action to do. Constants are defined in the CZFWDataCollector class
 * to indicate EXPORT_DATA, PRINT_TEXT, PRINT_TABLE, etc. 
 ***************************************************************************/
    public ENPAction(CZFWDataCollector theDataCollector, Component theOwner, String theActionCommand) 
    {
      // The name becomes the default action command, which actionPerformed compares against the
      // localized constants.
      super(theActionCommand);
      dataCollector = theDataCollector;
      owner = theOwner;
    }
    
/*******************************************************************************
 * Exports, prints as table or prints as text depending on the action command.
 *
 * @param theEvent The action event.
 ******************************************************************************/
    public void actionPerformed(ActionEvent theEvent)
    {
      String actionCommand = theEvent.getActionCommand();
      
      // Commands are compared to resource-bundle strings, so two bundle entries with equal text
      // would make the later branch unreachable.
      if( actionCommand.equals(CZFWDataCollector.EXPORT_DATA) )
      {
        dataCollector.exporting(owner);
      }
      else if( actionCommand.equals(CZFWDataCollector.PRINT_TABLE) )
      {
        dataCollector.printTable(owner);
      }
      else //default is printing as text
      {
        // The content is collected now, on the event thread, while the printing itself is deferred
        // to a later event-queue turn.
        Runnable textPrinter = new CZFWTextPrintRunnable(owner, dataCollector.getContentAsText());
        SwingUtilities.invokeLater(textPrinter);
      }
    }
    
    private Component owner;
    private final CZFWDataCollector dataCollector;
  }

  protected String mFileName = ""; //default filename
  /**
   * These labels are loaded from the resource bundle once, when the class is first used, and are
   * not final.
   */
  public static String EXPORT_DATA = CZRResBundle.getString("properties.framework", "ExportData"); //$NON-NLS-1$ //$NON-NLS-2$;
  public static String PRINT = CZRResBundle.getString("properties.framework", "Print"); //$NON-NLS-1$ //$NON-NLS-2$;
  public static String PRINT_TEXT = CZRResBundle.getString("properties.framework", "PrintAsText"); //$NON-NLS-1$ //$NON-NLS-2$;
  public static String PRINT_TABLE = CZRResBundle.getString("properties.framework", "PrintAsTable"); //$NON-NLS-1$ //$NON-NLS-2$;
}
