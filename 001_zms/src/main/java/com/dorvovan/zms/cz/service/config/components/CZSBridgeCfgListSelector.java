package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSBridgeCfgTranslator;

import javax.swing.JDialog;

/**
 * Search dialog for bridge configurations, keyed on the "BridgeCfgGroup" type. Unlike its siblings
 * it passes 5 rather than 15 as the first of the two size arguments to the base selector.
 */
public class CZSBridgeCfgListSelector extends CZSBaseListSelector {

	/**
	 * Constructor that accepts all need parameters
	 *
	 * @param deviceHandle a DeviceHandle that is associated with this parameters
	 * @param parent the parent dialog for the search dialog
	 * @param attrColumnOrder order that attributes in a search setup are displayed
	 * @param attrDisplayControlRights control rights to view the attributes in a search setup
	 * @param attrControlRights control rights that allows the attribute to be written
	 */
	public CZSBridgeCfgListSelector(DeviceHandle deviceHandle, JDialog parent, 
			ZAnyType attrColumnOrder, String attrDisplayControlRights, String attrControlRights) {

		// SEL_STMT is a static field declared below; static initializers run before any
		// constructor, so it is already set when this call reads it.
		super(deviceHandle, "BridgeCfgGroup", SEL_STMT, parent, 
				5, 15, attrColumnOrder, attrDisplayControlRights, attrControlRights, new CZSBridgeCfgTranslator());
		
	}

	private static final String SEL_STMT = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.bridgeCfg", "Bridge_Cfg");
}
