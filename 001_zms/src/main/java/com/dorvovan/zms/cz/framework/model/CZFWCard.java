package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.AnyCardHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSCardGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCardData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.app.CZAAppFrame;
import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWStateModel;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWBaseCardGDelegate;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWCardGDelegate;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWCardGDelegateFactory;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWStandAloneCard;
import com.dorvovan.zms.cz.framework.model.controller.CZFWCardController;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.model.event.CZFWModifyListener;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;
import com.dorvovan.zms.cz.framework.model.renderer.CZFWCardRenderer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWCardTypeEntryRetriever;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.map.chassis.CZMChassisView;
import com.dorvovan.zms.cz.map.control.CZMViewStack;
import com.dorvovan.zms.cz.nv.views.managedDevice.NVManagedDeviceView;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.card.wizard.CZSCardAddWizard;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.service.ms.CZMonitoringService;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.ms.MsData.MSData;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * <code>CZFWCard</code> represents an instance of a Card or a filler card that
 * maps to an empty slot.
 *
 */
public class CZFWCard extends CZFWInstance implements CZFWModifyListener, CZFWStandAloneCard
{
    /* -------------------- Static Data ---------------------- */
    /** The empty value */
    public static final String EMPTY = CZRResBundle.getString("properties.framework", "Empty");

    /** If the card is a place holder (for 2x, 3x size cards) don't show in GUI **/
    private boolean       placeholder = false;

    /** Redundancy card group support, is this card a redundant card? */
    private boolean       redundantCard         = false;
    /** show cardGroup */
    private boolean       showCardGroupId         = false;
    /** last known cardGroupId, this needed to show the cardGroupId before the user refreshes */
    private int           realCardGroupId         = 0;
    
    /*
     * The CardType portion of the card.dorvovanType that we last retrieved during the card
     * inserted status, after the delete of an inserted card.
     */
    private int           retrievedType         = 1;
    /*
     * The CardInterfaceType portion of the card.dorvovanType that we last retrieved during the card
     * inserted status, after the delete of an inserted card.
     */
    private int           retrievedIfType       = 1;
    /*
     * The ResourceBundle key of the last known card type.
     */
    private String        retrievedTypeKey      = "Empty";

    protected String      name; // slot property label of the card.
    
    private CZFWCardTypeEntryRetriever cardTypeEntryRetriever;
    /** The status of the card (ex, Booting, Running, etc.) */
    private String   operationalStatus = "Unavailable";
    /** The feature or service status of the card */
    private String   serviceStatus = "Inactive";
    /** The APS status of the card */
    private String   apsStatus = "None";
    
    private static Hashtable      flashCardSet = new Hashtable();
    
    /* -------------------- Data Members -------------------- */

    /** Store the graphics delegate */
    protected CZFWCardGDelegate gDelegate;
    /** The slot index for the card */
    protected int               slotId;
    
    /* -------------------- Constructors -------------------- */


    static {
        // Types that allow flashing are held in a table keyed by type name, so the check only
        // needs a get.
        flashCardSet.put("InfoServ_Card", "InfoServ_Card");
        String[] malcUplinkCards = TypeUtils.getMalcUplinkCards();
        for (int i = 0; i < malcUplinkCards.length; i++)
            flashCardSet.put(malcUplinkCards[i], malcUplinkCards[i]);
    }
    /**
     * Constructs ...
     *
     * @param data
     * @param parent
     * @param slot
     * @param retrieveStatus
     */
    public CZFWCard(BaseData data, CZFWBaseObject parent, int slot, boolean retrieveStatus)
    {
        super(data, parent);

        if (data instanceof CSCardData) 
        {
            operationalStatus = ((CSCardData) data).getCardOperState();
            serviceStatus = ((CSCardData) data).getCardServiceState();
            apsStatus = ((CSCardData) data).getApsState();
        }
        
        // A non-null parent must hold CSEntityData. The constructors that pass a null parent
        // skip this check. On non-SLMS devices the operational status read from the card
        // data is blanked.
        if (parent != null && !(TypeUtils.isSLMSDevice((CSEntityData)parent.getData()))) {
            operationalStatus = "";
        }

        // setSlotId also rebuilds the display name. init runs afterwards, so the listener,
        // controller and renderer are attached only after the first name is computed.
        setSlotId(slot);

        init();
    }

    /**
     * Constructs ...
     *
     * @param data
     * @param parent
     * @param slot
     */
    public CZFWCard(BaseData data, CZFWBaseObject parent, int slot)
    {
        this(data, parent, slot, true);
    }

    /**
     * Constructs ...
     *
     * @param parent
     * @param slot
     */
    public CZFWCard(CZFWBaseObject parent, int slot)
    {
        this(null, parent, slot);
    }

    /**
     * Constructs ...
     *
     * @param slot
     */
    public CZFWCard(int slot)
    {
        this(null, null, slot);
    }

    /**
     * Constructs ...
     *
     */
    public CZFWCard()
    {
    }

    /**
     * Fires a modify event for this instance
     */
    public void fireModifyEvent() {
        // Set the enable state of the card's nodes prior to doing updates
        enableNodes();
        // The children's reachability must be updated before listeners react to the event, so that
        // they see consistent enable states.
        super.fireModifyEvent();
    }  
    
    /**
     * Gets the parent handle for the Card, which is always a ShelfHandle.
     * 
     * @return BaseHandle 
     */
    public BaseHandle getParentHandle()
    {
        String type = getParent().getHandle().getTypeAsString();
        
        // If the parent of the card is a shelf, then:  
        if (type.equals("Shelf")) {
            ShelfHandle shelfHandle = (ShelfHandle)getParent().getHandle();
            // A fresh handle is returned, so callers cannot alter the parent's handle through it.
            return new ShelfHandle(shelfHandle);
        }
        // now consider that something else is the parent of the card and use the
        // logged in shelf:
        else {
            // get the group id:
            int groupId = CZUser.instance.getCurrentGroup();
            
            // assume the parent is a Device
            return new ShelfHandle(groupId, 1, (DeviceHandle)getParent().getHandle());
        }        
    }
    
    /**
     * Gets the Card's group id.  Unless the card is empty, in which case this is
     * the group id of the shelf.
     *
     * @return the Card's group id.
     */
    public int getGroupId() {
        
        // An empty slot has no data of its own, so it takes the shelf's group id.
        if (isEmpty()) {
            return getParent().getGroupId();
        } else {
            return super.getGroupId();
        }
    }
       
    /**
     * Processes the double click of the card in hierarchy tree and diagram node
     * on map.  Add a CZFW_ADD dialog if the card is empty.
     */
    public void processDoubleClick() {

        CZFWContext context = new CZFWContext();
                context.addSelection(this);
                
        if(!isUnreachable()){
           if (isAddApplicable()) {
               popupAddDlg(context);
           } 
        }
        else{
            String status = CZRResBundle.getString("properties.framework","DeviceIsUnreachable");
            CZFWOptionDialog.showInfo(CZSConfigService.instance().getFrame(), status);
        }
    }

    /**
     * Pops up the modify dialog for the card.
     * @param context - the context
     * @return the dialog
     */
    public CZFWBaseDialog popupModifyDlg(CZFWContext context) {
            return super.popupModifyDlg(context);
    }
    
    /**
     * Compute the text string that corresponds to this card's status.
     * @param cardState - the card state.
     * @return string identifying the card's status.
     */
    public static String getState(Integer cardState)
    {
        int state = cardState.intValue();
        String stateStr = null;

        switch (state)
        {
        case 0:
            stateStr = getString("SlotEmpty");
            break;
        case 1:
            stateStr = getString("CardBooting");
            break;
        case 2:
            stateStr = getString("CardPostTest");
            break;
        case 3:
            stateStr = getString("CardLoading");
            break;
        case 4:
            stateStr = getString("CardConfiguring");
            break;
        case 5:
            stateStr = getString("CardRunning");
            break;
        case 6:
            stateStr = getString("CardResetHold");
            break;
        case 7:
            stateStr = getString("CardDumping");
            break;
        case 8:
            stateStr = getString("CardFault");
            break;
        case 9:
            stateStr = getString("CardReset");
            break;
        case 10:
            stateStr = getString("CardNotPresent");
            break;
        case 11:
            stateStr = getString("CardNotProvisioned");
            break;
        case 15:
            stateStr = getString("CardRunningWithTraffic");
            break;
        case 16:
            stateStr = getString("CardRunningWithoutTraffic");
            break;
        default:
            stateStr = getString("CardStateUnknown");
            break;
        }

        return stateStr;
    }
    
    /**
     * Compute the text string that corresponds to this gigamux card's status.
     * @param cardState - the gigamux card state.
     * @return string identifying the gigamux card's status.
     */
    public static String getGigaMuxCardState(short cardState)
    {
        String stateStr = null;

        switch (cardState)
        {
        case 1:
            stateStr = getString("SlotEmpty");
            break;
        case 2:
            stateStr = getString("CardRunning");
            break;
        case 3:
            stateStr = getString("CardNotPresent");
            break;
        case 4:
            stateStr = getString("CardLoopback");
            break;
        case 5:
            stateStr = getString("CardPostTest");
            break;
        default:
            stateStr = getString("CardStateUnknown");
            break;
        }

        return stateStr;
    }
    
    /**
     * Compute the text string that corresponds to this gm6400 card's status.
     * @param cardState - the gm6400 card state.
     * @return string identifying the gm6400 card's status.
     */
    public static String getGM6400CardState(short cardState)
    {
        String stateStr = null;

        if (cardState == 1)
        {
            stateStr = getString("SlotEmpty");
        }
        else if ( (cardState >= 2) && (cardState < 5) ) {
            stateStr = getString("CardRunning");
        }
        else if ( (cardState == 5) ) {
            stateStr = getString("Reserved");
        }
        else {
            stateStr = getString("CardStateUnknown");
        }

        return stateStr;
    }

