package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestMgr;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.fault.notification.CZFSAlarmStateChangeManager;
import com.dorvovan.zms.cz.service.fault.notification.CZFSBaseAlarmStateChangeHandler;
import com.dorvovan.zms.cz.service.fault.notification.CZFSBondedPhysicalEventHandler;
import com.dorvovan.zms.cz.service.fault.notification.CZFSInfoEventNotificationIfc;

import javax.swing.ImageIcon;

/**
 * A physical container for Unbonded ports.
 * 
 * @see CZFWPhysicalContainer
 */
public class CZFWUnbondedPhysicalContainer extends CZFWContainer {

    /**
     * Constructs a Physical containers.
     * 
     * @param parent The parent for this container.
     */
    public CZFWUnbondedPhysicalContainer(CZFWBaseObject parent) {
        super("Physical", parent);
    }

    /**
     * This method determines if data valid in this container.
     * 
     * @return true if the specified data should be in this container.
     */
    public boolean validate(BaseData data) {
        // The data must be a CSPhysicalData, or the cast throws.
        CSPhysicalData phyData = (CSPhysicalData) data;
        String objType = data.getHandle().getTypeAsString();
        // test the bondGroupIdx - if == 0 then we are unbonded
        if ((phyData.getBondGroupIdxAttr() != null) && phyData.getBondGroupIdxAttr().getCurrentValue() > 0) {
            return false;
        } else if ((phyData.getBondGroupIdxAttr() == null || phyData.getBondGroupIdxAttr().getCurrentValue() == 0)
                && !(TypeUtils.isBondGroup(objType))) {
            // "GponPort1U_Physical" is rejected here even though it is unbonded, which agrees with
            // the default filter excluding that type. Negative indexes fall through to false.
            if (objType.equals("GponPort1U_Physical")) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Gets a value indicating the permission key for this position in the tree. Null is returned if no key is needed.
     * 
     * @return the permission key for this position in the tree.
     */
    public String getPermissionKey() {
        return "Physical";
    }

    /**
     * Creates a name for the container used in the tree.
     * 
     * @return String name of the container
     */
    public String createName() {
        // getData() must be a CSDeviceData for the RaptorXP170 check to cast it. "Ungrouped" is
        // used for 1U RaptorXP170 devices and link-aggregation cards, and "Unbonded" for
        // everything else.
        String type = getData().getHandle().getTypeAsString();
        if (TypeUtils.is1UProduct(type) && TypeUtils.isRaptorXP170((CSDeviceData) getData())) {
            return CZRResBundle.getString("properties.framework", "UngroupedPhysicals");
        }
        if (TypeUtils.isLinkAggCard(type)) {
            return CZRResBundle.getString("properties.framework", "UngroupedPhysicals");
        }
        return CZRResBundle.getString("properties.framework", "UnbondedPhysicals");
    }

    /**
     * Creates an instance of the physical object for this container.
     * 
     * @return A new instance of the object the container holds.
     */
    public CZFWBaseObject createInstance(BaseData data) {
        CZFWUnbondedPhysical obj = new CZFWUnbondedPhysical(data, this);
        // Graphics are set up here, at creation, before the instance is handed back to the tree.
        obj.graphicsInit();
        return obj;
    }

    /**
     * Gets the handle used for the list request: the parent's handle when the parent is a device, otherwise the
     * card handle.
     * 
     * @return the EntityHandle to be used for the ListRequest filter.
     * @see CZFWContainer
     */
    public BaseHandle getListRequestHandle() {
        // When the container hangs directly under a device, the device's handle scopes the list.
        // Otherwise the "Card" part of this container's own entity handle is used, which requires
        // getHandle() to be an EntityHandle.
        if (getParent().getHandle() instanceof DeviceHandle) {
            return getParent().getHandle();
        } else {
            return ((EntityHandle) getHandle()).getHandle("Card");
        }
    }

    /**
     * Creates the default filter to get the list of unbonded physicals.
     * 
     * @return BaseFilter that is the default Filter for this container.
     */
    public BaseFilter createDefaultFilter() {
        BaseFilter filter = new BaseFilter("Physical");
        filter.setQueryElement("bondGroupIdx", "0", "\b");
        filter.setQueryElement("Type",
                "N2NBond_Physical", "\u0012");
        filter.setQueryElement("Type",
                "EFMBond_Physical", "\u0012");
        filter.setQueryElement("Type",
                "LinkAgg_Physical", "\u0012");
        filter.setQueryElement("Type",
                "DspProxy_Physical", "\u0012");
        filter.setQueryElement("Type",
                "Aal5Proxy_Physical", "\u0012");
        filter.setQueryElement("Type",
                "IpOnBridgeProxy_Physical", "\u0012");
        filter.setQueryElement("Type",
                "AdslFast_Physical", "\u0012");
        filter.setQueryElement("Type",
                "AdslInterleaved_Physical", "\u0012");
        filter.setQueryElement("Type",
                "Pots_Physical", "\u0012");
        filter.setQueryElement("Type",
                "GponOlt_Physical", "\u0012");
        filter.setQueryElement("Type",
                "GponOnu_Physical", "\u0012");
        filter.setQueryElement("Type",
                "GponPort_Physical", "\u0012");
        filter.setQueryElement("Type",
                "GponPort1U_Physical", "\u0012");
        return filter;
    }

    /**
     * Gets the graphics type for this object.
     * 
     * @return The graphics type of this object.
     */
    public String getGraphicsType() {
        return "Physical";
    }

    /**
     * Object like physical can not be added.
     * 
     * @return false as it is a non-applicable operation for this object.
     */
    public boolean isAddApplicable() {
        return false;
    }

    /**
     * Override to set the small icon for the container.
     * 
     * @return ImageIcon of appropriate size.
     */
    protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ig.gif");
    }

    /**
     * Override to set the large icon for the container.
     * 
     * @return ImageIcon of appropriate size.
     */
    protected ImageIcon initLargeIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ig.gif");
    }

