/*
 * Tab showing a DSL port's alarm profile and the config profile that fits its line type. The
 * constructor creates the alarm panel and the HDSL2, SDSL and SHDSL config panels up front.
 * panelUpdated passes the profile names from the DSL physical data to these panels, requests their
 * data, then calls lineTypeChanged; propertyChange also feeds line type changes in.
 * lineTypeChanged keeps at most one config panel added, tracked in activeConfigProfilePanel, and
 * uses currentLineType to ignore repeats.
 */
package com.dorvovan.zms.cz.nv.views.port.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSDSLPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelUpdateListener;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWPanelRequestMgr;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSBaseDSLProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDSLPortConfigAlarmProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDSLPortHdsl2ConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDSLPortSdslConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDSLPortShdslConfigProfilePanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class NVDSLProfileConfigPanel extends NVFWTabConfigPanel implements CZFWPanelUpdateListener, PropertyChangeListener {
	private int opType;
	CZSDSLPortConfigAlarmProfilePanel alarmProfilePanel;
	CZSDSLPortHdsl2ConfigProfilePanel hdsl2ProfilePanel;
	CZSDSLPortSdslConfigProfilePanel sdslProfilePanel;
	CZSDSLPortShdslConfigProfilePanel shdslProfilePanel;
	/**
	 * Null until a line type of 1, 2, 3, 5 or 6 is seen.
	 */
	CZSBaseDSLProfilePanel activeConfigProfilePanel;

	public NVDSLProfileConfigPanel(CZFWContext context, String title, int opType) {
		super(context, title);
		this.opType = opType;
		alarmProfilePanel = new CZSDSLPortConfigAlarmProfilePanel(opType, this);
		hdsl2ProfilePanel =  new CZSDSLPortHdsl2ConfigProfilePanel(opType, this); 
		sdslProfilePanel = new CZSDSLPortSdslConfigProfilePanel(opType, this);
		shdslProfilePanel = new CZSDSLPortShdslConfigProfilePanel(opType, this);		
	}

	protected NVFWPanelRequestMgr getPanelRequestMgr(){
		return new NVFWPanelRequestMgr(); 
	}
	
	public void populate() {
	}

	// uses the alarm and config profile names from the DSL physical data
	// to populate the appropriate panels
	public void panelUpdated(BaseData data) {
		CSDSLPhysicalData dslData = (CSDSLPhysicalData) data;
		ZString alarmProfileName = dslData.getAlarmProfName();
		ZString configProfileName = dslData.getConfigProfName();

		if(alarmProfileName != null){
			alarmProfilePanel.setProfileName(alarmProfileName.getCurrentValueAsString());
			alarmProfilePanel.makeGetRequest();
			
			// The active config panel is taken out and put back after the alarm panel, so the
			// alarm panel is added ahead of it.
			if(activeConfigProfilePanel != null) {
				removeComponentPanel(activeConfigProfilePanel);
			}
			addComponentPanel(alarmProfilePanel);
						
			if (activeConfigProfilePanel != null) {
				addComponentPanel(activeConfigProfilePanel);
			}
		}
		
		if (configProfileName != null) {
		
			// All three config panels get the same name and make their request, whichever one is
			// shown. A panel swapped in by a later line type change has therefore already made its
			// request.
			sdslProfilePanel.setProfileName(configProfileName.getCurrentValueAsString());
			sdslProfilePanel.makeGetRequest();
		
			hdsl2ProfilePanel.setProfileName(configProfileName.getCurrentValueAsString());
			hdsl2ProfilePanel.makeGetRequest();
			
			shdslProfilePanel.setProfileName(configProfileName.getCurrentValueAsString());
			shdslProfilePanel.makeGetRequest();			
		}
		// Example: on the first update currentLineType is -1, so a line type of 5 adds the SHDSL
		// panel. A second update with 5 changes nothing.
		lineTypeChanged(dslData.getLineType().getCurrentValue());
	}


	public void propertyChange(PropertyChangeEvent e) {
	
		int lineType = 0;
		try{
			// A non-numeric or null new value throws NumberFormatException and is ignored, leaving
			// the current panel in place.
			lineType = Integer.parseInt((String)e.getNewValue());
		}catch(NumberFormatException nfe){ //not valid type!
			return;
		}
	
		lineTypeChanged(lineType);
	}
	
	private void lineTypeChanged(int newType){
		if(currentLineType != newType){
		
			currentLineType = newType;		
		
			if (activeConfigProfilePanel != null) {
				removeComponentPanel(activeConfigProfilePanel);
			}
					
			// Any other value removes the old config panel and adds none.
			switch(newType){
			case 1:	
				addComponentPanel(hdsl2ProfilePanel);
				activeConfigProfilePanel = hdsl2ProfilePanel;
				break;
			case 2:
			case 5:
				addComponentPanel(shdslProfilePanel);
				activeConfigProfilePanel = shdslProfilePanel;		
				break;
			case 3:
			case 6:
				addComponentPanel(sdslProfilePanel);
				activeConfigProfilePanel = sdslProfilePanel;		
				break;					
			}
			// Lays the tab out again after the swap.
			validate();
		}
	
	}
	
	//this makes it easier to 
	// see if linetype really 
	// changed since the 
	// propertychangelistener doesn't 
	// know that...
	int currentLineType = -1;

}
