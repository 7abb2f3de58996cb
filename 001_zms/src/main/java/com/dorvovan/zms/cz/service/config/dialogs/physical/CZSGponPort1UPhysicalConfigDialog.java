/*
 * Properties dialog for a 1U GPON port physical port. It supplies its data and handle types and
 * takes the panel hierarchy unchanged from the parent class. The main method only constructs the
 * dialog in modify mode, with no context.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.GponPort1UPhysicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSGponPort1UPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog;

import java.util.Map;

import javax.swing.JFrame;

public class CZSGponPort1UPhysicalConfigDialog extends CZSPhysicalConfigDialog {

	public CZSGponPort1UPhysicalConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.gponPortPhysical");
	}

	public BaseData createFakeData() {
		return new CSGponPort1UPhysicalData();
	}

	protected BaseData createDataObject() {
		return new CSGponPort1UPhysicalData((GponPort1UPhysicalHandle) createHandle());
	}

	/**
	 * ADD yields a blank handle after a console note. Otherwise the first selection's handle is
	 * cast to the 1U port physical type.
	 */
	protected BaseHandle createHandle() {
		GponPort1UPhysicalHandle handle = null;
		if (dialogType == CZFWBaseDialog.ADD) {
			System.out.println("Add is not supported for physical Ports");
			handle = new GponPort1UPhysicalHandle();
		} else {
			handle = (GponPort1UPhysicalHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

	/**
	 * Returns the parent's hierarchy as is; no panels are added here.
	 */
	protected CZFWHierarchy getHierarchy(Map attrList) {
		
		return super.getHierarchy(attrList);
	}

	/**
	 * Finds the device above the first context object and asks TypeUtils whether that device's
	 * type and running software version support dynamic GEM ports.
	 */
	private boolean doesDeviceSupportsDynamicGponPorts() {
		CZFWDevice device = (CZFWDevice) context.getFirst().getParentInstance("Device");
		return TypeUtils.isGponDynamicGemPortsSupported(device.getType(), device.getSwRunningVersion());
	}

	public static void main(String args[]) {
		new CZSGponPort1UPhysicalConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}
}
