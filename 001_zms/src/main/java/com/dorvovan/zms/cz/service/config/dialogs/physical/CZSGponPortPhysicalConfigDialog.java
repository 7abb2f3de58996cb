/*
 * Properties dialog for a GPON port physical port. It appends a configuration panel to the
 * inherited panel hierarchy. It also appends a traffic profile panel, but only when the parent
 * device supports dynamic GEM ports for its type and running software version. Handle and data
 * creation use the same ADD versus modify split as the other physical port dialogs.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.GponPortPhysicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSGponPortPhysicalConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSGponPortTrafficProfileConfigurationPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSGponPortPhysicalConfigDialog extends CZSPhysicalConfigDialog {

	public CZSGponPortPhysicalConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.gponPortPhysical");
	}

	public BaseData createFakeData() {
		return new CSGponPortPhysicalData();
	}

	protected BaseData createDataObject() {
		return new CSGponPortPhysicalData((GponPortPhysicalHandle) createHandle());
	}

	/**
	 * ADD yields a blank handle after a console note. Otherwise the first selection's handle is
	 * cast to the GPON port physical type.
	 */
	protected BaseHandle createHandle() {
		GponPortPhysicalHandle handle = null;
		if (dialogType == CZFWBaseDialog.ADD) {
			System.out.println("Add is not supported for physical Ports");
			handle = new GponPortPhysicalHandle();
		} else {
			handle = (GponPortPhysicalHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

	protected CZFWHierarchy getHierarchy(Map attrList) {
		
		CZFWHierarchy h = super.getHierarchy(attrList);

		/* Create physical configuration panel */
		CZSGponPortPhysicalConfigurationPanel panel = new CZSGponPortPhysicalConfigurationPanel(attrList, dialogType, this);
		// The configuration panel is always appended after the inherited panels.
		h.addChild(CZFWHierarchy.root, panel);
		
		// The traffic profile panel is added only when the device check passes, so devices without
		// dynamic GEM port support show no traffic profile node.
		if(doesDeviceSupportsDynamicGponPorts()){
			CZSGponPortTrafficProfileConfigurationPanel trafficProfilePanel = new CZSGponPortTrafficProfileConfigurationPanel(attrList, dialogType, this);
			h.addChild(CZFWHierarchy.root, trafficProfilePanel);
		}
	
		return h;
	}

	/**
	 * Reads the device above the first context object, which must exist, and passes its type and
	 * running software version to TypeUtils.
	 */
	private boolean doesDeviceSupportsDynamicGponPorts() {
		CZFWDevice device = (CZFWDevice) context.getFirst().getParentInstance("Device");
		return TypeUtils.isGponDynamicGemPortsSupported(device.getType(), device.getSwRunningVersion());
	}

	public static void main(String args[]) {
		new CZSGponPortPhysicalConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}
}
