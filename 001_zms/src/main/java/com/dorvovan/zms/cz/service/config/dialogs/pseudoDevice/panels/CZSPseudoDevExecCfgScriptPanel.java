/*
 * Builds a panel for running a configuration script on a pseudo device. When the first selected
 * object's super type is "Physical", the panel first adds a CPE description attribute and a
 * separator. Every object gets the local file path attribute, which validateAttrs requires to be
 * non-empty.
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

public class CZSPseudoDevExecCfgScriptPanel extends CZConfigPanel
{
	private static final String PANEL_NAME_KEY = "Panel_ExecCfgScript";
	
	public CZSPseudoDevExecCfgScriptPanel(Map applicability, int op, 
									 CZFWPanelContainer container) 
	{
		super(PANEL_NAME_KEY, "properties.pseudoDevice", applicability, op,
			container);
		
		setBorder(new TitledBorder(""));
	}

	protected void addAttributes()
	{
		CZFWBaseObject obj = context.getSelection(0);
		// Only the first selection is examined, and a null selection simply skips the description
		// row.
		if (obj != null && obj.getSuperType().equals("Physical"))
		{
			CZFWTextField tf = new CZFWTextField(75, 256);
			CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("cpeDescr"), 
						  							     tf, getPanelName(), 
						  							     getString("cpeDescription"),
						  							     1);
			addAttribute(ta);
			addSeparator();
		}
		
		CZFWTextField tf = new CZFWTextField(19,64);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("LocalFilePath"), tf,
									  getPanelName(), 
									  getString("CpeLocalFilePath"));
		addAttribute(ta);
		
		addingComplete();
	}
	
	public boolean validateAttrs()
	{
		clearErrorList();
		
		boolean valid = true;
		// The counter numbers the error lines; with a single check the only possible entry is
		// "1.".
		int i = 1;
		
			CZFWBaseAttribute localFilePathAttr = getAttribute("LocalFilePath");
			// The value is read from the attribute's type, so it reflects the attribute's current
			// value.
			String localFileName = localFilePathAttr.getType().getCurrentValueAsString();
			
			if (localFileName == null || localFileName.equals(""))
			{
				addErrorToList(i++ + ". " + getString("FileName_Empty"));
				valid = false;
			}
			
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
