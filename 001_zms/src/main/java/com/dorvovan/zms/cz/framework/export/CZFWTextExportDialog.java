package com.dorvovan.zms.cz.framework.export;

import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRadioButton;

/*************************************************************************************
 * This class extends CZFWDataExportDialog to provide a dialog giving the choice for
 * the user to export text data into a ".log" or ".txt" file.
 ***************************************************************************************/
public class CZFWTextExportDialog extends CZFWDataExportDialog
{
 
/**************************************************************************
 * Constructor which takes the owner frame to create this dialog.
 ***************************************************************************/
  public CZFWTextExportDialog(JFrame owner, CZFWTextDataCollector theDataCollector) 
  {
    super(owner);
    // The collector must be set before init, since init reads the default file name from it.
    mDataCollector = theDataCollector;
    
    init(fileExtensionLabel);
  }

  /**************************************************************************
   * Constructor used when calling this dialog from an already opened dialog.
   ***************************************************************************/
  public CZFWTextExportDialog(JDialog owner, CZFWTextDataCollector theDataCollector) 
  {
    super(owner);
    mDataCollector = theDataCollector;
    init(fileExtensionLabel);
  }
  
  /**************************************************************************
   * Add the format controls for the dialog.
   ***************************************************************************/
  protected void addFormatControls()
  {
    aGroup.add(txtB);
    aGroup.add(logB);
    // Log is the default format, so the default extension is "log".
    logB.setSelected(true);
    
    choicePanel.add(logB);
    choicePanel.add(txtB);
  }

  /**************************************************************************
   * Return the extension to give to the file (depending on the selected
   * radio button).
   ***************************************************************************/
  protected String getFileExtension()
  {
    // Getting the format of the exported file
    return txtB.isSelected() ? TXT : LOG;
  }

/***************************************************************************
 * Return the delimiter to export the data.
 ***************************************************************************/
  protected char getDelimiter()
  {
    // The text collector ignores the delimiter, so this value does not change the output.
    return '\n';
  }

  /***************************************************************************
   * Test the dialog
   ***************************************************************************/
   public static void main(String[] argv)
   {
     // Passing a null collector makes init throw when reading the default file name.
     new CZFWTextExportDialog((JFrame)null, null);
   }
   
   private final String LOG = "log"; //$NON-NLS-1$
   private final String TXT = "txt"; //$NON-NLS-1$
   private JRadioButton txtB = new JRadioButton("Text"); //$NON-NLS-1$
   private JRadioButton logB = new JRadioButton("Log"); //$NON-NLS-1$
   private String fileExtensionLabel = CZRResBundle.getString("properties.framework", "FileExtensionLabel");
}
