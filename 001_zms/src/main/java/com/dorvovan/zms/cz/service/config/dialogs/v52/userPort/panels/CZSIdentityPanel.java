package com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.v52.CZSUserPortLeaseType;
import com.dorvovan.zms.cz.service.config.components.v52.CZSUserPortType;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.Map;

/**
 * Class CZSIdentityPanel
 *
 */
public class CZSIdentityPanel extends CZSIdentityConfigPanel {

	// Localized string keys for getDisplayString call
	private static final String ADDRESS_KEY = "Address";
	/**
	 * IG_Name, Type and Lease_Type resolve in properties.v52UserPort alongside the keys of the
	 * base class.
	 */
	private static final String IG_NAME_KEY = "IG_Name";
	private static final String TYPE_KEY = "Type";
	private static final String LEASE_TYPE_KEY = "Lease_Type";

	/**
	 * Creates the CZSIdentityPanel panel.
	 * 
	 * @param applicability Tells what configuration data items are to be included on this panel
	 * @param op configuration operation parameter
	 * @param context the context of the dialog that contains this panel
	 * @param container the dialog containing this panel
	 */
	public CZSIdentityPanel(Map applicability, int op, CZFWContext context, 
	  CZFWPanelContainer container) {
		 // The base class builds the shared identity attributes; this class adds the V52 fields
		 // after them in addAttributes.
		 super("properties.v52UserPort", applicability, op, container, context, true);
	}
	
	/**
	 * Gets the list of object types that can add this panel.
	 */
	protected void addPanelObjectTypes() {
		addToPanelObjectTypes("V52UserPort");
	}	
	
	/**
	 * This is the sub-class override to listen for changes in the attribute that changes validation
	 *
	 * @return CZFWBaseAttribute that this panel is to listen for changes to.
	 */
	protected CZFWBaseAttribute getAttributeToListenTo(){
		// This returns null if it is called before addAttributes has added "userPortType".
		return getAttribute("userPortType");
	}

	/**
	 * Add the attributes to the panel.
	 */
	protected void addAttributes() {
	  	
		// The inherited identity attributes come first, so they sit above the V52 fields.
		super.addAttributes();
		
		// Address attribute
		CZFWTextField tf = new CZFWNumericTextField(5,5);
		// The numeric field is built with 5 and 5, the same pattern as (14, 32) for the IG name,
		// which suggests a display width and a maximum length.
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("address"), tf,
			getPanelName(), getDisplayString(ADDRESS_KEY), 4);
		ta.setQuickConfig(true);
		addAttribute(ta);
		
		// IG Name attribute
		tf = new CZFWTextField(14,32);
		// IG name is added without quick config, so it stays out of the quick config view, unlike
		// the other fields.
		ta = new CZFWTextAttribute(new ZString("igName"),
		  tf, getPanelName(),getDisplayString(IG_NAME_KEY),1);
		addAttribute(ta);
		
		// Type attribute
		CZFWComboBox cb = new CZSUserPortType();
		// Other panels listen to this attribute through the "userPortType" key; renaming it breaks
		// getAttributeToListenTo.
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
		  new ZInteger("userPortType"), cb, 
		  getPanelName(), getDisplayString(TYPE_KEY), 4);
		cba.setQuickConfig(true);
		addAttribute(cba);
		
		// Lease Type attribute
		cb = new CZSUserPortLeaseType();
		cba = new CZFWComboBoxAttribute(
		  new ZInteger("regOrLeaseUser"), cb, 
		  getPanelName(), getDisplayString(LEASE_TYPE_KEY), 3);
		cba.setQuickConfig(true);
		addAttribute(cba);
		
		// This runs only after super.addAttributes and all local attributes have been added.
		addingComplete();
	}
}
