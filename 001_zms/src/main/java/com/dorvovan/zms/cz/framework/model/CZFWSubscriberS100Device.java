/*
 * Models an S100A subscriber device node holding exactly one port child, built from the physical
 * data its parent region supplies. forceRefresh is reached from expand, refreshSubtree or the
 * region's addDevice. On its first call it creates the port and registers it with the data
 * manager; afterwards it swaps the current physical data into the existing port.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestMgr;

import java.util.Vector;

/**
 * CZFWSubscriberS100Device An S100A subscriber device holding a single subscriber port.
 */
public class CZFWSubscriberS100Device extends CZFWS100A implements CZFWSubscriberDeviceInterface {

	/**
	 * Physical data for the port; the region replaces it through setPhysicalData before each
	 * refresh of an existing device.
	 */
	private CSPhysicalData physicalData;

	private CZFWSubscriberPhysical port;

	/** Creates a new instance of CZFWSubscriberS100Device */
	public CZFWSubscriberS100Device(CSPhysicalData pdata) {
		physicalData = pdata;
	}

	public void setPhysicalData(CSPhysicalData pdata) {
		physicalData = pdata;
	}

	public boolean isDeleteApplicable() {
		return false;
	}

	public boolean isRefreshSubtreeApplicable() {
		return true;
	}

	public void refreshSubtree() {
		CZFWListRequestMgr listMgr = getListRequestMgr();
		listMgr.refreshSelf(this);
		forceRefresh();
	}

	public String getGraphicsType() {
		return "Subscriber_S100A";
	}

	public void initSubscriberDeviceGraphics() {
		graphicsInit();
	}

	/**
	 * Exposes the parent class's graphics type, because getGraphicsType here is overridden with
	 * the subscriber type.
	 */
	public String getFactoryGraphicsType() {
		return super.getGraphicsType();
	}

	public void expand() {
		if (!isFinishedLoading()) {
			forceRefresh();
		}
	}

	public void forceRefresh() {
		addPort();
	}

	private void addPort() {
		if (port == null) {
			// Lazy instantiation, so initialize the graphics now.
			graphicsInit();

			port = new CZFWSubscriberPhysical();
			port.setData(physicalData);
			port.setParent(this);
			port.graphicsInit();

			Vector vec = new Vector();
			vec.add(port);

			CZAppDataMgr dm = (CZAppDataMgr) getListRequestMgr();
			dm.addCZObjects(this, vec);

			setIsFinishedLoading(true);
		} else {
			// need to switch in the new physical info
			port.setData(physicalData);
			port.fireModifyEvent();
		}
	}
}