    private static String getString(String state)
    {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.card", state);
    }

    /**
     * Applies to when the card is first added in an empty slot.  Issues a request to
     * retrieve the virtual specification for the card.
     *
     * @param listener - the object to notify once the card type has been retrieved.
     * 
     */
    public void retrieveCardEntry(CZFWNotifyListener listener) {
        
        CZFWCardTypeEntryRetriever retriever = getCardEntryTypeRetriever();
        retriever.addNotificationListener(listener);
        retriever.get();
        
    }
    
    /**
     * 
     * @return CZFWCardTypeEntryRetriever
     */
    protected CZFWCardTypeEntryRetriever getCardEntryTypeRetriever() {
        // The retriever is created once per card and reused. Listeners added by retrieveCardEntry
        // accumulate on it, and clones share it.
        if (cardTypeEntryRetriever == null) {
            cardTypeEntryRetriever = new CZFWCardTypeEntryRetriever();
            cardTypeEntryRetriever.addCard((ShelfHandle)getParentHandle(), getSlotId());
        }
        return cardTypeEntryRetriever;
    }
    
    /**
     * This is the object type for a card which can (not exhaustive):
     *  1) An inserted card (physically present but not provisioned).
     *  2) An provisioned card (active, standby, profile only...).
     * 
     * @return the object type taking into account if the card's handle is null...
     */
    public String getObjectType() {    
        BaseHandle handle = getHandle();
        if (handle != null)
           return super.getObjectType();
        else 
           return EMPTY;
    }

    /**
     * Return the object type of the object
     *
     * @return String
     */
    public String getType() {        
        return getObjectType();
    }

    /**
     * Returns - is the object of type param string
     * @param type
     * @return boolean
     */
    public boolean isOfType(String type)
    {
        return getType().equals(type);
    }

    /**
     * Returns the superType
     * NOTE: the super type must match the list service request's object type
     * @return String
     */
    public String getSuperType()
    {
        return "Card";
    }
    
    /**
     * Return the object type of the object's template type
     *
     * @return String
     */
    public String getTemplateType() {
        final String tempType;
        
        if (TypeUtils.isGigaMuxDevice(getParentHandle())) {
            tempType = "GigaMuxCardTemplate";
        } else if (TypeUtils.isGM6400Device(getParentHandle())) {
            tempType = "GM6400CardTemplate";
        } else {
            tempType = "CardTemplate";
        }
        
        return tempType;
    }    
    
    /**
     * Returns the subtype for the card object
     * @return String
     */
    public String getSubtype() {
        CSCardData      data    = (CSCardData) getData();
        String          subtype = null;
        
        if (data == null)
          subtype = EMPTY;
        else {
          CardHandle handle = (CardHandle) data.getHandle();
          subtype = handle.getSubType();
        }
        return subtype;
    }

    //====================
    // getFactoryGraphicsType
    //====================
    /**
     * Get the Graphics type used in object mapping for graphics factory. 
     * It will be the same as the type defined in spec
     * 
     * @return String - the type defined in spec.
     */
    public String getFactoryGraphicsType()
    {
        return getType();
    }     
    
    /**
     * Return the software running version for this card
     */
    public String getSwRunningVersion() {
    	String version = null;
    	CSCardData cardData = (CSCardData)getData();
    	if (cardData != null) {
    		version = cardData.getSwRunningVersion().getCurrentValue();
    	}
    	return version;
    }
    
    /**
     * Return the name of the card
     * @return String
     */
    public String createName()
    {
        String cardName = "";
        if (isOnSechtor()) {
            String svcStatus = getServiceStatus();
            setUnreachable(getParent().isUnreachable());
            if (svcStatus.equals("Active")) {
                cardName = CZRResBundle.getString("properties.framework","ActiveS100Unit");
            } else if (svcStatus.equals("Standby")) {
                cardName = CZRResBundle.getString("properties.framework","StandbyS100Unit");
            } else {
                // for Sechtor, if it is not active, then it must be inactive
                if (isRedundant()) {
                    // An inactive redundant Sechtor unit is labelled standby/inactive and marked
                    // unreachable. The first setUnreachable already copied the parent's state.
                    cardName = new StringBuffer().append(CZRResBundle.getString("properties.framework","StandbyS100Unit"))
                                                  .append(" : ")
                                                  .append(CZRResBundle.getString("properties.framework","Inactive")).toString();
                    setUnreachable(true);
                } else { // non-redundant Sechtor units
                    cardName = CZRResBundle.getString("properties.framework","ActiveS100Unit");
                }
            }
        } else if (isOnRaptor100() || isOnRaptor50()) {
            // Raptor cards take the device's name.
            CZFWBaseObject device = getParentInstance("Device");
            cardName = device.getName();
        } else {
            cardName = new StringBuffer().append(name).append(getDisplayStringForCardType()).toString(); 
            if (isOnGM6400() && !isEmpty()) {
                String subType = null;
                if (TypeUtils.cardHasSubTypes(getData().getTypeAsString())) {
                    subType = ((CSGM6400CardData)getData()).getSubType().getCurrentValueAsString();
                    cardName = new StringBuffer().append(cardName).append(" - ").append(subType).toString();
                }
            }
            if (!CZAAppController.IS_DB_ONLY) {
                String suffix = getOperationalStatusString();
                // An empty, out-of-sync slot with no retrieved type shows only the status text, so
                // the "Empty" word is left out of the label.
                if (isEmpty() && retrievedType == 1 && getOperationalStatus().equals("OutOfSync")) {
                    cardName = suffix; //skip the EMPTY key word in the name
                } else {
                    if (suffix != null && !suffix.equals(""))
                        cardName = new StringBuffer().append(cardName).append(" - ").append(suffix).toString(); 
                }
                if (getGDelegate() != null) {
                	getGDelegate().getTgoObject().setLabel(getStatusLabelForGraphics());
                }
            }
        }
       
        return cardName;
    }     

    /**
     * Return the id a card
     */
    public int getId() {
    	CardHandle handle = (CardHandle)getHandle();
    	return handle.getCardId().getCurrentValue();
    }
     
    public CZFWBaseObject cloneObject()
    {
        CZFWCard node = (CZFWCard) super.cloneObject();

        node.apsStatus = apsStatus;
        // The retriever and graphics delegate are shared with the clone, not duplicated.
        node.cardTypeEntryRetriever = cardTypeEntryRetriever;
        node.gDelegate = gDelegate;
        node.name = name;
        node.operationalStatus = operationalStatus;
        node.placeholder = placeholder;
        node.realCardGroupId = realCardGroupId;
        node.redundantCard = redundantCard;
        node.retrievedIfType = retrievedIfType;
        node.retrievedType = retrievedType;
        node.retrievedTypeKey = retrievedTypeKey;
        node.serviceStatus = serviceStatus;
        node.showCardGroupId = showCardGroupId;
        node.slotId = slotId;

        return node;
    }

    // ++++++++++++++++++++++++++++++++++++++
    // Accessor Methods
    // ++++++++++++++++++++++++++++++++++++++

    /**
     * Gets the Graphics Delegate of the card.
     * 
     * @return the Graphics Delegate of the card.
     */
    public CZFWCardGDelegate getGDelegate() {
        return gDelegate;
    }    

    /**
     * Gets the Graphics Delegate of the card. CZFWStandAloneCard implementation
     * 
     * @return the Graphics Delegate of the card.
     */
    public CZFWBaseCardGDelegate getCardGDelegate() {
        return (CZFWBaseCardGDelegate)getGDelegate();
    }
        
    /**
     * Gets the slot id the card is in.
     * @return the slot id
     */
    public int getSlotId()
    {
        return slotId;
    }

    /**
     * Gets the slot id to display (a or b for MenTor or numeric).
     * 
     * @return The slot id to display (a or b for MenTor or numeric).
     */
    public String getSlotIdToDisplay()
    {
        // Check for MenTor slot numbers...
        if (slotId == 30)
            return "a";
        else if (slotId == 31)
            return "b";
        else
            // ...all other devices are numeric.
            return Integer.toString(slotId);        
    }

    /**
     * Return list of all the children matching the type(s).
     * Fills the Children vector and return it.
     * The children are new instances that need to be sync-ed up.
     *
     * @param children
     * @return Vector
     */
    public Vector getNewInstances(Vector children)
    {
        BaseData     data = (BaseData) children.get(0);
        
        setData(data);

        // We will build a vector of objects we might need to fire change events for
        Vector vec = new Vector();
        vec.add(this);
        
        
        return vec;
    }

    /**
     * Update the map model in the data hander
     */
    public void modify()
    {
    	// When a slot becomes empty it releases any placeholder neighbour that a multi-slot card
    	// had hidden, and drops its card group id. If exactly one card is left in that group, that
    	// card stops showing the group id as well.
    	if (isEmpty()) {
            setIsFinishedLoading(false);
            setIsCurrentlyLoading(false);
            if (getAdjacentSlot() != null && getAdjacentSlot().isPlaceholderCard()) {
            	getAdjacentSlot().setPlaceholderCard(false);
            	getAdjacentSlot().modify();
            }
            // The group must be looked up before realCardGroupId is reset to 0, because a group id
            // of 0 never matches.
            Vector cardsInGroup = getCardsInSameCardGroup(realCardGroupId);
            realCardGroupId = 0;
            showCardGroupId(false);
            if (cardsInGroup.size() == 1)
            {
            	CZFWCard card = (CZFWCard)cardsInGroup.get(0);
                card.showCardGroupId(false);
                card.fireModifyEvent();
            }
        }
        if (getGDelegate() != null) {
            // If the object type changed, the delegate must be replaced, because it was built for
            // the old type. Otherwise the existing delegate only has its state refreshed.
            if (!getGDelegate().isTypeOf(getObjectType())) {            
                updateGraphics();
            } else {
                getGDelegate().updateState(this);
            } 
        }
    	// processCard marks neighbours as placeholders before they are modified below, so that
    	// they hide themselves.
    	processCard();
        if(CZFWModelUtils.is2SlotCard((CSCardData)getData()) && getAdjacentSlot() != null){
        	getAdjacentSlot().modify();
        }
        if(CZFWModelUtils.is3SlotCard((CSCardData)getData())){
        	if (getAdjacentSlot() != null && getAdjacentNextSlot() != null) {
            	getAdjacentSlot().modify();
            	getAdjacentNextSlot().modify();
            }
        }
        // Name changes based on service and RED status.
        updateName();
        
    	// if we were an filler card, let's refresh to see if we
    	// have a card group key to match on:
        getCardGroupEntry();
    }
    
