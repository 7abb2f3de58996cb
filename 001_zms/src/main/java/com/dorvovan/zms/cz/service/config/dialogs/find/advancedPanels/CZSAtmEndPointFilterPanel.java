/*
 * Defines the advanced search panel for ATM VCL endpoints, with one numeric field each for VPI and
 * VCI. Both start blank, so the base getFilter includes them only when the user enters a value.
 */
package com.dorvovan.zms.cz.service.config.dialogs.find.advancedPanels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZSAtmEndPointFilterPanel extends CZSBaseAdvancedFilterPanel {

	@Override
	protected void addAttributes() {
		 //VPI
		CZFWNumericTextField ntf;
		// Both size arguments are 5 for the VPI field, and the VCI field below uses the same
		// values.
		ntf = new CZFWNumericTextField(5, 5);
		addAttribute(new CZFWTextAttribute(new ZInteger(ATTR_VCL_VPI), ntf, "", CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.atmVclEndPoint", "VPI")));
		// Cleared so an untouched field stays out of the filter.
		ntf.setText("");
		
		//VCI
		ntf = new CZFWNumericTextField(5, 5);
		addAttribute(new CZFWTextAttribute(new ZInteger(ATTR_VCL_VCI), ntf, "", CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.atmVclEndPoint", "VCI")));
		ntf.setText("");
		
	}
	
	private static final String ATTR_VCL_VPI = "vpi";
	private static final String ATTR_VCL_VCI = "vci";
}
