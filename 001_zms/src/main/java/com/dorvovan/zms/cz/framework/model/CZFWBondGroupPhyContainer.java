/*
 * Container node listing the bond group physicals under a parent object. validate admits bond
 * group data but rejects link aggregation groups. createInstance wraps each accepted record in a
 * CZFWBondGroupPhy and runs its graphics setup at once. expand fetches alarm data before the first
 * load, and add and delete notifications go to a bond-group change handler. refreshSubtree reloads
 * the whole owning device rather than only this container.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestMgr;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.notification.CZSCBondGroupConfigChangeHandler;
import com.dorvovan.zms.cz.service.config.notification.CZSCContainerConfigChangeHandler;
import com.dorvovan.zms.cz.service.fault.notification.CZFSBondedPhysicalEventHandler;
import com.dorvovan.zms.cz.service.fault.notification.CZFSInfoEventNotificationIfc;

import javax.swing.ImageIcon;

public class CZFWBondGroupPhyContainer extends CZFWContainer {
    /**
    * Constructs a new CZFWBondGroupPhyContainer.
    */
    public CZFWBondGroupPhyContainer(CZFWBaseObject parent) {
        super("BondGroup_Physical", parent);
    }

    /**
     * Lets a subclass reuse this container's behaviour under another sub-type string.
     */
    protected CZFWBondGroupPhyContainer(String subType, CZFWBaseObject parent) {
        super(subType, parent);
    }

    /** Determine if a particular data belongs in this container. Link aggregation groups are excluded.
    */
    public boolean validate(BaseData data) {
        // Both tests must hold. A record that is a bond group and also link aggregation returns
        // false, so link aggregation groups stay out of this container.
        if (TypeUtils.isBondGroup(data) && !TypeUtils.isLinkAgg(data)) {
            return true;
        }
        return false;
    }



    public String getPermissionKey() {
        return "ImaGroup";
    }
    
    

    public void expand() {
      // Alarm data is requested only while the container has neither finished nor started loading.
      // A repeat expand during or after the load does not fetch it again.
      if (!isFinishedLoading() && !isCurrentlyLoading())
        getAlarmDataForInstances();
      super.expand();
    }

    //Refer the CZRResBundle.properties for what this creates.
    public String createName() {
        return CZRResBundle.getString("properties.framework", "BondGroups");
    }

    public CZFWBaseObject createInstance(BaseData data) {
        CZFWBondGroupPhy obj = new CZFWBondGroupPhy(data, this);
        // graphicsInit runs before the instance is returned, so the caller receives a child whose
        // graphics are already set up.
        obj.graphicsInit();
        return obj;
    }

    public String getGraphicsType() {
        return "Physical";
    }

    public boolean isAddApplicable() {
        return true;
    }

    protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ig.gif");
    }

    protected ImageIcon initLargeIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ig.gif");
    }

    public String getNotificationTypeString() {
        return "Physical";
    }

    CZFSInfoEventNotificationIfc getInfoEventHandler() {
        return new CZFSBondedPhysicalEventHandler(this);
    }

    public String getEventTypeString() {
        return "Physical_InfoEvent";
    }

    /**
    * Bond groups have no template for creation purposes.
    */
    public String getTemplateType() {
        return null;
    }


    /**
     * Returns the type of objects this container contains.
     */
    public String getModelFactoryType() {
        return "BondGroup";
    }


    public String getAlarmStateString() {
        return "Physical_AlarmState";
    }

    protected CZSCContainerConfigChangeHandler getAddAndDeleteNotificationHandler() {
        return new CZSCBondGroupConfigChangeHandler(this);
    }


    public String getSortAttr() {
        return "ifTypePortId";
    }
    
    
    	/**
		 * Walks up to the owning device and refreshes its subtree.
		 */
		public void refreshSubtree() {
			CZFWListRequestMgr listMgr = getListRequestMgr();
			CZFWBaseObject device = getParent();
			// Climbs one parent at a time until a CZFWDevice is reached. The list manager then
			// refreshes that device's subtree and the dirty flag is cleared.
			while(!(device instanceof CZFWDevice)){
				device = device.getParent();
			}
			listMgr.refreshSubtree(device);
			setDirty(false);
		}
    
}
