/*
 * Models one network device as a node in the client's object tree, and registers itself as its own
 * modify and delete listener. A device-state string is set by setDeviceState,
 * processDeviceStateChange or a monitoring-service reply. Each fireModifyEvent then recomputes the
 * ignored actions and the unreachable flag, pushes the flag to every descendant, and updates the
 * label that modify() copies to the graphics delegate. The software version and the voice type are
 * fetched on demand and cached in fields; voice-type callers that arrive before the value is known
 * are queued until a retriever fills it in. Card queries scan the children of the "Card" child
 * node.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.app.CZAAppFrame;
import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWDeviceGDelegate;
import com.dorvovan.zms.cz.framework.model.controller.CZFWBaseDeviceController;
import com.dorvovan.zms.cz.framework.model.event.CZFWDeleteListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.model.event.CZFWModifyListener;
import com.dorvovan.zms.cz.framework.model.redundancy.CZFWRedundancyGroupMgr;
import com.dorvovan.zms.cz.framework.model.utils.CZFWDeviceVersionRetriever;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.delete.CZDeleteDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortRetriever;
import com.dorvovan.zms.cz.service.configSync.CZConfigSyncService;
import com.dorvovan.zms.cz.service.configSync.notification.CZCSSEventHandler;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.service.ms.CZMonitoringService;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.ms.MsData.MSData;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;

/**
 *   Base class for all devices including IPDevice and Shelf
 *   Contains all application specific attributes for a device and
 *   methods to handle device related notifications from the server
 */


public abstract class CZFWBaseDevice extends CZFWInstance implements CZFWModifyListener, CZFWDeleteListener {

    /**
     * Builds the port retriever at once from the data handle, so data must be non-null here; the
     * no-argument constructor leaves it to be created lazily.
     */
    public CZFWBaseDevice(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
        addModifyListener(this);
        addDeleteListener(this);
        setController(new CZFWBaseDeviceController());
        portRetriever = new CZSShelfSlotPortRetriever(data.getHandle());
    }


    /**
     * Leaves portRetriever null; getShelfSlotPortRetriever creates it on first use from getData(),
     * so data must be set before that call.
     */
    public CZFWBaseDevice() {
        addModifyListener(this);
        addDeleteListener(this);
        setController(new CZFWBaseDeviceController());
    }

	/*
	 * Returns true if the device's active attribute marks it as managed (1).
	 */
	 public boolean isManaged() {
			// Starts at 2 so a device without data counts as unmanaged; only an active value of
			// exactly 1 gives true, e.g. 1 -> true, 0 or 2 -> false.
			int active = 2;
			CSDeviceData deviceData;
			if ((deviceData = (CSDeviceData) getData()) != null) {
				active = deviceData.getActive().getCurrentValue();
			}
			if (active == 1) {
				return true;
			} else {
				return false;
			}
		}

    public void initialize()
    {
    }

    /**
     * The extra confirmation applies only when the NetVision user check and isManaged() are both
     * true; any other case uses the inherited delete dialog.
     */
    public void popupDeleteDlg(CZFWContext context, CZFWNotifyListener listener) {
    	if(CZUser.instance.isNetVisionUser() && isManaged()) {
    		//Ask for confirmation before deleting a managed device
    		String prompt = CZRResBundle.getString("properties.framework", "deleteAManagedDevice");
    		// A "no" answer ends the call with nothing deleted. A "yes" builds the delete dialog
    		// and calls okWasChosen on it directly, so the user is not asked a second time.
    		if(CZFWOptionDialog.showYesNo(new JFrame(),prompt)) {
    			CZDeleteDialog dlg = 
    				new CZDeleteDialog(context.getViewport(), true, 
    						           context, listener, getDeleteMessage());
    			dlg.okWasChosen();
    			dlg = null;
    		}
    	}
    	else {
    		super.popupDeleteDlg(context, listener);
    	}
    }

    /**
     * Method to add an event handler to process CSS notifications.
     * The handler is removed from CZConfigSyncService and disposed in dispose().
     */
    public void handleCSSProcessing()
    {
    	// Registers at most one handler per device, and none while no data is attached; dispose()
    	// clears the field, so a later call can register a fresh one.
    	if ((getData() != null) && (cssHandler == null))
    	{
			cssHandler = new CZCSSEventHandler(this);
            CZConfigSyncService.instance().addCSSEventListener(cssHandler);
    	}
	 }


