/*
 * Loads the parent's cached containers into the chassis view's shelf and keeps the front-panel
 * LEDs updated by polling. populateView reads each Card container; one not yet loaded gets this
 * controller as a listener, and dataLoaded then runs populateView again. Once cards are shown, any
 * old poller is disposed, the view adds its LEDs, and a new poller is created and started. Each
 * poll result reaches notify, which passes the LED bits to the view. setActive stops or restarts
 * polling, and pollerStarted keeps startPolling from starting it twice.
 */
package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.shelf.CZFWShelfGDelegate;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.CZFWLocation;
import com.dorvovan.zms.cz.framework.model.CZFWLocationContainer;
import com.dorvovan.zms.cz.framework.model.CZFWS100A;
import com.dorvovan.zms.cz.framework.model.CZFWShelf;
import com.dorvovan.zms.cz.framework.model.CZFWShelfContainer;
import com.dorvovan.zms.cz.framework.model.event.CZFWDataLoadedListener;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.map.view.CZMAbstractController;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.perf.utils.CZSPollingDelegate;

import java.util.Hashtable;
import java.util.List;

public class CZMChassisViewController extends CZMAbstractController implements CZFWDataLoadedListener, CZFWNotifyListener {

	private CZMChassisView view ;

	private CZSPollingDelegate poller ;

	public CZMChassisViewController(CZMChassisView lview) {

		super(lview);
		view = lview ;
	}

	/**
	 * @see CZMAbstractController#processExpandOfLeaf
	 */
	public void processExpandOfLeaf(CZFWBaseObject leaf) {
		// Create a context for the expanded card, then let the card
		// handle the double click.
		CZFWCard card = (CZFWCard) leaf ;
		new CZFWContext(card);
		leaf.processDoubleClick();
	}


	/**
	 * @see CZFWDataLoadedListener#dataLoaded
	 */
	public void dataLoaded(CZFWBaseObject obj) {
		// Every cached container is processed again, not only the one that finished loading.
		populateView();
		// The listener is removed so that later loads of this object do not repopulate the view
		// again.
		obj.removeDataLoadedListener(this);
	}

	//
	// Turn the LED polling off when the view is not active, and back on
	// when it is.
	//
	public void setActive(boolean active) {
		// Only BAN or MALC7 devices running software version 1.6 or later touch the poller, but
		// the superclass is told about the change in every case.
		if (isLedPollableDevice()) {

			if (!active) {
				stopPolling();
			}

			else {
				startPolling();
			}
		}
		super.setActive(active);
	}
	
	/**
	 * True after startPoll and false after stopPolling, so repeated activations do not start a
	 * second poll.
	 */
	private boolean pollerStarted = false;

	private boolean isLedPollableDevice() {
		CZFWBaseObject parentObject = getParentObject();
		
		if (parentObject == null) {
			return false;
		}
		
		// The cast assumes that a parent which is a BAN or MALC7 is a CZFWBaseDevice.
		return (CZFWModelUtils.isBAN(parentObject.getData()) ||
			 CZFWModelUtils.isMALC7(parentObject.getData())) && !CZFWVersion.isCardSwVersion_LessThan_1_6
				(((CZFWBaseDevice)parentObject).getSwRunningVersion());
	}

	private CZFWBaseDevice pollingDevice;

	 //
	 // Called by the poller with the polled shelf data; updates the LEDs.
	 //
	public void notify(Object listenerObject) {
			  
		Hashtable attrs = ((BaseData) listenerObject).makeAttrList();
		// processLeds maps bits 0 to 5 onto LEDs 1 to 6, so bit 2 set turns LED 3 on.
		ZBitSet leds = (ZBitSet)attrs.get("ledStatus");

		view.processLeds(leds);
	}

