/*
 * Properties dialog for a 1U GPON ONU physical port that takes its panel hierarchy unchanged from
 * the parent class. It supplies only its own data and handle types and a 1U-specific status panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.GponOnu1UPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSGponOnu1UPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSGponOnu1UPhysicalStatusPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSGponOnu1UPhysicalConfigDialog extends CZSPhysicalConfigDialog {

	public CZSGponOnu1UPhysicalConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.gponOnuPhysical");
	}

	public BaseData createFakeData() {
		return new CSGponOnu1UPhysicalData();
	}

	protected BaseData createDataObject() {
		return new CSGponOnu1UPhysicalData((GponOnu1UPhysicalHandle) createHandle());
	}

	/**
	 * ADD yields a blank handle after a console note. Otherwise the first selection's handle is
	 * cast, so that selection must be a 1U ONU physical port.
	 */
	protected BaseHandle createHandle() {
		GponOnu1UPhysicalHandle handle = null;
		if (dialogType == CZFWBaseDialog.ADD) {
			System.out.println("Add is not supported for physical Ports");
			handle = new GponOnu1UPhysicalHandle();
		} else {
			handle = (GponOnu1UPhysicalHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

	/**
	 * Adds nothing to the inherited hierarchy; the result is exactly the parent's.
	 */
	protected CZFWHierarchy getHierarchy(Map attrList) {
		
		return super.getHierarchy(attrList);
	}
	
	/**
	 * Builds a new 1U ONU status panel on each call, passing the dialog context along with the
	 * attributes.
	 */
	protected CZConfigPanel getStatusPanel(Map attrList){
		return new CZSGponOnu1UPhysicalStatusPanel(attrList, dialogType, getContext(), this);
	}
}
