package com.dorvovan.zms.cz.framework.export;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextArea;

/*******************************************************************************
 * This class provides the capabilities to export a JTextArea's content to a file.
 *******************************************************************************/
public class CZFWTextDataCollector extends CZFWDataCollector
{
/***************************************************************************
 * Constructor which takes the JTextArea to export/print.
 ***************************************************************************/
  public CZFWTextDataCollector(JTextArea theTextArea, Component theOwnerComp) 
  {
    mTextArea = theTextArea;
  }

/*******************************************************************************
 * Method to retrieve the text of the JTextArea as a single StringBuffer. The
 * delimiter is not used.
 * 
 * @return The text of the JTextArea, or an empty text if there is no JTextArea.
 *******************************************************************************/
  public StringBuffer[] getExportContent(char theDelimiter)
  {
    if( mTextArea == null )
    {
      // An empty one-line result is returned instead of null, so export writes a single empty
      // line.
      return new StringBuffer[]{new StringBuffer("")}; //$NON-NLS-1$
    }
    
    // The whole text is one buffer, so the delimiter has no effect for text export.
    return new StringBuffer[]{new StringBuffer(mTextArea.getText())};
  }
  
/*******************************************************************************
 * Exports the text from the JTextArea.
 *******************************************************************************/
  public void exporting(Component theOwnerComponent)
  {
    // Any owner that is not a JFrame is cast to JDialog, so other component types throw
    // ClassCastException.
    if( theOwnerComponent instanceof JFrame )
    {
      new CZFWTextExportDialog((JFrame) theOwnerComponent, this);
    }
    else
    {
      new CZFWTextExportDialog((JDialog) theOwnerComponent, this);
    }
  }

  private JTextArea mTextArea;

}
