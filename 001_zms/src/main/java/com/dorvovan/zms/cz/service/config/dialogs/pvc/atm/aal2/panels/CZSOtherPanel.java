package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.components.CZFWAal2EDFlagRBGroup;
import com.dorvovan.zms.cz.service.config.components.CZFWDisabledEnabledRBGroup;
import com.dorvovan.zms.cz.service.config.components.CZFWPcmEncodingComboBox;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite.CZSCompositeV52VoiceConfigDialog;

import java.util.Map;

/**
 * AAL2 Other Panel 
 */
public class CZSOtherPanel extends CZConfigPanel 
	implements CZFWNotifyListener 
{

	private static final String PANEL_NAME_KEY = "Other";
	
	/**
	 * SSCS_DEF_TYPE_KEY has a name mapping but no field in addAttributes.
	 */
	protected static final String PCME_ENCODING_KEY = "PCME_Encoding";
	protected static final String SSCS_DEF_TYPE_KEY = "SSCS_Default_Type";
	protected static final String FAX_DEMO_REMO_KEY = "Fax_Demodulation_Remodulation";
	protected static final String CAS_KEY = "Channel_Associated_Signalling";

	private CZFWRadioButtonGroupAttribute casRba;

	/** 
	 * Panel constructor
	 */
	public CZSOtherPanel( Map applicability, int op,
	CZFWPanelContainer container )
	{
		super(PANEL_NAME_KEY, "properties.atmAal2VclEndPoint", 
				applicability, op, container);
	} // CZSOtherPanel
	
	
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
		// PCM Encoding combo box
		CZFWComboBox cb = new CZFWPcmEncodingComboBox();
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger(getAttrName(PCME_ENCODING_KEY)), 
				cb, getPanelName(), getDisplayString(PCME_ENCODING_KEY));
		cba.setAccess(getAttrAccess(PCME_ENCODING_KEY));
        addAttribute(cba);
        // PCM encoding is read-only only for templates in the composite V5.2 voice dialog; the
        // cast requires the container to be a CZBaseConfigDialog.
        if( ((CZBaseConfigDialog) getContainer()).isTemplate() && getContainer() instanceof CZSCompositeV52VoiceConfigDialog) {
			cba.setReadOnly(true);
		}
        	
		// Fax Demodulation/Remodulation flag.
		CZFWTextField tf = new CZFWTextField(10, 15);
		tf.setTranslationMap(CZFWDisabledEnabledRBGroup.getTranslationMap());
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger(getAttrName(FAX_DEMO_REMO_KEY)), 
				tf, getPanelName(), getDisplayString(FAX_DEMO_REMO_KEY), 2);
        addAttribute(ta);
		        
		// CAS (Channel Associated Signalling) radio button group		        
		CZFWAal2EDFlagRBGroup aal2rb = new CZFWAal2EDFlagRBGroup();
		// Kept as a field because notify changes its value and read-only state.
		casRba = new CZFWRadioButtonGroupAttribute(new ZInteger( "cas"), aal2rb, getPanelName(), getDisplayString(CAS_KEY));
		casRba.getDisplayMode().setBulkModify(false);
		addAttribute(casRba);
		casRba.setQuickConfig(true);

		addingComplete();
	} // addAttributes
	
		
	/** 
	 * Get the attribute name from the key.
	 * @param attrKey The key string for the attribute name
	 * @return The attribute name 
	 * @see #getDisplayString(String)
	 */
	protected String getAttrName(String attrKey) {		
		// Unknown keys, CAS_KEY among them, return the clear-text constant.
		if (attrKey.equals(PCME_ENCODING_KEY)) {
			return "aal2VclPCMEncoding";
		}
		else if (attrKey.equals(SSCS_DEF_TYPE_KEY)) {
			return "aal2VclSscsDefaultType";
		}
		else if (attrKey.equals(FAX_DEMO_REMO_KEY)) {
			return "aal2VclFaxDemoRemo";
		}
		else
			return CZFWCommonConstants.CLEAR_TEXT;
	}	
	
	
	/**
	 * Returns whether this panel's PCM Encoding is editable. It
	 * never is for this panel.
	 * 
	 * @return <code>false</code>
	 */
	protected boolean isPcmEncodingEditable() {
		return false;
	}
	/**
	 * Returns the CAS Radio Button Group Attribute for this
	 * panel.
	 * 
	 * @return The RBG attribute.
	 */
	public CZFWRadioButtonGroupAttribute getCasRba() {
		return casRba;	
	}
	
	/**
	 * CZFWNotifyListener interface method to setup any necessary
	 * values for this panel when receiving a notification of
	 * a changed Aal2 app Id.
	 * 
	 * @see CZFWNotifyListener#notify(java.lang.Object)
	 */
	public void notify(Object obj) {
		Integer index = (Integer)obj;
		
		// Check the panel operation and whether
		// app ID 255 is selected.
		// In these cases the RBG should be read only
		boolean readOnly = false;
		// CAS is read-only when op is 2 or app id 255 is selected, whether or not the app id
		// changed.
		if (getOp() == 2 || index.intValue()==255) {
			readOnly = true;
		}
		
		// Check that the app ID has changed because
		// we don't want to override a valid value
		int originalAppId = -1;
		CSAal2VclAtmEndPointData pvcData = (CSAal2VclAtmEndPointData)getDataObject();
		if (pvcData != null) {
			originalAppId = pvcData.getAtmVccAal2AppId().getOldValue();
		}
		
		// When the app id changes to 255, CAS is forced to "2"; changes to other values leave it
		// unchanged, and returning to the original app id restores the stored value.
		if (originalAppId != index.intValue()) {
			if (index.intValue() == 255) {
				casRba.setTypeValue("2");
			}
		}
		else {
			casRba.resetAttr();
		}
		// Applied last so the read-only state holds after any value reset above.
		casRba.setReadOnly(readOnly);
	}
	/**
	 * Get the attribute access from the key.
	 * @param attrKey The key string for the attribute name
	 * @return The attribute access
	 */
	protected int getAttrAccess(String attrKey) {
		return 3;
	}
	
} // CZSOtherPanel
