/*
 * Builds the Action page of the IP filter statement dialog as two yes/no radio groups, Permit and
 * Deny. Each group is bound to a bit set named "action". Two listeners keep the groups opposite.
 * Choosing Yes in one group forces the other to value "0", and choosing No forces it to "1". The
 * groups are held in fields so the inner listener classes can reach the partner group.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.filter.stmt.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWYesNoBitSetRBGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

public class CZSActionPanel extends CZConfigPanel {

	private static final String PANEL_NAME_KEY = "Action";

	// resource keys
	private static final String RESET_KEY = "Reset";
	private static final String PERMIT_KEY = "Permit";
	private static final String DENY_KEY = "Deny";
	private static final String LOG_KEY = "Log";
	private static final String FORWARD_KEY = "Forward";
	private static final String REJECT_KEY = "Reject";
	
    private static final String ACTION_ARG = "ActionArg";
    
	/**
	 * Kept as fields rather than locals so each listener can read its own group and write to the
	 * other one.
	 */
	private CZFWYesNoBitSetRBGroup pbsrbg;
	private CZFWYesNoBitSetRBGroup dbsrbg;
	
	public CZSActionPanel(Map applicability, int op, CZFWPanelContainer panelContainer) {
		super(PANEL_NAME_KEY, "properties.ipFilterStmt", applicability, op, panelContainer);
	}

	/**
	 * Initialize the attributes.
	 */
	protected void addAttributes() {


		CZFWBitSetAttribute bsa;
		
		// Permit Radio Button
		pbsrbg = new CZFWYesNoBitSetRBGroup();
		// Permit passes 1 and Deny passes 2, each with a bit set of the same name, "action", so
		// only this number tells the two groups apart.
		bsa = new CZFWBitSetAttribute(new ZBitSet("action"), 1, pbsrbg, getPanelName(), getDisplayString(PERMIT_KEY));
		addAttribute(bsa);
		// The listener is attached before dbsrbg is assigned, so the Permit listener must check
		// dbsrbg for null.
		pbsrbg.addAttributeChangeListener(new PermitSelectionListener());
		
		// Deny Radio Button
		dbsrbg = new CZFWYesNoBitSetRBGroup();
		bsa = new CZFWBitSetAttribute(new ZBitSet("action"), 2, dbsrbg, getPanelName(), getDisplayString(DENY_KEY));
		addAttribute(bsa);
		dbsrbg.addAttributeChangeListener(new DenySelectionListener());

	}
	/**
	 * Keeps the Deny selection opposite to the Permit selection.
	 */
	private class PermitSelectionListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent evt) { 	
			String selected = pbsrbg.getSelectedText();
			if(selected.equals("Yes")) {
				// The partner is written only when its value differs. If setting it notifies the
				// partner's listener, that listener finds nothing to change, and the pair does not
				// bounce back and forth.
				if(dbsrbg != null && !dbsrbg.getSelectedValue().equals("0")) {
					dbsrbg.setValueAsSelected("0");
				}
			}
			else if(selected.equals("No")) {
				if(dbsrbg != null && !dbsrbg.getSelectedValue().equals("1")) {
					dbsrbg.setValueAsSelected("1");
				}
			}	
		}
	}
	/**
	 * Keeps the Permit selection opposite to the Deny selection.
	 */
	private class DenySelectionListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent evt) { 	
			String selected = dbsrbg.getSelectedText();
			if(selected.equals("Yes")) {
				if(pbsrbg != null && !pbsrbg.getSelectedValue().equals("0")) {
					pbsrbg.setValueAsSelected("0");
				}
			}
			else if(selected.equals("No")) {
				if(pbsrbg != null && !pbsrbg.getSelectedValue().equals("1")) {
					pbsrbg.setValueAsSelected("1");
				}
			}	
		}
	}
}
