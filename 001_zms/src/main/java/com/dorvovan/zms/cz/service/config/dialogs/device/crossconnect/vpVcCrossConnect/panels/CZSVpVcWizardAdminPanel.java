/*
 * Builds the administrative step of the VP/VC cross-connect wizard. It has a name text field, an
 * admin-status combo box and a numeric field for the number of connections, which starts at "1".
 * The name and admin status are registered with addToAttributeList, but the connection count is
 * not. setSpecialAttributeValues therefore copies the count into the CSBulkVpVcCrossConnData by
 * hand. attrHasChanged passes each edit on to the wizard listener when one is set.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpVcCrossConnect.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSBulkVpVcCrossConnData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZSVpVcWizardAdminPanel extends CZConfigPanel {
	public CZSVpVcWizardAdminPanel(Map applicability,
			int op, CZFWContext context, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.atmVpVcCrossConn", applicability, op, container,
				context);
	}
    
	public void setBorder() {
		setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
				getString("AdministrativeInformation")));
	}

	protected void addAttributes() {
		//1. set up basic variables
		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);
		GridBagConstraints c = new GridBagConstraints();
		c.insets = INSETS;
		c.anchor = GridBagConstraints.WEST;
		int gridy = 0;
		//2. name attribute
		String nameStr = getString("Name");
		CZFWTextField ntf = new CZFWTextField(30, 50);
		// The characters % and ' are rejected in the name, which holds at most 50 characters in a
		// 30-column field.
		ntf.setInvalidCharString("%'");
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"), ntf, "", nameStr);
		// The name row relies on the constraint's default gridy, while every later row sets gridy
		// explicitly from the counter.
		add(new CZFWLabel(nameStr,false), c);
		c.gridx = 1;
		add(ntf, c);
		addToAttributeList(ta);
		
		//now the other attributes...
		gridy++;

		//3. admin state combobox
		CZFWHashtable ht = new CZFWHashtable();
		// The stored integer values are 2 for Disable and 1 for Enable, so the combo box writes 1
		// or 2 into the adminStatus attribute.
		ht.put(new Integer(2), getString("Disable"));
		ht.put(new Integer(1), getString("Enable"));
		String adminStr = getString("AdminStatus");
		CZFWComboBox adminStatusCb = new CZFWComboBox(ht);
		// The attribute is keyed by the ZInteger "adminStatus" and carries this panel's name.
		CZFWComboBoxAttribute adminStatuscba = new CZFWComboBoxAttribute(new ZInteger("adminStatus"), adminStatusCb, getPanelName(), adminStr);
		c.gridx = 0;
		c.gridy = gridy;
		add(new CZFWLabel(adminStr,false), c);
		c.gridx = 1;
		add(adminStatusCb, c);
		addToAttributeList(adminStatuscba);

		//4. number of connections
		gridy++;
		// gridx must go back to 0 because the previous row left it at 1 for its input component.
		c.gridx = 0;
		c.gridy = gridy;
		JLabel numConnsLbl = new JLabel(getString("numConnections"));
		add(numConnsLbl,c);
		c.gridx = 1;
		// This field is not added to the attribute list, so its value reaches the data object only
		// through setSpecialAttributeValues.
		numConns = new CZFWNumericTextField(3,8);
		numConns.setText("1");
		add(numConns,c);

	}
    
    /**
     * Forwards change notification to the wizard listener; nothing happens while no listener is
     * attached.
     */
    public void attrHasChanged() {
        if (wizardListener != null) {
            wizardListener.dataHasChanged(this);
        }
    }

    /**
     * The cast requires the wizard's data object to be a CSBulkVpVcCrossConnData; any other type
     * throws ClassCastException.
     */
    public void setSpecialAttributeValues(BaseData dataObject) {
    	CSBulkVpVcCrossConnData vpVcData = (CSBulkVpVcCrossConnData) dataObject;
		vpVcData.setNumConnections(numConns.getInteger());
	}

	/**
	 * Each component gets 4 pixels of top and right padding and none on the left or bottom.
	 */
	private static final Insets INSETS = new Insets(4, 0, 0, 4);
    private static final String PANEL_NAME_KEY = "AdminPanel";
	CZFWNumericTextField numConns;
}
