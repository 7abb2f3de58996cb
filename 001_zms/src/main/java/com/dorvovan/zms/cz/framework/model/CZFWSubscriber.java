/*
 * Subscriber instance whose expansion waits on two asynchronous lookups. expand asks
 * CZSListSubscriberGwPort for the subscriber's ports, and its callback starts a PortRetriever that
 * lists Physical records matching the port's line group, device and region ids. Only a reply with
 * exactly one record stores it as subscriberPort and runs the inherited expand, so child
 * containers are built with the port already known; zero or several records show an error dialog
 * and leave the node unexpanded. Every reply sets hasTriedExpanding, which makes refreshSubtree
 * repeat the lookup.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components.CZSListSubscriberGwPort;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JFrame;

public class CZFWSubscriber extends CZFWInstance {

    /**
     * Set on any port-lookup reply, success or error, and never cleared; from then on each
     * refreshSubtree repeats the lookup.
     */
    private boolean hasTriedExpanding = false;
    
	/**
	 * Physical record of the subscriber's port; null until a reply with exactly one match arrives,
	 * then replaced by each later single-match reply.
	 */
	private CSPhysicalData subscriberPort;
    
	public CZFWSubscriber() {
	}
	
	public CZFWSubscriber(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}
	
    //We don't want automatic expand: the containers come once PortRetriever has found the port
    public void expand() {
        // The result arrives through the notify callback, whose argument is cast to a Hashtable of
        // CSSubscriberPortData values.
        new CZSListSubscriberGwPort((CSSubscriberData) getData(), null, new CZFWNotifyListener() {
            public void notify(Object ports) {
                // The subscriber's port (by device role) gives the line group, device and region
                // of its physical port.
                Enumeration e = ((Hashtable) ports).elements();
                // Only the first element is used, and Hashtable order is not defined, so with
                // several ports which one is picked is not predictable; an empty table starts
                // nothing and the node stays unexpanded.
                if (e.hasMoreElements()) {
                    CSSubscriberPortData port = (CSSubscriberPortData) e.nextElement();
                    EntityHandle handle = (EntityHandle) port.getHandle();
                    // The port's handle must hold Device and Region sub-handles; their ids and the
                    // port's line group id become the query values.
                    new PortRetriever(port.getLgId().getCurrentValue(),
                        ((DeviceHandle) handle.getHandle("Device")).getDeviceId().getCurrentValue(),
                        ((RegionHandle) handle.getHandle("Region")).getRegionId().getCurrentValue()).retrievePort();
                }
            }
        }, null);
    }
        
    /**
     * Refreshes the subtree and, once an expansion has been attempted,
     * expands again.
     */
    public void refreshSubtree() {
        super.refreshSubtree();
        // Before any port-lookup reply, refreshing starts no lookup; after one, the port is looked
        // up again, and a single match re-runs the inherited expand.
        if (hasTriedExpanding)
            expand();
    }    

    /**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#isValidContainerType(java.lang.String)
	 */
	protected boolean isValidContainerType(String containerType) {
		return true;
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getGraphicsType()
	 */
	public String getGraphicsType() {
		return "";
	}
	
    public boolean areStatsApplicable() {
        return false;
    }
    
    /**
     * Return service type used when resolving the list of service requests.
     */
    public String getServiceType() {
        return "Config";
    }
    

    /**     
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
     */
    public String createName() {
        CSSubscriberData data = (CSSubscriberData) getData();
        return data.getName().getCurrentValue();
    }

	/**     
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initGraphics()
	 */
	protected void initGraphics() {
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#isRefreshSubtreeApplicable()
	 */
	public boolean isRefreshSubtreeApplicable() {
		return true;
	}

    public boolean isAssignCustomerApplicable() {
        return !hasCustomer();
    }
    
    public boolean isUnAssignCustomerApplicable() {
        return hasCustomer();
    }

    private boolean hasCustomer() {
        // A customer key of 0 means no customer is assigned, so assign and unassign are always
        // offered as opposites.
        return ((CSSubscriberData) getData()).getCustomerKey().getCurrentValue() != 0;
    }
    
    private class PortRetriever implements CZSServiceResponseListener {

        int LGId;
        int deviceId;
        int regionId;

        public PortRetriever(int LGId, int deviceId, int regionId) {
            this.LGId = LGId;
            this.deviceId = deviceId;
            this.regionId = regionId;
        }

        public void retrievePort() {
            RootHandle root = new RootHandle();
            root.setGroupId(CZUser.instance.getCurrentGroup());
            BaseFilter filter = new BaseFilter();
            filter.setType("Physical");
            filter.setQueryElement(
                "lineGroupId", LGId + "");
            filter.setQueryElement("Device_Id", deviceId + "");
            filter.setQueryElement("Region_Id", regionId + "");
            CZSListServiceRequest listRequest =
                new CZSListServiceRequest(root, filter);
            // The reply is requested on the main thread, where update opens dialogs and expands
            // the tree.
            listRequest.setReturnOnMainThread(true);
            CZSListService.instance().list(listRequest, this);
        }

        public void update(CZSServiceResponse response) {
            hasTriedExpanding = true;
            // Example: a reply with 2 records shows the many-found error and keeps the old
            // subscriberPort; only a size of exactly 1 reaches the else branch.
            if (response.getResponse().size() == 0) {
                CZFWOptionDialog.showError(
                    new JFrame(),
                    CZRResBundle.getString("properties.framework-errors",
                        "centralOfficeViewError") + " " + CZFWSubscriber.this.getName() + "." +
                        CZRResBundle.getString("properties.framework-errors",
                            "noSubscriberPhysicalsFoundError"));
            }
            else if (response.getResponse().size() > 1) {
                CZFWOptionDialog.showError(
                    new JFrame(),
                    CZRResBundle.getString("properties.framework-errors",
                        "centralOfficeViewError") + " " + CZFWSubscriber.this.getName() + "." +
                        CZRResBundle.getString("properties.framework-errors",
                            "manySubscriberPhysicalsFoundError"));
            }
            else {
                setSubscriberPort((CSPhysicalData) response.getData(0));
                superExpand();
            }
        }
    }

    /**
     * Lets the inner class reach the inherited expand, bypassing this class's override, which
     * would only restart the port lookup.
     */
    private void superExpand() {
        super.expand();
    }
    
    private void setSubscriberPort(CSPhysicalData data) {
        subscriberPort = data;
    }
    
    public CSPhysicalData getSubscriberPort() {
        return subscriberPort;
    }

    /** The id of the region the subscriber's port is in. */
    public int getSubscriberPortRegionId() {
        // Call only after a successful port lookup; subscriberPort is null before then.
        EntityHandle physical = (EntityHandle) subscriberPort.getHandle();
        return ((RegionHandle) physical.getHandle("Region")).getRegionId().getCurrentValue();
    }
}
