/*
 * Lays out a panel for backing up a CPE database. It shows a read-only CPE description, an info
 * label naming the storage folder and a file name field. processServerResponse fills these from
 * the server data by splitting the remote path at its last '/'. validateAttrs checks the typed
 * file name, and setSpecialAttributeValues writes it back into the request object as the remote
 * file path.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.border.TitledBorder;

public class CZSPseudoDevBackupDbPanel extends CZConfigPanel
{
	private static final String PANEL_NAME_KEY = "Panel_BackupCpeDb";
	
	private CZFWLabel infoLbl;
	private CZFWTextField fileNameTf;
	private String path;
	private CZFWTextField cpeDescripTf;
	
	public CZSPseudoDevBackupDbPanel(Map applicability, int op, 
									 CZFWPanelContainer container) 
	{
		super(PANEL_NAME_KEY, "properties.pseudoDevice", applicability, op,
			container);
		
		setBorder(new TitledBorder(""));
		setDisplayIfNoAttributes(true);
	}

	protected void addAttributes()
	{
		// One GridBagConstraints object is reused for every row, so each row must reset gridx,
		// gridwidth, gridheight and insets before its add call.
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(25, 5, 5, 5);
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1;
		JLabel label = new JLabel("CPE Description:");
		add(label, c);
		
		c.gridx = 1;
		c.gridwidth = 1;
		cpeDescripTf = new CZFWTextField(64,256);
		cpeDescripTf.setReadOnly(true);
		add(cpeDescripTf,c);
		
		c.gridx = 0;
		// Row 1 holds a separator that spans both columns.
		c.gridy++;
		c.gridwidth = 2;
		c.insets = new Insets(5, 5, 25, 5);
		JSeparator sep = new JSeparator();
		add(sep, c);
		
		c.insets = new Insets(25, 5, 5, 5);
		c.gridx = 0;
		c.gridy++;
		c.gridwidth = 2;
		c.gridheight = 3;
		
		infoLbl = new CZFWLabel("The backup file will be stored in ftpHomeDir/dumprestore.", false);
		add(infoLbl, c);
		
		c.gridx = 0;
		// The info label spans rows 2 to 4 (gridheight 3), so the file name row starts at row 5;
		// gridheight is reset to 1 so the new row takes a single line.
		c.gridy += 3;
		c.gridwidth = 1;
		c.gridheight = 1;
		
		CZFWLabel fileNameLbl = new CZFWLabel(getString("CpeBackupFilename"), false);
		add(fileNameLbl, c);
		c.gridx = 1;
		
		fileNameTf = new CZFWTextField(32,64);
		add(fileNameTf, c);		
		
		addingComplete();
	}
	
	/**
	 * Returns at the first failure, so at most one error, always numbered "1.", is listed. A null
	 * or empty name fails first. A name that contains a space or any of ! , ' ( ) < > / fails
	 * next; for example, "my db.bak" is rejected because of its space.
	 */
	public boolean validateAttrs()
	{
		clearErrorList();
		
		String fileName = fileNameTf.getText();
		
		if (fileName == null || fileName.equals(""))
		{
			addErrorToList("1. " + getString("FileName_Empty"));
			return false;
		}	
			
		if ((fileName.indexOf(' ') >= 0) || (fileName.indexOf('!') >= 0)
			|| (fileName.indexOf(',') >= 0) || (fileName.indexOf('\'') >= 0)
			|| (fileName.indexOf('(') >= 0) || (fileName.indexOf(')') >= 0)
			|| (fileName.indexOf('<') >= 0) || (fileName.indexOf('>') >= 0)
			|| (fileName.indexOf('/') >= 0))
		{
			addErrorToList("1. " + getString("FileName_InvalidChars"));
			return false;
		}
		
		return true;		
	}

	protected boolean isApplicable(CZFWBaseAttribute attr) {
		return true;
	}

    public void processServerResponse(BaseData requestData)
    {
    	// requestData must be a CSPDevSysOperationsData, or the cast throws ClassCastException.
    	CSPDevSysOperationsData backupData = (CSPDevSysOperationsData) requestData;
		 
		ZString zCpeDescr = backupData.getCpeDescription();
		// The description is filled only when the server sent one; otherwise the field keeps its
		// old text.
		if (zCpeDescr != null)
			cpeDescripTf.setText(zCpeDescr.getCurrentValueAsString());
      	
		String backupFilePath = backupData.getRemoteFilePath().getCurrentValue();
        
		// For example, "a/b/cpe.db" gives p = 3, a folder of "a/b/" and a file name of "cpe.db".
		// With no '/' the method returns here, leaving the info label and the file name field
		// unchanged.
		int p = backupFilePath.lastIndexOf('/');
        if (p < 0)
            return;
        
        String path = backupFilePath.substring(0, p + 1);
        String filename = backupFilePath.substring(p + 1);
        
        if (path != null && path.length() > 0)
            infoLbl.setText("The backup file will be stored in " + path);
        
        // A path that ends in '/' yields an empty file name, which clears the field.
        if (filename != null)
        	fileNameTf.setText(filename);

    }
    
    /**
     * Whatever the user typed in the file name field becomes the remote file path, with the path
     * field put in front only when it is not null.
     */
    public void setSpecialAttributeValues(BaseData dataObject)
    {
        CSPDevSysOperationsData sysOperData = (CSPDevSysOperationsData) dataObject;
                
        String filename = fileNameTf.getText();
        
        if (path == null)
        	sysOperData.setRemoteFilePath(filename);
        else
        	sysOperData.setRemoteFilePath(path + filename);
    }
	
}
