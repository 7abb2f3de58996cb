package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.CZFWAal2EDFlagRBGroup;
import com.dorvovan.zms.cz.service.config.components.CZFWDisabledEnabledRBGroup;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * AAL2 Mode Data Panel 
 */
public class CZSModeDataPanel extends CZConfigPanel {

	private static final String PANEL_NAME_KEY = "Mode_Data";
	
	protected static final String CIRCUIT_KEY = "Circuit";
	protected static final String FRAME_KEY = "Frame";
	protected static final String MAX_LEN_FRAME_KEY = "Maximum_Length_Frame";

	/** 
	 * Panel constructor
	 */
	public CZSModeDataPanel( Map applicability, int op,
	CZFWPanelContainer container )
	{
		super(PANEL_NAME_KEY, "properties.atmAal2VclEndPoint", 
				applicability, op, container);
	} // CZSModeDataPanel
	
	
	/**
	 * Set the panel object types
	 */
	protected void addPanelObjectTypes()
    {
        addToPanelObjectTypes("Aal2Vcl_AtmEndPoint");
        addToPanelObjectTypes("Aal5Vcl_AtmEndPoint");
        addToPanelObjectTypes("OtherVcl_AtmEndPoint");
	} // addPanelObjectTypes
	
	
	/**
	 * Add the component for the attributes
	 */
	protected void addAttributes() 
	{		
		// Circuit text field
		CZFWTextField tf = new CZFWTextField(10, 15);
		// The circuit field shows its value through the disabled/enabled translation map.
		tf.setTranslationMap(CZFWDisabledEnabledRBGroup.getTranslationMap());
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger(getAttrName(CIRCUIT_KEY)), 
				tf, getPanelName(), getDisplayString(CIRCUIT_KEY), 2);
        addAttribute(ta);
        
        // Frame radio button group
		CZFWAal2EDFlagRBGroup rbg = new CZFWAal2EDFlagRBGroup();
		CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(new ZInteger(
		getAttrName(FRAME_KEY)), rbg, getPanelName(), getDisplayString(FRAME_KEY), getAttrAccess(FRAME_KEY));
		rba.getDisplayMode().setBulkModify(false);
		addAttribute(rba);
		// Set after addAttribute, so quick configuration applies to the attribute once it is
		// registered.
		rba.setQuickConfig(true);

        // Maximum Length Frame number field
		tf = new CZFWNumericTextField( 5, 10 );
		ta = new CZFWTextAttribute(new ZInteger(getAttrName(MAX_LEN_FRAME_KEY)), tf, 
						getPanelName(), getDisplayString(MAX_LEN_FRAME_KEY), getAttrAccess(MAX_LEN_FRAME_KEY));
		ta.getDisplayMode().setBulkModify(false);
		addAttribute(ta);

		addingComplete();
	} // addAttributes
	
		
	/** 
	 * Get the attribute name from the key.
	 * @param attrKey The key string for the attribute name
	 * @return The attribute name 
	 * @see #getDisplayString(String)
	 */
	protected String getAttrName(String attrKey) {		
		// Unknown keys return the clear-text constant.
		if (attrKey.equals(CIRCUIT_KEY))
			return "aal2VclCircuitModeData";
		else if (attrKey.equals(FRAME_KEY))
			return "frameMode";
		else if (attrKey.equals(MAX_LEN_FRAME_KEY))
			return "aal2VclMaxLengthFrame";
		else
			return CZFWCommonConstants.CLEAR_TEXT;
	}
	

	/**
	 * Get the attribute access from the key.
	 * @param attrKey The key string for the attribute name
	 * @return The attribute access
	 */
	protected int getAttrAccess(String attrKey) {
		return 3;
	}
	
} // CZSModeDataPanel