    /**
     * Yields an empty string when no data is attached; otherwise the data is cast to CSDeviceData
     * for its name-and-IP text.
     */
    public String createName() {
        if (getData() == null)
            return "";
        return ((CSDeviceData) getData()).getNameAndIp();
    }


    /**
     * Appends a localized suffix for three states, e.g. "Rebooting" gives createName() + " : " +
     * the DeviceRebooting text; "Active" or any other state adds nothing. deviceState is compared
     * with equals, so it must be non-null.
     */
    public String getName() {

        String status = "";
        if (deviceState.equals("Rebooting")) {
            status = " : " + CZRResBundle.getString("properties.framework" ,"DeviceRebooting");
        } else if (deviceState.equals("Unreachable")) {
            status = " : " + CZRResBundle.getString("properties.framework" ,"DeviceUnreachable");
        } else if (deviceState.equals("Updating")) {
            status = " : " + CZRResBundle.getString("properties.framework" ,"FullUpdate_In_Progress");
        }
        return createName() + status;
    }


    /**
     * Processes device state changes
     */
    public void processDeviceStateChange(String status) {
        // A single DeviceStateListener is created lazily and reused; it removes itself once it has
        // found a card container, so each state change registers it again.
        if (stateChangeListener == null) {
            stateChangeListener = new DeviceStateListener();
        }
        addModifyListener(stateChangeListener);
        // The state is stored before the event fires, so enableNodes and the added listener both
        // see the new value.
        deviceState = status;
        fireModifyEvent();    // To force the modify, so that containers can update themselves - subnodes in the tree are updated
    }


    /**
     * Refreshes the subtree through the base implementation.
     */
    public void refreshSubtreeOnly() {
        super.refreshSubtree();
    }


    public void refreshSubtree() {
        super.refreshSubtree();
    }


    /**
     * Method to request the device state and the card operational and service states
     */
    public void refreshMS() {
        // Asks the monitoring service for three attributes, each keyed by its own name, wrapped
        // with this device's handle in a single MSData and sent as an MS_REFRESH request.
        Hashtable ht = new Hashtable();
        ht.put("DeviceState", new ZString("DeviceState"));
        ht.put("CardOper", new ZString("CardOper"));
        ht.put("CardService", new ZString("CardService"));
        Vector data = new Vector();
        EntityHandle hndle = (EntityHandle) getHandle();
        data.add(new MSData(hndle, ht));
        CZSServiceRequest request = new CZSServiceRequest(data, CZMonitoringService.instance().getServiceRequestName());
        CZMonitoringService.instance().makeRequest(request, new CZSServiceResponseListener() {
            public void update(CZSServiceResponse response) {
                BaseResponse baseResp = response.getResponse();
                OperationStatus status = baseResp.getOverallStatus();
                if (status.getStatus() == OperationStatus.SUCCESS) {

                }
            }
        }, ZMSRequestTypes.MS_REFRESH);

    }


    /**
     * enableNodes runs before the inherited event dispatch, so action registration and the
     * unreachable flags already match deviceState when listeners react.
     */
    public void fireModifyEvent() {
        // Update the node actions and reachability from the device state
        enableNodes();
        super.fireModifyEvent();
    }

    /**
     * Turns the flag into an action name and hands it to the view of the frame's current viewport;
     * the frame must be a CZAAppFrame or the cast fails.
     */
    private void processReachability(boolean unreachable)
    {
         String reachability = null;
         if (unreachable)
         {
             reachability = "Device-Unreachable";
         }
         else
         {
             reachability = "Device-Reachable";
         }
		 ((CZAAppFrame)CZSConfigService.instance().getFrame()).getCurrentViewport().getViewportController().getView().handleAction(reachability);
    }