    public String getNotificationTypeString() {
        return "Physical";
    }

    /**
     * Indicates that this object needs to handle Info alarms for its children.
     * 
     * @return CZFSBondedPhysicalEventHandler that is the infoEventHandler for this object.
     */
    CZFSInfoEventNotificationIfc getInfoEventHandler() {
        // A new handler is returned on every call, so callers should keep the one they get instead
        // of calling again.
        return new CZFSBondedPhysicalEventHandler(this);
    }

    /**
     * Gets the info event type string for this object.
     * 
     * @return String representing the type of info event for this object
     */
    public String getEventTypeString() {
        return "Physical_InfoEvent";
    }

    /**
     * Returns the type of template to be used with this object or null if none.
     * 
     * @return the type of template to be used with this object or null if none.
     */
    public String getTemplateType() {
        return null;
    }

    public String getModelFactoryType() {
        return "unbondedPhysical";
    }

    public String getAlarmStateString() {
        return "Physical_AlarmState";
    }

    /**
     * Get the attribute used to compare against when sorting instances
     * 
     * @return String that is the attribute name
     */
    public String getSortAttr() {
        // Instances are sorted on this attribute, so ports are ordered by port id, not by name.
        return "ifTypePortId";
    }

    /**
     * Init the state change handler and register for alarm state changes for the instances discovered
     */
    public void registerForAlarmStateNotifications() {
        // The first call creates and registers the handler. Later calls only refresh the alarm
        // data, so a handler is never registered twice.
        if (alarmStateHandler == null) {
            alarmStateHandler = new CZFSBaseAlarmStateChangeHandler(this);
            CZFSAlarmStateChangeManager.instance.registerForAlarmStateChanges(this, alarmStateHandler);
        } else {
            getAlarmDataForInstances();
        }
    }

    /**
     * Removes current children from tree and performs a list request to refresh instance list.
     */
    public void refreshSubtree() {
        CZFWListRequestMgr listMgr = getListRequestMgr();
        CZFWBaseObject parent = getParent();
        // This walks up to the nearest CZFWDevice so that the whole device subtree is refreshed,
        // not just this container. If there is no device ancestor, getParent() eventually gives
        // null and a NullPointerException follows.
        while (parent instanceof CZFWDevice == false) {
            parent = parent.getParent();
        }
        listMgr.refreshSubtree(parent);
        // The dirty flag is cleared right after the refresh request is issued.
        this.setDirty(false);
    }

}
