/*
 * Lays out seven integer fields for ATU-C signal-to-noise margins and shift times, as a panel
 * auxiliary to another object config panel that the constructor passes on to the superclass.
 * addAttributes registers the fields and then calls addingComplete, so any new field must be added
 * before that call. needsPlatformFiltering answers true to the framework's platform-filtering
 * query.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

public class CZSADSLAtucSignalNoiseConfigProfilePanel extends CZConfigPanel {
    private static final String PANEL_NAME_KEY = "AtucSignalNoiseConfigProfile";
	private CZFWBaseObject parentBaseObject;
	public String configProfileName;

	public CZSADSLAtucSignalNoiseConfigProfilePanel(
			CZAbstractObjectConfigPanel auxiliaryPanelTo) {

		super(PANEL_NAME_KEY, "properties.adslConfigProfile",
        auxiliaryPanelTo);
	}

	protected void addAttributes() {
		// Each attribute gets its own new text field. The five margin fields use (10, 3) and the
		// two shift-time fields below use (10, 5).
		CZFWTextField tf = new CZFWNumericTextField(10, 3);
		addAttribute(new CZFWTextAttribute(new ZInteger("atucUpshiftSnrMgn"), tf, getPanelName(), getString("AtucUpshiftSnrMgn")));
		
		tf = new CZFWNumericTextField(10, 3);
		addAttribute(new CZFWTextAttribute(new ZInteger("atucDownshiftSnrMgn"), tf, getPanelName(), getString("AtucDownshiftSnrMgn")));
		
		tf = new CZFWNumericTextField(10, 3);
		addAttribute(new CZFWTextAttribute(new ZInteger("atucMaxSnrMgn"), tf, getPanelName(), getString("AtucMaxSnrMgn")));
		
		tf = new CZFWNumericTextField(10, 3);
		addAttribute(new CZFWTextAttribute(new ZInteger("atucMinSnrMgn"), tf, getPanelName(), getString("AtucMinSnrMgn")));
		
		tf = new CZFWNumericTextField(10, 3);
		addAttribute(new CZFWTextAttribute(new ZInteger("atucTargetSnrMgn"), tf, getPanelName(), getString("AtucTargetSnrMgn")));
		
		tf = new CZFWNumericTextField(10, 5);
		addAttribute(new CZFWTextAttribute(new ZInteger("atucMinUpshiftTime"), tf, getPanelName(), getString("AtucMinUpshiftTime")));
		
		tf = new CZFWNumericTextField(10, 5);
		addAttribute(new CZFWTextAttribute(new ZInteger("atucMinDownshiftTime"), tf, getPanelName(), getString("AtucMinDownshiftTime")));

    addingComplete();
	}

    /**
     * Returns the same answer whatever the device or dialog type.
     */
    public boolean needsPlatformFiltering() {
        return true;
    }
}
