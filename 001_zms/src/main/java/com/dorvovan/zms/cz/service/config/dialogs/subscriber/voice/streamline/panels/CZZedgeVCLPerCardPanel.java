/*
 * Drives the POTS VCL panel from the device's DSL physical port. retrievePort asks for
 * "DSL_Physical" data, and the listener keeps the first port found. It fills lgid with that port's
 * line group id, its shelf/slot/port lookup and its selection, and then locks lgid.
 * updateWithPortData passes the port to processVpiVci only when the container already has
 * "AtmPortMap". Both that method and autoCreateMode can therefore set the VPI/VCI values,
 * depending on which data arrives last. getVCLFilter limits the VCL choices to the
 * AAL2-on-ATM-endpoint filter.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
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

public class CZZedgeVCLPerCardPanel extends CZVCLAmongCardsPanel{

	private CZSPortRetriever retriever;
    private CSDSLPhysicalData port;

	public CZZedgeVCLPerCardPanel(Map applicability, int op,
										  CZFWPanelContainer container,
										  CZFWBaseDevice device,
										  CSCardData card,
										  CZSPotsEndPointsPanel potsPanel) {
		
		super(applicability,op,container,device,card,potsPanel);
		
        // Results from this retriever, bound to the device handle and container, are delivered to
        // uplinkPortListener.
        retriever = new CZSPortRetriever(device.getHandle(),getContainer(),new uplinkPortListener());
	}


	/**
	 * Null until the listener has stored a retrieved port.
	 */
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
	
	protected BaseFilter getVCLFilter(){
		// only AAL2 VCLs on ATM endpoints
		return new BaseFilter("Aal2Vcl_AtmEndPoint");
	}
	
    private void superFinish(){
    	
    }
	
    private class uplinkPortListener implements CZFWNotifyListener {

        /**
         * A null or empty vector leaves the panel unchanged. Otherwise only element 0 is cast to
         * CSDSLPhysicalData and used.
         */
        public void notify(Object obj) {

            Vector list = (Vector)obj;
            
            if ((list == null) || list.size() == 0){
                return;
            }

            superFinish(); // just incase
            
            
            port = (CSDSLPhysicalData)list.get(0);

            lgid.setText(port.getLineGroupId().getCurrentValueAsString());

            // Besides the text, lgid receives the port itself as its selected object and then
            // resolves shelf, slot and port from the line group id.
            lgid.setSelectedObject(new CZFWPhysical((BaseData)list.get(0),null));
            lgid.retrieveShelfSlotPort(port.getLineGroupId().getCurrentValueAsString());
            lgid.setReadOnly(true);
            
            updateWithPortData();
        }
    }
    /**
     * Without "AtmPortMap" in the container this returns early, and the values are applied on a
     * later call once the map exists.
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
     * Applies the port's VPI/VCI values again after the superclass enters auto-create mode, if a
     * port has been retrieved.
     */
    protected void autoCreateMode(){
        super.autoCreateMode();
        if (port != null){
        	updateWithPortData();
        }
    }
}
