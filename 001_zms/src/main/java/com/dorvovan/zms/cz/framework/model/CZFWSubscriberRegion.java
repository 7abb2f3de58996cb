/*
 * Builds the subscriber's region node in the central office view and fills it with one device.
 * forceRefresh walks the stored physical data's handle chain up to the device and region ids. An
 * inner listener then asks the list service for devices matching both ids. If zero or several
 * devices come back, update shows an error dialog; if exactly one comes back, it passes it to
 * addDevice. addDevice creates or updates the child device and then refreshes that device's port.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSS100ADeviceData;
import com.dorvovan.zms.cs.CsData.CSZEdgeDeviceData;
import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestMgr;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Vector;

import javax.swing.JFrame;

/**
 * CZFWSubscriberRegion represents the Region in Central Office view that the Subscriber dev
 * appears in
 */
public class CZFWSubscriberRegion extends CZFWRegion {

	private CSCardData cardData;

	private CSPhysicalData physicalData;

	/**
	 * Null until the first single-device reply; after that addDevice updates this same object
	 * instead of creating another.
	 */
	private CZFWSubscriberDeviceInterface device;

	/** Creates a new instance of CZFWSubscriberRegion */
	public CZFWSubscriberRegion(CSPhysicalData pdata) {
		physicalData = pdata;
	}

	/**
	 * The child device sees the new data only on the next forceRefresh, when addDevice passes it
	 * on.
	 */
	public void setPhysicalData(CSPhysicalData pdata) {
		physicalData = pdata;
	}

	public boolean isDeleteApplicable() {
		return false;
	}

	public boolean isRefreshSubtreeApplicable() {
		return true;
	}

	/**
	 * Asks the list manager to refresh this node, then reruns the device lookup so the child
	 * device and its port pick up current data.
	 */
	public void refreshSubtree() {
		CZFWListRequestMgr listMgr = getListRequestMgr();
		listMgr.refreshSelf(this);
		forceRefresh();

	}

	public String getGraphicsType() {
		return "Subscriber_Region";
	}

	public void expand() {
		if (!isFinishedLoading()) {
			forceRefresh();
		}
	}

	// Looks up the subscriber device by its device id and region id only.
	public void forceRefresh() {
		// The casts assume the parent chain is physical, card, shelf, device, then region; a
		// handle chain of any other shape throws ClassCastException here.
		PhysicalHandle pHandle = (PhysicalHandle) physicalData.getHandle();
		CardHandle cHandle = (CardHandle) pHandle.getParentHandle();
		ShelfHandle sHandle = (ShelfHandle) cHandle.getParentHandle();
		DeviceHandle dHandle = (DeviceHandle) sHandle.getParentHandle();
		RegionHandle rHandle = (RegionHandle) dHandle.getParentHandle();

		int deviceId = dHandle.getDeviceId().getCurrentValue();

		int regionId = rHandle.getRegionId().getCurrentValue();

		// The lookup is asynchronous: retrieveDevice returns at once and the result arrives later
		// in DeviceRetriever.update.
		DeviceRetriever deviceRetriever = new DeviceRetriever(deviceId, regionId);
		deviceRetriever.retrieveDevice();
	}

	private class DeviceRetriever implements CZSServiceResponseListener {
		int deviceId;

		int regionId;

		public DeviceRetriever(int deviceId, int regionId) {

			this.deviceId = deviceId;
			this.regionId = regionId;
		}

		public void retrieveDevice() {

			RootHandle root = new RootHandle();
			root.setGroupId(CZUser.instance.getCurrentGroup());

			BaseFilter filter = new BaseFilter();
			filter.setType("Device");
			filter.setQueryElement("Device_Id", deviceId + "");
			filter.setQueryElement("Region_Id", regionId + "");

			CZSListServiceRequest listRequest = new CZSListServiceRequest(root, filter);
			// The reply is requested on the main thread, where update shows dialogs and changes
			// the tree.
			listRequest.setReturnOnMainThread(true);

			CZSListService.instance().list(listRequest, this);
		}

		public void update(CZSServiceResponse response) {
			CZFWBaseObject parent = getParentInstance("Subscriber");

			// Make sure 1 device came back.
			if (response.getResponse().size() == 0) {
				CZFWOptionDialog.showError(new JFrame(), CZRResBundle.getString(
						"properties.framework-errors", "centralOfficeViewIncomplete")
						+ " "
						+ parent.getName()
						+ "."
						+ CZRResBundle
								.getString("properties.framework-errors", "noSubscriberDevicesFound"));
				// Test for > 1 devices
			} else if (response.getResponse().size() > 1) {
				CZFWOptionDialog.showError(new JFrame(), CZRResBundle.getString(
						"properties.framework-errors", "centralOfficeViewIncomplete")
						+ " "
						+ parent.getName()
						+ "."
						+ CZRResBundle
								.getString("properties.framework-errors", "manySubscriberDevicesFound"));
				// Add the Device
			} else {
				addDevice(response.getData(0));
			}
		}
	}

	/**
	 * On the first call the device class is chosen from the data's type: S100A device data gives
	 * the S100 subscriber device, ZEdge device data gives the ZEdge one, and anything else gives
	 * the generic subscriber device. The new device is registered with the data manager. Later
	 * calls give the same device the current physical data and new device data, then fire a modify
	 * event. In every case the device's forceRefresh then adds or updates its port.
	 */
	private void addDevice(BaseData data) {

		if (device == null) {

			if (data instanceof CSS100ADeviceData) {
				device = new CZFWSubscriberS100Device(physicalData);
			} else if (data instanceof CSZEdgeDeviceData) {
				device = new CZFWSubscriberZEdgeDevice(physicalData);
			} else {
				device = new CZFWSubscriberDevice(physicalData);
			}

			device.setData(data);
			device.setParent(this);
			device.initSubscriberDeviceGraphics();

			Vector vec = new Vector();
			vec.add(device);

			CZAppDataMgr dm = (CZAppDataMgr) getListRequestMgr();
			dm.addCZObjects(this, vec);

			// Marking loading finished stops expand from starting further lookups; refreshSubtree
			// still runs them.
			setIsFinishedLoading(true);
		} else {
			device.setPhysicalData(physicalData);
			device.setData(data);
			device.fireModifyEvent();
		}
		// Refresh its contents
		device.forceRefresh();
	}
}
