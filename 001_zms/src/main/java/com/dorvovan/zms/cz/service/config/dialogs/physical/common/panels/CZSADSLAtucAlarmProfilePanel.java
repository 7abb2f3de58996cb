package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AdslAlarmProfileHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSAdslAlarmProfileData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLongNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

import java.util.Hashtable;

/**
 * This is the panel for showing configurable ADSL ATU-C alarm thresholds.
 */
public class CZSADSLAtucAlarmProfilePanel extends CZSBaseDSLProfilePanel {

    /**
     * Lazily built and shared by all instances; getApplicability fills it once, with no
     * synchronization.
     */
    private static Hashtable APPLICABILITY = null;

    private static final String PANEL_NAME_KEY = "AtucAlarmProfile";
    
	/**
	 * Creates a new instance of CZSADSLAtucAlarmProfilePanel.
	 * 
	 * @param op
	 *            The dialog operation type.
	 * @param container
	 *            The panel container in which this panel will reside.
	 */
	public CZSADSLAtucAlarmProfilePanel(int op, CZFWPanelContainer container) {
		// getApplicability is static so it can be evaluated before the superclass constructor
		// runs.
		super(op, container, getApplicability(), PANEL_NAME_KEY, 
				"properties.adslAlarmProfile");
	}

	/**
	 * Returns the handle associated with the peer data object
	 * 
	 * Should override, such that it returns the peer data object of type relevant
     * to the panel implementation
     * 
	 * @return AdslAlarmProfileHandle
	 */
    protected BaseHandle createHandle() {
        // A fresh handle parented to the peer's handle; the cast requires the peer handle to be a
        // DeviceHandle.
        AdslAlarmProfileHandle alarmHandle = new AdslAlarmProfileHandle();
        alarmHandle.setParentHandle((DeviceHandle)getPeerHandle());

        return alarmHandle;
    }
    
	/**
	 * Creates the test data that is specific to either
     * be edited or shown on the panel.
     * 
	 * @return CSAdslAlarmProfileData
	 */
	protected BaseData createTestData() {
		return new CSAdslAlarmProfileData();
	}

	/**
	 * The method inserts the text field attributes that represent the 
	 * components of this panel.
	 */
	protected void addAttributes() {

        // The 15-minute counters accept up to 3 digits in a field 10 columns wide.
        CZFWTextField tf = new CZFWNumericTextField(10, 3);
        addAttribute(new CZFWTextAttribute(new ZInteger("atucThresh15MinESs"), tf, getPanelName(),
                getString("AtucThreshold15MinuteESs")));

        tf = new CZFWNumericTextField(10, 3);
        addAttribute(new CZFWTextAttribute(new ZInteger("atucThresh15MinLofs"), tf, getPanelName(),
                getString("AtucThreshold15MinuteLofs")));

        tf = new CZFWNumericTextField(10, 3);
        addAttribute(new CZFWTextAttribute(new ZInteger("atucThresh15MinLols"), tf, getPanelName(),
                getString("AtucThreshold15MinuteLols")));

        tf = new CZFWNumericTextField(10, 3);
        addAttribute(new CZFWTextAttribute(new ZInteger("atucThresh15MinLoss"), tf, getPanelName(),
                getString("AtucThreshold15MinuteLoss")));

        tf = new CZFWNumericTextField(10, 3);
        addAttribute(new CZFWTextAttribute(new ZInteger("atucThresh15MinLprs"), tf, getPanelName(),
                getString("AtucThreshold15MinuteLprs")));

        // Rate thresholds use long fields with up to 10 digits, since their values may exceed an
        // integer.
        tf = new CZFWLongNumericTextField(10, 10);
        addAttribute(new CZFWTextAttribute(new ZLong("atucThreshFastRateDown"), tf, getPanelName(),
                getString("AtucThresholdFastRateDown")));

        tf = new CZFWLongNumericTextField(10, 10);
        addAttribute(new CZFWTextAttribute(new ZLong("atucThreshFastRateUp"), tf, getPanelName(),
                getString("AtucThresholdFastRateUp")));

        tf = new CZFWLongNumericTextField(10, 10);
        addAttribute(new CZFWTextAttribute(new ZLong("atucThreshInterleaveRateDown"), tf, getPanelName(),
                getString("AtucThresholdInterleaveRateDown")));

        tf = new CZFWLongNumericTextField(10, 10);
        addAttribute(new CZFWTextAttribute(new ZLong("atucThreshInterleaveRateUp"), tf, getPanelName(),
                getString("AtucThresholdInterleaveRateUp")));
        
		// Must follow the last addAttribute so the framework can lay out the complete set.
		addingComplete();
	}

	/**
	 * Builds the applicability from all attributes of the CSData class
	 * for this panel. It is evaluated only once and then cached.
	 * @return the applicability.
	 */
	private static Hashtable getApplicability() {
        // The attribute list comes from a fully populated data object, so every attribute it
        // defines counts as applicable.
        if (APPLICABILITY == null) {
            CSAdslAlarmProfileData data = new CSAdslAlarmProfileData();
            data.createAllAttributes();
            APPLICABILITY = data.makeAttrList();
        }

        return APPLICABILITY;
	}
}
