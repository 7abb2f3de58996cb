/*
 * Fills the POTS VCL panel from the device's ADSL physical port. retrievePort asks for
 * "Adsl_Physical" data. The listener keeps the first port returned, writes its line group id into
 * lgid, starts the shelf/slot/port lookup and locks lgid read-only. It then passes the port
 * straight to processVpiVci, without checking the container for "AtmPortMap" first. getUplinkData
 * returns the stored port, which stays null until a retrieval succeeds.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.utils.CZSPortRetriever;

import java.util.Map;
import java.util.Vector;

public class CZZrgVCLPerCardForAdslPanel extends CZVCLAmongCardsPanel{

	private CZSPortRetriever retriever;
    private CSAdslPhysicalData port;

	public CZZrgVCLPerCardForAdslPanel(Map applicability, int op,
										  CZFWPanelContainer container,
										  CZFWBaseDevice device,
										  CSCardData card,
										  CZSPotsEndPointsPanel potsPanel) {
		
		super(applicability,op,container,device,card,potsPanel);
		
        // The retriever works on this device's handle and reports back through uplinkPortListener.
        retriever = new CZSPortRetriever(device.getHandle(),getContainer(),new uplinkPortListener());
	}

	protected CSPhysicalData getUplinkData(){
		return port;
	}
	
	protected boolean OKToClearPhysical(){
		return false;
	}

	protected void setCardName(){
		setPanelName(getString("EnterVCLInformation"));
	}
	
	protected String getStepNameForExistingVCL(){
		return getString("ViewVCLInformation");
	}
	
	protected String getPanelTitle(){
		return getString("VCLInformationforTheCPE");
	}
	
	public void retrievePort(){
		retriever.retrievePort("Adsl_Physical");
	}
	
	/**
	 * VCL choices are limited to those matched by the "Aal2Vcl_AtmEndPoint" filter.
	 */
	protected BaseFilter getVCLFilter(){
		// only AAL2 VCLs on ATM endpoints
		return new BaseFilter("Aal2Vcl_AtmEndPoint");
	}
	
    private void superFinish(){
    	
    }
	
    private class uplinkPortListener implements CZFWNotifyListener {

        public void notify(Object obj) {

            Vector list = (Vector)obj;
            
            // Nothing changes when the result is null or empty; with several entries only the
            // first is taken.
            if ((list == null) || list.size() == 0){
                return;
            }

            superFinish(); // just incase
            
            
            port = (CSAdslPhysicalData)list.get(0);

            // Unlike the DSL panels, lgid gets only the text and the lookup here, with no selected
            // object set.
            lgid.setText(port.getLineGroupId().getCurrentValueAsString());
            
            lgid.retrieveShelfSlotPort(port.getLineGroupId().getCurrentValueAsString());
            lgid.setReadOnly(true);
            
            processVpiVci(port);
        }
    }

}
