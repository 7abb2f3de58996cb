/*
 * Container that holds a single region child for a subscriber's port, placed under a
 * CZFWSubscriber whose port is already known. Construction calls expand, which, while loading is
 * unfinished, calls forceRefresh. That reads the parent's port region id and starts a
 * RegionRetriever listing Region records with that id. A reply with exactly one record goes to
 * addRegion, which creates the CZFWSubscriberRegion child the first time and on later replies
 * updates that same child and fires a modify event. Zero or several records show an error dialog
 * instead. makeListRequest replaces the normal list service with this same lookup.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ZEdgeDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class CZFWSubscriberCOEContainer extends CZFWContainer {

    /**
     * The only child; created by the first successful addRegion and reused after that.
     */
    private CZFWSubscriberRegion region;

    private CSPhysicalData physicalData;

    private BaseData deviceData;
    
    public CZFWSubscriberCOEContainer(CZFWBaseObject parent) {
        // expand runs during construction: the subscriber has its port by then, and
        // forceRefresh looks up its region.
        super("Device", parent);
        expand();
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createInstance(com.dorvovan.zms.common.basics.BaseData)
     */
    public CZFWBaseObject createInstance(BaseData data) {
        // Returns null: the only child is built in addRegion, not from list results.
        return null;
    }
    
    public String getTemplateType() {
        return null;
    }    

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getGraphicsType()
     */
    public String getGraphicsType() {
        return "Subscriber_CO";
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getPermissionKey()
     */
    public String getPermissionKey() {
        return "Subscriber";
    }    
    
    public boolean isRefreshSubtreeApplicable() {
        return true;
    }
    
    /**
     * Skips the list service: forceRefresh looks up the region, then loading is reported done.
     */
    public void makeListRequest() {
        forceRefresh();
        // The loaded event is fired as soon as forceRefresh returns; the region child itself is
        // added only when the reply reaches addRegion.
        fireDataLoadedEvent();
    }    

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createName()
     */
    public String createName() {
        CZFWSubscriber parent = (CZFWSubscriber) getParent();
        // Needs the parent's port already set; the device handle is taken three parent levels
        // above the port's physical handle.
        PhysicalHandle physical =
            (PhysicalHandle) parent.getSubscriberPort().getHandle();
        DeviceHandle deviceHandle =
            (DeviceHandle) physical.getParentHandle().getParentHandle().getParentHandle();
        
        String name;
        // A ZEdgeDeviceHandle device labels the node CustomerPremise; any other device type labels
        // it CentralOffice.
        if(deviceHandle instanceof ZEdgeDeviceHandle) {
            name = CZRResBundle.getString("properties.framework",
                "CustomerPremise");
        }else {
            name = CZRResBundle.getString("properties.framework",
                "CentralOffice");
        }
        
        return name;
    }       
    
    private class RegionRetriever implements CZSServiceResponseListener {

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
            CZSListServiceRequest listRequest =
                new CZSListServiceRequest(root, filter);
            listRequest.setReturnOnMainThread(true);
            CZSListService.instance().list(listRequest, this);
        }

        public void update(CZSServiceResponse response) {
            // parent is the enclosing Subscriber instance, used only to put its name into the
            // error text.
            CZFWBaseObject parent =
                getParentInstance("Subscriber");
            // Example: a reply with 0 regions shows the noSubscriberRegionFound message and adds
            // nothing; exactly 1 reaches addRegion.
            if (response.getResponse().size() == 0) {
                CZFWOptionDialog.showError(
                    new JFrame(),
                    CZRResBundle.getString("properties.framework-errors",
                        "centralOfficeViewIncomplete") + " " +
                        parent.getName() + "." +
                        CZRResBundle.getString("properties.framework-errors",
                            "noSubscriberRegionFound"));
            }
            else if (response.getResponse().size() > 1) {
                CZFWOptionDialog.showError(
                    new JFrame(),
                    CZRResBundle.getString("properties.framework-errors",
                        "centralOfficeViewIncomplete") + " " +
                        parent.getName() + "." +
                        CZRResBundle.getString("properties.framework-errors",
                            "manySubscriberRegionsFound"));
            }
            else {
                addRegion(response.getData(0));
            }
        }
    }

    private void addRegion(BaseData region) {
        // Returns quietly if the container has been detached or the subscriber's port is not set,
        // since the region child is built from that port.
        if (getParent() == null ||
            ((CZFWSubscriber) getParent()).getSubscriberPort() == null)
            return;

        CSPhysicalData physicalData =
            ((CZFWSubscriber) getParent()).getSubscriberPort();
        // First time: the child is created with the port data, attached under this container,
        // handed to the data manager as this container's new child, and loading is marked finished
        // so later expand calls do nothing.
        if (this.region == null) {
            this.region = new CZFWSubscriberRegion(physicalData);
            this.region.setData(region);
            this.region.setParent(this);
            this.region.graphicsInit();
            Vector vec = new Vector();
            vec.add(this.region);
            CZAppDataMgr dm = (CZAppDataMgr) getListRequestMgr();
            dm.addCZObjects(this, vec);
            setIsFinishedLoading(true);
        }
        else {
            // Later replies keep the same child object and only swap its port and region data, so
            // the tree node is updated in place instead of duplicated.
            this.region.setPhysicalData(physicalData);
            this.region.setData(region);
            this.region.fireModifyEvent();
        }
        // Both branches end by refreshing the child against its new data.
        this.region.forceRefresh();
    }

    public void expand() {
        // expand starts a lookup only while no region has been added yet; forceRefresh always
        // starts one.
        if (!isFinishedLoading())
            forceRefresh();
    }

    /**
     * Looks up the region of the subscriber's port; the region child arrives through addRegion.
     */
    public void forceRefresh() {
        new RegionRetriever(((CZFWSubscriber) getParent()).getSubscriberPortRegionId()).retrieveRegion();
    }
    
    public String getModelFactoryType() {
        return "SubscriberDevice";  
    }  
    
    public boolean isAddApplicable() {
        return false;
    }
    
    protected ImageIcon initSmallIcon() {
        ImageIcon icon = CZRImageLoader.getImageIcon(
            "com/dorvovan/zms/cz/resources/images/", "device.gif");
        return icon;
    }

    protected ImageIcon initLargeIcon() {
        ImageIcon icon = CZRImageLoader.getImageIcon(
            "com/dorvovan/zms/cz/resources/images/", "device32.gif");
        return icon;
    }    
}