    /**
     * The old value is read before the inherited setter changes it. Descendants get refresh
     * enabled only when the device becomes reachable, e.g. false gives setUnreachable(false, true)
     * and true gives setUnreachable(true, false).
     */
    public void setUnreachable(boolean unreachable)
    {
       boolean oldValue = isUnreachable();
       super.setUnreachable(unreachable);
       CZFWBaseObject obj;
       Vector descendants = CZAppDataMgr.instance.getModel().getDescendants(this);
       for (int i = 0; i < descendants.size(); i++)
       {
           obj = (CZFWBaseObject)descendants.get(i);
           obj.setUnreachable(unreachable, !unreachable);
       }
       if (unreachable != oldValue)
       {
           // The view action runs only on a real transition, so repeated calls with the same flag
           // do not re-notify the viewport.
           processReachability(unreachable);
       }
    }

   /**
    * Method to change the unreachable flag of the device and all its descendants.
    */
    public void setUnreachable(boolean unreachable, boolean enableRefresh)
    {
       // Same flow as the one-argument form, except the caller's enableRefresh is passed unchanged
       // to every descendant.
       boolean oldValue = isUnreachable();
       super.setUnreachable(unreachable, enableRefresh);
       CZFWBaseObject obj;
       Vector descendants = CZAppDataMgr.instance.getModel().getDescendants(this);

       for (int i = 0; i < descendants.size(); i++)
       {
           obj = (CZFWBaseObject)descendants.get(i);
           obj.setUnreachable(unreachable, enableRefresh);
       }
       if (unreachable != oldValue)
       {
           processReachability(unreachable);
       }
    }


   /**
    * Does nothing in this class.
    */
   public void setFullUpdateInProgress(boolean value)
   {
   }

   /**
    * Method to return the flag that indicate if full update is in progress i.e, the
    * full update status of the device.
    */
   public boolean getFullUpdateInProgress()
   {
       return fullUpdateInProgress;
   }


    /**
     * Method to get the CZFWDeviceGDelegate associated with this device.
     * @return CZFWDeviceGDelegate
     */
    public abstract CZFWDeviceGDelegate getDeviceGDelegate();


    /**
     * Invoked when any value in the Data bean associated with this object changes
     * Refreshes the values on the screen.
     */
    public void modify() {
        // Returns before touching the data when there is no graphics delegate, so the CSDeviceData
        // cast and point reads happen only with a delegate present.
        CSDeviceData device = ((CSDeviceData) getData());

        if (getDeviceGDelegate() == null) {
            return;
        }

        com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation location =
        	new com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation(device.getPoint().getCurrentValue());
        com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation secLocation =
        	new com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation(device.getSecondaryPoint().getCurrentValue());

        boolean changed = false;
        if (getDeviceGDelegate() != null) {
            if (!getDeviceGDelegate().getLocation().equals(location)) {
                getDeviceGDelegate().setLocation(location);
                changed = true;
            }
            // The secondary location is copied only when the delegate already holds a valid one;
            // otherwise the data's secondary point is ignored.
            if (getDeviceGDelegate().getSecondaryLocation().isValid()) {
                if (!getDeviceGDelegate().getSecondaryLocation().equals(secLocation)) {
                    getDeviceGDelegate().setSecondaryLocation(secLocation);
                    changed = true;
                }
            }
            // getName() includes the state suffix, so a state change alone can change the label
            // and trigger the notification.
            if (!getDeviceGDelegate().getLabel().equals(getName())) {
                getDeviceGDelegate().setLabel(getName());
                changed = true;
            }
            // Several changed values still produce one notifyChanged call.
            if (changed) {
                getDeviceGDelegate().notifyChanged();
            }
        }
    }


    /**
     * Tells the delegate about the deletion when there is one; with no delegate nothing happens.
     */
    public void delete(CZFWModelChangeEvent e) {
        if (getDeviceGDelegate() != null) {
            getDeviceGDelegate().notifyDeleted();
        }
    }


    public String getAlarmEventString() {
        return "Device_AlarmEvent";
    }


    public CZFWRedundancyGroupMgr getRedundancyGroupMgr() {
        return redundancyGroupMgr;
    }

	 public String getSwRunningVersion()
	 {
		 return deviceVersion;
	 }

     public void setSwRunningVersion(String version)
     {
         // The one-argument form revalidates menu and toolbar actions, as retrieveVersion's
         // callback relies on.
         setSwRunningVersion(version, true);
     }