    public void clearRetrievedState() {
    	// clear the retrieved type
    	retrievedType = 1;
    	retrievedIfType = 1;
    	retrievedTypeKey = "Empty";
    	
    	// notify the model of the changes....
    	fireModifyEvent();
    	
    	// update the graphics delegate:
    	if (getGDelegate() != null) {
        	// Unlike setRetrievedType, this label is only the type text with no status suffix.
        	getGDelegate().getTgoObject().setLabel(getDisplayStringForCardType());
        }
    }
    
    /**
     * Get the retrieved TypeKey for this fake (filler) card
     * @return TypeKey
     */
    public String getRetrievedTypeKey(){
    	return this.retrievedTypeKey;
    }
    
    /**
     * Replace the current CardGDelegate graphics, because either,
     * 1) The type of card has been changed during "modify".
     * 2) A profile hasn't been added yet, and we just want a slots
     *    children (ports, etc).
     */
    public void updateGraphics()
    {          
        /* Algorithm
           1. Change the type.
           2. Remove the graphics listeners and attach to the new graphics.
           3. Call setBaseGDelegate() with new G delegate.
           4. notifyChanged(), this needs to replace the cards graphics with the new one.
           5. The graphics editor at this point will update the edges, ect, ect, ect...
           6. Notify the new graphics delegate of change
        */
        
        CZFWCardGDelegate oldGDelegate = getGDelegate();

        //----------     
        // 1. Change the type :), go get the new graphics delegate.
        //----------
        graphicsInit();
        
        // With no previous delegate (first initialisation) there are no listeners to move and no
        // editor to notify.
        if (oldGDelegate != null)
        {        
        	//----------     
        	// 2. Move the graphics listeners from the old to the new graphics delegate.
        	//----------
        	// Remember whether the slot was selected in the chassis view so the
        	// selection can be restored once the new graphics delegate is plugged in.
        	// Only done for NetVision users.
        	CZMChassisView chassisView = null;
        	boolean slotWasSelected = false;
        	// The selection is read through a chain of casts to the current viewport. Any failure
        	// leaves chassisView null, and the selection is then simply not restored.
        	if (CZUser.instance.isNetVisionUser())
        	{
        		try
        		{
        			NVManagedDeviceView deviceView = (NVManagedDeviceView)((CZAAppFrame)CZSConfigService.instance().getFrame()).getCurrentViewport().getViewportController().getView();
        			chassisView = (CZMChassisView)((CZMViewStack)deviceView.getLeftController().getView()).getCurrentController().getViewable().getComponent();
        			slotWasSelected = chassisView.isSelected(getGDelegate());               	            
        		} catch (Exception e) {}
        	}
            // The listeners must move before notifyChanged, so the editor's handling of the new
            // delegate still reaches them.
            oldGDelegate.moveGraphicsListenersTo(getGDelegate());
            
            //----------     
            // 3. Not necessary.
            //----------

            //----------     
            // 4. Notify the editor the card graphics has changed.
            //----------
            getGDelegate().notifyChanged();
            
        	if (CZUser.instance.isNetVisionUser())
        	{
        		if (chassisView != null)
        		{
        			chassisView.select(getGDelegate(), slotWasSelected);
        		}
        	}
            
            //----------     
            // 5. The graphics editor at this point will update the edges, ect, ect, ect...
            //----------
            
            //----------     
            // 6. notify the new Graphics delegate of change
            //----------
            // Should have happened in modify.
        }           
    }
    
    /**
     * Service type to use when requesting locks and services.
     * Override the super class.
     * @return String
     */
    
    public String getServiceType()
    {
        return "Config";
    }   
        
  /**
   * This method answers the question....
   * Should the alarm view menu option be enabled for this object?
   *
   * @return boolean
   */
  public boolean isAlarmViewApplicable()
  {
    return super.isAlarmViewApplicable() && !isOnSechtor() && !isEmpty();
  }

  /**
   * This method answers the question....
   * Is it appropriate to show the "Add.." menu option?
   *
   * @return boolean
   */
  public boolean isAddApplicable() {
    // An empty slot cannot be added to while it is out of sync.
    return isEmpty() && !getOperationalStatus().equals("OutOfSync");
  }
  
  /**
   * This method answers the question....
   * Are voice stats applicable to this object?
   *
   * @return boolean
   */
  public boolean areVoiceStatsApplicable()
  {
      String      objectType  = getObjectType();

      return areVoiceStatsActive() && (canProvisionCardMibAttrs() || CZAAppController.IS_DB_ONLY) &&
              TypeUtils.isVoiceEndpointCapableCard(objectType);
  }

  /**
   * This method answers the question....
   * Is it appropriate to show the "Flash Image..." menu option?
   *
   * @return boolean
   */
  public boolean isFlashImageApplicable() {
    String      objectType  = getObjectType();
    
    // Only card types in flashCardSet (the InfoServ card and the MALC uplink cards registered in
    // the static block) can be flashed, and only while running.
    if (flashCardSet.get(objectType) != null && isRunning())
      return true;
    else
      return false;
  }

  /**
   * This method answers the question....
   * Are card diagnostics applicable to this card?
   *
   * @return boolean
   */
  public boolean areDiagsApplicable()
  {
    return canProvisionCardMibAttrs() || CZAAppController.IS_DB_ONLY;
  }
    
  /**
   * This method answers the question....
   * Should the delete option be enabled for this object?
   *
   *
   * @return boolean
   */
  public boolean isDeleteApplicable() {
    boolean valid = !isEmpty() && !isOnSechtor();

    if (valid && !CZAAppController.IS_DB_ONLY) {
      String state = getOperationalStatus();
      
      // An empty status is accepted, as it is during startup before status has been retrieved.
      valid = state.equals("Reserved") ||
              state.equals("Loading") || 
              state.equals("Hung") ||  
              state.equals("Syncing") ||   
              state.equals("Disabled") ||
              state.equals("OutOfSync") || 
              CZFWModelUtils.isCardRunning(state) || 
              state.equals("");   
                      
      
    }
    
    return valid;
  }

  /**
   * This method answers the question....
   * Should the modify option be enabled for this object?
   * 
   * @return boolean
   */
  public boolean isModifyApplicable()
  {
    boolean valid = !isEmpty() && !isOnSechtor();

    if (valid && !CZAAppController.IS_DB_ONLY)
    {
      String state = getOperationalStatus();
      //added empty state is valid during startup
      valid = state.equals("Reserved") ||
              CZFWModelUtils.isCardRunning(state)  ||  
              state.equals("Disabled") ||  
              state.equals("Loading")  || 
              state.equals("");	    
    }

    return valid;
  }

  /**
   * This method answers the question....
   * Should the view option be enabled for this card?
   * 
   * @return boolean
   */
  public boolean isViewApplicable()
  {
    boolean valid = !isEmpty() && !isOnSechtor();
    
    if (valid)
        {
          String state = getOperationalStatus();
      
          valid = !state.equals("Inserted");            
        }
    
    return valid;
  }

  
  /**
   * This method answers the question...
   * Should the "Card Reboot" option be enabled for this object?
   * 
   * @return boolean
   */
  public boolean isCardRebootApplicable()
  {
    boolean valid = !isEmpty() && !isOnSechtor();
    
    if( valid )
    {
        String state = getOperationalStatus();
  
        // valid states... others are ignored.
        // any cards in these states it's ok to reboot.
        valid = state.equals("Booting") || 
              state.equals("Loading") || 
              state.equals("Configuring") || 
              state.equals("Hung") || 
              state.equals("Fault") || 
              state.equals("Syncing") || 
              state.equals("Reset") || 
              CZFWModelUtils.isCardRunning(state);
    }    
    return valid;
  }   
    
  /**
   * Should the "Card Enable" applicable for the card.
   */
  public boolean isCardEnableApplicable() 
  {
    return isCardDisabled();
  }  

  /**
   * Should the "Card Disable" applicable for the card.
   */
  public boolean isCardDisableApplicable() 
  {
    return (!isOnSechtor() && isRunning());
  }  
  
  /**
   * Implementation should return true
   * @return boolean
   */
  public boolean isRefreshSubtreeApplicable()
  {
    return true;
  }
  
  /**
   * To enable/disable the refresh self tree node popup
   * Implementation should return true
   * @return boolean
   */
  public boolean isRefreshSelfApplicable()
  {
    return true;
  }

  /**
   * Refresh the self
   */
  public void refreshSelf()
  {
	if (isEmpty()) {
    	refreshEmptySlot();
    } else {
    	super.refreshSelf();
    }
    if(!CZAAppController.IS_DB_ONLY)
    	refreshMS();
  }

