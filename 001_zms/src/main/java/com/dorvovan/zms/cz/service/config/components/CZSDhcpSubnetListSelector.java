package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSDhcpSubnetTranslator;

import javax.swing.JDialog;

/**
 * Implementation of the search dialog for DHCP subnets.
 * 
 */
public class CZSDhcpSubnetListSelector extends CZSBaseListSelector {

	/**
	 * Constructor that accepts all need parameters
	 * 
	 * @param deviceHandle a DeviceHandle that is associated with this parameters
	 * @param parent the parent dialog for the search dialog
	 * @param attrColumnOrder order that attributes in a search setup are displayed
	 * @param attrDisplayControlRights control rights to view the attributes in a search setup
	 * @param attrControlRights control rights that allows the attribute to be written
	 */
	public CZSDhcpSubnetListSelector(DeviceHandle deviceHandle, JDialog parent, 
			ZAnyType attrColumnOrder, String attrDisplayControlRights, String attrControlRights) {

		// Searches the "DHCPSubnet" type; both size arguments are 15 and rows are turned into text
		// by CZSDhcpSubnetTranslator.
		super(deviceHandle, "DHCPSubnet", SEL_STMT, parent, 
				15, 15, attrColumnOrder, attrDisplayControlRights, attrControlRights, new CZSDhcpSubnetTranslator());
		
	}

	/**
	 * Read during static initialization, so it is set before the constructor passes it to the base
	 * class.
	 */
	private static final String SEL_STMT = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.dhcp", "DHCPSubnet");
	
}