	public void setSwRunningVersion(String version, boolean update)
	{

        // Ignore null versions
        if(version == null)
            return;

		// A null version returns earlier, so the previous version is kept and nothing is
		// revalidated.
		deviceVersion = version;

		// Revalidate menu and toolbar actions only if update=true
		if (update) {
		    ((CZAAppFrame)CZSConfigService.instance().getFrame()).getMenubar().revalidateActions();
		    ((CZAAppFrame)CZSConfigService.instance().getFrame()).getToolbar().revalidateActions();
		}
   }



    /**
     * Only "Active" counts as reachable and stops Delete and Alarm_View ignoring the device state.
     * Any other state registers Alarm_View, and Delete too unless the state is "Updating"; e.g.
     * "Rebooting" registers both, "Updating" only Alarm_View. The two-argument setUnreachable then
     * runs with refresh enabled.
     */
    private void enableNodes() {
        boolean deviceUnReachable = false;
        if (deviceState.equals("Active")) {
            unregisterActionToIgnoreState("Delete");
            unregisterActionToIgnoreState("Alarm_View");
        } else {
            deviceUnReachable = true;
            if (!deviceState.equals("Updating")) {
                registerActionToIgnoreState("Delete");
            }
            registerActionToIgnoreState("Alarm_View");
        }
        setUnreachable(deviceUnReachable, true);
    }

    /*
    Retrieve the version before expanding if it is not yet known
    */
    public void expand(){
    	// The version is requested only while it is still unknown; the subtree is expanded either
    	// way.
    	if(deviceVersion == null)
    	{
    		retrieveVersion();
    	}
    	super.expand();
    }


    /**
     * intiatorOfFullUpdate indicates this device is the one which has been selected for Full Update
     */

    private boolean fullUpdateInProgress = false;
    private boolean intiatorOfFullUpdate = false;

    public  boolean isIntiatorOfFullUpdate() {
        return intiatorOfFullUpdate;
    }

    public void setIntiatorOfFullUpdate(boolean b) {
        intiatorOfFullUpdate = b;
    }


	/**
         * Retrieves the portRetriever object.
	 */
	public CZSShelfSlotPortRetriever getShelfSlotPortRetriever(CZFWComponentContainer container)
	{
        // Creates the retriever only if none exists; if one was built earlier, here or in the
        // constructor, the container argument is ignored.
        if (null == portRetriever)
        {
            portRetriever = new CZSShelfSlotPortRetriever(getData().getHandle(),container);
        }
        return portRetriever;
	}

     /**
         * Retrieves the portRetriever object.
     */
    public CZSShelfSlotPortRetriever getShelfSlotPortRetriever()
    {
        // Needs non-null data on first call because the handle comes from getData().
        if (null == portRetriever)
        {
            portRetriever = new CZSShelfSlotPortRetriever(getData().getHandle());
        }
        return portRetriever;
    }

    public String getDeviceState()
    {
        return this.deviceState;
    }

    /**
     * Unlike processDeviceStateChange, this only stores the state and fires the event; no
     * card-list listener is added.
     */
    public void setDeviceState(String state)
    {
        this.deviceState = state;
        fireModifyEvent();
    }

    /**
     * Sends a GET for the DeviceState attribute only. On overall success it reads the MSData in
     * the first response element, stores its value as the state and fires a modify event; a failed
     * status leaves the state unchanged.
     */
    protected void retrieveDeviceState()
    {
        Hashtable ht = new Hashtable();
        ht.put("DeviceState", new ZString("DeviceState"));
        Vector data = new Vector();
        EntityHandle hndle = (EntityHandle) getHandle();
        data.add(new MSData(hndle, ht));
        CZSServiceRequest request = new CZSServiceRequest(data, CZMonitoringService.instance().getServiceRequestName());
        CZMonitoringService.instance().makeRequest(request, new CZSServiceResponseListener() {
            public void update(CZSServiceResponse response) {
                BaseResponse baseResp = response.getResponse();
                OperationStatus status = baseResp.getOverallStatus();
                if (status.getStatus() == OperationStatus.SUCCESS) {
                    BaseResponseElement element = baseResp.getResponseElement(0);
                    MSData msData = (MSData) element.getObject();
                    deviceState = msData.getAttrValue("DeviceState");
                    fireModifyEvent();
                }
            }
        }, ZMSRequestTypes.GET);

    }

