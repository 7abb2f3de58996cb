package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.AnyCardHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.LocationHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSShelfData;
import com.dorvovan.zms.cs.CsData.gigamux.CSMcmescCardData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestMgr;
import com.dorvovan.zms.cz.framework.model.utils.CZFWCardTypeEntryRetriever;
import com.dorvovan.zms.cz.framework.model.utils.CZFWCardTypeListener;
import com.dorvovan.zms.cz.framework.model.utils.CZFWInterfaceGroupManager;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.notification.CZSCCardConfigChangeHandler;
import com.dorvovan.zms.cz.service.config.notification.CZSCContainerConfigChangeHandler;
import com.dorvovan.zms.cz.service.config.notification.CZSCNotificationManager;
import com.dorvovan.zms.cz.service.fault.notification.CZFSAlarmSubscriber;
import com.dorvovan.zms.cz.service.fault.notification.CZFSCardEventHandler;
import com.dorvovan.zms.cz.service.fault.notification.CZFSCardTrapHandler;
import com.dorvovan.zms.cz.service.fault.notification.CZFSInfoEventNotificationIfc;
import com.dorvovan.zms.cz.service.ms.CZMonitoringService;
import com.dorvovan.zms.ms.MsData.MSData;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * This class is used to keep cards organized
 */
public class CZFWCardContainer extends CZFWContainer {
    
    public static final String CHANGED_CARD_TYPE    = "ChangedCardType";
    public static final String ADDED_CARD = "Add";
    public static final String DELETED_CARD = "Delete";
    public static final String MODIFIED_CARD = "Modify";

    private static final int NUM_BAN_SLOTS = 17;
    private static final int NUM_MALC19_SLOTS = 17;
    private static final int NUM_MALC23_SLOTS = 21;
    private static final int NUM_S100A_SLOTS = 2;
    private static final int NUM_MALC319_SLOTS = 10;
    private static final int NUM_GIGAMUX3200_PERSHELF_SLOTS = 17;
    private static final int NUM_GIGAMUX1608_PERSHELF_SLOTS = 8;
    private static final int NUM_GIGAMUX6400_PERSHELF_SLOTS = 17;    
	/**
	 * Hides the IP filter container on devices whose card software is too old for it
	 *
	 */
	private class ipFilterProcessor {

		private CZFWBaseDevice device;
		
		public ipFilterProcessor(CZFWBaseDevice device) {
			this.device = device;
			// The work runs in the constructor, so creating the object is enough to apply the
			// hide.
			processDevice();
		}

		public void processDevice(){
			
			BaseHandle deviceHandle = device.getHandle();
			boolean isVersionLessThan_1_8 = CZFWVersion.isCardSwVersion_LessThan_1_8(CZFWVersion.getCardVersion(device));
			boolean isVersionLessThan_1_9 = CZFWVersion.isCardSwVersion_LessThan_1_9(CZFWVersion.getCardVersion(device));
			
			// Isolate Raptor100/Raptor50 cards from MALC cards
			boolean devTypeIsRaptor = TypeUtils.isRaptor100(deviceHandle) || TypeUtils.isRaptor50(deviceHandle);
			boolean devTypeIsMalc = TypeUtils.isMALC(deviceHandle) && !devTypeIsRaptor;
			
			// A device that is both MALC and Raptor takes the 1.9 threshold, because devTypeIsMalc
			// excludes Raptor devices.
			if(	(devTypeIsMalc && isVersionLessThan_1_8) ||
				(devTypeIsRaptor && isVersionLessThan_1_9) ){
				
				// Assumes the device has a child container named "filter" of this type. A wrong
				// cast throws ClassCastException and a missing child gives a NullPointerException.
				CZFWFilterSpecContainer fspecCont = 
					(CZFWFilterSpecContainer)device.getChildContainer("filter");
				fspecCont.hide(true);
			}
		}
	}
    
    /** 
     * a container has to have a name.  For the card container, the name is 
     * "Cards" 
     */
    public CZFWCardContainer(CZFWBaseObject parent) {
        super("Card", parent);
    }