  protected void setupPoller() {
  
	if (isLedPollableDevice()) {
		pollingDevice = (CZFWBaseDevice) getParentObject();
		
	  // The handle names shelf 1 in the device's group.
	  ShelfHandle handle = new ShelfHandle(pollingDevice.getGroupId(),
						  				1,
										(DeviceHandle) pollingDevice.getHandle()
									);  	
	
		Hashtable pollingAttrs = new Hashtable();
		pollingAttrs.put("ledStatus", new ZBitSet("ledStatus"));
		
		//
		// Get the polling interval time from .properties file
		//
		int pollingInterval = 5;
		// If the property is missing or is not a number, the exception is ignored and the 5 set
		// above is kept.
		try {
				pollingInterval = Integer.parseInt(CZRResBundle.getString("graphics.descriptors.chassis", "LED_POLLING_INTERVAL"));
		} catch (Exception e) {}
		
		poller = new CZSPollingDelegate(
										handle,
										pollingAttrs,
										pollingInterval
										);
		poller.popupError(false);
	}
  }
  
  public void startPolling() {
	  // setupPoller only creates a poller for a pollable device, so it is called only after that
	  // check has passed.
	  if (!pollerStarted && isLedPollableDevice()) {
		  if (poller == null) {
			  setupPoller();
		  }
		  poller.startPoll(this);
		pollerStarted = true;
	  }
  }
  
  public void stopPolling() {
	  if (poller != null) {
		  poller.stopPolling() ;
	  }
	  
	// The flag is cleared even when there is no poller, so the next startPolling can run.
	pollerStarted = false;
  }

	protected void populateView() {

		//
		// Get the containers from the registry cache.
		//
		List containers = CZAppDataMgr.instance.listCached(getParentObject()) ;

		for (int i = 0; i < containers.size(); i++) {

			CZFWBaseObject container = (CZFWBaseObject)containers.get(i) ;

			// Fan and Power containers are matched but not acted on.
			if (container.getObjectType().equals("Card")) {

					if (!container.isFinishedLoading()) {

						//
						// Since this node is not yet loaded, listen for when it is.
						//

						container.addDataLoadedListener(this);

                    } else {

				List cards = CZAppDataMgr.instance.listCached(container) ;
				getShelfGDelegate().addCards(cards);
				view.setShelf(getShelfGDelegate());

				// We need to re-setup or re-start the sampling of the Led poller here

				if (poller != null) {
					// Stopping first also clears pollerStarted, so startPolling below really
					// starts the new poller.
					stopPolling();
					poller.dispose();
					poller = null;
				}

				// Now we must add the Leds to the device.
				view.addLeds();

				// The old poller has been disposed and set to null, so a fresh one is built after
				// the LEDs are added.
				setupPoller();
				startPolling();
                    }
			} else if (container.getObjectType().equals("Fan")) {


			} else if (container.getObjectType().equals("Power")) {


			}

		}
	}

	protected void objectsAdded(List objects) {

		if (objects.size() > 0) {
			// Only the first object's type is checked, and if it is a Card the whole list is added
			// as cards.
			CZFWBaseObject o = (CZFWBaseObject)objects.get(0);

			if (o.getObjectType().equals("Card")) {
				getShelfGDelegate().addCards(objects) ;
			}
		}
	}

	protected void objectDeleted(CZFWGDelegate gd) {
	}

	protected void objectChanged(CZFWGDelegate gd) {
	}

	protected List getObjectContentsListenerSources() {
		return null ;
	}

        protected CZFWShelfGDelegate getShelfGDelegate() {
		CZFWBaseObject parent = getParentObject() ;

		if (parent instanceof CZFWDevice) {
			return ((CZFWDevice)parent).getShelfGDelegate() ;
		} else if (parent instanceof CZFWS100A) {
			return ((CZFWS100A)parent).getShelfGDelegate() ;
		} else if (parent instanceof CZFWShelf) {
			// For a shelf, the device is two levels up, or four levels up when a location lies
			// between them.
			CZFWBaseObject gParent = parent.getParent().getParent() ;

			if (gParent instanceof CZFWLocation) {
				return ((CZFWDevice)
						gParent.getParent().getParent()).getShelfGDelegate() ;
			} else {
				return ((CZFWDevice)gParent).getShelfGDelegate() ;
			}
		} else if (parent instanceof CZFWLocationContainer) {

			return ((CZFWDevice)parent.getParent().getParent()).getShelfGDelegate() ;
		} else if (parent instanceof CZFWShelfContainer) {

			return ((CZFWDevice)parent.getParent()).getShelfGDelegate() ;
		} else {
			// Any other parent type gives no shelf delegate.
			return null ;
		}
	}
}
