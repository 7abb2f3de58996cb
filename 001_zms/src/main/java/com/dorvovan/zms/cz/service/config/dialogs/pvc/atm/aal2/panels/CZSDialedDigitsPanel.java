/*
 * Builds a read-only panel that shows three AAL2 dialed-digit settings, one for each of the DTMF,
 * MFR1 and MFR2 keys. addAttributes gives each key its own non-editable text field. It names each
 * attribute through getAttrName and labels it through getDisplayString, then calls addingComplete
 * after all three are added.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.CZFWDisabledEnabledRBGroup;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * AAL2 Dialed Digits Panel
 */
public class CZSDialedDigitsPanel extends CZConfigPanel {

	private static final String PANEL_NAME_KEY = "Dialed_Digits";

	/**
	 * Each key does two jobs: getAttrName maps it to the attribute name, and getDisplayString maps
	 * it to the label text.
	 */
	protected static final String DTMF_KEY = "DTMF";
	protected static final String MFR1_KEY = "MFR1";
	protected static final String MFR2_KEY = "MFR2";


	/** 
	 * Panel constructor
	 */
	public CZSDialedDigitsPanel( Map applicability, int op,
	CZFWPanelContainer container )
	{
		// The properties prefix is the same one the other AAL2 endpoint panels in this package
		// pass, so they share one resource bundle.
		super(PANEL_NAME_KEY, "properties.atmAal2VclEndPoint", 
			  applicability, op, container);
	} // CZSDialedDigitsPanel
	
	
	/**
	 * Add the component for the attributes
	 */
	protected void addAttributes() 
	{
		CZFWTextField tf = new CZFWTextField(10, 15);
		tf.setEditable(false);
		// The field shows the stored integer through the disabled/enabled radio group's
		// translation map instead of as a raw number.
		tf.setTranslationMap(CZFWDisabledEnabledRBGroup.getTranslationMap());
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger(getAttrName(DTMF_KEY)), tf, getPanelName(), 
													 getDisplayString(DTMF_KEY), 2);
        addAttribute(ta);


		// A new field and attribute are built for this key; the local variables are only reused as
		// names.
		tf = new CZFWTextField(10, 15);
		tf.setEditable(false);
		tf.setTranslationMap(CZFWDisabledEnabledRBGroup.getTranslationMap());
		ta = new CZFWTextAttribute(new ZInteger(getAttrName(MFR1_KEY)), tf, getPanelName(), 
													 getDisplayString(MFR1_KEY), 2);
        addAttribute(ta);


		tf = new CZFWTextField(10, 15);
		tf.setEditable(false);
		tf.setTranslationMap(CZFWDisabledEnabledRBGroup.getTranslationMap());
		ta = new CZFWTextAttribute(new ZInteger(getAttrName(MFR2_KEY)), tf, getPanelName(), 
													 getDisplayString(MFR2_KEY), 2);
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
		// Unknown keys return CLEAR_TEXT rather than failing. A null key throws
		// NullPointerException, because equals is called on it.
		if (attrKey.equals(DTMF_KEY))
			return "aal2VclDTMFDialedDigits";
		else if (attrKey.equals(MFR1_KEY))
			return "aal2VclMfR1DialedDigits";
		else if (attrKey.equals(MFR2_KEY))
			return "aal2VclMfR2DialedDigits";
		else
			return CZFWCommonConstants.CLEAR_TEXT;
	}
	
} // CZSDialedDigitsPanel
