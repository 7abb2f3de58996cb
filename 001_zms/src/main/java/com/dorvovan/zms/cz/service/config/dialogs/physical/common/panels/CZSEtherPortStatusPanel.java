/*
 * Status panel for Ethernet ports that delays adding the base physical status attributes until its
 * own ctxt field has been set. It also builds an admin status combo box with values 1 to 3, marked
 * for quick config.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

import java.util.Hashtable;
import java.util.Map;

public class CZSEtherPortStatusPanel extends CZSPhysicalStatusPanel {

	/**
	 * The CZFWContext passed to the constructor.
	 */
	private CZFWContext ctxt;

	public CZSEtherPortStatusPanel(Map applicability, int op, CZFWContext ctxt, CZFWPanelContainer container) {
		super("properties.physical", applicability, op, ctxt, container);
		this.ctxt = ctxt;
		// addAttributes() is left empty here, so the base attributes are
		// added only now, after ctxt has been set.
		addComponents();
	}

	protected void addAttributes() {
	}

	/**
	 * Calls the superclass addAttributes directly, which bypasses the empty override in this
	 * class.
	 */
	protected void addComponents() {
		super.addAttributes();
	}

	/**
	 * Returns the attribute without calling addAttribute, so placing it is left to the caller. The
	 * values are 1 for Up, 2 for Down and 3 for Testing.
	 */
	protected CZFWBaseAttribute addAdminStatusAttr() {
		Hashtable adminStatus = new Hashtable();

		adminStatus.put(new Integer(1), getString("Up"));
		adminStatus.put(new Integer(2), getString("Down"));
		adminStatus.put(new Integer(3), getString("Testing"));

		CZFWComboBox adminStatusCb = new CZFWComboBox(adminStatus);
		CZFWComboBoxAttribute ca = new CZFWComboBoxAttribute(new ZInteger("ifAdminStatus"),
				adminStatusCb, getPanelName(), getString("AdminStatus"));
		ca.setQuickConfig(true);
		return ca;
	}

}
