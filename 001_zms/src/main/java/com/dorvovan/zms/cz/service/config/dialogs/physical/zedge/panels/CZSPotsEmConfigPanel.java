/*
 * Configures the E&M signalling of a POTS port: lead signalling type and operation, each chosen
 * from its own combo box. The panel takes part in line-type switching. The factory builds it with
 * timing and status auxiliary panels, and the line-type changer adds it and those panels to the
 * dialog only while isApplicable is true. Its handle is built from the physical handle of the
 * first selected object.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.PotsEmConfigHandle;
import com.dorvovan.zms.common.handles.PotsPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPotsEmConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.em.CZSLeadSignalingType;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.em.CZSOperation;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;

public class CZSPotsEmConfigPanel extends CZSLineTypePanel {

	private static final String PANEL_NAME_KEY = "Em_Config";

	private static final String LEAD_SIGNALING_TYPE_KEY = "Lead_Signaling_Type";

	private static final String OPERATION_KEY = "Operation";

	private static Hashtable APPLICABILITY = null;

	private BaseHandle handle;

	/**
	 * CZSPotsEmConfigPanel.
	 */
	public CZSPotsEmConfigPanel(int op, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, getApplicability(), op, container);
	}

	/**
	 * setLineType(String) maps the EM resource string to 3, so this panel shows only for EM lines.
	 * Until a line type is set, the field holds 0 and the panel stays out of the dialog.
	 */
	public boolean isApplicable() {
		if (getLineType() == 3) {
			return true;
		}
		return false;
	}

	protected BaseHandle createHandle() {
		// The first selection must carry a PotsPhysicalHandle. Each call makes a new config handle
		// keyed by user group and physical id, passing the physical handle itself as well.
		PotsPhysicalHandle physicalHandle = (PotsPhysicalHandle) context
				.getSelection(0).getHandle();
		return new PotsEmConfigHandle(CZUser.instance.getCurrentGroup(),
				physicalHandle.getPhysicalId().getCurrentValue(),
				physicalHandle);
	}

	protected BaseData createTestData() {
		return new CSPotsEmConfigData();
	}

	protected void addAttributes() {

		CZFWComboBox cb = new CZSLeadSignalingType();
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
				new ZInteger("leadSignalingType"), cb,
				getPanelName(), getDisplayString(LEAD_SIGNALING_TYPE_KEY));
		addAttribute(cba);

		cb = new CZSOperation();
		cba = new CZFWComboBoxAttribute(new ZInteger(
				"operation"), cb, getPanelName(),
				getDisplayString(OPERATION_KEY));
		addAttribute(cba);
	}

	/**
	 * Built once from a data object with all attributes created, then shared by all instances.
	 */
	private static Hashtable getApplicability() {
		if (APPLICABILITY == null) {
			CSPotsEmConfigData d = new CSPotsEmConfigData();
			d.createAllAttributes();
			APPLICABILITY = d.makeAttrList();
		}
		return APPLICABILITY;
	}
}