    /**
     * The CSS handler is removed from the sync service before being disposed, so the service drops
     * its reference to the handler before disposal. The redundancy manager is nulled after
     * dispose, so a second dispose() skips it and getRedundancyGroupMgr returns null afterwards.
     */
    public void dispose() {
        super.dispose();
        if (cssHandler != null) {
            CZConfigSyncService.instance().removeCSSEventListener(cssHandler);
            cssHandler.dispose();
        }
        cssHandler = null;
        if (redundancyGroupMgr != null) {
            redundancyGroupMgr.dispose();
            redundancyGroupMgr = null;
        }
        stateChangeListener = null;
    }

    /**
     * Retrieve the Version of the devices of the model.
     */
    public void retrieveVersion()
    {
       // Does nothing without data. The callback goes through the one-argument setter, so a
       // delivered version also revalidates menu and toolbar actions, and a null one is ignored.
       if (getData() == null)
          return;

       CZFWDeviceVersionRetriever versionRetriever = new CZFWDeviceVersionRetriever(this,
         new CZFWNotifyListener () {
            public void notify(Object obj) {
                setSwRunningVersion((String) obj);
            }
         }
       );

       versionRetriever.retrieveVersion();
    }



   /**
    *  Requests the card list once the device state has changed
    */
    private class DeviceStateListener implements CZFWModifyListener {
        /**
         * Scans only direct children and asks the first CZFWCardContainer found for its list, then
         * deregisters. If no card container is found, the listener stays registered and tries
         * again on the next modify event.
         */
        public void modify() {
            Vector descendants = getChildren();
            if (descendants == null) {
                return;
            }
            CZFWBaseObject obj;
            for (int i = 0; i < descendants.size(); i++) {
                obj = (CZFWBaseObject) descendants.get(i);
                if (obj instanceof CZFWCardContainer) {
                    obj.makeListRequest();
                    removeModifyListener(this);
                    break;
                }
            }
        }
    }

    /**
     * Set by handleCSSProcessing and cleared in dispose.
     */
    private CZCSSEventHandler cssHandler;

    /**
     * Created with the device; nulled by dispose.
     */
    private CZFWRedundancyGroupMgr redundancyGroupMgr = new CZFWRedundancyGroupMgr();

    // Current device state, e.g. Active, Rebooting, Unreachable or Updating.
    private String deviceState = "Active";
    /**
     * Created lazily by processDeviceStateChange and cleared in dispose.
     */
    private DeviceStateListener stateChangeListener;
    private CZSShelfSlotPortRetriever portRetriever;
    /**
     * Null means the version is not known yet; expand() uses this to decide whether to fetch it.
     */
    protected String deviceVersion = null;

    /**
     * -1 means not yet determined; VoiceTypeRetriever sets 1, 2 or 0.
     */
    protected int deviceVoiceType = -1;
    /**
     * Holds callers waiting for the voice type; emptied after they are notified.
     */
    private Vector deviceTypeListeners = new Vector();
    protected int deviceVoIPSystemProtocol = 0;

    // the registration servers of the device.
    private Vector regServerList = new Vector();

    // the AAL2 proxy physicals of the device.
    private ArrayList aal2physicalsList = null;

	/**
	 * This method returns true if there are any cards of the
	 * given type present in this device
	 * else it returns false
	 */
	public boolean hasCardOfType(String cardType)
	{
		// Matches card handle types exactly against cardType. A missing card container, a null
		// child list, null cards and null handles all lead to false or are skipped, so the method
		// never fails on an empty device.
		CZFWBaseObject cardContainer = getChild("Card");
		if(cardContainer == null){
			return false;
		}
		// Get the list of card models
		Vector cards = cardContainer.getChildren() ;
		if(cards == null)
		{
			return false;
		}
        Iterator it = cards.iterator();
		while(it.hasNext())
		{
            CZFWBaseObject card = (CZFWBaseObject)it.next();
            if(card == null){
                continue;
            }

            EntityHandle cardHandle = (EntityHandle)card.getHandle();
            if(cardHandle != null &&
                cardHandle.getTypeAsString().equals(cardType))
            {
                return true;
            }
		}
		return false;
	}


