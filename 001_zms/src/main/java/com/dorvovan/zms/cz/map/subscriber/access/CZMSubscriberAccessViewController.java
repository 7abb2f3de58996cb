package com.dorvovan.zms.cz.map.subscriber.access;

import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWMapProvider;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWDeviceGDelegate;
import com.dorvovan.zms.cz.framework.model.CZFWAccessDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.map.access.CZMAccessLocationAdjusterDialog;
import com.dorvovan.zms.cz.map.access.CZMAccessView;
import com.dorvovan.zms.cz.map.components.CZMLocationAdjusterDialog;
import com.dorvovan.zms.cz.map.subscriber.base.CZMSubscriberViewContextUtils;
import com.dorvovan.zms.cz.map.view.CZMCartographicController;

import java.util.List;

/**
 * Lays out a subscriber's devices in container order, linking each device to the one after it.
 */
public class CZMSubscriberAccessViewController extends CZMCartographicController {
    /** Constructor
     * @param view the view to be linked to this controller */
    public CZMSubscriberAccessViewController(CZMSubscriberAccessView view) {
	super(view);
	this.view = view;
    }

    /** Overridden method */
    protected void populateView() {
	// The first population registers contents listeners and the map provider; repopulation only
	// re-adds the devices, so listeners are not registered twice.
	addDevices(CZAppDataMgr.instance.listCached(getObjectContainer()), true);
    }

    /** Overridden method */
    protected void repopulateView() {
	addDevices(CZAppDataMgr.instance.listCached(getObjectContainer()), false);
    }

    /** Overridden method */
    protected void objectsAdded(List objects) {}

    /** Overridden method */
    protected void objectDeleted(CZFWGDelegate gd) {
	((CZMAccessView)view).remove((CZFWDeviceGDelegate)gd);
	// Dropping the listener along with the graphic keeps a deleted device from sending further
	// change events.
	removeObjectContentsListener(gd);
    }

    /** Overridden method */
    protected void objectChanged(CZFWGDelegate gd) {
	((CZMAccessView)view).update((CZFWDeviceGDelegate)gd);
    }

    /** Overridden method */
    protected List getObjectContentsListenerSources() {
	return CZAppDataMgr.instance.listCached(getObjectContainer());
    }

    /** Overridden method */
    protected CZMLocationAdjusterDialog createLocationAdjuster() {
	return new CZMAccessLocationAdjusterDialog();
    }

    /** Overridden method */
    protected void populate(CZMLocationAdjusterDialog dlg) {
	CZMAccessLocationAdjusterDialog alad = (CZMAccessLocationAdjusterDialog)dlg;
	alad.setObjects(CZAppDataMgr.instance.listCached(getObjectContainer()));
    }

    /** Overridden method */
    protected void notifyParentObjectChanged(CZFWBaseObject oldParent, CZFWBaseObject newParent) {
	// A parent change invalidates the map provider chosen from the last device, so it is cleared;
	// it is only set again by a populate with listeners.
	clearMapProvider(_mapProvider);
    }

    /** Overridden method */
    protected CZFWBaseObject getObjectContainer(CZFWContext context) {
	return CZMSubscriberViewContextUtils.getObjectContainer(context);
    }

    /** Overridden method */
    protected CZFWBaseObject getParentObject(CZFWContext context) {
	return CZMSubscriberViewContextUtils.getParentObject(context);
    }

    // Adds devices of the subscriber to the access view, and adds links between them
    // If addListener is true, a contents listener is added for each device as well
    private void addDevices(List devices, boolean addListener) {
	// Order matters: element i-1 is linked to element i, so the list order from the data manager
	// defines the chain. An empty list adds nothing and leaves the view uncentered.
	for (int i = 0; i < devices.size(); i++) {
	    CZFWBaseDevice device = (CZFWBaseDevice)devices.get(i);
	    ((CZMAccessView)view).add(device.getDeviceGDelegate());

	    if (addListener)
		addObjectContentsListener(device.getDeviceGDelegate());

	    // Every device except the last must be a CZFWAccessDevice, otherwise the cast in addLink
	    // fails. With devices A, B and C, the links are A to B and B to C.
	    if (i > 0) // Link the previous device to this one
		addLink((CZFWAccessDevice)devices.get(i-1), device);

	    // The last device is treated as the aggregation end of the chain. It is the one centered
	    // on and the one that may serve as map provider.
	    if (i == devices.size() - 1) { // Center the view on the last device
		((CZMAccessView)view).centerOn(device.getDeviceGDelegate());

		if (addListener)
		    setMapProvider(device);
	    }
	}
    }

    // Links the uplink of the given access device to the given aggregation device and adds the uplink to the view
    private void addLink(CZFWAccessDevice accessDevice, CZFWBaseDevice aggregationDevice) {
	// Connect the access device's uplink to the aggregation device
	accessDevice.getAccessDeviceGDelegate().getDeviceUplink().setAggregator(aggregationDevice.getDeviceGDelegate());
	((CZMAccessView)view).add(accessDevice.getAccessDeviceGDelegate().getDeviceUplink());
    }

    // Sets the given device as map provider if it is an instance of CZFWMapProvider
    private void setMapProvider(CZFWBaseDevice device) {
	// A last device that is not a map provider leaves _mapProvider at its previous value.
	if (device instanceof CZFWMapProvider) {
	    _mapProvider = (CZFWMapProvider)device;
	    setMapProvider(_mapProvider);
	}
    }

    private CZFWMapProvider     _mapProvider;
    private CZMSubscriberAccessView view;
}
