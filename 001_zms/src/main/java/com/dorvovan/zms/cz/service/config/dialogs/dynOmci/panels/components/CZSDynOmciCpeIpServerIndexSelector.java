/*
 * Index selector for CPE IP servers: hands the device handle, the "DynOmciCpeIpServer" list type,
 * the "IP Server Index" prompt and the caller's attribute details to CZSBaseListSelector.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;

import javax.swing.JDialog;

/**
 * This class calls the base selector class CZSBaseListSelector
 *
 */
public class CZSDynOmciCpeIpServerIndexSelector extends CZSBaseListSelector {

	private static final String SEL_STMT = "IP Server Index";

	public CZSDynOmciCpeIpServerIndexSelector(DeviceHandle deviceHandle,
			JDialog parentDialog, ZAnyType type, String category, 
			String attributeName) {

		// The translator supplies the server index as each entry's value.
		super(deviceHandle, "DynOmciCpeIpServer", SEL_STMT, parentDialog, 15, 32,
				type, category, attributeName, 
				new CZSDynOmciCpeIpServerIndexTranslator());
	}
}
