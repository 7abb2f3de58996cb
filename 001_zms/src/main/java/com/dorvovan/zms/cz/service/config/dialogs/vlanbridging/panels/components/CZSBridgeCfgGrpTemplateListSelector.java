/*
 * A list selector for a device's bridge configuration group templates. The base selector receives
 * a fixed object type name, a selection statement read from the resource bundle, and a translator
 * keyed by the given type's attribute name.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.components;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;

import javax.swing.JDialog;

public class CZSBridgeCfgGrpTemplateListSelector extends CZSBaseListSelector {
	private static final String SEL_STMT   = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
	                                                                "properties.bridgeCfg", "BridgeGroup");
	public CZSBridgeCfgGrpTemplateListSelector(DeviceHandle deviceHandle, JDialog parentDialog, ZAnyType type,
			String category, String label) {
		// The translator is built from type.getAttrName(), so a null type fails here with a
		// NullPointerException.
		super(deviceHandle, "BridgeCfgGroupTemplate", SEL_STMT, parentDialog, 5, 15, type, category, label,
				new CZSBridgeCfgGrpTemplateTranslator(type.getAttrName()));		
	}
}
