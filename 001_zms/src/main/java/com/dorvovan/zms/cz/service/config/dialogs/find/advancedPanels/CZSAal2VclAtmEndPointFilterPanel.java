/*
 * Extends the ATM endpoint search panel with an application ID combo box. The VPI and VCI fields
 * from the parent come first, followed by a blank choice and three application entries keyed by
 * fixed integer codes.
 */
package com.dorvovan.zms.cz.service.config.dialogs.find.advancedPanels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZSAal2VclAtmEndPointFilterPanel extends CZSAtmEndPointFilterPanel {
	
	/**
	 * Calls super first so the VPI and VCI fields are laid out before the application ID field.
	 */
	protected void addAttributes(){
		super.addAttributes();
		
		// Add Application ID
		CZFWHashtable types = new CZFWHashtable();
		// Key 0 maps to an empty label and serves as the blank choice, separate from the three
		// application codes.
		types.put(new Integer(0), ""); 
		types.put(new Integer(AAL_APPLICATION_IDENTIFIER_CASPOTSONLY_NO_ELCP), CZRResBundle.getString("properties.application","CasPotsOnlyNoElcp"));
		types.put(new Integer(AAL_APPLICATION_IDENTIFIER_DSS1BaseCall_NO_ELCP), CZRResBundle.getString("properties.application","Dss1BriOnlyNoElcp"));
		types.put(new Integer(AAL_APPLICATION_IDENTIFIER_JETSTREAM), CZRResBundle.getString("properties.application","JetStream"));
		// Unlike the other fields in these panels, this attribute takes getPanelName() as its
		// third argument instead of an empty string.
		addAttribute(new CZFWComboBoxAttribute(new ZInteger(ATTR_ATM_AAL2_VCL_APPLICATION_ID),
				new CZFWComboBox(types),
				getPanelName(),
				OBJ_APP_ID));
	
	}
	
	private static final String ATTR_ATM_AAL2_VCL_APPLICATION_ID = "atmVccAal2AppId";
	private static final String OBJ_APP_ID = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.atmAal2VclEndPoint", "Application_ID");
	/**
	 * Integer keys that this combo box maps to the localized application labels.
	 */
	private static final int AAL_APPLICATION_IDENTIFIER_CASPOTSONLY_NO_ELCP = 10;
	private static final int AAL_APPLICATION_IDENTIFIER_DSS1BaseCall_NO_ELCP = 13;
	private static final int AAL_APPLICATION_IDENTIFIER_JETSTREAM = 255;
}
