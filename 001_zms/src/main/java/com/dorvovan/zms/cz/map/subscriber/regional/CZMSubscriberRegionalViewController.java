/*
 * Drives a subscriber regional view. It loads the cached devices of the current object container
 * into the view as device graphics, keeps them in step with model events, and tracks the region
 * behind the subscriber. The base controller calls populateView or repopulateView, routes
 * container additions to objectsAdded, and routes each device's change or delete events to
 * objectChanged and objectDeleted. Devices added through populateView or objectsAdded get the
 * shared object contents listener. The same cached list is returned by
 * getObjectContentsListenerSources so the base can detach those listeners again.
 * CZMSubscriberViewContextUtils decides where the container and parent come from.
 */
package com.dorvovan.zms.cz.map.subscriber.regional;

import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWDeviceGDelegate;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.CZFWRegion;
import com.dorvovan.zms.cz.map.components.CZMLocationAdjusterDialog;
import com.dorvovan.zms.cz.map.regional.CZMRegionalLocationAdjusterDialog;
import com.dorvovan.zms.cz.map.regional.CZMRegionalView;
import com.dorvovan.zms.cz.map.subscriber.base.CZMSubscriberViewContextUtils;
import com.dorvovan.zms.cz.map.view.CZMCartographicController;

import java.util.List;
import java.util.Vector;

public class CZMSubscriberRegionalViewController extends CZMCartographicController {
	public CZMSubscriberRegionalViewController(CZMSubscriberRegionalView view) {
		super(view);
		this.view = view;
	}

	protected void populateView() {
		addDevices(CZAppDataMgr.instance.listCached(getObjectContainer()), true);
	}

	/**
	 * Adds the devices again without attaching listeners, so devices already listened to from
	 * populateView do not have the listener registered a second time.
	 */
	protected void repopulateView() {
		addDevices(CZAppDataMgr.instance.listCached(getObjectContainer()), false);
	}

	protected void objectsAdded(List objects) {
		addDevices(objects, true);
	}

	protected void objectDeleted(CZFWGDelegate gd) {
		((CZMRegionalView) view).remove((CZFWDeviceGDelegate) gd);
		removeObjectContentsListener(gd);
	}

	protected void objectChanged(CZFWGDelegate gd) {
		((CZMRegionalView) view).update((CZFWDeviceGDelegate) gd);
	}

	protected List getObjectContentsListenerSources() {
		return CZAppDataMgr.instance.listCached(getObjectContainer());
	}

	protected CZMLocationAdjusterDialog createLocationAdjuster() {
		return new CZMRegionalLocationAdjusterDialog();
	}

	protected void populate(CZMLocationAdjusterDialog dlg) {
		CZMRegionalLocationAdjusterDialog rlad = (CZMRegionalLocationAdjusterDialog) dlg;
		rlad.setObjects(CZAppDataMgr.instance.listCached(getObjectContainer()));
	}

	protected void notifyParentObjectChanged(CZFWBaseObject oldParent, CZFWBaseObject newParent) {
		// The new parent is the subscriber; the region its devices are in is the one child of its
		// central office container. Without one no region is stored.
		List co = newParent instanceof CZFWInstance ? CZAppDataMgr.instance.listCached(
				((CZFWInstance) newParent).getChildContainer("SubscriberDevice")) : new Vector();
		CZFWRegion newRegion = co.isEmpty() ? null : (CZFWRegion) co.get(0);
		// The base hook gets the region stored by the previous call, not oldParent, so the first
		// call passes null. newRegion is null when the new parent is not a CZFWInstance or its
		// child list is empty.
		super.notifyParentObjectChanged(region, newRegion);
		region = newRegion;
	}

	protected CZFWBaseObject getObjectContainer(CZFWContext context) {
		return CZMSubscriberViewContextUtils.getObjectContainer(context);
	}

	protected CZFWBaseObject getParentObject(CZFWContext context) {
		return CZMSubscriberViewContextUtils.getParentObject(context);
	}

	/**
	 * Every element must be a CZFWBaseDevice or the cast fails; an empty list adds nothing.
	 */
	private void addDevices(List devices, boolean addListener) {
		for (int i = 0; i < devices.size(); i++) {
			CZFWDeviceGDelegate gd = ((CZFWBaseDevice) devices.get(i)).getDeviceGDelegate();
			((CZMRegionalView) view).add(gd);
			if (addListener)
				addObjectContentsListener(gd);
		}

	}

	private CZMSubscriberRegionalView view;
	private CZFWRegion region;
}