    public BaseFilter createDefaultFilter() {
        // GigaMux devices are checked before GM6400, and each gets its own card filter type. All
        // other devices fall back to the container default.
        CZFWBaseObject device = this.getParentInstance("Device");
        if (TypeUtils.isGigaMuxDevice( device.getHandle())) {
			BaseFilter filter = new BaseFilter();
			filter.setType("GigaMuxCard");
			return filter;
        } else if (TypeUtils.isGM6400Device( device.getHandle())) {
			BaseFilter filter = new BaseFilter();
			filter.setType("GM6400_Card");
			return filter;
        }
        return super.createDefaultFilter();
    }
    /** creates the name of the object -  Note this returns "S100A Units" for
     * S100A and "Cards" for everything else
     */
     public String createName() {
        CZFWBaseObject device = this.getParentInstance("Device");
        if (null != device && CZFWModelUtils.isSechtor(device.getType())) {
            return CZRResBundle.getString("properties.framework", "S100Units");
        } else {
            return getContainerName();
        }
     }
    
    CZFSInfoEventNotificationIfc getInfoEventHandler() {
    	return new CZFSCardEventHandler(this);
    }
    
    /**
     * @return the permission key
     */
    public String getPermissionKey() {
        return "Card";
    }
    
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getSortAttr()
	 */
	public String getSortAttr() {
		return null;
	}

	/**
     * @return the NAME
     */
    public static String getContainerName() {
        // NAME is static and filled lazily from the resource bundle, so all instances share one
        // value.
        if (NAME == null) {
            NAME = CZRResBundle.getString("properties.framework", "Cards");
        }
        return NAME;
    }
    
    public BaseHandle getParentHandle(){
        // If the parent is a shelf under a location, the shelf handle is built from the location
        // and this container's handle id. Otherwise shelf id 1 is used under the device handle.
        int groupId = this.getParent().getHandle().getGroupId().getCurrentValue();
        if(this.getParent().getHandle() instanceof ShelfHandle){
            if(this.getParent().getParentHandle() instanceof LocationHandle){
                return new ShelfHandle(groupId,(LocationHandle)this.getParent().getParentHandle(),getHandle().getHandleId());
            }else{
                return new ShelfHandle(groupId,1, (DeviceHandle)this.getParent().getParentHandle());
            }
        }else{
            return new ShelfHandle(groupId,1, (DeviceHandle)this.getParent().getHandle());
        }
    }
    
    public java.util.Vector getNewInstances(Vector children) {
    	return getNewInstances(children, true);
    }
    
    public java.util.Vector getNewInstances(Vector children, boolean retrieveStatus) {
        CardHandle handle = null;
        BaseData data = null;
        Hashtable hash = new Hashtable();
        
        CZFWLog.level2Trace("CZFWCardContainer - getNewInstances(..)");
        CZFWLog.level2Trace("- Parent = " + this.getParent().getName());
        CZFWLog.level2Trace("- FilterType = " + this.getObjectType());
        CZFWLog.level2Trace("- Num of children = " + children.size());
        
        // create the vector
        int numSlots = children.size();
        
        Vector vec = new Vector();
        
        // The first call builds slot instances from the supplied children. Later calls ignore
        // children and return the cached list, so new data reaches existing slots only through
        // getUpdatedSlots.
        if (!this.chassisFull) {
            for (int i = 0; i < numSlots; i++) {
                data = (BaseData) children.get(i);
                // Children that fail validate are left out of the map, so their slots look empty.
                // A later child with the same card id replaces an earlier one.
                if (validate(data)) {
                    handle = (CardHandle)data.getHandle();
                    int id = handle.getCardId().getCurrentValue();
                    hash.put(new Integer(id), data);
                }
            }
            vec = this.firstTimeExpanded(hash, retrieveStatus);
            this.chassisFull = true;
            return vec;
        } else {
            CZFWListRequestDataModel mgr = (CZFWListRequestDataModel)this.getListRequestMgr();
            vec = mgr.listCached(this);
        }
        
        return vec;
    }


