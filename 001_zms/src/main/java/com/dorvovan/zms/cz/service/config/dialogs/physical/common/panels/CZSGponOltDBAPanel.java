/*
 * Shows eight long-valued bandwidth figures, from totalAvailableBw to allocatedNonAssuredBw, each
 * in its own numeric text field under the OltDBA panel key.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSGponOltDBAPanel extends CZConfigPanel
{
	private static final String PANEL_NAME_KEY = "OltDBA";

    /**
     * Builds the panel from an applicability map, an operation code and its container, sharing the
     * properties.gponOltPhysical string with the CAC and alarm panels.
     */
    public CZSGponOltDBAPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY,"properties.gponOltPhysical", applicability, op, container);
    }

    /**
     * Alternative constructor that takes a peer panel in place of the applicability map, operation
     * code and container.
     */
    public CZSGponOltDBAPanel(CZAbstractObjectConfigPanel peerPanel)
    {
        super(PANEL_NAME_KEY,"properties.gponOltPhysical", peerPanel);
    }

    /**
     * Follows the same pattern as the CAC panel: one new numeric text field and one ZLong
     * attribute per key, each passing 2 as the last argument, registered in the order the
     * addAttribute calls run.
     */
    protected void addAttributes()
    {
    	CZFWNumericTextField ntf = new CZFWNumericTextField(10,10);
    	CZFWTextAttribute tfa = new CZFWTextAttribute(new ZLong("totalAvailableBw"), ntf, getPanelName(), getString("TotalAvailableBw"),2);
    	addAttribute(tfa);
    	
    	ntf = new CZFWNumericTextField(10,10);
    	// The attribute key spells out "Compensated" while the label key uses the shorter
    	// "TotalAvailableCompCbrBw", so renaming one does not rename the other.
    	tfa = new CZFWTextAttribute(new ZLong("totalAvailableCompensatedCbrBw"), ntf, getPanelName(), getString("TotalAvailableCompCbrBw"),2);
    	addAttribute(tfa);
    	
    	ntf = new CZFWNumericTextField(10,10);
    	tfa = new CZFWTextAttribute(new ZLong("allocatedUbrBw"), ntf, getPanelName(), getString("AllocatedUbrBw"),2);
    	addAttribute(tfa);
    	
    	ntf = new CZFWNumericTextField(10,10);
    	tfa = new CZFWTextAttribute(new ZLong("allocatedCbrBw"), ntf, getPanelName(), getString("AllocatedCbrBw"),2);
    	addAttribute(tfa);
    	
    	ntf = new CZFWNumericTextField(10,10);
    	// Same split as above: the data key allocatedCompensatedCbrBw and the label key
    	// AllocatedCompCbrBw have to be kept in step separately.
    	tfa = new CZFWTextAttribute(new ZLong("allocatedCompensatedCbrBw"), ntf, getPanelName(), getString("AllocatedCompCbrBw"),2);
    	addAttribute(tfa);
    	
    	ntf = new CZFWNumericTextField(10,10);
    	tfa = new CZFWTextAttribute(new ZLong("allocatedBestEffortBw"), ntf, getPanelName(), getString("AllocatedBestEffortBw"),2);
    	addAttribute(tfa);
    	
    	ntf = new CZFWNumericTextField(10,10);
    	tfa = new CZFWTextAttribute(new ZLong("allocatedAssuredBw"), ntf, getPanelName(), getString("AllocatedAssuredBw"),2);
    	addAttribute(tfa);
    	
    	ntf = new CZFWNumericTextField(10,10);
    	tfa = new CZFWTextAttribute(new ZLong("allocatedNonAssuredBw"), ntf, getPanelName(), getString("AllocatedNonAssuredBw"),2);
    	addAttribute(tfa);
    }
}
