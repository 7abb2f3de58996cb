package com.dorvovan.zms.cz.map.subscriber.chassis;

import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWAccessConcentrationDeviceGDelegate;
import com.dorvovan.zms.cz.framework.model.CZFWAccessTerminationDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;
import com.dorvovan.zms.cz.map.subscriber.base.CZMSubscriberViewContextUtils;
import com.dorvovan.zms.cz.map.view.CZMAbstractController;

import java.util.List;

/**
 * The subscriber chassis view controller.
 * <p>
 * 
 */
public class CZMSubscriberChassisViewController extends CZMAbstractController
{
	// ---------------------------- CONSTRUCTORS -------------------------------

	 /**
     * Constructs a new, empty subscriber chassis view controller.
     * @param view The view this controller serves.
     */
	public CZMSubscriberChassisViewController(CZMSubscriberBanChassisView view)
	{
		super(view);
		
		// save the view
		this.view = view;
	}
	
	// ---------------------------- EXTENDED CLASSES ---------------------------
	
	protected void populateView()
	{
		// add the children of the ban
		List devices = CZAppDataMgr.instance.listCached(getObjectContainer());
		// The card carried from one shelf to the next. null means no shelf has been placed yet.
		CZFWCard downlinkCard = null;
	    // Walks the cached list backwards, so the layout order, left to right, is the reverse of
	    // the list order.
	    for(int i = devices.size() - 1; i >= 0; i--)
		{
	    	CZFWBaseDevice device = (CZFWBaseDevice) devices.get(i);
	    	// Anything that is not a CZFWDevice is assumed to be an access termination device. Any
	    	// other subtype fails the cast.
	    	if(device instanceof CZFWDevice)
	    	{
	    		// The downlink card returned by a shelf becomes the uplink for the next shelf or
	    		// device. A shelf with no uplink card resets it to null, so the next shelf becomes
	    		// the view's root shelf.
	    		downlinkCard = addShelf((CZFWDevice) device, downlinkCard);
	    	}
	    	else
	    	{
	    		// A device met while downlinkCard is null is added without an uplink link.
	    		addDevice((CZFWAccessTerminationDevice) device, downlinkCard);
	    	}
		}
	}

	/**
	 * Returns the object container(s) this controller listens to.
	 * @param context The context to extract the object containers from.
	 * @return The object container(s) this controller listens to.
	 */
	protected CZFWBaseObject getObjectContainer(CZFWContext context)
	{
		// The 2 is passed the same way to both context utilities, so both lookups resolve against
		// the same level.
		return CZMSubscriberViewContextUtils.getObjectContainer(context, 2);
	}
	
	/**
	 * Returns the context object this controller serves.
	 * @param context The context.
	 * @return The context object this controller serves.
	 */
	protected CZFWBaseObject getParentObject(CZFWContext context)
	{
		// It must stay equal to the level used in getObjectContainer.
		return CZMSubscriberViewContextUtils.getParentObject(context, 2);
	}
	
	protected void objectsAdded(List objects)
	{
		// TODO: implement objectsAdded
	}
	
	protected void objectDeleted(CZFWGDelegate gd)
	{
		// TODO: implement objectDeleted
	}
	
	protected void objectChanged(CZFWGDelegate gd)
	{
		// TODO: implement objectChanged
	}
	
	protected List getObjectContentsListenerSources()
	{
		// TODO: implement getObjectContentsListenerSources
		return null;
	}
	

	// ---------------------------- PRIVATE METHODS ----------------------------
	
	/**
	 * Adds the given shelf.
	 * @param device The device that corresponds to the shelf to add.
	 * @param uplinkCard The card to uplink to.
	 * @return The card on the downlink end of the shelf.
	 */
	private CZFWCard addShelf(CZFWDevice device, CZFWCard uplinkCard)
	{
		// find the uplink/downlink cards
		List ulCards = CZAppDataMgr.instance.find(device, DEV_TO_UL_CARD_PATH);
		// Cards are added to the shelf delegate before it is placed, so the shelf's first drawing
		// already contains them.
		device.getShelfGDelegate().addCards(ulCards);
		List dlCards = CZAppDataMgr.instance.find(device, DEV_TO_DL_CARD_PATH);
		device.getShelfGDelegate().addCards(dlCards);
		
		// get the uplink/downlink card
		CZFWCard thisUplinkCard = ulCards.isEmpty() ? null : (CZFWCard) ulCards.get(0);
		// Only the first card of each kind is used. Any extra matches are added to the shelf but
		// never linked.
		CZFWCard thisDownlinkCard = dlCards.isEmpty() ? null : (CZFWCard) dlCards.get(0);
		// Without an uplink card the shelf is not added to the view at all, and null is returned,
		// so the chain restarts.
		if(thisUplinkCard == null)
		{
			return null;
		}
		
		// The first linked shelf becomes the view's main shelf. Later shelves are appended and get
		// an uplink link.
		if(uplinkCard == null)
		{
			// the view doesnt have a shelf yet
			view.setShelf(device.getShelfGDelegate());
		}
		else
		{
			// add the shelf to the view and it's uplink link
			view.add(device.getShelfGDelegate());
			// This cast assumes every CZFWDevice shelf delegate is an access concentration device.
			CZFWAccessConcentrationDeviceGDelegate accConDevice = (CZFWAccessConcentrationDeviceGDelegate) device.getGDelegate();
			accConDevice.getCardUplink().setUplink(uplinkCard.getGDelegate());
			accConDevice.getCardUplink().setDownlink(thisUplinkCard.getGDelegate());
			// The link is added only after both ends are set, because adding it computes its
			// graphic right away.
			view.add(accConDevice.getCardUplink());
		}
		
		// return the downlink card
		return thisDownlinkCard;
	}
	
	private void addDevice(CZFWAccessTerminationDevice device, CZFWCard uplinkCard)
	{
		// add the device to the view and its uplink link
		view.add(device.getGDelegate());
		// Without a preceding shelf's downlink card the device has no uplink link.
		if(uplinkCard != null)
		{
			device.getGDelegate().getCardDeviceUplink().setCard(uplinkCard.getGDelegate());
			view.add(device.getGDelegate().getCardDeviceUplink());
		}
	}
	
	// ---------------------------- CLASS VARIABLES ----------------------------
	
	/**
	 * The ban contentsToUplinkCard path.
	 */
	private final static CZFWListRequestDataModel.PathSearchElement[] DEV_TO_UL_CARD_PATH = {
		new CZFWListRequestDataModel.PathSearchElement(
			2, "Subscriber_Uplink"
		)
	};
	
	/**
	 * The ban contentsToDownlinkCard path.
	 */
	private final static CZFWListRequestDataModel.PathSearchElement[] DEV_TO_DL_CARD_PATH = {
		new CZFWListRequestDataModel.PathSearchElement(
			2, "Subscriber_Downlink"
		)
	};

	/**
	 * The view described by this controller.
	 */
	private CZMSubscriberBanChassisView view;
}