    public String getAlarmStateString() {
        return "Card_AlarmState";
    }
    

    public Vector createNewInstances(Vector children) {
        // create the vector
        int numSlots = children.size();
        CardHandle handle = null;
        BaseData data1 = null;
        Hashtable hash = new Hashtable();
        // Unlike getNewInstances, nothing is validated here and the chassisFull flag is left
        // unset.
        for (int i = 0; i < numSlots; i++) {
            data1 = (BaseData) children.get(i);
            handle = (CardHandle)data1.getHandle();
            int id = handle.getCardId().getCurrentValue();
            hash.put(new Integer(id), data1);
        }
        return this.firstTimeExpanded(hash);
    }
    
    protected Vector firstTimeExpanded(Hashtable hash) {
    	return firstTimeExpanded(hash, true);
    }
    
    protected Vector firstTimeExpanded(Hashtable hash, boolean retrieveStatus) {
        Vector instances = new Vector();
        int numSlots;
        CSCardData data = null;
        CZFWCard instance = null;
        
        // The shelf slot count read here is overwritten by getNumSlots just below, so the device
        // type alone decides the slot range.
        if(this.getParent().getSuperType().equals("Shelf")) {
        	CSShelfData shelf = (CSShelfData) this.getParent().getData();
        	numSlots = shelf.getNumSlots().getCurrentValue();
        }
        
        numSlots = this.getNumSlots();

        // Slots are numbered from 1 to numSlots, in order. Map entries outside that range are
        // skipped, except slots 30 and 31 on MxK devices.
        for (int i = 1; i <= numSlots; i++) {
                if (hash.containsKey(new Integer(i))) {
                    data = (CSCardData)hash.get(new Integer(i));
                } else {
                    data = null;
                }
                
                // A slot with no data still becomes an instance (an empty card) while empty slots
                // are shown.
                if (data != null || showEmptySlots) {
                	instance = (CZFWCard)this.createInstance(data, i, retrieveStatus);
                    instance.initGraphics();
            	    instance.getCardGroupEntry();
                    instances.addElement(instance);
                }
        }
        String type = this.getParentInstance("Device").getType();
        
        // Example for Mx19 with all 14 slots shown: slot 30 is inserted at index 7 and slot 31 at
        // index 8. If empty slots are hidden and fewer instances exist, the index is limited to
        // the list size.
        if (TypeUtils.isMxK(type)) {
            // slots 30 and 31 are inserted at fixed positions in the list
            for (int i = 30; i < 32; i++) {
                data = (CSCardData)hash.get(new Integer(i));
                CZFWCard instance1 = null;
                if (data != null || showEmptySlots) {
                	instance1 = (CZFWCard)this.createInstance(data, i, retrieveStatus);
                    instance1.initGraphics();
                    instance1.getCardGroupEntry();
                    if (type.equals("Mx19_Device")) {
            			instances.insertElementAt(instance1, Math.min(i - 23, instances.size()));
            		} else if (type.equals("Mx23_Device")) {
            			instances.insertElementAt(instance1, Math.min(i - 21, instances.size()));
            		} else if (type.equals("Mx3U_Device")) {
            			instances.insertElementAt(instance1, Math.min(i - 23, instances.size()));
            		}
                }            	
            }
        }
        
        return instances;
    }
    
    /** @param showEmptySlots if set to true, empty slots are displayed
     */
    public void setShowEmptySlots(boolean showEmptySlots) {
         this.showEmptySlots = showEmptySlots;
    }
    
    /** @return true if empty slots should be displayed
     */
    public boolean showEmptySlots() {
         return this.showEmptySlots;
    }
    
