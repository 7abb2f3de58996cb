/*
 * Edits BIP error monitoring settings: a radio group chooses among three modes stored as 1, 2 and
 * 3, and three integer numeric fields hold the errors-per-sample, errored-samples and
 * maximum-sample-gap values.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSGponOltPhysicalBipConfigurationPanel extends CZConfigPanel
{
    
    private static final String PANEL_NAME_KEY = "BIP";

    /**
     * Unlike the sibling OLT panels, this one has only the applicability map, operation code and
     * container constructor, with no peer panel form.
     */
    public CZSGponOltPhysicalBipConfigurationPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY,"properties.gponOltPhysical", applicability, op, container);
    }

    protected void addAttributes()
    {
    	// The keys 1, 2 and 3 are the integers written to bipErrorMonitoring; the radio labels
    	// come from the localized Disabled, monitorOnly and blockOnError strings.
    	Hashtable valueMap = new Hashtable();
    	valueMap.put(new Integer(1),getString("Disabled"));
    	valueMap.put(new Integer(2),getString("monitorOnly"));
    	valueMap.put(new Integer(3),getString("blockOnError"));
    	CZFWRadioButtonGroup rbg = new CZFWRadioButtonGroup(valueMap);
    	CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(new ZInteger("bipErrorMonitoring"), rbg, getPanelName(), getString("BipErrorMon"));
    	addAttribute(rba);
    	
    	// The three threshold fields are typed as CZFWTextField but built as CZFWNumericTextField,
    	// and none passes a trailing argument to CZFWTextAttribute.
    	CZFWTextField tf = new CZFWNumericTextField(10,10);
    	addAttribute(new CZFWTextAttribute(new ZInteger("bipErrorsPerSampleThr"), tf, getPanelName(), getString("BipErrorsPerSample")));
    	
    	tf = new CZFWNumericTextField(10,10);
    	addAttribute(new CZFWTextAttribute(new ZInteger("bipErroredSamplesThr"), tf, getPanelName(), getString("BipErroredSamples")));

    	tf = new CZFWNumericTextField(10,10);
    	addAttribute(new CZFWTextAttribute(new ZInteger("bipMaxSampleGap"), tf, getPanelName(), getString("BipMaxSampleGap")));
    }
}
