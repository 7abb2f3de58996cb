/*
 * Models a ZEdge access device whose card (shelf 1, card 1) is fetched through an inner
 * CardRetriever. The data constructor builds the retriever from the device data, and initialize()
 * runs it: retrieve() builds a card handle and issues the get. The response comes back through
 * notify(), which passes it to objectModified() and then setCardData(). setCardData() stores the
 * card and copies its running software version onto the device.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZEdgeBH2ACardHandle;
import com.dorvovan.zms.common.handles.ZEdgeH2ACardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSZEdgeBH2ADeviceData;
import com.dorvovan.zms.cs.CsData.CSZEdgeDeviceData;
import com.dorvovan.zms.cs.CsData.CSZEdgeH2ADeviceData;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.user.CZUser;

/**
 * CZ Framework model for ZEdge access device.
 */
public class CZFWZEdge extends CZFWAccessTerminationDevice{

	public CZFWZEdge(BaseData inData, CZFWBaseObject parent) {
		super(inData, parent);
		// Only this constructor creates the retriever; the no-argument constructor leaves it null,
		// so initialize() needs an object built with data.
		cardRetriever = new CardRetriever((CSZEdgeDeviceData) inData);
	}

	public CZFWZEdge() {
	}
	
	/**
	 * Gets graphics type for this model object.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWDevice#getGraphicsType()
	 */
	public String getGraphicsType() {
		return "ZEdge_Device";
	}
	
	public boolean isFullUpdateApplicable(){
		return true;
	}
	
	public String getWanPortType(){
		return "DSL_Physical";
	}
	
	
	public void initialize() {
		// getCardData() returns null until the retriever's notify() has delivered a response.
		cardRetriever.retrieve();
	}
		
	protected void setCardData(CSCardData cardData) {
		this.cardData = cardData;		
		// The card data must carry a software version, because it is read here without a null
		// check.
		setSwRunningVersion(cardData.getSwRunningVersion().getCurrentValue());
	}
	
	/**
	 * Updates the card data and running software version of the object.
	 * 
	 * @param data
	 */
	protected void objectModified(BaseData data) {
		setCardData((CSCardData)data);
	}
	
	public CSCardData getCardData(){
		return cardData;
	}

	/**
	 * Retrieves the card of the ZEdge device (shelf 1, card 1) and reports it back.
	 */
	private class CardRetriever extends CZSGetDelegate implements CZFWNotifyListener {
		private CSZEdgeDeviceData deviceData;				

		public CardRetriever(CSZEdgeDeviceData deviceData) {			
			this.deviceData = deviceData;
			new CZFWParentFrame();
			setComponent(CZFWParentFrame.getFrame());			
			addNotificationListener(this);
		}
		
		protected BaseHandle createHandle() {		
			DeviceHandle deviceHandle = (DeviceHandle) deviceData.getHandle();					
			int groupId = CZUser.instance.getCurrentGroup();

			// Both card handles address shelf 1, card 1 in the user's current group; device data
			// of any other type yields a null handle.
			if (deviceData instanceof CSZEdgeBH2ADeviceData) {
				return new ZEdgeBH2ACardHandle(new ShelfHandle(groupId, 
						1, deviceHandle), groupId, 1);
			}
			else if (deviceData instanceof CSZEdgeH2ADeviceData) {				
				return new ZEdgeH2ACardHandle(new ShelfHandle(groupId, 
						1, deviceHandle), groupId, 1);
			}
			return null;
		}
		

		public void retrieve() {			
			setHandle(createHandle());
			super.get();
		}
		
		
		public void notify(Object response) {
			// Each reply is cast to CSCardData and routed through objectModified(), so it updates
			// both the stored card and the running software version.
			CZFWZEdge.this.objectModified((CSCardData)response);
		}	
	}
	
	private CardRetriever cardRetriever;
	private CSCardData cardData;
}
