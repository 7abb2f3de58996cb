/*
 * Device node of a subscriber whose one child card is fetched asynchronously. forceRefresh takes
 * the parent of physicalData's handle as a CardHandle and starts a CardRetriever. Its notify
 * callback either shows an error naming the enclosing Subscriber or passes the card data to
 * addCard. addCard builds the child card once and adds it through the data manager; later results
 * update that same card. physicalData must be set before forceRefresh, expand or refreshSubtree
 * run.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestMgr;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;

import java.util.Vector;

import javax.swing.JFrame;

public class CZFWSubscriberDevice extends CZFWDevice implements CZFWSubscriberDeviceInterface {
    
    /**
     * The parent of this data's handle must be a CardHandle. forceRefresh and addCard both derive
     * the card handle and slot id from it, and setPhysicalData replaces it for the next retrieval.
     */
    private CSPhysicalData physicalData;

    public CZFWSubscriberDevice(CSPhysicalData pdata) {
        this.physicalData = pdata;
    }
    
    public void setPhysicalData(CSPhysicalData pdata) {
        this.physicalData = pdata;
    }
    
    public boolean isDeleteApplicable() {
        return false;
    }
    
    public boolean isRefreshSubtreeApplicable() {
        return true;
    }
    
	/**
	 * refreshSelf reloads this node first, and forceRefresh then re-fetches the card, so the child
	 * is updated as well.
	 */
	public void refreshSubtree() {
		CZFWListRequestMgr listMgr = getListRequestMgr();
		listMgr.refreshSelf(this);
		forceRefresh();
	}
    
	public String getGraphicsType() {
		return "Subscriber_Device";	
	}
	
	/**
	 * The card is fetched only until addCard marks loading finished, so later expands do nothing.
	 */
	public void expand() {
	    if (!isFinishedLoading()) {
	        forceRefresh();
	    }
	}
	
	public void initSubscriberDeviceGraphics() {
	    this.graphicsInit();
	}
	
	public void forceRefresh() {
	    PhysicalHandle pHandle = (PhysicalHandle) physicalData.getHandle();
	    CardHandle cHandle = (CardHandle) pHandle.getParentHandle();
	    CardRetriever cardRetriever = new CardRetriever(this,cHandle);
	    cardRetriever.get();
	}
	
	/**
	 * The constructor registers the retriever as the listener of its own get request, so the
	 * result comes back to notify for the device it was built with.
	 */
	private static class CardRetriever extends CZSGetDelegate implements CZFWNotifyListener {
        private final CZFWSubscriberDevice device;
	    
	    public CardRetriever(CZFWSubscriberDevice device, CardHandle handle) {
	        super(handle);
	        this.device = device;
	        this.addNotificationListener(this);
	    }
	    
	    public void notify(Object o) {
	        CZFWBaseObject parent = device.getParentInstance("Subscriber");
	        // A null result means no card was found. It shows an error built from two resource
	        // strings around the name of the Subscriber ancestor.
	        if (o == null) {
                CZFWOptionDialog.showError(new JFrame(),
                        new StringBuffer().append(CZRResBundle.getString("properties.framework-errors", "centralOfficeViewIncomplete")).append(" ")
                        .append(parent.getName()).append(".").append(CZRResBundle.getString("properties.framework-errors", "noSubscriberCardsFound")).toString());
            }
	        else {
	            device.addCard((CSCardData)o);
	        }
	    }
	}
	
	/**
	 * The single child card, null until the first successful retrieval. Its null state decides in
	 * addCard whether to create or update.
	 */
	private CZFWSubscriberCard card;
	private void addCard(BaseData data) {
	    PhysicalHandle pHandle = (PhysicalHandle)physicalData.getHandle();
	    CardHandle cHandle = (CardHandle) pHandle.getParentHandle();
	    
	    // First result: build the card with the slot id from the card handle, attach it and add it
	    // through the data manager, which needs getListRequestMgr to be a CZAppDataMgr. Then set
	    // the finished flag that expand checks.
	    if (card == null) {
	        card = new CZFWSubscriberCard(physicalData,cHandle.getCardId().getCurrentValue());
	        card.setData(data);
	        card.setParent(this);
	        card.graphicsInit();
	        Vector vec = new Vector();
	        vec.add(card);
	        CZAppDataMgr dm = (CZAppDataMgr) getListRequestMgr();
	        dm.addCZObjects(this, vec);
	        setIsFinishedLoading(true);
	    }
	    else {
	        card.setPhysicalData(physicalData);
	        card.setSlotId(cHandle.getCardId().getCurrentValue());
	        card.setData(data);
	        card.fireModifyEvent();
	    }
	    
	    // Both paths end here, so the card's own contents are reloaded after every retrieval.
	    card.forceRefresh();
	}
}