    /**
     * Linear search of the cached list. Returns null when there is no list manager or no card in
     * the slot.
     */
    public CZFWCard getCardInSlot(int slotId) {
        CZFWCard cardInSlot = null;
        CZFWListRequestDataModel mgr = (CZFWListRequestDataModel)this.getListRequestMgr();
        if (mgr == null) {
            return null;
        }
        Vector vec = mgr.listCached(this);
        CZFWCard card = null;
        for (int i = 0; i < vec.size(); i++) {
          card = (CZFWCard) vec.get(i);
          if (card.getSlotId() == slotId) {
              cardInSlot = card;
              break;
          }
        }
        return cardInSlot;
    }
    
    /**
     * Returns the card starting at slotId. Returns null if a multi-slot card starting earlier
     * covers slotId, or if nothing is found. The loop assumes the cache is ordered by slot.
     */
    public CZFWCard getCardInSlotIfAvailable(int slotId) 
    {
    	CZFWCard cardInSlot = null;
        CZFWListRequestDataModel mgr = (CZFWListRequestDataModel)this.getListRequestMgr();
        if (mgr == null) {
            return null;
        }
        Vector vec = mgr.listCached(this);
        CZFWCard card = null;
        for (int i = 0; i < vec.size(); i++) {
          card = (CZFWCard) vec.get(i);
          int currentSlotId = card.getSlotId();
          int slotsRequired = 0;
          
          // get vid info to see how much the card length is
          // slots required is incremental
          CSCardData data = (CSCardData)card.getData();
          if (null != data)
          {
        	  slotsRequired = data.getSlotsRequired().getCurrentValue();
          }
          
          // The slots required of an mcmesc card includes the mcmesc itself
          // need to decrement the slots required for available space
          if (data instanceof CSMcmescCardData)
          {
        	  // Example: an MCMESC card in slot 3 with slotsRequired 3 becomes 2, so it covers
        	  // slots 3 and 4.
        	  slotsRequired--;
          }
          
          // if this slots length matches the current start slot return that card
          if (currentSlotId  == slotId)
          {
        	  cardInSlot = card;
        	  break;
          }
          // otherwise, see if there is room available in this current card before this new card
          else if ((currentSlotId + slotsRequired - 1) >= slotId)
          {
        	  return null;		// the slot is covered by the current card
          }
        }
        return cardInSlot;
    }
   
    
     /**
     * method must be implemented by the instance to return a CZFWBaseObject
     * create its self - containers must be able to create instances for their children.
     * 
     */
	public CZFWBaseObject createInstance(BaseData data) {
		// Slot 0 means no slot position is given.
		return createInstance(data, 0);
	}
	
     /**
     * method must be implemented by the instance to return a CZFWBaseObject
     * create its self - containers must be able to create instances for their children.
     * 
     */
	public CZFWBaseObject createInstance(BaseData data, int slot) {
		CZFWBaseDevice device = (CZFWBaseDevice)this.getParentInstance("Device");
        // Card subclass is chosen by device type. A null device gives a plain CZFWCard.
        if( device != null && TypeUtils.isGigaMuxDevice(device.getHandle()))
            return new CZFWGigaMuxCard(data, this, slot);
        else if( device != null && TypeUtils.isGM6400Device( device.getHandle()))
            return new CZFWGM6400Card(data, this, slot);

		return new CZFWCard(data, this, slot);
	}
	
     /**
     * method must be implemented by the instance to return a CZFWBaseObject
     * create its self - containers must be able to create instances for their children.
     * 
     */
	public CZFWBaseObject createInstance(BaseData data, int slot, boolean retrieveStatus) {
		CZFWBaseDevice device = (CZFWBaseDevice)this.getParentInstance("Device");
        if( device != null && TypeUtils.isGigaMuxDevice(device.getHandle()))
            return new CZFWGigaMuxCard(data, this, slot, retrieveStatus);
        else if( device != null && TypeUtils.isGM6400Device( device.getHandle()))
            return new CZFWGM6400Card(data, this, slot, retrieveStatus);

		return new CZFWCard(data, this, slot, retrieveStatus);
	}
    
