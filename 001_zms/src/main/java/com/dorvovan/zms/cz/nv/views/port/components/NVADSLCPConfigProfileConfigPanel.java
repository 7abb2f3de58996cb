/*
 * Shows a port's ADSL CP-side config profile as a tab, and populate does nothing. The first
 * panelUpdated call whose ADSL physical data has a config profile name creates a transmit
 * bandwidth profile panel with the extra false flag and gives it the name. It adds that panel
 * along with ATU-R transmit bandwidth and ATU-R signal-noise panels built on it, then has it make
 * the get request.
 */
package com.dorvovan.zms.cz.nv.views.port.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelUpdateListener;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLAtucTxBandwidthConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLAturSignalNoiseConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLAturTxBandwidthConfigProfilePanel;

public class NVADSLCPConfigProfileConfigPanel extends NVFWTabConfigPanel implements CZFWPanelUpdateListener {
	private int opType;
	/**
	 * Doubles as the once-only flag: after it is set, later updates add nothing, even if the
	 * profile name changed.
	 */
	private CZSADSLAtucTxBandwidthConfigProfilePanel configProfilePanel;

	public NVADSLCPConfigProfileConfigPanel(CZFWContext context, String title, int opType) {
		super(context, title);
		this.opType = opType;
	}

	public void populate() {
	}

	// uses the config profile name from the ADSL physical data
	// to build and populate the config profile panels once
	public void panelUpdated(BaseData data) {
		CSAdslPhysicalData adslData = (CSAdslPhysicalData) data;
		ZString configProfileName = adslData.getConfigProfName();

		// A null name leaves the tab empty and unbuilt until an update that carries one.
		if (configProfileName != null) {
			if (configProfilePanel == null) {
				configProfilePanel = new CZSADSLAtucTxBandwidthConfigProfilePanel(opType, this, false);
				configProfilePanel.setProfileName(configProfileName.getCurrentValue());
				addComponentPanel(configProfilePanel);
				addComponentPanel(new CZSADSLAturTxBandwidthConfigProfilePanel(configProfilePanel));
				addComponentPanel(new CZSADSLAturSignalNoiseConfigProfilePanel(configProfilePanel));
				configProfilePanel.makeGetRequest();
			}
		}
	}
}
