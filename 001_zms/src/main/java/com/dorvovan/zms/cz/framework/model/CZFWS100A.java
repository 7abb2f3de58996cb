package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.S100AE1CardHandle;
import com.dorvovan.zms.common.handles.S100AT1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSS100ADeviceData;
import com.dorvovan.zms.cs.CsData.CSS100AE1DeviceData;
import com.dorvovan.zms.cs.CsData.CSS100AT1DeviceData;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWAccessDeviceGDelegate;
import com.dorvovan.zms.cz.framework.graphics.shelf.CZFWShelfGDelegate;
import com.dorvovan.zms.cz.framework.graphics.shelf.CZFWShelfGDelegateFactory;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.user.CZUser;

/**
 * S100A Class
 */
public class CZFWS100A extends CZFWDevice implements CZFWAccessDevice
{
	/**
	 * Set by initGraphics and cleared in dispose; null before graphics are built.
	 */
	private CZFWShelfGDelegate shelfGDelegate;
	/**
	 * Only the data constructor creates the retriever; with the no-argument constructor it stays
	 * null and initialize would throw.
	 */
	private CardRetriever cardRetriever;
	/**
	 * Null until the first card retrieval completes.
	 */
	private CSCardData cardData;

	/**
	 * Constructor that takes the Data that represents the device and the parent instance as arguments.
	 * @param deviceData the data that represents this device
	 * @param parent the CZFWRegion
	 * @see com.dorvovan.zms.common.basics.BaseData
	 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance
	 */
	public CZFWS100A(BaseData deviceData, CZFWBaseObject parent)
	{
		super(deviceData,parent);
		// The cast requires the device data to be a CSS100ADeviceData; other data fails here with
		// ClassCastException.
		cardRetriever = new CardRetriever((CSS100ADeviceData)deviceData);
	}

	public CZFWS100A() {
		super();
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.model.CZFWAccessDevice#getAccessDeviceGDelegate()
	 */
	public CZFWAccessDeviceGDelegate getAccessDeviceGDelegate(){
		return (CZFWAccessDeviceGDelegate)getGDelegate();
	}

	public String getGraphicsType()
	{
		return "S100A_Device";
	}

	/**
	 * Retrieves the card data of this device.
	 */
	public void initialize()
	{
		// Asynchronous; card data arrives later through CardRetriever.notify.
		cardRetriever.retrieve();
	}

	/**
	 * Returns the cardData object.
	 *
	 * @return the cardData object
	 */
	public CSCardData getCardData(){
		return this.cardData;
	}

	/**
	 * Sets the cardData object.
	 *
	 * @param cardData the cardData object to set
	 */
	protected void setCardData(CSCardData cardData){
		this.cardData = cardData;
		// Also updates the running software version shown for the device, so cardData must be
		// non-null with a set version.
		setSwRunningVersion(cardData.getSwRunningVersion().getCurrentValue());
	}


	/**
	 * Called when an object has been modified.
	 * Overrides parent's method to update the data if necessary.
	 */
	protected void objectModified(BaseData obj)
	{
		// Every modified object handed here is treated as card data; other types fail the cast.
		setCardData((CSCardData)obj);
	}

	/**
	 * Does necessary cleanup before setting the object to be destroyed.
	 * Consults all attached objects to destroy themself, too.
	 * There should not be any references to this object after this method is called.
	 */
	public void dispose()
	{
		if(shelfGDelegate != null){
			// Detach the delegate first so it no longer points at this disposed device.
			shelfGDelegate.setBaseObject(null);
		}
		shelfGDelegate = null;
		super.dispose();
	}

	/**
	 * Initializes the graphics delegate for this device.
	 */
	protected void initGraphics()
	{
		super.initGraphics();
		// Built after the base graphics so the shelf view sits on top of the device delegate.
		shelfGDelegate = CZFWShelfGDelegateFactory.instance().create(this, getObjectType());
	}

	public CZFWShelfGDelegate getShelfGDelegate(){
    	return this.shelfGDelegate;
    }

	/**
	 *
	 * Retrieves s100a card data.
	 *
	 */
	private class CardRetriever extends CZSGetDelegate implements CZFWNotifyListener {

	    private CSS100ADeviceData deviceData;

	    public CardRetriever(CSS100ADeviceData deviceData) {
	        this.deviceData = deviceData;
	        // Parent frame is used as the owner component for the request.
	        setComponent(CZFWParentFrame.getFrame());
	        addNotificationListener(this);
	    }


	    protected BaseHandle createHandle() {
	        DeviceHandle devHandle = (DeviceHandle)deviceData.getHandle();
	        int groupId = CZUser.instance.getCurrentGroup();

	        // Both variants address shelf 1, card 1 of the device under the user's current group.
	        if(deviceData instanceof CSS100AT1DeviceData){
            	return new S100AT1CardHandle(
					new ShelfHandle(groupId,1,devHandle),
					groupId, 1);
            }
        	else if (deviceData instanceof CSS100AE1DeviceData){
        	    return new S100AE1CardHandle(
					new ShelfHandle(groupId,1,devHandle),
					groupId,1);
        	}
	        // Other device data gives no handle, so the retrieve request has nothing to address.
	        return null;
	    }


	    /**
	     * retrieve request
	     *
	     */
	    public void retrieve() {
	        setHandle(createHandle());
	        super.get();
	    }



	    /**
	     * Receives the retrieved card data and hands it to the device.
	     */
	    public void notify(Object obj) {
	        // Runs the same path as a modification event so the version is refreshed too.
	        CZFWS100A.this.objectModified((CSCardData)obj);
	    }
	}// end of class

	/*
	 * Operations not applicable for S100A device and its children
	 */

	public boolean areVoiceStatsApplicable()
	{
	return false;
	}

	public boolean isDeleteImageApplicable()
	{
		return false;
	}

	public boolean isDefaultImageApplicable()
	{
		return false;
	}

    public boolean isRebootCardsByTypeApplicable()
    {
        return false;
    }
}
