/*
 * Builds the editing form for one video access-control entry, keyed by an ACL index and an ACE
 * index. addAttributes adds both indexes with the computed access level. It then adds a profile
 * name, an ACL type chosen from a combo box, three IP address fields and an imputed group
 * bandwidth, and closes with addingComplete. Both key indexes share the same access level, while
 * every other attribute is built without one.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSDynOmciCpeVideoAclConfigPanel extends CZConfigPanel {
	private static final String PANELNAME = "VideoAcl_Config";

	public CZSDynOmciCpeVideoAclConfigPanel(int dialogOp, Map applicabilityAttributes,
			CZFWPanelContainer parentContainer) {

		super(PANELNAME, "properties.dynOmci", applicabilityAttributes, dialogOp, parentContainer);
	}

	protected void addAttributes() {
		// read-only by default, editable only when adding a real (non-template) entry
		int access = 1;

		if ((!isTemplate()) && isAdd()) {
			access = 3;
		}

		CZFWNumericTextField numericField = new CZFWNumericTextField(5, 11);

		//-- ACL Index
		// ACL Index is a key field in database, so it is editable only on add.
		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("aclIndex"),
				numericField, getPanelName(), "ACL Index (1..2147483647)",access));

		//-- ACE Index
		// ACE Index is a key field in database, so it is editable only on add.
		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("aceIndex"),
				numericField, getPanelName(), "ACE Index (1..2147483647)", access));

		//-- Profile Name
		CZFWTextField tf = new CZFWTextField(20, 255);
		addAttribute(new CZFWTextAttribute(new ZString("profileName"), tf, getPanelName(), "Profile Name"));

		//-- ACL Type
		Hashtable ht = new Hashtable();
		// Keys are the integers stored in aclType and values are the labels shown. For example,
		// choosing Periodic stores 3 and Always On stores 2, whatever order they are listed in
		// here.
		ht.put(new Integer(1),"Normal");
		ht.put(new Integer(3),"Periodic");
		ht.put(new Integer(2),"Always On");
		CZFWComboBox cb = new CZFWComboBox(ht);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("aclType"), cb, getPanelName(), "ACL Type");
		addAttribute(cba);

		//-- Source IP
		CZFWIPTextField ipField = new CZFWIPTextField();
		// The source and the destination start and end addresses use the IP address attribute and
		// IP text field types instead of plain text, and each gets its own field.
		addAttribute(new CZFWIPAddressAttribute(new ZIPAddress("srcIP"), ipField, getPanelName(), "Source IP"));

		//-- Destination Start IP
		ipField = new CZFWIPTextField();
		addAttribute(new CZFWIPAddressAttribute(new ZIPAddress("destStartIP"),
				ipField, getPanelName(), "Destination Start IP"));

		//-- Destination End IP
		ipField = new CZFWIPTextField();
		addAttribute(new CZFWIPAddressAttribute(new ZIPAddress("destEndIP"),
				ipField, getPanelName(), "Destination End IP"));

		//-- Imputed Group Bandwidth
		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("imputedGroupBw"),
				numericField, getPanelName(), "Imputed Group Bandwidth (0..2147483647) (bytes/second)"));

		addingComplete();
	}

}
