/*
 * Builds the status panel with an admin status combo box, an operational status enum field and a
 * last-change numeric field. Attribute names come from getAttrName, which maps each label key to
 * the data attribute it binds. After the inherited server response handling, processServerResponse
 * makes admin status read-only when the response carries a non-zero crossConnId. That step uses
 * the admin field, so addAttributes must have run before a response arrives.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.service.config.components.CZFWAal5VclOperStatus;
import com.dorvovan.zms.cz.service.config.components.CZFWAdminStatusComboBox;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * ATM PVC Status panel
 * 
 */
public class CZSStatusPanel extends CZConfigPanel
{
	private static final String PANEL_NAME_KEY = "Status";

	
	/**
	 * These keys serve both as resource keys for labels and as inputs to getAttrName; being
	 * protected, a subclass can reuse them with an overridden getAttrName.
	 */
	protected static final String ADMIN_STATUS_KEY = "Admin_Status";
	protected static final String OPER_STATUS_KEY = "Oper_Status";
	protected static final String LAST_CHANGE_KEY = "Last_Change_Time";
	
	/**
	 * Kept as a field so processServerResponse can reach the admin status attribute after the
	 * panel is built.
	 */
	private CZFWComboBoxAttribute admin;

	/**
	 * Constructor
	 * @param applicability
	 * @param op
	 * @param container
	 */
	public CZSStatusPanel( Map applicability, int op, CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.atmVclEndPoint", applicability, op, container);
	}

	
	public void processServerResponse(Hashtable requestData, String objType)
	{
		super.processServerResponse(requestData, objType);
		
		// check if this is a manually cross connected pvc
	    ZInteger status = (ZInteger)requestData.get("crossConnId");
	    // A missing crossConnId or a value of 0 leaves admin status as it was; crossConnId 7, for
	    // example, makes it read-only. Nothing in this class sets it back to editable.
	    if(status != null && status.getCurrentValue() != 0)
	    {
	    	// override the admin attribute and make it read-only for manual endpts
	    	this.admin.setReadOnly(true);
	    }
	}

	
	/**
	 * Add the list of object types that are applicable to this panel
	 */
	protected void addPanelObjectTypes()
	{
		addToPanelObjectTypes("Aal2Vcl_AtmEndPoint");
		addToPanelObjectTypes("Aal5Vcl_AtmEndPoint");
		addToPanelObjectTypes("OtherVcl_AtmEndPoint");
		addToPanelObjectTypes("Vpl_AtmEndPoint");
	}
	
	
	/**
	 * Add panel attributes
	 */
	protected void addAttributes()
	{
		CZFWAttributeLayout layout = (CZFWAttributeLayout)getLayout();
		
		// admin status
        CZFWComboBox cb = new CZFWAdminStatusComboBox();		
       	// The attribute name is looked up through getAttrName, so ADMIN_STATUS_KEY binds to
       	// adminStatus while the same key also labels the field.
       	admin = new CZFWComboBoxAttribute(
		 			new ZInteger(getAttrName(ADMIN_STATUS_KEY)), 
					cb, getPanelName(), 
					getDisplayString(ADMIN_STATUS_KEY));
 		admin.setQuickConfig(true);
		addAttribute(admin);
		
		
		// oper status
        CZFWEnumValueTextField evtf = new CZFWAal5VclOperStatus();
        CZFWEnumValueTextAttribute evta = new CZFWEnumValueTextAttribute(
           		new ZInteger(getAttrName(OPER_STATUS_KEY)), evtf, getPanelName(),
           		getDisplayString(OPER_STATUS_KEY), 2);
        addAttribute(evta);
        
		
		// last change
 		CZFWTextField tf = new CZFWNumericTextField(10, 10);
        CZFWTextAttribute ta = new CZFWTextAttribute(
           		new ZInteger(getAttrName(LAST_CHANGE_KEY)), tf, getPanelName(),
           		getDisplayString(LAST_CHANGE_KEY), 1);
        addAttribute(ta);
        
        addingComplete();
	}

	
	/**
	 * Maps an attribute key to its attribute name
	 */
	protected String getAttrName(String attrKey)
	{
		// Keys are compared with case-sensitive equals, so a key differing only in case falls
		// through to CLEAR_TEXT.
		if(attrKey.equals(ADMIN_STATUS_KEY))
        {
        	return "adminStatus";
        }
        else if(attrKey.equals(OPER_STATUS_KEY))
        {
            return "operStatus";
        }
	    else if(attrKey.equals(LAST_CHANGE_KEY))
	    {
	        return "lastChange";
	    }

        return CZFWCommonConstants.CLEAR_TEXT;
	}

}