    /**
     * Compares existing slot objects against fresh data by card id. Each slot goes into exactly
     * one bucket: ADDED (it was empty), CHANGED_CARD_TYPE (the handle differs, and the new data is
     * kept with the slot), MODIFIED, or DELETED (a non-empty slot missing from the data). Data for
     * slot ids with no existing slot is ignored.
     */
    public CZFWHierarchy getUpdatedSlots(Vector existingSlots, Vector newDatas) {
        boolean found = false;
        int numSlots = existingSlots.size();
        int numDatas = newDatas.size();
        CZFWHierarchy results = new CZFWHierarchy();
        CZFWCard slot = null;
        for (int i = 0; i < numSlots; i++) {
            found = false;
            slot = (CZFWCard)existingSlots.get(i);
            int slotId = slot.getSlotId();
            for (int j = 0; !found && j < numDatas; j++) {
                BaseData data = (BaseData)newDatas.get(j);
                CardHandle handle = (CardHandle)data.getHandle();
                int id = handle.getCardId().getCurrentValue();
                if (slotId == id) {
                    found = true;
                    // An empty slot picks up the new data in place, so the same object now stands
                    // for a card.
                    if (slot.getObjectType().equals(CZFWCard.EMPTY)) {
                        //slot has been empty
                        slot.setData(data);
                        results.addChild(ADDED_CARD, slot);
                    } else if (!handle.equals(slot.getHandle())) {
                        //card type changed in this slot
                        results.addChild(CHANGED_CARD_TYPE, slot);
                        results.addChild(slot, data);
                        
                    } else {
                        // Clearing the dirty flag drops local edits in favour of the device
                        // values.
                        slot.setData(data);
                        slot.setDirty(false);
                        results.addChild(MODIFIED_CARD, slot);
                    }
                }
            }
            if (!found && !slot.getObjectType().equals(CZFWCard.EMPTY)) {
                //card is no longer in the slot
                results.addChild(DELETED_CARD, slot);
                
            }
        }
        return results;
    }
    
    /** Cards are not added by the user.
     * @return false always
     */
    public boolean isAddApplicable() {
        return false;
    }
    
