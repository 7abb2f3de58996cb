/*
 * Applies info events to the cards of one card container: the parent of the event's handle is
 * taken as a card handle, the first child card whose slot id equals its card id is found, and the
 * event name picks whether that card refreshes itself, refreshes its subtree, or stores the
 * event's status string as its operational, service or APS status.
 */
package com.dorvovan.zms.cz.service.fault.notification;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;

import java.util.Vector;

/**
 * This is the event subscriber which receives card change events
 * and processes them appropriately.
 */
public class CZFSCardEventHandler implements CZFSInfoEventNotificationIfc { 

	/**
	 * Constuctor
	 * @param cardContainer container
	 */
	public CZFSCardEventHandler(CZFWCardContainer cardContainer){
		this.cardContainer = cardContainer;
}
	
	/**
	 * Process the event
	 * @param eventData Event notification
	 */
	public void processInfoEvent(FSInfoEventData eventData) {
		String eventName = eventData.getNameAsString(); 
		EntityHandle eventDeviceH = ((EntityHandle)eventData.getHandle()).getParentHandle();
		// The cast assumes the parent of the event's handle is a card handle; any other parent
		// type throws ClassCastException here.
		CardHandle eventCardH = (CardHandle)eventDeviceH;
		String statusString = eventData.getStatusAsString();
		// Find the card with the corresponding slot
		Vector children = cardContainer.getChildren();
		for (int i=0; i<children.size(); i++) {
			CZFWCard card = (CZFWCard)children.elementAt(i);
			if (eventCardH.getCardId().getCurrentValue() == card.getSlotId()) {
				if (eventName.equals("cardPropertyChanged") || eventName.equals("cardRedundancyStatusChanged")) {
					card.refreshSelf();
                } else if (eventName.equals("cardOperStatusChanged")) {
					card.setOperationalStatus(statusString);
				} else if (eventName.equals("cardServiceStatusChanged")) {
					card.setServiceStatus(statusString);
				} else if (eventName.equals("apsSwitchOver")) {
					card.setApsStatus(statusString);
				} else if (eventName.equals("bondedPhysicalMoved")) {
					card.refreshSubtree();
				}
				// Only the first card with a matching slot is handled; an unknown event name still
				// ends the search without changing that card.
				break;
			}
		}	
	}

	/**
	 * Release resources
	 */
	public void dispose() {
	    cardContainer = null;
    }
    
	/**
	 * Card container
	 */
	private CZFWCardContainer cardContainer;
}
