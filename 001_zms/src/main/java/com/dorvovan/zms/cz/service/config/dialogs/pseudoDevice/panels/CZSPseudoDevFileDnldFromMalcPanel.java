/*
 * Builds a panel for downloading a file to a CPE, using the downloadImage resource group. When the
 * first selected object's super type is "Physical", the panel first adds a CPE description
 * attribute and a separator. It always adds a remote (source) and a local (destination) file path
 * field. Unlike the backup panel, validateAttrs checks both fields and collects every error before
 * returning.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.border.TitledBorder;

public class CZSPseudoDevFileDnldFromMalcPanel extends CZConfigPanel
{
	private static final String PANEL_NAME_KEY = "DownloadImage";
	
	public CZSPseudoDevFileDnldFromMalcPanel(Map applicability, int op, 
									 CZFWPanelContainer container) 
	{
		super(PANEL_NAME_KEY, "properties.downloadImage", applicability, op,
			container);
		
		setBorder(new TitledBorder(""));
	}

	protected void addAttributes()
	{
		CZFWBaseObject obj = context.getSelection(0);
		// Only the first selection decides whether the description row appears; a null selection
		// skips it.
		if (obj != null && obj.getSuperType().equals("Physical"))
		{
			CZFWTextField tf = new CZFWTextField(64, 256);
			CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("cpeDescr"), 
						  							     tf, getPanelName(), 
						  							     getString("cpeDescription"),
						  							     1);
			addAttribute(ta);
			addSeparator();
		}
		
		CZFWTextField tf = new CZFWTextField(19,64);
		// The remote path attribute is added before the local one, and validateAttrs looks up both
		// by these exact key names.
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("remoteFilePath"), tf,
									  getPanelName(), 
									  getString("CpeRemoteFilePath2"));
		addAttribute(ta);
		
		tf = new CZFWTextField(19,64);
		ta = new CZFWTextAttribute(new ZString("LocalFilePath"), tf,
									  getPanelName(), 
									  getString("CpeLocalFilePath2"));
		addAttribute(ta);
		
		addingComplete();
	}
	
	public boolean validateAttrs()
	{
		clearErrorList();
		
		boolean valid = true;
		// Each failed check takes the next number, so both paths empty gives "1." for the source
		// message and "2." for the destination message.
		int i = 1;
		
			CZFWBaseAttribute remoteFilePathAttr = getAttribute("remoteFilePath");
			String remoteFileName = remoteFilePathAttr.getType().getCurrentValueAsString();
			
			CZFWBaseAttribute localFilePathAttr = getAttribute("LocalFilePath");
			String localFileName = localFilePathAttr.getType().getCurrentValueAsString();
			
			// A null value and an empty string are treated alike as missing.
			if (remoteFileName == null || remoteFileName.equals(""))
			{				
				addErrorToList(i++ + ". " + getString("Src_FileName_Empty"));
				valid = false;
			}
			
			if (localFileName == null || localFileName.equals(""))
			{
				addErrorToList(i++ + ". " + getString("Dest_FileName_Empty"));
				valid = false;
			}
			
		// Returns false if either check failed, after both messages have been listed.
		return valid;
	}

	protected boolean isApplicable(CZFWBaseAttribute attr) {
		return true;
	}

	/**
	 * The override only delegates to the superclass and adds no behaviour of its own.
	 */
	public void processServerResponse(Hashtable requestData, String objType)
	{
		super.processServerResponse(requestData, objType);
	}
	
}