    /**
	 * This method returns true if the gateway has atleast one card
	 * in slot 1 or 2 that is capable of atm uplink
	 */
	public boolean isAtmCapableUplinkCard()
	{
		// Skips cards whose slot index is above 2, e.g. slot 3 is ignored while slots 1 and 2 are
		// tested. Unlike the other card checks, it does not require the card to be running.
		CZFWBaseObject cardContainer = getChild("Card");
		if(cardContainer == null){
			return false;
		}
		// Get the list of card models
		Vector cards = cardContainer.getChildren() ;
		if(cards == null)
		{
			return false;
		}
        Iterator it = cards.iterator();
		while(it.hasNext())
		{
            CZFWBaseObject card = (CZFWBaseObject)it.next();
            if(card == null){
                continue;
            }

            CSCardData cardData = (CSCardData)card.getData();
            if(cardData == null){
                continue;
            }

            int slotIndex = cardData.getSlotIndex().getCurrentValue()  ;
            if(slotIndex > 2){
                continue;
            }

            EntityHandle cardHandle = (EntityHandle)card.getHandle();
            if(cardHandle != null &&
               TypeUtils.isAtmCapableMalcCard(cardHandle.getTypeAsString()))
            {
                return true;
            }
		}
		return false;
	}

    /**
	 * This method returns true if the gateway has atleast one running card
	 * that supports omci profile
	 */
	public boolean hasOmciProfileCapableCard()
	{
		// Counts only running cards whose type passes the GPON test.
		CZFWBaseObject cardContainer = getChild("Card");
		if(cardContainer == null){
			return false;
		}
		// Get the list of card models
		Vector cards = cardContainer.getChildren() ;
		if(cards == null)
		{
			return false;
		}

        Iterator it = cards.iterator();
		while(it.hasNext())
		{
            CZFWBaseObject card = (CZFWBaseObject)it.next();

            if( card == null ){
                continue;
            }

            CSCardData cardData = (CSCardData)card.getData();
            if( cardData != null && cardData.isCardRunning() ){
	            EntityHandle cardHandle = (EntityHandle)card.getHandle();
	            if(cardHandle != null && TypeUtils.isGponCard(cardHandle.getTypeAsString()))
	            {
	                return true;
	            }
            }
		}
		return false;
	}

    /**
     * This method returns true if the gateway has atleast one card in running state that is 
     * capable of line redundancy 
     */
    public boolean hasLineRedundancyCapableCard()
    {
        // Uses the same running-and-GPON test as hasOmciProfileCapableCard, so both give the same
        // answer for any given card list.
        CZFWBaseObject cardContainer = getChild("Card");
        if(cardContainer == null) {
            return false;
        }
        
        // Get the list of card models
        Vector cards = cardContainer.getChildren() ;
        if(cards == null) {
            return false;
        }
        
        Iterator it = cards.iterator();
        while(it.hasNext())
        {
            CZFWBaseObject card = (CZFWBaseObject)it.next();
            
            if( card == null ){
                continue;
            }
            
            CSCardData cardData = (CSCardData)card.getData();
            
            if( cardData != null && cardData.isCardRunning() ){
                EntityHandle cardHandle = (EntityHandle)card.getHandle();
                if(cardHandle != null && TypeUtils.isGponCard(cardHandle.getTypeAsString()))
                {
                    return true;
                }
            }
        }
        return false;
    }

	/**
	 * This method returns true if the gateway has atleast one card
	 * in running state that is capable of f interface uplink
	 */
	public boolean hasFUplinkCard()
	{
		// Returns true for the first running card whose type is one of the five listed uplink
		// names; cards without data or not running are skipped.
		CZFWBaseObject cardContainer = getChild("Card");
		if(cardContainer == null){
			return false;
		}
		// Get the list of card models
		Vector cards = cardContainer.getChildren() ;
		if(cards == null)
		{
			return false;
		}
        Iterator it = cards.iterator();
		while(it.hasNext())
		{
            CZFWBaseObject card = (CZFWBaseObject)it.next();
            if(card == null){
                continue;
            }
            CSCardData cardData = (CSCardData)card.getData();
            if(cardData == null || !cardData.isCardRunning()){
                continue;
            }

            EntityHandle cardHandle = (EntityHandle)card.getHandle();
            if(cardHandle != null)
            {
                if(cardHandle.getTypeAsString().equals("E1FUplinkAtm8Port_Card") ||
                   cardHandle.getTypeAsString().equals("E3FUplinkAtm4Port_Card") ||
				   cardHandle.getTypeAsString().equals("T1FUplinkAtm8Port_Card") ||
                   cardHandle.getTypeAsString().equals("T3FUplinkAtm4Port_Card") ||
				   cardHandle.getTypeAsString().equals("OC3FUplinkAtm_Card"))
                {
                    return true;
                }
            }
		}
		return false;
	}


