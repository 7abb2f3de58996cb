/*
 * Shows a port's ADSL alarm profile as a tab. Nothing is built up front and populate is empty. The
 * first panelUpdated call whose ADSL physical data carries an alarm profile name creates an ATU-C
 * alarm profile panel and an ATU-R panel built on it. It then hands the name to the ATU-C panel
 * and has that panel make the get request.
 */
package com.dorvovan.zms.cz.nv.views.port.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelUpdateListener;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLAtucAlarmProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSADSLAturAlarmProfilePanel;

public class NVADSLAlarmProfileConfigPanel extends NVFWTabConfigPanel implements CZFWPanelUpdateListener {
	private int opType;
	/**
	 * Stays null until the first update that has a profile name. Once it is set, later updates
	 * skip the whole block, so a changed name is neither shown nor refetched.
	 */
	CZSADSLAtucAlarmProfilePanel alarmProfilePanel;

	public NVADSLAlarmProfileConfigPanel(CZFWContext context, String title, int opType) {
		super(context, title);
		this.opType = opType;
	}

	public void populate() {
	}

	// uses the alarm profile name from the ADSL physical data
	// to build and populate the alarm profile panels once
	public void panelUpdated(BaseData data) {
		CSAdslPhysicalData dslData = (CSAdslPhysicalData) data;
		ZString alarmProfileName = dslData.getAlarmProfName();
		
		if (alarmProfileName != null) {
			if(alarmProfilePanel == null){
				alarmProfilePanel = new CZSADSLAtucAlarmProfilePanel(opType, this);
				addComponentPanel(alarmProfilePanel);
				addComponentPanel(new CZSADSLAturAlarmProfilePanel(alarmProfilePanel));
				alarmProfilePanel.setProfileName(alarmProfileName.getCurrentValueAsString());
				alarmProfilePanel.makeGetRequest();
			}
		}
	}
}
