package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWMap;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWMapListener;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWMapProvider;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWMapProviderDelegate;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWDeviceGDelegate;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWDeviceGDelegateFactory;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Hashtable;
import java.util.Vector;

/**
 * An aggregation device treats all attached ban components as a single device.
 *
 */
public abstract class CZFWAggregationDevice extends CZFWBaseDevice implements
		CZFWMapProvider {

	public CZFWAggregationDevice(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}

	public CZFWAggregationDevice() {

	}

	/**
	 * Assumes the handle is a DeviceHandle; any other handle type throws ClassCastException here.
	 */
	public int getId() {
		DeviceHandle di = (DeviceHandle) getHandle();
		return di.getDeviceId().getCurrentValue();
	}

	/**
	 * Returns the graphics delegate of this device
	 * 
	 * @return the graphics object as a CZFWDeviceGDelegate
	 */
	public CZFWDeviceGDelegate getGDelegate() {
		return gDelegate;
	}

	/**
	 * Returns the graphics delegate of this device
	 * 
	 * @return the graphics object as a CZFWDeviceGDelegate
	 */
	public CZFWDeviceGDelegate getDeviceGDelegate() {
		return getGDelegate();
	}

	/**
	 * @return the map representing this object and its children
	 */
	public CZFWMap getMap() {
		// Delegates to the map provider, which dispose() clears, so calling this after dispose
		// throws NullPointerException.
		return mapProvider.getMap();
	}

	public void addMapListener(CZFWMapListener l) {
		mapProvider.addMapListener(l);
	}

	public void removeMapListener(CZFWMapListener l) {
		mapProvider.removeMapListener(l);
	}

	/**
	 * @return true if you should be able to right-click this node and choose
	 *         the download image right-click menu option
	 */
	public boolean isDownloadImageApplicable() {
		return true;
	}

	/**
	 * @return true if you should be able to right-click this node and choose
	 *         the reboot all cards right-click menu option
	 */
	public boolean isRebootAllCardsApplicable() {
		return true;
	}

	/**
	 * @return true if you should be able to right-click this node and choose
	 *         the full update type menu option
	 */
	public boolean isFullUpdateApplicable() {
		return true;
	}

	public String getServiceType() {
		return "Config";
	}

	/** releases the graphics delegate and the map provider */
	public void dispose() {
		// Detaches this device from the delegate before dropping it, so the graphics object no
		// longer refers back to a disposed model object.
		if (gDelegate != null)
			gDelegate.setBaseObject(null);
		gDelegate = null;
		mapProvider = null;
		super.dispose();
	}

	/**
	 * Creates the device graphics delegate for this device, sets its primary
	 * and secondary locations from the device data and its label from the
	 * name, and registers it as the base graphics delegate.
	 */
	protected void initGraphics() {
		// Assumes the data is CSDeviceData, since the primary and secondary points are read from
		// it below.
		CSDeviceData deviceInfo = (CSDeviceData) this.getData();
		CZFWMap myMap = new CZFWMap();
		// Starts the map provider with an empty map before the graphics delegate is created.
		mapProvider.update(myMap);
		gDelegate = CZFWDeviceGDelegateFactory.instance()
				.create(this, getObjectType());
		// The primary and secondary locations come from the current values of the device's point
		// fields.
		gDelegate.setLocation(new CZFWLocation(deviceInfo.getPoint().getCurrentValue()));
		gDelegate.setSecondaryLocation(new CZFWLocation(deviceInfo
				.getSecondaryPoint().getCurrentValue()));
		gDelegate.setLabel(this.getName()); // store this new name in graphics
		// obj's label

		setBaseGDelegate(gDelegate);
	}

	/**
	 * When the device is marked unreachable (and not in DB-only mode), polls
	 * its system up time so it can be marked reachable again.
	 */
	public void refreshSubtree() {
		// The poll is sent only when not in DB-only mode and the device is currently unreachable;
		// the subtree is refreshed either way.
		if (!CZAAppController.IS_DB_ONLY && isUnreachable()) {
			// The constructor sends the request itself, and the instance stays reachable as the
			// response listener.
			new psOperStatus(this);
		}
		super.refreshSubtree();
	}

	/**
	 * Requests the device's system up time and, on success, marks the device
	 * and all its descendants as reachable.
	 */
	private class psOperStatus implements CZSServiceResponseListener {

		private CZFWBaseObject deviceObj;

		public psOperStatus(CZFWBaseObject obj) {
			deviceObj = obj;
			// create request
			ZInteger dataType = new ZInteger("systemUpTime");

			Hashtable dataToRetrieve = new Hashtable();
			dataToRetrieve.put("systemUpTime", dataType);
			PSData dataReq = new PSData((EntityHandle) getHandle(),
					dataToRetrieve);

			Vector reqs = new Vector();
			reqs.add(dataReq);
			// A single request that asks for systemUpTime on this device's handle.
			CZSServiceRequest request = new CZSServiceRequest(reqs);

			// send request
			CZSPerfService.instance().makeRequest(request, this,
					ZMSRequestTypes.PS_GET_OPER_INFO);

		}

		public void update(CZSServiceResponse response) {

			BaseResponse resp = response.getResponse();
			CZSServiceRequest r = response.getInvokingRequest();
			r.getRequestType();
			// The overall status is read only when a response is present.
			OperationStatus os = resp != null ? resp.getOverallStatus() : null;

			// A status of 1 counts as success; any other status leaves everything unchanged.
			if (resp != null && os.getStatus() == OperationStatus.SUCCESS) {

				// Clears the outer device's flag first, then each descendant of deviceObj, firing
				// a modify event for each so views update.
				setUnreachable(false);
				fireModifyEvent();

				// set children
				Vector descs = CZAppDataMgr.instance.getModel().getDescendants(
						deviceObj);

				for (int i = 0; i < descs.size(); i++) {
					CZFWBaseObject child = (CZFWBaseObject) descs.get(i);
					child.setUnreachable(false);
					child.fireModifyEvent();

				}
			}
		}
	}

	private CZFWDeviceGDelegate gDelegate;

	private CZFWMapProviderDelegate mapProvider = new CZFWMapProviderDelegate();
}
