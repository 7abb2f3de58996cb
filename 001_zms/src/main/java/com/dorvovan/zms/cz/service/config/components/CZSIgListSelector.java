package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSIgTranslator;

import javax.swing.JDialog;

/**
 * Implementation of the search dialog for Interface Groups.
 * 
 */
public class CZSIgListSelector extends CZSBaseListSelector {

	/**
	 * Constructor that accepts all need parameters
	 * 
	 * @param deviceHandle a DeviceHandle that is associated with this parameters
	 * @param parent the parent dialog for the search dialog
	 * @param attrColumnOrder order that attributes in a search setup are displayed
	 * @param attrDisplayControlRights control rights to view the attributes in a search setup
	 * @param attrControlRights control rights that allows the attribute to be written
	 */
	public CZSIgListSelector(DeviceHandle deviceHandle, JDialog parent, 
			ZAnyType attrColumnOrder, String attrDisplayControlRights, String attrControlRights) {
		
		// Searches the "Gr303_Ig" type; both size arguments are 15 and rows are turned into text
		// by CZSIgTranslator.
		super(deviceHandle, "Gr303_Ig", SEL_STMT, parent, 
				15, 15, attrColumnOrder, attrDisplayControlRights,
				attrControlRights, new CZSIgTranslator());
		
	}

	/**
	 * Read during static initialization, so it is set before the constructor passes it to the base
	 * class.
	 */
	private static final String SEL_STMT = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.ig", "Interface_Group");

}