	/**
	 * Synchronized, so checking the cached type and queueing a listener happen as one step per
	 * call. While the type is -1, each call queues its listener and starts a new retriever; once
	 * known, the listener is answered at once with an Integer.
	 */
	public synchronized void getVoiceType(CZFWNotifyListener listener)
	{
		if ( deviceVoiceType == -1)
        {
            deviceTypeListeners.add(listener);
		    new VoiceTypeRetriever();
        }
		else
		{
            listener.notify(Integer.valueOf(deviceVoiceType));
		}
	}

	/**
	 * Starts its work in the constructor. It uses the existing card container's child data when
	 * present; otherwise it starts a card list request with itself as the notification listener.
	 */
	private class VoiceTypeRetriever implements CZFWNotifyListener
	{
		VoiceTypeRetriever()
		{
			CZFWCardContainer cardContainer = (CZFWCardContainer) getChildContainer("card");
			if (cardContainer == null)
			{	// try to retrieve the cards
				CZSListDelegate listDelegate = new CZSListDelegate(getHandle(), "Card");
				listDelegate.addNotificationListener(this);
				listDelegate.list();
			}
			else
			{
				Vector cardDatas = cardContainer.getChildDatas();
				this.notify(cardDatas);
			}
		}

		/**
		 * A null result returns early, leaving the type at -1 and the queued listeners waiting.
		 */
		public void notify (Object obj)
		{
			if (obj == null)
			{
				return;
			}

			// GR303 takes precedence: a list with both GR303-capable and V52-capable cards gives
			// 1, V52 alone gives 2, and neither gives 0.
			if ( CZFWModelUtils.containsAGR303CapableCard((Vector) obj) )
			{
                deviceVoiceType = 1;
			}
			else if ( CZFWModelUtils.containsAV52CapableCard((Vector) obj) )
			{
                deviceVoiceType = 2;
			}
			else
			{
                deviceVoiceType = 0;
			}
            // Notify all interested objects.
            for ( int i = 0; i < deviceTypeListeners.size(); i++)
            {
                ((CZFWNotifyListener) deviceTypeListeners.get(i)).notify( Integer.valueOf(deviceVoiceType));
            }
            // Clearing the queue after notification means each queued listener is called once;
            // later callers hit the cached branch because the type is no longer -1.
            deviceTypeListeners.removeAllElements();
		}
    }

    /**
     * Returns -1 until a retriever or setVoiceType has set a value.
     */
    public int getVoiceType() {
        return deviceVoiceType;
    }

    /**
     * Setting -1 makes the next getVoiceType(listener) call retrieve the type again.
     */
    public void setVoiceType(int type) {
        deviceVoiceType = type;
    }

    /**
     * @return int
     * return the device VoIP system protocol setting
     */
    public int getVoIPSystemProtocol() {
        return deviceVoIPSystemProtocol;
    }

    /**
     * @param type
     * set the device VoIP system protocol setting
     */
    public void setVoIPSystemProtocol(int type) {
        deviceVoIPSystemProtocol = type;
    }

    /**
     * return the device registration server list
     */
    public Vector getRegistrationServerList() {
        return regServerList;
    }

    /**
     * Stores the given Vector itself, so later changes by the caller are visible through the
     * getter.
     */
    public void setRegistrationServerList( Vector list ) {
        regServerList = list;
    }

    public ArrayList getAal2ProxyPhysicalsList() {
        return aal2physicalsList;
    }

    /**
     * The list starts as null, so callers of the getter must handle null until this is set.
     */
    public void setAal2ProxyPhysicalsList( ArrayList list ) {
        aal2physicalsList = list;
    }

}
