/*
 * Holds the ZEdge devices shown under a subscriber, building each child as a CZFWSubscriberZEdge
 * with its graphics already initialised. List requests are rooted at the current user's group with
 * a null filter, and validate returns false for every record. The inner RegionRetriever queries
 * the list service for one region by id. When exactly one region comes back, it installs a
 * container config change handler for this container; zero or several results are only logged.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.notification.CZSCContainerConfigChangeHandler;
import com.dorvovan.zms.cz.service.config.notification.CZSCNotificationSubscriber;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.user.CZUser;

/**
 * CZFWSubscriberZEdgeContainer
 */
public class CZFWSubscriberZEdgeContainer extends CZFWZEdgeContainer {

	/**
	 * Creates a new instance of CZFWSubscriberZEdgeContainer
	 */
	public CZFWSubscriberZEdgeContainer(CZFWBaseObject parent) {
		super(parent);
	}

	/**
	 * Graphics are initialised here, before the device is returned to the caller.
	 */
	public CZFWBaseObject createInstance(BaseData data) {
		CZFWSubscriberZEdge device = new CZFWSubscriberZEdge(data, this);
		device.graphicsInit();

		return device;
	}

	public String createName() {
		return CZRResBundle.getString("properties.framework", "SubscribersZEdge");
	}

	public String getGraphicsType() {
		return "Subscriber_ZEdge";
	}

	/**
	 * A new root handle is built on each call, so the request uses the group current at request
	 * time.
	 */
	public BaseHandle getListRequestHandle() {
		RootHandle rootHandle = new RootHandle();
		rootHandle.setGroupId(CZUser.instance.getCurrentGroup());
		return rootHandle;
	}

	public boolean validate(BaseData data) {
		CSSubscriberData subscriber = (CSSubscriberData) getData();
		return false;
	}

	public BaseFilter getFilter() {
		return null;
	}
	public boolean isRefreshSubtreeApplicable(){
		return true;
	}

	public boolean isAddApplicable() {
		return false;
	}

	public String getModelFactoryType() {
		return "SubscriberZEdge";
	}

	/**
	 * Looks up one region by id for this container; the reply is requested on the main thread and
	 * handled in update.
	 */
	private class RegionRetriever implements CZSServiceResponseListener {
		RegionHandle regionHandle;

		int regionId;

		public RegionRetriever(int regionId) {
			this.regionId = regionId;
		}

		public void retrieveRegion() {

			RootHandle root = new RootHandle();
			root.setGroupId(CZUser.instance.getCurrentGroup());

			BaseFilter filter = new BaseFilter();
			filter.setType("Region");
			filter.setQueryElement("Region_Id", regionId + "");

			CZSListServiceRequest listRequest = new CZSListServiceRequest(root, filter);
			listRequest.setReturnOnMainThread(true);

			CZSListService.instance().list(listRequest, this);
		}

		public void update(CZSServiceResponse response) {
			getParentInstance("Subscriber");

			// Make sure 1 region came back.
			if (response.getResponse().size() == 0) {
				// Zero or several regions only add a log entry; no config change handler is
				// installed in either case.
				CZFWLog.addError("Error - response.getResponse().size() == 0");
				// Test for > 1 regions
			} else if (response.getResponse().size() > 1) {
				CZFWLog.addError("Error - response.getResponse().size() > 1");
			} else {

				// Valid set of one.
				configChangeHandler = new CZSCContainerConfigChangeHandler(
						CZFWSubscriberZEdgeContainer.this);

				new CZSCNotificationSubscriber();

			}
		}
	}
}
