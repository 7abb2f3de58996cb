package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSRegionTranslator;

import javax.swing.JDialog;

/**
 * Search dialog for regions; unlike the device-scoped selectors it is rooted on a RootHandle.
 */
public class CZSRegionListSelector extends CZSBaseListSelector {

	/**
	 * Constructor that accepts all need parameters
	 *
	 * @param rootHandle a RootHandle that is associated with this parameters
	 * @param parent the parent dialog for the search dialog
	 * @param attrColumnOrder order that attributes in a search setup are displayed
	 * @param attrDisplayControlRights control rights to view the attributes in a search setup
	 * @param attrControlRights control rights that allows the attribute to be written
	 */
	public CZSRegionListSelector(RootHandle rootHandle, JDialog parent, 
			ZAnyType attrColumnOrder, String attrDisplayControlRights, String attrControlRights) {

		// Searches the "Region" type; both size arguments are 15 and rows are turned into text by
		// CZSRegionTranslator.
		super(rootHandle, "Region", SEL_STMT, parent, 
				15, 15, attrColumnOrder, attrDisplayControlRights, attrControlRights, new CZSRegionTranslator());

	}

	private static final String SEL_STMT = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
			"properties.device", "Region");

}
