/*
 * Provides the add and modify form for binding an STP instance, with numeric fields for the
 * instance id and the port priority. addAttributes registers both fields as integer attributes.
 * validateAttrs adds its own checks for operation 1: both values must be at least 1, and the
 * instance id must not already appear in the list table of the dialog's update listener.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSStpBindConfigDialog;

import java.util.Map;

public class CZSStpBindConfigPanel extends CZConfigPanel {

	private static final String PANELNAME =  "StpBindConfig" ;
	
	private CZFWTextAttribute lgId;
	private CZFWTextAttribute instanceId;
	private CZFWTextAttribute portPriority;
	
	public CZSStpBindConfigPanel(int op,
						   Map applicability,
						   CZFWPanelContainer container) {
		super(PANELNAME,
			  "properties.stpbindconfig",
			  applicability, op,
			  container);
	}
	
	/**
	 * The instance id field is created first, so it is registered ahead of the port priority.
	 */
	protected void addAttributes() {	
		
		CZFWNumericTextField ntf = new CZFWNumericTextField(15);	
		instanceId = new CZFWTextAttribute(
				new ZInteger("instanceId"),
				ntf,
				getPanelName(),
				getString("BindInstanceId"),4);
		addAttribute(instanceId);
		
		ntf = new CZFWNumericTextField(5);
		portPriority = new CZFWTextAttribute(
				new ZInteger("portPriority"),
				ntf,
				getPanelName(),
				getString("PortPriority"));
		addAttribute(portPriority);
		
	}
	
	
	/**
	 * For operation 1, the instance id and port priority must be at least 1,
	 * and the instance id must not already be present in the list table.
	 */
	public boolean validateAttrs() {
		// The base result is kept in isValid, even though the error list is cleared below for
		// operation 1.
		boolean isValid = super.validateAttrs();
		// Counter for numbering the error lines; each added error takes the next number.
		int i = 1;
		if(getOp() == 1)
		{
			// Clearing here drops the base messages, so the messages below are numbered from 1.
			clearErrorList();
			// parseInt throws NumberFormatException if the current value is not an integer string.
			int instanceIdValue = Integer.parseInt(instanceId.getType().
					getCurrentValueAsString());
			int portPriorityValue = Integer.parseInt(portPriority.getType().
					getCurrentValueAsString());
			
			// Example: instance id 0 and priority 0 give "\n1." plus the Invalid_Instance_Id text
			// and "\n2." plus the Invalid_Port_Priority text, and the duplicate check is skipped.
			if((instanceIdValue)<1){				
				addErrorToList("\n" + i++ + "." + getString("Invalid_Instance_Id"));
				isValid = false;			
			}
			
			
			if((portPriorityValue)<1){				
				addErrorToList("\n" + i++ + "." + getString("Invalid_Port_Priority"));
				isValid = false;			
			}	
			if (isValid) {
				// The container must be a CZSStpBindConfigDialog whose update listener is a
				// CZSStpBindListPanel, or these casts throw.
				CZSStpBindListPanel listPanel = (CZSStpBindListPanel)
									((CZSStpBindConfigDialog)getContainer()).getDialogUpdateListener();
				CZFWTable table = listPanel.getTable();
				int rowCount = table.getRowCount();
				for(int j =0; j<rowCount ; j++)
				{
					// Column 0 of the list table, the instance id, is compared with the entered id;
					// each matching row adds its own error line.
					int rowInstanceId = Integer.parseInt((String)table.getModel().getValueAt(j, 0));
					if(instanceIdValue == rowInstanceId)
					{
						addErrorToList("\n" + i++ + "." + getString("Invalid_Instance_Id"));
						isValid = false;	
					}
				}
				
			}
		}
		return isValid;
	}

}
