package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.components.CZFWMaxCpsSduSizeRBGroup;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * AAL2 Limits Panel
 */
public class CZSLimitsPanel extends CZConfigPanel implements CZFWNotifyListener {

	/**
	 * Default CID range, used for any app id other than 255.
	 */
	private static final String DEFAULT_MIN = "16";
	private static final String DEFAULT_MAX = "127";
	
	/**
	 * Wider CID range, used only when app id 255 is chosen.
	 */
	private static final String JETSTREAM_MIN = "1";
	private static final String JETSTREAM_MAX = "254";
	
	private static final String PANEL_NAME_KEY = "Limits";

    private static final String MAX_CPS_SDU_SIZE_KEY = "Maximum_CPS_SDU_Size";	
	private static final String MAX_NUM_MUX_CHAN_KEY = "Maximum_Number_of_Multiplexed_Channels";
	private static final String MIN_CID_KEY = "User_Channel_Minimum_CID";
	private static final String MAX_CID_KEY = "User_Channel_Maximum_CID";
	private static final String MAX_SDU_LEN_KEY = "Maximum_SDU_Length";
	
	/**
	 * Kept as fields so notify can rewrite or reset the CID range after the app id changes.
	 */
	private CZFWTextAttribute minTextAttr;
	private CZFWTextAttribute maxTextAttr;

	/** 
	 * Panel constructor
	 */
	public CZSLimitsPanel( Map applicability, int op,
	CZFWPanelContainer container )
	{
		super(PANEL_NAME_KEY, "properties.atmAal2VclEndPoint", 
				applicability, op, container);
	} // CZSLimitsPanel
	
	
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
        // Create the max CPS SDU Size attribute
		CZFWRadioButtonGroup rb = new CZFWMaxCpsSduSizeRBGroup();
    
		CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute( new ZInteger(
                    "aal2VclMaxCpsSduSize"), rb, getPanelName(),
                    getDisplayString(MAX_CPS_SDU_SIZE_KEY));
        // Bulk modify is turned off for every attribute on this panel.
        rba.getDisplayMode().setBulkModify( false );
        addAttribute(rba);
	        	            
        // Maximum Number of Multiplexed Channels (number)
		CZFWTextField tf = new CZFWNumericTextField( 3, 3 );
		CZFWTextAttribute ta = new CZFWTextAttribute( new ZInteger(
					"aal2VclMaxNumberMultiplexChannels"), tf, getPanelName(),
					getDisplayString(MAX_NUM_MUX_CHAN_KEY));
		ta.getDisplayMode().setBulkModify( false );
		addAttribute(ta);
		
		// User Channel Minimum CID (number)
		tf = new CZFWNumericTextField( 3, 3 );
		minTextAttr = new CZFWTextAttribute( new ZInteger(
					"minCid"), tf, getPanelName(),
					getDisplayString( MIN_CID_KEY ) );
		minTextAttr.getDisplayMode().setBulkModify( false );
		addAttribute(minTextAttr);
		
		// User Channel Maximum CID (number)
		tf = new CZFWNumericTextField( 3, 3 );
		maxTextAttr = new CZFWTextAttribute( new ZInteger(
					"maxCid"), tf, getPanelName(),
					getDisplayString(MAX_CID_KEY ));
		maxTextAttr.getDisplayMode().setBulkModify( false );
		addAttribute(maxTextAttr);
		
		// Maximum SDU Length Number (number)
		tf = new CZFWNumericTextField( 5, 5 );
		ta = new CZFWTextAttribute( new ZInteger(
					"aal2VclMaxSDULength"), tf, getPanelName(),
					getDisplayString(MAX_SDU_LEN_KEY));
		ta.getDisplayMode().setBulkModify( false );
		addAttribute(ta);

		addingComplete();
	} // addAttributes
	
	/**
	 * Returns the min text attribute
	 * @return The min text attribute
	 */
	public CZFWTextAttribute getMinTextAttr() {
		return minTextAttr;
	}
	
	/**
	 * Returns the max text attribute
	 * @return The max text attribute
	 */
	public CZFWTextAttribute getMaxTextAttr() {
		return maxTextAttr;
	}
	
	/**
	 * CZFWNotifyListener interface method to setup any necessary
	 * values for this panel when receiving a notification of
	 * a changed Aal2 App ID.
	 * 
	 * @see CZFWNotifyListener#notify(java.lang.Object)
	 */
	public void notify(Object obj) {
		// The notification object must be an Integer app id; anything else throws
		// ClassCastException.
		Integer index = (Integer)obj;
		
		// Check that the app ID has changed because
		// we don't want to override a valid value
		int originalAppId = -1;
		CSAal2VclAtmEndPointData pvcData = (CSAal2VclAtmEndPointData)getDataObject();
		if (pvcData != null) {
			originalAppId = pvcData.getAtmVccAal2AppId().getOldValue();
		}
		
		// A new app id sets min/max to 1/254 for 255 or to 16/127 otherwise; going back to the
		// original app id restores the stored values.
		if (originalAppId != index.intValue()) {
			if (index.intValue() == 255) {
				minTextAttr.setTypeValue(JETSTREAM_MIN);
				maxTextAttr.setTypeValue(JETSTREAM_MAX);
			}
			else {
				minTextAttr.setTypeValue(DEFAULT_MIN);
				maxTextAttr.setTypeValue(DEFAULT_MAX);
			}
		}
		else {
			minTextAttr.resetAttr();
			maxTextAttr.resetAttr();
		}
	}
	
} // CZSLimitsPanel
