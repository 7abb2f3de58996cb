/*
 * Shows seven long-valued numeric text fields, keyed maxAllocIds through totalGemPorts, that group
 * maximum, available and used figures for two kinds of alloc ID plus a GEM port total.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSGponOltCACPanel extends CZConfigPanel
{
	/**
	 * Handed to the base class as the panel key; getPanelName() then supplies the panel name to
	 * each attribute added below.
	 */
	private static final String PANEL_NAME_KEY = "OltCAC";

    /**
     * Builds the panel from an applicability map, an operation code and its container, using the
     * same properties.gponOltPhysical string as the other OLT panels.
     */
    public CZSGponOltCACPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY,"properties.gponOltPhysical", applicability, op, container);
    }

    /**
     * Alternative constructor that takes a peer panel in place of the applicability map, operation
     * code and container.
     */
    public CZSGponOltCACPanel(CZAbstractObjectConfigPanel peerPanel)
    {
        super(PANEL_NAME_KEY,"properties.gponOltPhysical", peerPanel);
    }

    /**
     * Every attribute uses ZLong rather than ZInteger, so these keys carry long values; a new
     * numeric text field is created for each attribute instead of being reused, and all pass 2 as
     * the last argument.
     */
    protected void addAttributes()
    {
    	CZFWNumericTextField ntf = new CZFWNumericTextField(10,10);
    	CZFWTextAttribute tfa = new CZFWTextAttribute(new ZLong("maxAllocIds"), ntf, getPanelName(), getString("MaxAllocIds"),2);
    	addAttribute(tfa);
    	
    	ntf = new CZFWNumericTextField(10,10);
    	tfa = new CZFWTextAttribute(new ZLong("availAllocIds"), ntf, getPanelName(), getString("AvailAllocIds"),2);
    	addAttribute(tfa);
    	
    	ntf = new CZFWNumericTextField(10,10);
    	tfa = new CZFWTextAttribute(new ZLong("usedAllocIds"), ntf, getPanelName(), getString("UsedAllocIds"),2);
    	addAttribute(tfa);
    	
    	ntf = new CZFWNumericTextField(10,10);
    	tfa = new CZFWTextAttribute(new ZLong("maxDbaAllocIds"), ntf, getPanelName(), getString("MaxDbaAllocIds"),2);
    	addAttribute(tfa);
    	
    	ntf = new CZFWNumericTextField(10,10);
    	tfa = new CZFWTextAttribute(new ZLong("availDbaAllocIds"), ntf, getPanelName(), getString("AvailDbaAllocIds"),2);
    	addAttribute(tfa);
    	
    	ntf = new CZFWNumericTextField(10,10);
    	tfa = new CZFWTextAttribute(new ZLong("usedDbaAllocIds"), ntf, getPanelName(), getString("UsedDbaAllocIds"),2);
    	addAttribute(tfa);
    	
    	ntf = new CZFWNumericTextField(10,10);
    	tfa = new CZFWTextAttribute(new ZLong("totalGemPorts"), ntf, getPanelName(), getString("TotalGemPorts"),2);
    	addAttribute(tfa);
    }
}
