/*
 * Shows a port's ADSL CO-side config profile as a tab, built lazily from panelUpdated. The first
 * ADSL physical update with a config profile name creates an ATU-C transmit bandwidth panel and
 * gives it that name. It adds that panel plus an ATU-C signal-noise panel built on it, then asks
 * the bandwidth panel to make the get request.
 */
package com.dorvovan.zms.cz.nv.views.port.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelUpdateListener;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLAtucSignalNoiseConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLAtucTxBandwidthConfigProfilePanel;

public class NVADSLCOConfigProfileConfigPanel extends NVFWTabConfigPanel implements CZFWPanelUpdateListener {
	private int opType;
	/**
	 * Null until the first update with a config profile name. Once it is set, later updates do not
	 * add the panels a second time.
	 */
	private CZSADSLAtucTxBandwidthConfigProfilePanel configProfilePanel;

	public NVADSLCOConfigProfileConfigPanel(CZFWContext context, String title, int opType) {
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
		
		// A null name leaves the tab empty until an update that carries one.
		if (configProfileName != null) {
			if(configProfilePanel == null){
				configProfilePanel = new CZSADSLAtucTxBandwidthConfigProfilePanel(opType, this);
				configProfilePanel.setProfileName(configProfileName.getCurrentValue());
				addComponentPanel(configProfilePanel);
				addComponentPanel(new CZSADSLAtucSignalNoiseConfigProfilePanel(configProfilePanel));
				configProfilePanel.makeGetRequest();
			}
		}
	}
}
