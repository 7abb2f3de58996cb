/*
 * Fills the VCL panel's line group field from the device's DSL physical port. retrievePort asks
 * the retriever for "DSL_Physical" data. The listener stores the first port returned, puts its
 * line group id into lgid as read-only, and calls updateWithPortData. That method applies the
 * VPI/VCI values only once the container holds "AtmPortMap". autoCreateMode applies them again
 * when a port is already known. getUplinkData returns that port, or null until a retrieval
 * succeeds.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDSLPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.utils.CZSPortRetriever;

import java.util.Map;
import java.util.Vector;

public class CZZedgeVCLPerCardForIsdnPanel extends CZVCLAmongCardsForIsdnPanel {

	private CZSPortRetriever retriever;
    private CSDSLPhysicalData port;

	public CZZedgeVCLPerCardForIsdnPanel(Map applicability, int op,
										  CZFWPanelContainer container,
										  CZFWBaseDevice device,
										  CSCardData card,
										  CZSIsdnEndPointsPanel isdnPanel) {
		
		super(applicability,op,container,device,card,isdnPanel);
		
        // The retriever is tied to this device's handle and the panel's container, and its results
        // arrive through uplinkPortListener.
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
		retriever.retrievePort("DSL_Physical");
	}
	
    private void superFinish(){
    	
    }
	
    private class uplinkPortListener implements CZFWNotifyListener {

        /**
         * A null or empty result is ignored, so port and lgid keep their earlier values. With
         * several results, only the first one is used.
         */
        public void notify(Object obj) {

            Vector list = (Vector)obj;
            
            if ((list == null) || list.size() == 0){
                return;
            }

            superFinish(); // just incase
            
            
            port = (CSDSLPhysicalData)list.get(0);

            // lgid shows the line group id text, holds the port wrapped as a CZFWPhysical, and
            // looks up shelf, slot and port before it is locked read-only.
            lgid.setText(port.getLineGroupId().getCurrentValueAsString());

            lgid.setSelectedObject(new CZFWPhysical((BaseData)list.get(0),null));
            lgid.retrieveShelfSlotPort(port.getLineGroupId().getCurrentValueAsString());
            lgid.setReadOnly(true);
            
            updateWithPortData();
        }
    }
    /**
     * Returns without doing anything until "AtmPortMap" is in the container, so the VPI/VCI values
     * are set by whichever of the two calls runs after that data has arrived.
     */
    public void updateWithPortData(){
    
        // check to see if the vpi/vci data is retrieved
        if (getContainer().getDataForKey("AtmPortMap") == null){
            return;
        }

        // have the data...set the values
    	
    	processVpiVci(port);
    }
    
    /**
     * After the superclass switches to auto-create mode, the VPI/VCI values are applied again from
     * the port, but only if one has been retrieved.
     */
    protected void autoCreateMode(){
        super.autoCreateMode();
        if (port != null){
        	updateWithPortData();
        }
    }
}
