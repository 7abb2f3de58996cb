/*
 * Builds the Statement page of the IP filter statement dialog by adding an Index field after the
 * identity fields from CZSIdentityConfigPanel. The op value picks the attribute: when op is 1 the
 * field edits stmtIndex, otherwise it edits newStmtIndex. For any op other than 1,
 * processServerResponse waits until the superclass has handled the response. It then copies the
 * server's stmtIndex into newStmtIndex and clears the row's changed flag, so the loaded value does
 * not count as an edit.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.filter.stmt.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpFilterSpecHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSStmtPanel extends CZSIdentityConfigPanel {
	
	// resource keys
	private static final String PANEL_NAME_KEY     = "Statement";
	private static final String INDEX_KEY          = "Index";
	
	private IpFilterSpecHandle filterSpecHandle;
	private DeviceHandle deviceHandle;
	
    public CZSStmtPanel(Map applicability, int op, IpFilterSpecHandle filterSpecHandle, 
    		                                       DeviceHandle deviceHandle, CZFWPanelContainer container) {
        super("properties.ipFilterStmt", applicability, op, container);
        this.filterSpecHandle = filterSpecHandle;
        this.deviceHandle = deviceHandle;
    }
   
    public void processServerResponse(Hashtable requestData, String objType){

    	super.processServerResponse(requestData, objType);
		
    	if (getOp() != 1) {
	  	  CZFWBaseAttribute newIndexAttr = getAttribute("newStmtIndex");
	  	  if(newIndexAttr != null) {
	  	    // The cast expects the stmtIndex entry to be a ZInteger. A missing entry only logs a
	  	    // trace and leaves the field as it was.
	  	    ZInteger indexType = (ZInteger)requestData.get("stmtIndex");
	  		if (indexType != null) {
	  		  // The value is set on the attribute first and then copied to its component, in that
	  		  // order, before the changed flag is cleared.
	  		  newIndexAttr.setValue(indexType.getCurrentValueAsString(), false);
	  		  newIndexAttr.setComponentValueFromAttribute();
	  		  // Mark that it's not touched.
	  		  if (newIndexAttr.getTableRow() != null) {
	  			newIndexAttr.getTableRow().setChanged(false);
	  		  }
	  		} else {
	  		  CZFWLog.level2Trace("CZSStmtPanel - processServerResponse");
	  		  CZFWLog.level2Trace("Couldn't find attribute name stmtIndex");
	  		}
	  	  } else {
	  		CZFWLog.level2Trace("CZSStmtPanel - processServerResponse");
	  		CZFWLog.level2Trace("Couldn't find attribute name newStmtIndex");
	  	  }
	    }
    }

	/**
	 * Initialize the attributes.
	 */
	protected void addAttributes() {
		// The superclass adds its identity fields first, so the Index field follows them.
		super.addAttributes();
		CZFWNumericTextField ntf;
		CZFWTextAttribute ta;

		//		Statement Index field
		ntf = new CZFWNumericTextField(5, 10);
		if (getOp() == 1) {
			// op 1: the user enters the statement index
			ta = new CZFWTextAttribute(new ZInteger("stmtIndex"), 
					                   ntf, getPanelName(),
					                   getDisplayString(INDEX_KEY));
		} else {
			// other ops: the index is kept as the new statement index
			ta = new CZFWTextAttribute(new ZInteger("newStmtIndex"), 
					                   ntf, getPanelName(),
					                   getDisplayString(INDEX_KEY));
		}
		addAttribute(ta);
	}
}