  /**
   * Refresh the subtree
   */
  public void refreshSubtree()
{
	if (isEmpty()) {
    	refreshEmptySlot();
    } else {
    	super.refreshSubtree();
    }
    if(!CZAAppController.IS_DB_ONLY)
    	refreshMS();
}

  protected void refreshMS() {
        Hashtable ht = new Hashtable();
        ht.put("CardOper", new ZString("CardOper"));
        ht.put("CardService", new ZString("CardService"));
        ht.put("CardAps", new ZString("CardAps"));

        Vector data = new Vector();
        EntityHandle hndle = (EntityHandle)getHandle();
        // An empty slot has no handle of its own, so an any-card handle is built from the shelf,
        // group and slot.
        if(hndle==null)
            hndle = new AnyCardHandle((ShelfHandle)getParentHandle(),getGroupId(), getSlotId());
        data.add(new MSData(hndle, ht));

        CZSServiceRequest serviceRequest = new CZSServiceRequest(data, CZMonitoringService.instance().getServiceRequestName());
        // The response is ignored. This request only asks the monitoring service to refresh the
        // three card attributes.
        CZMonitoringService.instance().makeRequest(serviceRequest, new CZSServiceResponseListener(){
            public void update(CZSServiceResponse response) {
            }

        }, ZMSRequestTypes.MS_REFRESH);
    }
  
  /**
   * The get alarm list event string for the object
   * @return java.lang.String
   */
  public String getAlarmEventString() {
    return "Card_AlarmEvent";
  }
    
  /**
   * Returns if the node is a leaf node or not
   * @return boolean
   */
  public boolean isLeaf()
  {
    // In cnf mode, allow opening filler cards.  In db mode, no filler cards.
    return CZAAppController.IS_DB_ONLY ? isEmpty() : isProfileOnlyCard();
  }
  
  /**
   * Returns whether this card is empty
   * @return boolean
   */
  public boolean isEmpty()
  {    
    return getData()==null;
  }

  /**
   * Returns whether this card is service redundancy capable
   * @return boolean
   */
  public boolean isServiceRedundancyCapable() {
    return isOfType("InfoServ_Card");
  }
  
  /**
   * Returns whether this card is a redundant card (ZMS client definition)
   * @return boolean - true if card is redundancy card, false otherwise
   */
  public boolean isRedundant()
  {
      boolean isRed = false;

      if (!isEmpty())
      {
          CSCardData data = (CSCardData)getData();
          // Redundancy is stored as a number, and only the value 1 counts as redundant.
          isRed = data.getIsRedundant().getCurrentValue() == 1;
      }

      return isRed;
  }
  
  private boolean isRedGroupMember() {
      // Group ids come from a CardGroupEntry lookup, and 0 means unknown or no group.
      return getRealCardGroupId() > 0;
  }
  
  /**
   * Returns the red state icon.
   * 
   * @return icon - the red state icon or null if not red state
   */
  public ImageIcon getRedStateIcon()
  {
      ImageIcon icon;

      if (isRedActive())
	      icon = CZFWStateModel.ACTIVE_ICON;
	  else if (isRedStandby())
	      icon = CZFWStateModel.STANDBY_ICON;
	  else
	      icon = null;

      return icon;
  }
  
  /**
   * Returns the state of the card redundancy state machine.
   *
   * @return state - the redundancy state
   */
  public int getRedState()
  {
      // An empty slot or non-provisioned card is idle
      if ((!hasProvisionedCard()) || isCardDisabled())
      {
          return 0;
      } else {
          // If not a redundancy card, and we aren't in a redundancy card group, then return 0
          if (!isRedGroupMember() && !isServiceRedundancyCapable()) {
              return 0;
          } else {
              // We are in a redundancy card group
              String svcStatus = getServiceStatus();

              // If service status is unknown, then we should be in idle state
              if (svcStatus.equals("Active")) {
                  return 1;
              } else if (svcStatus.equals("Standby")) {
                  return 2;
              } else {
                  return 0;
              }
          }
      }
  }

  /**
   * Checks if the redundancy state machine is in the active state.
   *
   * @return whether REdundancy State Machine is Active
   */
  public boolean isRedActive()
  {
      return getRedState() == 1;
  }

  /**
   * Checks if the redundancy state machine is in the standby state.
   *
   * @return whether REdundancy State Machine is Standby
   */
  public boolean isRedStandby()
  {
      return getRedState() == 2;
  }
  
  /**
   * Returns APS WORKING or PROTECTION split icon, null if not applicable.
   * 
   * @return apsIcon
   */
  public ImageIcon getApsIcon()
  {
      ImageIcon apsIcon;
      
      if (getApsStatus() != null) {
          if (getApsStatus().equals("Working"))
              apsIcon = CZFWStateModel.WORKING_ICON;
          else if (getApsStatus().equals("Protection"))
              apsIcon = CZFWStateModel.PROTECTION_ICON;
          else
              apsIcon = null;
      } else {
          apsIcon = null;
      }
      return apsIcon;
  }

  /**
   * Initializes the Graphics Delegate for the object.
   * All this class cares about is whether the GDelegate should be a Card or Filler Card.
   * 
	 * If the object type does not exist in the Graphics Factory, make sure to set the type variable to
	 * something defined in the factory else you will get a null pointer error
	 */
	protected void initGraphics()
	{
     // The object type must exist in the graphics factory, or create fails. An empty slot uses
     // EMPTY.
     gDelegate = CZFWCardGDelegateFactory.instance().create(this, getObjectType());
     // The delegate's slot index is zero-based, while slotId is one-based here.
     gDelegate.setSlot(slotId-1);
     setBaseGDelegate(gDelegate);
     gDelegate.updateState(this);
     
     // Update the name visually
     createName();
	}
  
  /**
   * Sets the Slot ID for the card.
   * 
   * @param slotId - the Slot ID for the card.
   */
  public void setSlotId(int slotId)
  {
      this.slotId = slotId; 
      //if card group then update the name to add the extra slot 
      updateName();
      
  }

  /**
   * Creates the label used to display the Card.  Updates the
   * internal variable and updates the graphics by delegating
   * to the cards renderer.
   */
  public void updateName()
  {
      String slot = CZRResBundle.getString("properties.framework","Slot");
      CardHandle handle = (CardHandle)getHandle();
      String id = null;
  	  if(handle != null )
  		id = handle.getCardIdToDisplay();
  	  else
  		id =  getSlotIdToDisplay();
  	  
  		if(handle != null && CZFWModelUtils.is2SlotCard((CSCardData)getData())){
  			// For a 2-slot card in slot 4 this builds "Slot 4:5 - ". For a 3-slot card it builds
  			// "Slot 4:5:6 - ". The id part comes from the handle and the extra numbers come from
  			// slotId.
  			String inc = new StringBuffer().append(slotId+1).append("").toString();
  			name = new StringBuffer().append(slot).append(" ").append(id).append(":").append(inc).append(" - ").toString();
  		}else if(handle != null && CZFWModelUtils.is3SlotCard((CSCardData)getData())){
  			String inc1 = new StringBuffer().append(slotId+1).append("").toString();
  			String inc2 = new StringBuffer().append(slotId+2).append("").toString();
  			name = new StringBuffer().append(slot).append(" ").append(id).append(":").append(inc1).append(":").append(inc2).append(" - ").toString();
  		}else{
  			name = new StringBuffer().append(slot).append(" ").append(id).append(" - ").toString();
  		}		    
   
  	
      // create the full name
      createName();
  }
  
  /**
   * Clean up some variables that an object shouldn't be allowed to hold on to
   * once it has been disposed.
   */
  public void dispose()
  {
      super.dispose();
   
      gDelegate = null;
      name = null;
  }
  
  //=========================
  // Specific card status check methods
  public boolean isProfileOnlyCard()
  {
      boolean hasProfile = false;

      if (!isEmpty())
          hasProfile = getOperationalStatus().equals("Reserved");

      return hasProfile;
  }

  public boolean hasProvisionedCard()
  {
      boolean isActive = false;

      if (!isEmpty() && !isProfileOnlyCard())
      {
          CSCardData d = (CSCardData)getData();
          // Only a provision state of 2 counts as provisioned. Profile-only cards are excluded
          // before this check.
          if (d.getCardProvisionState().getCurrentValue() == 2)
              isActive = true;
      }

      return isActive;
  }
  
  public boolean isStateIdle()
  {
      if (!isEmpty() && !isProfileOnlyCard() && !isCardDisabled()) {
          // only check the service status on redundancy cards
          if (!isRedGroupMember()) {
              return false;
          } else {
              // Only a redundancy group member can be idle while provisioned and enabled, and only
              // when it is not active.
              return !isActive();
          }
      } else {
          return true;
      }
  }
  
  public boolean isCardDisabled() 
  {
      boolean valid = !isEmpty() && !isOnSechtor();

      if (valid) {
          String state = getOperationalStatus();
          valid = state.equals("Disabled");
      }

      return valid;
  }

  public boolean isRunning()
  {
      boolean valid = false;

      // Sechtor and Raptor units are always treated as running, whatever their status string. An
      // empty status also counts as running.
      if (isOnSechtor() || isOnRaptor100() || isOnRaptor50()) {
          valid = true;
      } else {
          valid = CZFWModelUtils.isCardRunning(getOperationalStatus()) || getOperationalStatus().equals("");
      }

      return valid;
  }
  
  public boolean isCardRebooting()
  {
      boolean valid = !isEmpty() && !isOnSechtor();

      if( valid )
      {
          String state = getOperationalStatus();
          valid = state.equals("Reset");
      }

      return valid;    
  }
  
  public boolean canProvisionCardMibAttrs()
  {
      return isRunning();
  }
  
  private void deleteCardProfile(CZFWContext context, CZFWNotifyListener listener) {
      final String warningStr;
      
      warningStr = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.delete",
              "CardProfileDeleteWarning");

