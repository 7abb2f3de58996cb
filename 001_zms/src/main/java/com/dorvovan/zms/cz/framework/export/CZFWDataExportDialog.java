package com.dorvovan.zms.cz.framework.export;

import com.dorvovan.zms.cz.framework.dialog.CZFWBaseJDialog;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

/*******************************************************************************
 *
 * Defines a non-modal dialog to export the data of a CZFWDataCollector into a
 * file. Subclasses provide the format controls, the file extension and the
 * delimiter.
 *
 *******************************************************************************/
public abstract class CZFWDataExportDialog extends CZFWBaseJDialog
{
  
/******************************************************************************
 * Constructor used when calling this dialog from a frame.
 ******************************************************************************/
  public CZFWDataExportDialog(JFrame parent)
  {
    // The dialog is created non-modal, so init returns right after setVisible and the caller is
    // not blocked.
    super(parent, dialogTitle, false);
  }

/******************************************************************************
 * Constructor used when calling this dialog from an already opened dialog.
 ******************************************************************************/
  public CZFWDataExportDialog(JDialog parent)
  {
    super(parent, dialogTitle, false);
  }
  
  /**************************************************************************
   * Builds and displays the dialog.
   **************************************************************************/
  protected void init(String fileExtensionLabel)
  {
    // Listeners are attached before layout; the button fields must already exist, which field
    // initialisers guarantee before this runs.
    mFileButton.addActionListener(browseAction);
    mExportButton.addActionListener(exportAction);
    mCancelButton.addActionListener(cancelAction);
    
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(createCentralPanel(fileExtensionLabel), BorderLayout.CENTER);
    getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);
  
    positionDialog();
    // This must run after the panels are built and needs mDataCollector set, otherwise
    // getDefaultFileName throws.
    setDefaultFilePath();
    
    setSize(550,240);
    // The dialog is shown from init, so subclass constructors must set mDataCollector before
    // calling it.
    setVisible(true);
  }
  
  /**************************************************************************
   * Create the panel with the export and cancel buttons.
   **************************************************************************/
  protected JPanel createButtonPanel()
  {
    JPanel panel = new JPanel();
    panel.add(mExportButton);
    panel.add(mCancelButton);
    
    return panel;
  }
  
  /**************************************************************************
   * Add the components for the panel in the center.
   **************************************************************************/
  protected JPanel createCentralPanel(String fileFormatLabel)
  {
    JPanel contentPanel = new JPanel(new BorderLayout());
    JPanel formatPanel = new JPanel(new BorderLayout());    
    Border formatBorder = BorderFactory.createTitledBorder(fileFormat);
    formatPanel.setBorder(formatBorder);
    
    // Subclasses fill choicePanel here, before it is added to the format panel just below.
    addFormatControls();
    
    formatLabel = new JLabel(fileFormatLabel);
    formatPanel.add(formatLabel, BorderLayout.NORTH);
    formatPanel.add(choicePanel, BorderLayout.CENTER);
    
    JPanel filePanel = new JPanel(new BorderLayout());
    Border fileBorder = BorderFactory.createTitledBorder(fileName);
    filePanel.setBorder(fileBorder);
    filePathField.setColumns(20);
    
    filePanel.add(fileLabel, BorderLayout.NORTH);
    filePanel.add(filePathField, BorderLayout.CENTER);
    filePanel.add(mFileButton, BorderLayout.EAST);
    
    contentPanel.add(filePanel, BorderLayout.SOUTH);
    contentPanel.add(formatPanel, BorderLayout.CENTER);
    
    return contentPanel;
  }
  
  /***************************************************************************
   * Display the path and default file name.
   ***************************************************************************/
  protected void setDefaultFilePath()
  {
    // The chooser starts in the working directory and is kept for browse, which depends on this
    // having run first.
    chooser = new JFileChooser(".");
    
    if( chooser == null )
    {
      return;
    }

    file = chooser.getCurrentDirectory();
    if( file == null )
    {
      return;
    }

    String filePath = file.getAbsolutePath();
    String defaultFileName = mDataCollector.getDefaultFileName();
    
    // A null default name yields just the directory path followed by a separator.
    defaultFileName = defaultFileName == null ? "" : defaultFileName; 
    
    filePathField.setText(filePath + File.separator + defaultFileName);
  }
  
  /***************************************************************************
   * Action to browse for a new filename.
   **************************************************************************/
  public void browse()
  {
    chooser.showSaveDialog(this);
    file = chooser.getSelectedFile();

    if( file == null )
    {
      return;
    }

    String filePath = file.getAbsolutePath();
    if( filePath != null )
    {
      // Only the extension of the file name itself is dropped; dots in directory names are kept,
      // so "/a.b/c.txt" becomes "/a.b/c" plus the extension.
      int dotIndex = filePath.lastIndexOf('.');
      if( dotIndex > filePath.lastIndexOf(File.separatorChar) )
      {
        filePath = filePath.substring(0, dotIndex);
      }

      // The extension comes from the currently selected format, so the chosen name always gets the
      // dialog's own extension.
      filePathField.setText(filePath + '.' + getFileExtension());
    }
  }
  
  /***************************************************************************
   * Action to export the data.
   **************************************************************************/
  public void export()
  {
    String fileName = filePathField.getText();
    if(fileName != null && fileName.trim().length() > 0)
    {
      // An extension is appended only when the file name itself has no dot; dots in directory
      // names do not count.
      if(fileName.lastIndexOf('.') <= fileName.lastIndexOf(File.separatorChar) )
      {
        fileName = fileName + '.' + getFileExtension();
      }
    }
    else
    {
      // A blank field writes to "TestExport" with no extension, relative to the working directory.
      fileName = "TestExport";
    }

    try
    {
      FileWriter fileWriter = new FileWriter(fileName);
      PrintWriter out = new PrintWriter(fileWriter);
      // Content is fetched after the file is opened, so the file is created or truncated even if
      // no content is returned.
      StringBuffer[] contents = mDataCollector.getExportContent(getDelimiter());
      if( contents != null )
      {
        for(int i = 0; i < contents.length; i ++)
        {
          // Each buffer is written as its own line; a null entry throws and is reported
          // by the catch below.
          out.println(contents[i].toString());
          out.flush();
        }
      }
      out.close();
    }
    catch(Exception ex)
    {
      JOptionPane.showMessageDialog(this, ex.toString(), dialogTitle, JOptionPane.ERROR_MESSAGE);
      return;
    }

    // The dialog closes only when the write succeeded.
    closeDialog();
  }