    /**
     * method must be implemented by each new instance to initialize a
     * small icon which is associated with the object.  Used by UI to
     * represent this object's instances (say in trees, menus etc.)
     * @return the small icon
     */
    protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "card.gif");
    }
    
    /**
     * method must be implemented by each new instance to initialize a
     * large icon which is associated with the object.  This method is for
     * use when representing this object in a large form (say on a dialog or
     * wizard
     */
    protected ImageIcon initLargeIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "card32.gif");
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getTemplateType()
     */
    public String getTemplateType() {
        return null;
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getEventTypeString()
     */
    public String getEventTypeString() {
        return "Card_InfoEvent";
    }
    
    protected CZSCContainerConfigChangeHandler getAddAndDeleteNotificationHandler() {
        return new CZSCCardConfigChangeHandler(this);
    }

	public CZSCContainerConfigChangeHandler getConfigChangeHandler() {
		return configChangeHandler;
	}
	
	/**
	 * Creates the interface groups for BAN and MALC devices.
	 */
	private class igProcessor implements Runnable {
		private CZFWBaseDevice device;
		
		public igProcessor(CZFWBaseDevice device) {
			this.device = device;
		}
		
		public void run() {
	        // Interface groups are built only for BAN and MALC devices. run() is called directly,
	        // so this runs on the caller's thread.
	        if( CZFWModelUtils.isBAN(this.device.getData()) ||
	            CZFWModelUtils.isMALC(this.device.getData()))
	            new CZFWInterfaceGroupManager(this.device);
		}
	}
    
    /**
     * Query device control service for card type entry availability.  
     */
    public void queryDeviceForCardTypes() {
        CZFWCardTypeEntryRetriever retriever = 
            new CZFWCardTypeEntryRetriever(this, getCardTypeListener());
        retriever.get();
    }

    public CZFWCardTypeListener getCardTypeListener() {
        if (cardTypeListener == null) {
            cardTypeListener = new CZFWCardTypeListener(this);
        }
        return cardTypeListener;
    }
    
    public void registerForCardTraps() {
        // Subscribes only once. dispose() undoes the subscription.
        if (cardTrapSubscriber == null) {
            cardTrapSubscriber = new CZFSAlarmSubscriber();
            CZFSCardTrapHandler cardTrapHandler = 
                new CZFSCardTrapHandler(this);
            cardTrapSubscriber.subscribe(
                (EntityHandle)this.getHandle(),
                "dorvovanTrapCardStatusChange",
                cardTrapHandler);
            
        }
    }
    
    public String getModelFactoryType() {
        return "card";
    }
	
	public void finishedLoading(CZFWModelChangeEvent e, CZFWListRequestMgr listMgr) {
        CZFWBaseDevice device = (CZFWBaseDevice)this.getParentInstance("Device");
        // Interface groups and the IP filter check are skipped for GigaMux and GM6400 devices.
        if( device != null && !TypeUtils.isGigaMuxDevice( device.getHandle()) && 
        		!TypeUtils.isGM6400Device(device.getHandle()))
        {
            new igProcessor(device).run();
            new ipFilterProcessor(device);
        }
        
        // Retrieve the status along with the inventory
        if(!CZAAppController.IS_DB_ONLY && !isFinishedLoading()){
            getAllCardStatus();
        }
        
        // Cards are processed after the superclass finishes loading, so the cached child list is
        // filled by then.
        super.finishedLoading(e, listMgr);
        //iterate through the cards & process them
        this.processCardChildren();
    }
	
	public void processCardChildren(){
        Vector vec = ((CZFWListRequestDataModel)getListRequestMgr()).listCached(this);
        for(int i = 0; i< vec.size(); i++){
            CZFWCard card = ((CZFWCard)vec.get(i));
            card.processCard();
        }
	}
	
    public int getNumSlots() {
    	// Unknown device types get 1 slot. Mx slot counts leave out slots 30 and 31, which
    	// firstTimeExpanded adds separately.
    	int numslots = 1;
        String type = this.getParentInstance("Device").getType();
        if (type.equals("BAN_Device")) {
        	numslots = NUM_BAN_SLOTS;
        } else if (type.equals("MALC19_Device") || type.equals("Raptor719_Device")) {
        	numslots = NUM_MALC19_SLOTS;
        } else if (type.equals("MALC23_Device") || type.equals("Raptor723_Device")) {
        	numslots = NUM_MALC23_SLOTS;
        } else if (type.equals("MALC319_Device") || type.equals("Raptor319_Device")) {
        	numslots = NUM_MALC319_SLOTS;
        } else if (type.equals("Mx19_Device")) {
        	numslots = 14;
        } else if (type.equals("Mx23_Device")) {
        	numslots = 18;
        } else if (type.equals("Mx3U_Device")) {
        	numslots = 7;
		} else if (CZFWModelUtils.isSechtor(type)) {
            numslots = NUM_S100A_SLOTS;
		} else if (CZFWModelUtils.isGigaMux(type)) {
            // Device subtype "5" selects the 1608 layout. A subtype that is not a number throws
            // NumberFormatException.
            int subType = Integer.parseInt(((CSDeviceData) this.getParentInstance("Device").getData()).getDeviceSubType().getCurrentValue());
            if( subType == 5)
                numslots = NUM_GIGAMUX1608_PERSHELF_SLOTS;
            else
                numslots = NUM_GIGAMUX3200_PERSHELF_SLOTS;

		} else if (CZFWModelUtils.isGM6400Device(type)) {
            numslots = NUM_GIGAMUX6400_PERSHELF_SLOTS;
        }
        return numslots;
    }
    
    public Vector getChildDatas() {
    	Vector cards = getChildren();
    	if(cards == null){
    		return new Vector();
    	}
    	Vector cardDatas = new Vector();
    	for(int i = 0; i < cards.size(); i++){
    		cardDatas.add(((CZFWBaseObject)cards.get(i)).getData());
    	}
    	return cardDatas;
    }
    
    public void dispose() {
		if (cardTrapSubscriber != null) {
            cardTrapSubscriber.unsubscribe();
		}
		if (cardTypeListener != null) {
            cardTypeListener.dispose();
		}
		super.dispose();
	}
    
	public void refreshSubtree() {
		super.refreshSubtree();
	}
	
    
    /**
     * sets status info for all cards in shelf if poll is successful
     */    
    private void setAllCardStatus( CZSServiceResponse response )
    {
        BaseResponse baseResp = response.getResponse();
        OperationStatus status = baseResp.getOverallStatus();
        CZFWBaseObject device = this.getParentInstance("Device");
        // GigaMux devices are skipped here. Per-card status is only applied when the overall
        // status is 1.
        if (device != null && TypeUtils.isGigaMuxDevice( device.getHandle()))
                return;
        if ( status.getStatus() == OperationStatus.SUCCESS )
        {
            for (int i = 0; i < baseResp.size(); i++ )
            {
                try
                {    
                    // get the response element for info 
                    BaseResponseElement element = baseResp.getResponseElement(i);

                    //narrow it down to MSData
                    MSData msData = (MSData)element.getObject();

                    //get the slot from the handle
                    int slotId = ((AnyCardHandle)msData.getHandle()).getCardId().getCurrentValue();

                    CZFWCard cardObj = this.getCardInSlot(slotId);
                    if( cardObj != null )
                    {
                        // makeAttrList is rebuilt for each attribute. A missing attribute sets a
                        // null status.
                        cardObj.setOperationalStatus( (String)msData.makeAttrList().get("CardOper") );
                        cardObj.setServiceStatus( (String)msData.makeAttrList().get("CardService") );
                        cardObj.setApsStatus( (String)msData.makeAttrList().get("CardAps") );
                    }
                }
                catch( NullPointerException e )
                {
                    CZFWLog.addException("Caught Exception while updating card status ", e);
                }
            }
        }
    }
    
    /** creates the card attributes and makes a request to the monitoring
     * service for card status in this shelf
     */           
    private void getAllCardStatus()
    {
        // put together the attributes to retrieve
        try
        {
            // Asks the monitoring service for the three status attributes on this container's
            // handle. The reply is applied asynchronously in setAllCardStatus.
            Hashtable ht = new Hashtable();
            ht.put("CardOper", new ZString("CardOper"));
            ht.put("CardService", new ZString("CardService"));
            ht.put("CardAps", new ZString("CardAps"));
            Vector data = new Vector();
            data.add(new MSData((EntityHandle)this.getHandle(),ht));
            // create a request for the three card status attributes
            CZSServiceRequest request = 
                new CZSServiceRequest(data,CZMonitoringService.instance().getServiceRequestName());
            
            //make the request
            CZMonitoringService.instance().makeRequest(request,
                    new CZSServiceResponseListener(){public void update(CZSServiceResponse response ){setAllCardStatus(response);}},
                    ZMSRequestTypes.LIST);
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
    }
    
    public boolean autoExpandMe(){return true;}

	public void registerForConfigNotification() {
		super.registerForConfigNotification();
		// GigaMux cards are registered for card events separately
		CZFWBaseObject device = this.getParentInstance("Device");
		// Besides the normal registration, GigaMux devices also register this handler for GigaMux
		// card events, but only if a notification type is defined.
		if (device != null && TypeUtils.isGigaMuxDevice(device.getHandle()) && getNotificationTypeString() != null) {
			CZSCNotificationManager.instance.registerForGigaMuxCardEvents(this, configChangeHandler);
		}
	}
    
    /**
     * true once the slots have been expanded for the first time
     */
    private boolean chassisFull = false;

    private static String NAME;
    private boolean showEmptySlots = true;
    
    CZFSAlarmSubscriber cardTrapSubscriber;
    CZFWCardTypeListener cardTypeListener;
}
