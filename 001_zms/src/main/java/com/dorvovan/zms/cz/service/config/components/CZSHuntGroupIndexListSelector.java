package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSHuntGroupIndexTranslator;

import javax.swing.JDialog;

/**
 * Implementation of the search dialog for voice connections.
 * 
 */
public class CZSHuntGroupIndexListSelector extends CZSBaseListSelector {

	/**
	 * Constructor that accepts all need parameters
	 * 
	 * @param deviceHandle a DeviceHandle that is associated with this parameters
	 * @param parent the parent dialog for the search dialog
	 * @param attrColumnOrder order that attributes in a search setup are displayed
	 * @param attrDisplayControlRights control rights to view the attributes in a search setup
	 * @param attrControlRights control rights that allows the attribute to be written
	 */
	public CZSHuntGroupIndexListSelector(DeviceHandle deviceHandle, JDialog parent, 
			ZAnyType attrColumnOrder, String attrDisplayControlRights, String attrControlRights) {
		
		// Delegates with a fresh default translator; the second constructor lets callers supply
		// their own.
		this(deviceHandle, parent, attrColumnOrder, attrDisplayControlRights, attrControlRights, 
				new CZSHuntGroupIndexTranslator());
	}

	/**
	 * Constructor that accepts all need parameters
	 * 
	 * @param deviceHandle a DeviceHandle that is associated with this parameters
	 * @param parent the parent dialog for the search dialog
	 * @param attrColumnOrder order that attributes in a search setup are displayed
	 * @param attrDisplayControlRights control rights to view the attributes in a search setup
	 * @param attrControlRights control rights that allows the attribute to be written
	 * @param translator the translator to use to convert an integer to a translated string
	 */
	public CZSHuntGroupIndexListSelector(DeviceHandle deviceHandle, JDialog parent, 
			ZAnyType attrColumnOrder, String attrDisplayControlRights, String attrControlRights, 
			CZSHuntGroupIndexTranslator translator) {

		// The type passed to the base selector is "SubVoiceConn", not a hunt-group type name, so
		// searches run against that type.
		super(deviceHandle, "SubVoiceConn"
				, SEL_STMT, parent, 15, 15, attrColumnOrder,
				attrDisplayControlRights, attrControlRights, translator );
		// Set initial value to 0
		getComponent().textChanged("0");
	}

	/**
	 * Read during static initialization, so it is set before either constructor passes it to the
	 * base class.
	 */
	private static final String SEL_STMT = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.voIP", "hunt_group");

}
