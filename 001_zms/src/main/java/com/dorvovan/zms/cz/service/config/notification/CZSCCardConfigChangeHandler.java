/*
 * Applies card add, delete and modify notifications to a card container's model. Each handler
 * finds the device above the container and picks the card subclass to cast to. It locates the
 * card, by slot id on add and by handle match on delete and modify, and pushes a
 * CZFWModelChangeEvent to the data model. It then refreshes alarm and status and notifies the
 * registered change listeners. Add and delete also keep the device's shelf-slot-port retriever in
 * step. Add additionally unhides interface group nodes for a voice gateway card.
 */
package com.dorvovan.zms.cz.service.config.notification;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWGM6400Card;
import com.dorvovan.zms.cz.framework.model.CZFWGigaMuxCard;
import com.dorvovan.zms.cz.framework.model.CZFWInterfaceGroupContainer;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;

import java.util.ArrayList;
import java.util.Vector;

/**
 *
 * The <code>CZSCCardConfigChangeHandler</code> handles
 * the addition, removal and modification of cards in a card container
 *
 *
 */
public class CZSCCardConfigChangeHandler extends
        CZSCContainerConfigChangeHandler {

    public CZSCCardConfigChangeHandler (CZFWContainer container) {
        super(container);

    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.notification.CZSCContainerConfigChangeHandler#addConfigChange(com.dorvovan.zms.common.basics.BaseData)
     */
    public void addConfigChange (BaseData dataObject) {
        boolean isGigaMux;
        boolean isGM6400;

        Vector arrayList = new Vector();

        CZFWBaseDevice dev = (CZFWBaseDevice)getContainer().getParentInstance("Device");
        // These flags only choose the cast applied to the slot. If both device tests were true,
        // GigaMux would win because it is tested first.
        isGigaMux=false;
        isGM6400=false;
        if (dev!=null){
            if(TypeUtils.isGigaMuxDevice(dev.getHandle()))
                isGigaMux=true;
        }
        
        if (dev!=null){
            if(TypeUtils.isGM6400Device(dev.getHandle()))
            {
                isGM6400=true;
            }
        }
        
        getDataModel().getModel().getChildren(container);
        CZFWCard slot;
        // The slot number is the integer value of the data handle's id. It is used both to find
        // the card and to register it with the retriever, and a non-ZInteger id throws
        // ClassCastException here.
        int slotId = ((ZInteger)dataObject.getHandle().getId()).getCurrentValue();
        if(isGigaMux)
           slot = (CZFWGigaMuxCard) ((CZFWCardContainer) getContainer()).
                   getCardInSlot(slotId);
        else if(isGM6400)
        {
            slot = (CZFWGM6400Card) ((CZFWCardContainer) getContainer()).
                   getCardInSlot(slotId);
        }            
        else
            slot = ((CZFWCardContainer) getContainer()).
                   getCardInSlot(slotId);
        

        // The card node already exists in the container, so an add replaces its data rather than
        // creating a new node.
        slot.setData(dataObject);

        arrayList.add(slot);
        // 5: children added/changed
        CZFWModelChangeEvent event = new CZFWModelChangeEvent(CZFWModelChangeEvent.INTERNAL_MODIFY_REQUEST, arrayList);
        getDataModel().updateModel(event);
        // Alarm state and status are refreshed after the model update, and listeners are notified
        // only after that.
        slot.initializeAlarmState();
        slot.getCardStatus();
        fireChangeEvent(slot);
        
        // The card is registered with the retriever after the model holds the new data.
        if (dev != null) {
        	//update the shelf-slot-port retriever if the card is added
        	dev.getShelfSlotPortRetriever().addCardInSlot(slotId);
        }
        
        // update the interface group nodes if the card is a voice gateway card
        if(slot.getType().equals("MalcT1E1VG_Card"))
            updateTreeForIg(slot.getData());
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.notification.CZSCContainerConfigChangeHandler#deleteConfigChange(com.dorvovan.zms.common.basics.BaseData)
     */
    public void deleteConfigChange (BaseData dataObject) {
        Vector cards;
        CZFWCard slot;
        boolean isGigaMux;
        boolean isGM6400;

        // The children are fetched once, and each one is compared by handle. The loop has no
        // break, so every card with an equal handle is processed.
        cards = getDataModel().getModel().getChildren(container);

        CZFWBaseDevice dev = (CZFWBaseDevice)getContainer().getParentInstance("Device");
        isGigaMux=false;
        isGM6400=false;

        if(dev!=null){
            if(TypeUtils.isGigaMuxDevice(dev.getHandle()))
                isGigaMux=true;
        }


        if(dev!=null){
            if(TypeUtils.isGM6400Device(dev.getHandle()))
            {
                isGM6400=true;
            }
        }

        int i;
        for (i = 0; i < cards.size(); i++) {
            if(isGigaMux)
                slot = (CZFWGigaMuxCard)cards.elementAt(i);
            else if(isGM6400)
            {
                slot = (CZFWGM6400Card)cards.elementAt(i);
            }
            else
                slot = (CZFWCard)cards.elementAt(i);

                if (dataObject.getHandle().equals(slot.getHandle())) {
                    Vector arrayList = new Vector();
                    arrayList.add(slot);
                    // 7: children removed
                    CZFWModelChangeEvent event = new CZFWModelChangeEvent(7, arrayList);
                    getDataModel().updateModel(event);
                    fireChangeEvent(slot);
                    slot.getCardStatus();
                    if (dev != null) {
                    	// Here the slot number comes from getHandleId, whereas add reads the
                    	// handle's id value.
                    	int slotId = dataObject.getHandle().getHandleId();
                    	//update the shelf-slot-port retriever if the card no longer exists
                    	dev.getShelfSlotPortRetriever().removeCardInSlot(slotId);
                    }
                }
        }
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.notification.CZSCContainerConfigChangeHandler#modifyConfigChange(com.dorvovan.zms.common.basics.BaseData)
     */
    public void modifyConfigChange (BaseData dataObject) {
        Vector cards;
        CZFWCard slot;
        boolean isGigaMux;
        boolean isGM6400;

        // Works like add, but finds the card by handle equality instead of by slot number, and
        // leaves the retriever untouched.
        cards = getDataModel().getModel().getChildren(container);

        CZFWBaseDevice dev = (CZFWBaseDevice)getContainer().getParentInstance("Device");
        isGigaMux=false;
        isGM6400=false;
        if(dev!=null){
            if(TypeUtils.isGigaMuxDevice(dev.getHandle()))
                isGigaMux=true;
        }

        if(dev!=null){
            if(TypeUtils.isGM6400Device(dev.getHandle()))
            {
                isGM6400=true;
            }
        }

        int i;
        for (i = 0; i < cards.size(); i++) {
            if(isGigaMux)
                slot = (CZFWGigaMuxCard)cards.elementAt(i);
            else if(isGM6400)
            {
                slot = (CZFWGM6400Card)cards.elementAt(i);
            }
            else slot = (CZFWCard)cards.elementAt(i);

            if (dataObject.getHandle().equals(slot.getHandle())) {
                slot.setData(dataObject);
                Vector arrayList = new Vector();
                arrayList.add(slot);
                CZFWModelChangeEvent event = new CZFWModelChangeEvent(CZFWModelChangeEvent.INTERNAL_MODIFY_REQUEST, arrayList);
                getDataModel().updateModel(event);
                slot.initializeAlarmState();
                slot.getCardStatus();
                fireChangeEvent(slot);
            }
        }
    }
    
    /**
     * The list is created with the object, so these null checks only matter if the field is later
     * cleared.
     */
    public void addChangeListener(CZFWNotifyListener listener) {
    	if ( changeListeners != null )
    		changeListeners.add(listener);
    }
    
    public void removeChangeListener(CZFWNotifyListener listener) {
    	if ( changeListeners != null )
        	changeListeners.remove(listener);
    }

    public void fireChangeEvent(Object obj) {
    	if ( changeListeners == null )
    		return;
    	
    	ArrayList temp;
    	// The listeners are copied under the lock on this and notified outside it. A listener that
    	// registers or removes listeners during notify therefore does not disturb the loop.
    	synchronized ( this ) {
    		temp = new ArrayList();
    		for (int i = 0; i < changeListeners.size(); i++ )
    			temp.add( changeListeners.get(i) );
    	}
	
    	for (int i = 0; i < temp.size(); i++ ) {
    		CZFWNotifyListener listener = (CZFWNotifyListener) temp.get(i);
    		// Null entries in the list are skipped.
    		if ( listener != null )
    			listener.notify(obj);
    	}
    }

    /**
     * Card line type 2 unhides the V52IG container and sets voice type 2. Type 3 unhides GR303IG
     * and sets voice type 1. Any other value changes nothing. A missing container is skipped, but
     * the voice type is still set.
     */
    private void updateTreeForIg(BaseData card)
    {
        CZFWBaseDevice device = (CZFWBaseDevice) getContainer().getParentInstance("Device");
        CZFWInterfaceGroupContainer gr303Ig =
            (CZFWInterfaceGroupContainer) device.getChildContainer("GR303IG");
        CZFWInterfaceGroupContainer v52Ig =
            (CZFWInterfaceGroupContainer) device.getChildContainer("V52IG");
        
        int cardLineType = ((CSCardData) card).getCardLineType().getCurrentValue();
        
        // Enable GR-303 / V5.2 nodes depending on the card line type
        if (cardLineType == 2) 
        {
            if(v52Ig != null)
            	v52Ig.hide(false);
            device.setVoiceType(2);
        }
        else if (cardLineType == 3) 
        {
            if(gr303Ig != null)
            	gr303Ig.hide(false);
            device.setVoiceType(1);
        }
    }
        
    /**
     * Holds CZFWNotifyListener entries that fireChangeEvent calls with the changed card.
     */
    private ArrayList changeListeners = new ArrayList();
}
