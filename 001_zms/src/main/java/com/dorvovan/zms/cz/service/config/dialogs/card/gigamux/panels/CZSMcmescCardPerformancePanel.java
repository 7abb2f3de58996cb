/*
 * Builds the performance panel for a Gigamux MCMESC card. It holds six integer-keyed threshold
 * attributes, each a numeric text field, arranged as CPE and link pairs for low receive signal,
 * error event and error alarm. Like the connection panel, it extends CZConfigPanel and passes the
 * caller's applicability map to the base class.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/*
 * Gigamux MCMESC Card performance panel
 */

public class CZSMcmescCardPerformancePanel extends CZConfigPanel
{
	private static final String PANEL_NAME_KEY = "Mcmesc_Performance";
	
	public CZSMcmescCardPerformancePanel(Map applicability, int op,
			CZFWPanelContainer container, CZFWContext context) {
		super(
				PANEL_NAME_KEY,
				"properties.gigaMux",
				applicability,
				op,
				container,
				context);
	}
	
	/**
	 * Adds all the attributes to the panel using CZAttributes. This method
	 * overrides the base class to add attributes to the panel
	 */
	protected void addAttributes() {
	    
	    CZFWTextAttribute tfa;
	    // Every threshold gets a new numeric field with the same (5, 6) arguments rather than
	    // sharing one instance.
	    CZFWTextField tf = new CZFWNumericTextField(5, 6);
	    
	    tfa = new CZFWTextAttribute(
	                new ZInteger("cpeRxSigLowThreshold"),
	                 tf,
	                 getPanelName(),
	                 getString("CpeRxSigLow"));
	    addAttribute(tfa);
	    
	    tf = new CZFWNumericTextField(5, 6);
	    tfa = new CZFWTextAttribute(
	                new ZInteger("linkRxSigLowThreshold"),
	                 tf,
	                 getPanelName(),
	                 getString("LinkRxSigLow"));
	    addAttribute(tfa);
	    
	    // Error event thresholds follow the receive signal pair, CPE first, then link.
	    tf = new CZFWNumericTextField(5, 6);
	    tfa = new CZFWTextAttribute(
	                new ZInteger("cpeErrEventThreshold"),
	                 tf,
	                 getPanelName(),
	                 getString("CpeEventErrTh"));
	    addAttribute(tfa);
	    
	    tf = new CZFWNumericTextField(5, 6);
	    tfa = new CZFWTextAttribute(
	                new ZInteger("linkErrEventThreshold"),
	                 tf,
	                 getPanelName(),
	                 getString("LinkEventErrTh"));
	    addAttribute(tfa);
	    
	    // Alarm thresholds come last, keeping the CPE-then-link order of each pair above.
	    tf = new CZFWNumericTextField(5, 6);
	    tfa = new CZFWTextAttribute(
	                new ZInteger("cpeErrAlarmThreshold"),
	                 tf,
	                 getPanelName(),
	                 getString("CpeAlarmErrTh"));
	    addAttribute(tfa);
	    
	    tf = new CZFWNumericTextField(5, 6);
	    tfa = new CZFWTextAttribute(
	                new ZInteger("linkErrAlarmThreshold"),
	                 tf,
	                 getPanelName(),
	                 getString("LinkAlarmErrTh"));
	    addAttribute(tfa);
	}
}