      setDeleteMessage(warningStr);
      super.popupDeleteDlg(context, listener);
  }
  
  private void deleteCard(CZFWContext context, CZFWNotifyListener listener) {
      final String warningStr;
     
      if (CZFWModelUtils.isVoiceEndpointCapableCard(getData())) {
          warningStr = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.delete",
              "CardVoiceEndpointCapable");
      } else {
          warningStr = null;
      }
      
      setDeleteMessage(warningStr);
      
      // A running card cannot be deleted. The user is told it must be disabled first, and the
      // delete dialog is not shown.
      if (CZFWModelUtils.isCardRunning(getOperationalStatus())) {
          String infoStr = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.delete", "Card_Not_Disabled");
          CZFWOptionDialog.showInfo(context.getViewport(), infoStr);
      } else {
          super.popupDeleteDlg(context,listener);
      }
  }

  public CZFWBaseDialog popupAddDlg(CZFWContext context) {
      // The wizard displays itself, so no dialog object is returned.
      new CZSCardAddWizard(context,CZSConfigService.instance().getFrame());
      return null;
  }
  
  public void popupDeleteDlg(CZFWContext context, CZFWNotifyListener listener)
  {
      if (isProfileOnlyCard())
          deleteCardProfile(context, listener);
       else
          deleteCard(context, listener);
  }
 
  
  public void processCard() {
      
      String deviceType = getParentInstance("Device").getType();

      
      if (CZFWModelUtils.isSechtor(deviceType)) {
          // On Sechtor devices empty units are simply hidden, and multi-slot placeholders are not
          // handled.
          hide(isEmpty()); // if it is empty, hide it! else show it!
      } else {
          CZFWCard adjCard = getAdjacentSlot();
          CZFWCard adjNextCard = getAdjacentNextSlot();
          // Masquerading to a 2x size card (so turn off the card in the next slot)
    	  if (CZFWModelUtils.is2SlotCard((CSCardData)getData()))
    	  {
    		  if( adjCard != null )
    		  	adjCard.setPlaceholderCard(true);
    	  }
          // Masquerading to a 3x size card (turn off the cards in the next two slots)
          if (CZFWModelUtils.is3SlotCard((CSCardData)getData()))
          {
              if( adjCard != null ) 
              	adjCard.setPlaceholderCard(true);
                        
              if( adjNextCard != null )
              	adjNextCard.setPlaceholderCard(true);
          }
          
          
          // If you are now empty but hidden, show yourself.
          if( isEmpty() && isHidden() )
          {
              hide(false);

              // Make sure node updates itself
              updateGraphics();
          }    
          
          // Not hidden, but no longer a provisionable slot then hide it
          if( isPlaceholderCard() && !isHidden() )
          {                     
              // Refresh the graphics of the card in the previous slot
              CZFWCard prevCard = getPreviousSlot();
              if (prevCard != null) {
                  prevCard.updateGraphics();
              }    
              hide(true);
          }
      }
  }
   
  /*
   * When a card is deleted from the server but the GUI has not yet been updated, leaving
   * the card in the GUI but the slot containing the card is now in a placeholder state, we have
   * to allow the user to be able to add the card back but we don't need/want to hide/show the slot
   */
  public void setPlaceholderCard(boolean holder)
  {
      placeholder = holder;
  }
  
  public boolean isPlaceholderCard()
  {
      return placeholder;
  }

  /**
   * For card add certain criteria must be met...
  		CASE 1:  For cards in a BAN this must match the retrieved card type.
  		For example, a GR303 card insertion (retrievedType = 3), means we only want GR303 card templates
  		to be added.
    	
    	CASE 2:  For other than a BAN device this must match the retrievedType AND retrievedIfType,
    	e.g. T1 and T1, or ATM1 and ATM1.
    	
    	CASE 3:  All slots required by the template must be available.
    	
    	CASE 4:  Device and card specific verifications.
      **/
  
    public Vector filterTemplates(Vector templateList)
    {
        Vector newList = new Vector();     
        CSTemplateData templateData = null;     
        CSCardData tcardData = null;
        CZFWBaseObject deviceObj = getParentInstance("Device");
        String deviceType = deviceObj.getType();

        for (int i=0; i<templateList.size(); i++)
        {         
        	boolean okToAdd = true;
        	templateData = (CSTemplateData)templateList.elementAt(i);
            tcardData = (CSCardData)templateData.getEntityData();	
            
            String tmpType = templateData.getHandle().getTypeAsString();
            
            // placeholder templates are never offered
            if( tmpType.equals("PlaceHolder_CardTemplate"))
            {
            	okToAdd = false;
            }
            // ---------------------------------------------------------------------------------
            // CASE 1:  For cards in a BAN this must match the retrieved card type.
            // For example, a GR303 card insertion (retrievedType = 3), means we only want GR303 card templates
            // to be added...
            // ---------------------------------------------------------------------------------
            else if( TypeUtils.isBAN(deviceType) &&
            	retrievedType != 1 && tcardData.getCardDorvovanType().getCurrentValue() != retrievedType )
            {
            	okToAdd = false;
            }
            // ---------------------------------------------------------------------------------
            // CASE 2:  For other than a BAN device this must match the retrievedType AND retrievedIfType:
            // e.g. T1 and T1, or ATM1 and ATM1, etc. 
            // ---------------------------------------------------------------------------------
            else if( !TypeUtils.isBAN(deviceType) && retrievedType != 1 &&
            		 (tcardData.getCardDorvovanType().getCurrentValue() != retrievedType || 
            	     tcardData.getCardInterfaceType().getCurrentValue() != retrievedIfType))
            {
            	okToAdd = false;
            }
            // ---------------------------------------------------------------------------------
            // CASE 3:  Required Slots Available 
            // ---------------------------------------------------------------------------------
            else if (!isRequiredSlotsAvailable(tcardData))
            {
            	okToAdd = false;
            }
            // ---------------------------------------------------------------------------------
            // CASE 4:  Device and Card specific verifications performed here
            // ---------------------------------------------------------------------------------                      
            else if (CZFWModelUtils.isMALC7(deviceObj.getData()))
            {
            	// Each branch from here replaces okToAdd outright, so only the first device or
            	// card rule that applies decides the result.
            	okToAdd = isValidCardTypeForMalc7(tcardData);
            }
            else if (CZFWModelUtils.isMALC3(deviceType))
            {
            	okToAdd = isValidCardTypeForMalc319(tcardData);
            }
            else if (CZFWModelUtils.isBAN(deviceType)) 
            {	
            	Vector vec = ((CZFWCardContainer)getParent()).getChildDatas();
	            // A V52 card template can't be added when a GR303 capable card is present,
            	// and a GR303 card template can't be added when a V52 capable card is present.
	            if (CZFWModelUtils.isV52CardTemplate(tmpType) && CZFWModelUtils.containsAGR303CapableCard(vec))
	            {
	            	okToAdd = false;
	            }
	            if (CZFWModelUtils.isGR303CardTemplate(tmpType) && CZFWModelUtils.containsAV52CapableCard(vec))
	            {
	            	okToAdd = false;
	            }
            } 
            else if (TypeUtils.isMxK(deviceType))
            {
            	okToAdd = isValidCardTypeForMxk(tcardData);
            	if(TypeUtils.isMxk3UFcCard(tcardData.getTypeAsString()))  // these cards are only supported on a 3U
            	{
            		if(!TypeUtils.isMx3U(deviceType)){
            			okToAdd = false;
            		}
            		else{
            			// This local shadows the field. 3U-only cards are offered only on a 3U
            			// shelf and only in slots 9 and above.
            			int slotId = getSlotId();  // only slot 9 onward
            			if(slotId > 8)
            				okToAdd = true;
            			else
            				okToAdd = false;
            		}
            	}
            }
            else if (TypeUtils.isGigaMuxDevice(deviceObj.getHandle()))
            {
            	okToAdd = isValidCardTypeForGigaMux(tcardData);
            }
            else if (TypeUtils.isGM6400Device(deviceObj.getHandle()))
            {
            	okToAdd = isValidCardTypeForGM6400(tcardData);
            }
            else if (TypeUtils.isZEdgePseudoCard(tcardData.getHandle().getTypeAsString()))
            {
            	okToAdd = TypeUtils.isZEdge(deviceObj.getData());
            }
            else if (TypeUtils.isZEdge6200PseudoCard(tcardData.getHandle().getTypeAsString()))
            {
            	okToAdd = TypeUtils.isZEdge6200(deviceObj.getData());
            }
            else if (TypeUtils.isSechtorCard(tcardData))  // Sechtor cards only go on a Sechtor device
            {
            	okToAdd = TypeUtils.isSechtor(deviceObj.getData());
            }
            else if (TypeUtils.isZRGPseudoCard(tcardData.getHandle().getTypeAsString()))
            {
            	okToAdd = TypeUtils.isZRG(deviceObj.getData());
            }
            else if (TypeUtils.isR50Card(tcardData.getHandle().getTypeAsString()))
            {
            	okToAdd = TypeUtils.isRaptor50(deviceObj.getData());
            }
            else if (TypeUtils.isMALC100Card(tcardData.getHandle().getTypeAsString()))
            {
            	okToAdd = TypeUtils.isRaptor100(deviceObj.getData());
            }
            
            if (okToAdd) {
            	newList.add(templateData);
            }
        } 
        return newList;
    }

    // Redundancy card group... 
    /**
     * Returns the dynamic redundancy  card group Key.  
     * 
     * @return cardGroupKey - card group key
     */
    public long getCardGroupKey()
    {
        long retrievedKey = 0;

        if (!isEmpty())
        {
            // An empty slot reports key 0.
            retrievedKey = ((CSCardData)getData()).getCardGroupKey().getCurrentValue();
        }

        return retrievedKey;
    }

    public void setRedundantCard(boolean value)
    {
        redundantCard = value;
    }

    public boolean isARedundantCard()
    {
        return redundantCard;
    }
    
    public boolean isActive()
    {
        String operStatus = getOperationalStatus();
        String svcStatus = getServiceStatus();
        
        // "Running" counts as active unless the service status is Standby. The two traffic
        // variants are always active.
        return (operStatus.equals("RunningWithTraffic")) || (operStatus.equals("RunningWithoutTraffic")) || ((operStatus.equals("Running")) && (!svcStatus.equals("Standby")));
    }
    
    private boolean isValidUplinkType(String cardType, int cardLineType, int slot)
    {
        boolean valid = false;
        CZFWCardContainer parent = (CZFWCardContainer)this.getParent();
        CZFWCard slotObj = parent.getCardInSlot(slot);
        
        if ((slotObj != null) && (!slotObj.isEmpty()))
        {
            CSCardData cardData = (CSCardData)slotObj.getData();
            if( CZFWModelUtils.isMalcUplinkCard(slotObj.getData()) && cardType.equals(cardData.getHandle().getTypeAsString()) &&
            	(cardLineType == cardData.getCardLineType().getCurrentValue()))
            {
            	valid = true;
            }
        }
        
        return valid;
    }
    
    private boolean isOnSechtor()
    {
        CZFWBaseObject device = getParentInstance("Device");
        return ((device != null) && CZFWModelUtils.isSechtor(device.getType()));
    }
    
    private boolean isOnRaptor100()
    {
        CZFWBaseObject device = getParentInstance("Device");
        return ((device != null) && TypeUtils.isRaptor100(device.getType()));
    }
    
    private boolean isOnGM6400()
    {
        CZFWBaseObject device = getParentInstance("Device");
        return ((device != null) && TypeUtils.isGM6400(device.getType()));
    }
    
    private boolean isOnRaptor50()
    {
        CZFWBaseObject device = getParentInstance("Device");
        return ((device != null) && TypeUtils.isRaptor50(device.getType()));
    }
    
    private boolean areVoiceStatsActive()
    {
        CZFWBaseObject device = getParentInstance("Device");
        return ((device != null) && !(TypeUtils.isRaptor(device.getType()) || 
             CZFWVersion.isCardSwVersion_LessThan_1_8(getSwRunningVersion())));
    }
    
    //-----------------
    // refreshEmptySlot
    //-----------------
    /**
     * Sends a request to ZMS to refresh info for the empty slot.
     */
    private void refreshEmptySlot()
    {
                BaseFilter filter = new BaseFilter();
                filter.setType(getSuperType());
                // The list filter queries by the slot number under the card super type, so the
                // super type must match the list service object type.
                filter.setQueryElement("slotIndex", getSlotId()+"");

                BaseHandle parent = getParent().getHandle();

                CZFWLog.level3Trace("- Sending the list request for slot "+getSlotId());
                CZSListServiceRequest listRequest = new CZSListServiceRequest(parent, filter);
                listRequest.setReturnOnMainThread(true);
                listRequest.setClientData(getParent());
                CZSListService.instance().list(listRequest, new CZSServiceResponseListener() {
                    
                    public void update(CZSServiceResponse response) {
                  	               	
                        boolean valid = CZFWServiceResponseValidator.isListValid(null, response);
                        CZFWLog.level3Trace("- Response for refresh empty slot ");
                        // Only the first element of the list response is used. An invalid or empty
                        // response leaves the slot unchanged.
                        if (valid && response.getList().size() > 0) {
                            modifySlot((BaseData)response.getList().elementAt(0));
                        }
                    }
                });
                
    }
    
    //---------------------
    // modifySlot
    //---------------------
    private void modifySlot(BaseData data) {
            
        // Update this object's data.
        setData(data);
        
        // Send event ...
        Vector vec = new Vector();
        vec.add(this);
        // Event type 2 is passed together with this card so that the list request model updates
        // it.
        CZFWModelChangeEvent event = new CZFWModelChangeEvent(CZFWModelChangeEvent.DIALOG_MODIFY_REQUEST, vec);
        
        CZFWListRequestDataModel appMgr = (CZFWListRequestDataModel)getListRequestMgr();
        appMgr.updateModel(event);
    }
        
  /**
   * Computes the display value for the CardType based on CNF DB or runTimeData.
   * <p> In the case of CNF DB, returns the resource bundle key 
   * indexed by "TypeDorvovan/TypeInterface"
   * <p> In the case of runTimeData, returns the resource bundle key 
   * indexed by "TypeDorvovan/TypeDorvovan"
   * <p>Returns the corresponding value for the resource bundle
   * @return cardName
   */
  public String getDisplayStringForCardType()
  {
	  String key = null;
	  if(isInsertedOnly())
		  	key = retrievedTypeKey;
	  else{
		  key = CZFWModelUtils.getCardLabelResourceKey((CSCardData)getData());
		  if( key == null )
			 key = EMPTY;
	  }
	  return CZRResBundle.getString("properties.framework",key);
  }
  
  /**
   * Does this card in the GUI represents an inserted (unprovisioned) card?
   * @return boolean true if this card is( operationStatus=Inserted)
   */
  public boolean isInsertedOnly()
  {
	  // A slot counts as "inserted only" when there is no data (nothing provisioned) and a type
	  // was retrieved. The value 1 is the reset value used by clearRetrievedState and the field
	  // defaults.
	  return this.isEmpty() && this.retrievedType != 1;
  }
  
  /** 
   * Returns the adjacent card in the slot to the right of this one. 
   * @return CZFWCard
   */
  public CZFWCard getAdjacentSlot() {
      int adjacentSlot = getSlotId() + 1;
      CZFWCardContainer parent = (CZFWCardContainer)(this.getParent());
      return parent.getCardInSlot(adjacentSlot);
  }
  
  /** Returns the next adjacent card to the right of the previous adjacent slot card
   * 
   * @return CZFWCard
   */
  public CZFWCard getAdjacentNextSlot() {
      int adjacentSlot = getSlotId() + 2;
      CZFWCardContainer parent = (CZFWCardContainer)(this.getParent());
      return parent.getCardInSlot(adjacentSlot);
  }
  
  /** Returns the adjacent card in the slot to the left of this one. 
   * @return CZFWCard
   */
  public CZFWCard getPreviousSlot() {
      int prevSlot = getSlotId() - 1;
      CZFWCardContainer parent = (CZFWCardContainer)(this.getParent());
      return parent.getCardInSlot(prevSlot);
  }
  
  public CZFWCard getPreviousNextSlot() {
      int prevNextSlot = getSlotId() - 2;
      CZFWCardContainer parent = (CZFWCardContainer)(this.getParent());
      return parent.getCardInSlot(prevNextSlot);
  }
  
  private void init() {
      addModifyListener(this);
      setController(new CZFWCardController());
      setRenderer(new CZFWCardRenderer());
  }
  
  public void setRetrievedType(String operType)
  {
      try {
        // The format is "type/ifType". For example, "3/7" gives retrievedType 3, retrievedIfType 7
        // and key "CardType_3/7". "5" gives 5, 5 and "CardType_5/5".
        int ptr = operType.indexOf('/');
        String tmp;
        
        if(ptr >= 0){ 
            tmp = operType.substring(0,ptr);
            // If this parse succeeds but the interface part fails, retrievedType is already
            // updated while retrievedIfType and the key keep their old values. The exception is
            // only traced.
            retrievedType = Integer.parseInt(tmp);
            tmp = operType.substring(ptr + 1);
            retrievedIfType = Integer.parseInt(tmp);
            retrievedTypeKey = new StringBuffer("CardType_").append(retrievedType).append("/").append(retrievedIfType).toString();
        }else{     // no interface type given, use the card type for both
            retrievedType = Integer.parseInt(operType);
            retrievedIfType = retrievedType;
            retrievedTypeKey = new StringBuffer("CardType_").append(operType).append("/").append(operType).toString();
        }
      }catch (Exception e) {
    	  Debug.trace("MonitoringService", 1, new StringBuffer().append(e).append(" occurred in CZFWCard.setRetrievedType, retrievedType=").append(retrievedType).toString()); 
      }
      // This fires even when parsing failed, so listeners always see the attempt and the graphics
      // label is recomputed from whatever values are now held.
      fireModifyEvent();
      if (getGDelegate() != null) {
      	getGDelegate().getTgoObject().setLabel(getStatusLabelForGraphics());
      }
  }
 
  /**
   * Return operationalStatus 
   * @return operationalStatus String
   */
  public String getOperationalStatus() {
      return operationalStatus;
  }

  /**
   * Set operationalStatus (if different)
   * @param status String
   */
  public void setOperationalStatus(String status)
  {
	  if ( status != null )
		{
		  int insertedPos = status.indexOf("Inserted");
		  int outOfSyncPos = status.indexOf("OutOfSync");
		  if( insertedPos > -1 ){
			  try {
				  // Everything except the last 11 characters is handed to setRetrievedType as the
				  // type part. Any exception from that is swallowed, so a short or malformed
				  // status still collapses to "Inserted".
				  setRetrievedType(status.substring(0, status.length() - 11));
			  }catch (Exception e) {}
			  status = "Inserted";
		  }else if(outOfSyncPos > -1){
    		 try { 
    			// Same as the Inserted case, but the last 12 characters are dropped. A failed
    			// parse is ignored and the status still collapses to "OutOfSync".
    			setRetrievedType(status.substring(0, status.length() - 12));
    		 }catch (Exception e) {}
             status = "OutOfSync";
		  }else if(isInsertedOnly()){
             clearRetrievedState();
		  }
		      
		      //If we are going from not running to running then update the ports
	          if ( !CZFWModelUtils.isCardRunning(operationalStatus) && !operationalStatus.equals("Unavailable") && CZFWModelUtils.isCardRunning(status) )
	          {
	              // refresh the card and its ports
	              refreshSelf();
	              
	              // add this cardIndex to the refresh list
	              CZFWBaseDevice dev = (CZFWBaseDevice) getParentInstance("Device");
	              if (dev != null)
	              {
	                  dev.getShelfSlotPortRetriever().addCardInSlot(getSlotId());
	              }
	          }
	  // The early return skips the assignment and also the modify event below, so repeating the
	  // same status fires nothing.
	  if ( (operationalStatus != null) && (status != null) && operationalStatus.equals(status) )
		  return;
	  // A null status never reaches this assignment, so operationalStatus keeps its previous
	  // value. Even so, the modify event below still fires.
	  operationalStatus = status;
    }
	  fireModifyEvent();
  }

  /**
   * Return serviceStatus 
   * @return serviceStatus String
   */
  public String getServiceStatus() {
      return serviceStatus;
  }

  /**
   * Set serviceStatus (if different)
   * @param status String
   */
  public void setServiceStatus(String status) 
  {
	  // A null status is normalised to "Inactive", the initial value. An unchanged status fires no
	  // event.
	  if( status == null ){
		  status = "Inactive";
	  }
  	if ( (serviceStatus != null) && serviceStatus.equals(status) )
  		return;

  	serviceStatus = status;
	fireModifyEvent();
  }

  // APS information
  /**
   * Return apsStatus 
   * @return apsStatus String
   */
  public String getApsStatus() {
      return apsStatus;
  }

  /**
   * Set apsStatus (if different)
   * @param status String
   */
  public void setApsStatus(String status) 
  {
  	  // A null status is normalised to "None", the initial value. An unchanged status fires no
  	  // event.
  	  if( status == null ){
  		  status = "None"; 
  	  }
  	  if ( (apsStatus != null) && apsStatus.equals(status) )
  		  return;

  	  apsStatus = status;
	  fireModifyEvent();
  }
    //cardGroupId is nolonger saved as part of the cardData
    public int getRealCardGroupId()
    { 
    	return realCardGroupId;
    }
      //can only show a cardGroupId when matched on, otherwise will show an invalid cardGroupId
    public void showCardGroupId(boolean show)
    {
    	showCardGroupId = show;
    }
    
    public boolean showCardGroupId()
    {
    	return showCardGroupId;
    }
    
    public Vector getCardsInSameCardGroup(int cardGroup) {
    	Vector foundCards = new Vector();
    	// Create the vec.  If ids are the same then add to the vec
    	Vector vec = getSiblings();
    	for (int i = 0; i < vec.size(); i++)
    	{
    		CZFWCard card = ((CZFWCard)vec.get(i));
    		int groupIdOfSibling = card.getRealCardGroupId();
    		// Group 0 means no group, so unknown cards are never grouped together.
    		if (cardGroup == groupIdOfSibling && (cardGroup != 0))
    		{
    			foundCards.add(card);
    		}
    	}
    	return foundCards;
    }
    
    public void matchCardGroupId()
    {
    	Vector vec = getSiblings();
    	for (int i = 0; i < vec.size(); i++)
    	{
    		CZFWCard card = ((CZFWCard)vec.get(i));
    		int groupIdOfSibling = card.getRealCardGroupId();
    		// Each sibling sharing a non-zero group shows its id, and so does this card. The card
    		// itself is among the siblings only if getSiblings includes it.
    		if (realCardGroupId == groupIdOfSibling && realCardGroupId != 0)
    		{
    			showCardGroupId = true;
    			card.showCardGroupId(true);
    			fireModifyEvent();
    			card.fireModifyEvent();
    		}
    	}
    }
    
	public void getCardGroupEntry()
	{
		CZFWBaseObject parent = getParentInstance("Device");
		CSCardData cardData = (CSCardData)getData();
		if(isEmpty() || parent == null || (CZAAppController.IS_DB_ONLY) ||
			(realCardGroupId != 0) || (cardData.getCardGroupKey() == null) || (cardData.getCardGroupKey ().getCurrentValue() == 0) ||
			CZFWModelUtils.isZEdge(parent.getData())  || CZFWModelUtils.isSechtor(parent.getData()) || 
			TypeUtils.isZRG(parent.getData()) ){
			// The only times we do not need to get the card entry is when:
			//		-  Card is empty
			//		-	Device is not knowns
			//		- While in the DB mode...
			//		-	cardGroupId is already known
			//		-	A valid group key was never set
			//		-	Device==ZEdge
			//		- Device==Sechtor  
			//		-	Device==ZRG 
			return;
		}else{
			String shelf = cardData.getCardShelfIndex ().getCurrentValueAsString();
    		String slot = cardData.getSlotIndex().getCurrentValueAsString();
    		
			BaseFilter filter = new BaseFilter();
			filter.setType("CardGroupEntry");
			filter.setQueryElement("shelfIndex", shelf);
			filter.setQueryElement("slotIndex", slot);
			CZSListDelegate listDelegate = new CZSListDelegate();
			listDelegate.setNotifyOnError(true);
			listDelegate.addNotificationListener(new CZFWNotifyListener() {
				public void notify(Object l) {
					List list = (List)l;
					if (list != null && list.size() != 0){
    					CSCardGroupEntryData data = (CSCardGroupEntryData)list.get(0);
   						// This runs on a later response. The group id is stored and then matched
   						// against siblings to show the label.
   						realCardGroupId = data.getCGId().getCurrentValue();
   						matchCardGroupId();
					}
    			}
			});
			listDelegate.setParent(getParentInstance("Device").getHandle());
			listDelegate.setObjectType("CardGroupEntry");
			listDelegate.setFilter(filter);
			listDelegate.list();
		}
	}
	
    /**
     * Get the child nodes for this instance
     *
     * @param hier - the data model hierarchy
     * @return Vector
     */
    public Vector getNewContainers(CZFWModelHierarchy hier)
    {   
        Vector vec = super.getNewContainers(hier);
        // Children of a rebooting or disabled card are created unreachable.
        if (isCardRebooting() || isCardDisabled()) {
    		for (int i = 0; i < vec.size(); i++) {
    			((CZFWContainer)vec.get(i)).setUnreachable(true, false);
    		}
    		return vec;
        } else {
            return vec;
        }
    }

    /**
     * Set enable states of the card's nodes
     */
    private void enableNodes() {
        boolean setChildrenUnreachable = false;

        // If not running then disable all children
        if (!isRunning()) {
            setChildrenUnreachable = true;
        }

        // Children are disabled when the card is not running or its parent is unreachable.
        setChildrenUnreachable = setChildrenUnreachable ||
                                  getParent().isUnreachable();
        
        // Change the enable state for the range of objects
        Vector descendants = CZAppDataMgr.instance.getModel().getDescendants(this);
        for (int i=0; i<descendants.size(); i++) {
            CZFWBaseObject object = (CZFWBaseObject)descendants.elementAt(i);
            object.setUnreachable(setChildrenUnreachable, !setChildrenUnreachable);
        }

    }
    
    /**
     * Verifies that all required slots for a card are available.
     * 
     * @param cardData - the card data
     * @return valid
     */
    protected boolean isRequiredSlotsAvailable(CSCardData cardData)
    {
    	int reqSlots = cardData.getSlotsRequired().getCurrentValue();
    	boolean valid = true;
    	CZFWCardContainer parent = (CZFWCardContainer)this.getParent();
        
    	// For cards with slotRequired > 1 then make sure all required slots are available.
        if (getSlotId() <= parent.getNumSlots())
        {
            // For a card needing 3 slots placed in slot 4, slots 5 and 6 must exist and be empty.
            // A card needing 1 slot skips the loop.
            for(int j = 2; j <= reqSlots; j++)
            {		            	
               CZFWCard nextSlotObj = parent.getCardInSlot(slotId + j -1);
               if( (nextSlotObj == null) || (!nextSlotObj.isEmpty()) )
               {
               	valid = false;
               }
            }
		}
        
		return valid;
    }
    
    private boolean isValidMtacCardType(String cardType)
    {
        boolean valid = true;
        CZFWCardContainer parent = (CZFWCardContainer)this.getParent();
        
        // Slot 1 is assumed to exist. If it is empty, slot 2 is checked instead. If both are
        // empty, any MTAC type passes.
        CZFWCard slotObj = parent.getCardInSlot(1);
        // Also validate MTAC templates when adding to a shelf
        // that has a profile only Uplink and line card.
        if (slotObj.isEmpty())
        slotObj = parent.getCardInSlot(2);
        
        if (!slotObj.isEmpty())
        {
            if(TypeUtils.isLineTypeT1((CSCardData)slotObj.getData()))
                valid = TypeUtils.isMtacT1Card(cardType);
            else if(TypeUtils.isLineTypeE1((CSCardData)slotObj.getData()))
                valid = TypeUtils.isMtacE1Card(cardType);
        }
        
        return valid;
    }
    
    private boolean isValidCardTypeForMalc7(CSCardData cardData)
    {
    	int slotId = getSlotId();
    	String cardType = cardData.getHandle().getTypeAsString();
        int cardLineType = cardData.getCardLineType().getCurrentValue();
        boolean valid = false;
        
        if(TypeUtils.isMxkUplinkCard(cardType) || TypeUtils.isMxkOnlyLineCard(cardType)) //These types of card must be inserted on a MxK.
        {
        	return false;
        }else
        {
        	if(slotId == 1)
        	{
        		// An uplink in slot 1 is valid only if slot 2 holds an uplink of the same type and
        		// line type.
        		valid = CZFWModelUtils.isMalcUplinkCard(cardType) && isValidUplinkType(cardType, cardLineType, 2);
        	}else if(CZFWModelUtils.isMtacCard(cardType))
        	{
        		valid = isValidMtacCardType(cardType);
        	}
        	else if(slotId == 2)
        	{
        		if(CZFWModelUtils.isMalcUplinkCard(cardType))
        		{
        			valid = isValidUplinkType(cardType, cardLineType, 1);
        		}else
        		{
        			valid = true;
        		}
        	}else
        	{
        		// Slots other than 1 and 2 never take an uplink card.
        		valid = CZFWModelUtils.isMalcUplinkCard(cardType) ? false : true;
        	}
        }
        
        return valid;
    }
    
    private boolean isValidCardTypeForGigaMux(CSCardData cardData)
    {
        return TypeUtils.isGigaMuxCard(cardData.getHandle().getTypeAsString());
    }
    
    private boolean isValidCardTypeForGM6400(CSCardData cardData)
    {
        return TypeUtils.isGM6400Card(cardData.getHandle().getTypeAsString());
    }

    private boolean isValidCardTypeForMxk(CSCardData cardData)
    {
    	String cardType = cardData.getHandle().getTypeAsString(); 

    	int slotId = getSlotId();
    	boolean valid = false;
    	
        // Slots 30 and 31 are the MenTor uplink positions ("a" and "b"). Each takes only MxK
        // uplinks, and only one matching whatever occupies the other slot.
        if (slotId == 30 || slotId == 31) //These types of card must be inserted on a MenTor.
        {
			
        	if (!TypeUtils.isMxkUplinkCard(cardType))
        	{
				return false;
			} else {
				valid = true;
				
				// uplink check to ensure compatible card is added
				CZFWCardContainer parent = (CZFWCardContainer)this.getParent();
				
				if (slotId == 30)
				{
					CZFWCard slotObj = parent.getCardInSlot(31);
					
					if((slotObj != null) && (!slotObj.isEmpty()))
					{
						CSCardData card2Data = (CSCardData)slotObj.getData();
						if (!cardType.equals(card2Data.getHandle().getTypeAsString())) {
							valid = false;
						}
					}
				}
				else if (slotId == 31)
				{
					
					CZFWCard slotObj = parent.getCardInSlot(30);
					
					if((slotObj != null) && (!slotObj.isEmpty()))
					{
						// The partner uplink must be the same type. A missing or empty partner is
						// accepted.
						CSCardData card2Data = (CSCardData)slotObj.getData();
						if (!cardType.equals(card2Data.getHandle().getTypeAsString())) {
							valid = false;
						}
					}
				}
			}
        }
		else
        {
			valid = TypeUtils.isMxkLineCard(cardType);
        }
        
        return valid;
    }
    
    private boolean isValidCardTypeForMalc319(CSCardData cardData)
    {
        int slotId = getSlotId();
        String cardType = cardData.getHandle().getTypeAsString();
        int cardLineType = cardData.getCardLineType().getCurrentValue();
        boolean valid = false;
        
        int nSlots = cardData.getSlotsRequired().getCurrentValue();
				        
        if(TypeUtils.isMxkUplinkCard(cardType) || TypeUtils.isMxkOnlyLineCard(cardType)) //These types of card must be inserted on a MxK.
        {
        	return false;
        }else
        {
        	if(slotId == 1)
        	{
        		valid = CZFWModelUtils.isMalcUplinkCard(cardType) && isValidUplinkType(cardType, cardLineType, 2);
        	}else if(slotId == 10)
        	{
        		// Slot 10 takes only MTAC FC cards, and MTAC FC cards go only in slot 10.
        		valid = CZFWModelUtils.isMtacFcCard(cardType) && isValidMtacCardType(cardType);
        	}else if(CZFWModelUtils.isMtacFcCard(cardType))
        	{
        		valid = (slotId == 10);
        	}
        	else if(slotId == 2)
        	{
        		if(CZFWModelUtils.isMalcUplinkCard(cardType))
        		{
        			valid = isValidUplinkType(cardType, cardLineType, 1);
        		}else
        		{
        			valid = true;
        		}
        	}else if(slotId == 5 || slotId == 9)    //can only put a 1X non-uplink card here
        	{
        		// Slots 5 and 9 take only single-width non-uplink cards.
        		valid = (nSlots == 1 && !CZFWModelUtils.isMalcUplinkCard(cardType)) ? true : false;
        	}
        	else{
        		valid = CZFWModelUtils.isMalcUplinkCard(cardType) ? false : true;
        	}      	
        }
        
        return valid;
    }
    
    public String getOperationalStatusString() {
        String statusStr = "";
        if( (getHandle() != null) && TypeUtils.isGigaMuxCard(getHandle().getTypeAsString()) ) {
            CSGigaMuxCardData data = (CSGigaMuxCardData)getData();
            if( data != null ) {
                short provState = data.getCardProvisionState().getCurrentValue();
                if( provState == 1 )
                    statusStr = "Card Present (No Profile)";
                else if( provState == 2 )
                    statusStr = "Running";
                else if( provState == 3 )
                    statusStr = "Profile Only";
                else if( provState == 4 )
                    statusStr = "Loopback";
                else if ( provState == 5 )
                	statusStr = "Testing";
            }           
        } else {
            String operStatus = getOperationalStatus();
            // Statuses such as "<type>/OutOfSync" have a prefix, and none are mapped to text here.
            // Only the bare "OutOfSync" is looked up in the bundle.
            if (operStatus != null && operStatus.endsWith("OutOfSync") && !operStatus.equals("OutOfSync"))
            	return "";
            
            if (operStatus != null && operStatus.trim().length() != 0) {
        	statusStr = getString(operStatus);        	
            } 
            // "Unavailable" is the initial status. Without a list request manager it is suppressed
            // rather than shown.
            if ("Unavailable".equals(operStatus) && getListRequestMgr() == null) {
            	statusStr = "";
            }
        } 
        return statusStr;
    }
    
    // Card Group Id label shown next to the card.
    public String getCardGroupLabelString() {
        String label = "";
        if (showCardGroupId()) {
            // For group 4 the suffix is " [4]". It appears only after a sibling match has set
            // showCardGroupId.
            label = new StringBuffer().append(" [").append(realCardGroupId).append("]").toString();
        }
        return label;
    }
    
    private String getStatusLabelForGraphics()
    {
    	String label;
    	String state = getOperationalStatus ();
        if (isEmpty())
        {
            label = EMPTY;
            if (state.equals("Inserted") ){
                label = new StringBuffer().append(getDisplayStringForCardType()).append(" - ").append(getOperationalStatusString()).toString();
            }
        } else {        	
            label = getOperationalStatusString();
            // Running cards show no status text in the graphic, only the group suffix.
            if (CZFWModelUtils.isCardRunning(state) )
            	label = "";   
            label = new StringBuffer().append(label).append(getCardGroupLabelString()).toString();
        }
		return label;
    }
    
    private void setCardStatus(CZSServiceResponse response) {
    	BaseResponse baseResp = response.getResponse();
    	OperationStatus status = baseResp.getOverallStatus();
      
    	// Only a status of 1 is processed, and only when the returned handle id equals this slot.
    	// Otherwise the response is dropped.
    	if ( status.getStatus() == OperationStatus.SUCCESS ){
    		BaseResponseElement element =  baseResp.getResponseElement(0);
                
    		MSData msData = (MSData)element.getObject();
    		int slotId = msData.getHandle().getHandleId();
                
    		if(slotId == getSlotId()){
    			setOperationalStatus(msData.getAttrValue("CardOper"));
    			setServiceStatus(msData.getAttrValue("CardService"));
    			setApsStatus(msData.getAttrValue("CardAps"));  
    		}   
    	}
    }
    
    public void getCardStatus() {
    
    	try {
    		Hashtable ht = new Hashtable();
    		ht.put("CardOper", new ZString("CardOper"));
    		ht.put("CardService", new ZString("CardService"));
    		ht.put("CardAps", new ZString("CardAps")); 
            
    		Vector data = new Vector();
    		EntityHandle hndle = (EntityHandle)getHandle();
    		if(hndle==null)
    			// then we don't have a handle yet (the retriever
    			// guesses at the card groups tied to filler cards)
    			// so, use the group id of the shelf the card is on.
    			hndle = new AnyCardHandle((ShelfHandle)getParentHandle(), getParentHandle().getGroup(), getSlotId());
    		data.add(new MSData(hndle, ht));

    		CZSServiceRequest serviceRequest = new CZSServiceRequest(data, CZMonitoringService.instance().getServiceRequestName());
    		CZMonitoringService.instance().makeRequest(serviceRequest, new CZSServiceResponseListener(){
    			public void update(CZSServiceResponse response) {
    				setCardStatus(response);
    			}

    		}, ZMSRequestTypes.GET);
    	}catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    /**
     * Determines whether the card should be auto-expanded.
     * Returns true if the card object type is a bonded T1/E1, Gshdsl or Adsl card.
     * @return true if the card should be auto-expanded
     */
    public boolean autoExpandMe() {
	String cardType = getType();
	if (cardType != null) {
	    // Bonded card types expand automatically in the tree.
	    if (cardType.equals("MalcT1E1Bonded_Card") ||	    
		cardType.equals("MxT1E1Bonded_Card")||
		cardType.equals("MalcGshdslBonded_Card") ||
		cardType.equals("MxBondedGshdsl_Card")||
		cardType.equals("BondedAdsl_Card") ||
		cardType.equals("BondedAdslPots_Card")
		) {
		return true;
	    }
	}
	return false;
    }

    public void setRealCardGroupId(int realCardGroupId)
    {
    	this.realCardGroupId = realCardGroupId;
    }
    
}