/***************************************************************************
 * Return the extension to give to the exported data.
 ***************************************************************************/
  protected abstract String getFileExtension();

/***************************************************************************
 * Return the delimiter for the export data.
 ***************************************************************************/
  protected abstract char getDelimiter();
/***************************************************************************
 * Add the format controls for the dialog.
 ***************************************************************************/
  protected abstract void addFormatControls();

  protected ActionListener browseAction = new ActionListener()
  {
    public void actionPerformed(ActionEvent evt)
    {
      browse();
    }
  };

  protected ActionListener exportAction = new ActionListener()
  {
    public void actionPerformed(ActionEvent evt)
    {
      export();
    }
  };

  protected ActionListener cancelAction = new ActionListener()
  {
    public void actionPerformed(ActionEvent evt)
    {
      // The base class closeDialog is called directly, bypassing any override in a subclass.
      CZFWDataExportDialog.super.closeDialog();
    }
  };
  
  protected static String dialogTitle = CZRResBundle.getString("properties.framework", "ExportDialogTitle"); //$NON-NLS-1$ //$NON-NLS-2$;
  protected String EXPORT = CZRResBundle.getString("properties.framework", "Export"); //$NON-NLS-1$ //$NON-NLS-2$;
  protected String BROWSE = CZRResBundle.getString("properties.framework", "Browse"); //$NON-NLS-1$ //$NON-NLS-2$;
  protected String CANCEL = CZRResBundle.getString("properties.framework", "Cancel"); //$NON-NLS-1$ //$NON-NLS-2$;
  protected String fileNameLabel = CZRResBundle.getString("properties.framework", "FileNameLabel"); //$NON-NLS-1$ //$NON-NLS-2$;
  protected String fileName = CZRResBundle.getString("properties.framework", "FileName"); //$NON-NLS-1$ //$NON-NLS-2$;
  protected String fileFormat = CZRResBundle.getString("properties.framework", "FileFormat"); //$NON-NLS-1$ //$NON-NLS-2$;
  
  protected CZFWDataCollector mDataCollector;
  protected JPanel choicePanel = new JPanel();
  protected JButton mFileButton = new JButton(BROWSE);
  protected JButton mExportButton = new JButton(EXPORT);
  protected JButton mCancelButton = new JButton(CANCEL);
  private JLabel formatLabel;
  private JLabel fileLabel = new JLabel(fileNameLabel);
  protected ButtonGroup aGroup = new ButtonGroup();
  protected JTextField filePathField = new JTextField();
  protected File file;
  protected JFileChooser chooser=null;
}
