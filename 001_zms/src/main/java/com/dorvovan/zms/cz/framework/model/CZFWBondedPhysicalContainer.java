/*
 * Container node for the physicals bonded into one bond group, where this container's own data is
 * the bond group record. createDefaultFilter builds the list query from the owning card's type and
 * the group's ifIndex. validate accepts only bonding-capable physicals whose bond group index
 * matches that ifIndex. Requests, notifications and alarm state go to the parent's device handle
 * when the parent is a device, and otherwise to the card handle; list requests for cross-card bond
 * groups go to the device instead. New members cannot be added here.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestMgr;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.fault.notification.CZFSAlarmStateChangeManager;
import com.dorvovan.zms.cz.service.fault.notification.CZFSBaseAlarmStateChangeHandler;

import javax.swing.ImageIcon;

public class CZFWBondedPhysicalContainer extends CZFWContainer {
    /**
    * Constructs a new CZFWBondedPhysicalContainer.
    */
    public CZFWBondedPhysicalContainer(CZFWBaseObject parent) {
        super("Physical", parent);
    }

    public String getPermissionKey() {
        return "Physical";
    }

    /**
    * @return true to indicate this container should be expanded automatically.
    */
    public boolean autoExpandMe() {
        return true;
    }

    //Refer the CZRResBundle.properties for what this creates.

    public String createName() {
        return CZRResBundle.getString("properties.framework", "Physicals");
    }

    public CZFWBaseObject createInstance(BaseData data) {
        CZFWBondedPhysical obj = new CZFWBondedPhysical(data, this);
        obj.graphicsInit();
        return obj;
    }




    public BaseHandle getListRequestHandle() {
    	// When the parent's handle is a device handle it is used directly. Otherwise the
    	// container's own entity handle is asked for its Device part or its Card part, depending
    	// on the handle type.
    	if(getParent().getHandle() instanceof DeviceHandle) {
    		return getParent().getHandle();
    	}

    	String handleType = getHandle().getTypeAsString();
    	// For a cross-card bond group type, the query targets the device handle rather than the
    	// card handle.
    	if (TypeUtils.isCrossCardBondGroup(handleType)) {
             return ((EntityHandle)getHandle()).getHandle("Device");
	} 
    	return ((EntityHandle)getHandle()).getHandle("Card");
    }

    public BaseFilter createDefaultFilter() {
        BaseFilter filter = new BaseFilter();
        // The member type put in the filter depends on the card's type. With no card, an
        // EtherXtend_Device gives BondedDsl_Physical, and any other device falls back to this
        // container's own type.
        CZFWBaseObject card = getParentInstance("Card");
        if (card != null) {
        	  	String cardType = card.getType();
        	  	if (cardType.equals("MalcGshdslBonded_Card") ||
        	  			cardType.equals("MxBondedGshdsl_Card")) {
        	  		filter.setType("BondedDsl_Physical");
			} else if (cardType.equals("BondedAdsl_Card") ||
					   cardType.equals("BondedAdslPots_Card") ||
					   cardType.equals("MxBondedAdslPots_Card") ||
					   cardType.equals("MxBondedAdsl_Card") ||
					   cardType.equals("MxBondedAdsl72_Card") ||
					   cardType.equals("MxBondedBAdsl_Card") ||
					   cardType.equals("MxBondedAdsl72B_Card")) {
				filter.setType("Adsl_Physical");
			} else if (cardType.equals("MalcT1E1Bonded_Card") ||
        	  			cardType.equals("MxT1E1Bonded_Card")) {
	         	// For T1/E1 bonded cards the card record's line type decides: E1 gives
	         	// BondedE1_Physical, and anything else gives BondedT1_Physical.
	         	CSCardData cardData = (CSCardData)card.getData();
	     		if (TypeUtils.isLineTypeE1(cardData)) {
				   filter.setType("BondedE1_Physical");
	     		} else {
				   filter.setType("BondedT1_Physical");
	     		}
	     		
			}else if (TypeUtils.isLinkAggCard(cardType )) {
 				// Link aggregation cards list their members as Ether_Physical.
 				filter.setType("Ether_Physical");
 			}else {
        		// Any other card type keeps this container's own type.
        		filter.setType(getType());
        	}
        } else if(getParentInstance("Device").getType().equals("EtherXtend_Device")) {
        	filter.setType("BondedDsl_Physical");
        } else {
    		filter.setType(getType());
    	}

        // The bond group's ifIndex is matched against each physical's bondGroupIdx, the same
        // relation that validate checks.
        filter.setQueryElement("bondGroupIdx", getData().getAttrValue("ifIndex"));
        return filter;
    }

    public String getGraphicsType() {
        return "Physical";
    }

    /**
    * Bonded physicals can not be added from CZ.
    */
    public boolean isAddApplicable() {
        return false;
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

    public BaseHandle getNotificationHandle() {
    	if(getParent().getHandle() instanceof DeviceHandle) {
    		return getParent().getHandle();
    	}

    	return ((EntityHandle)getHandle()).getHandle("Card");
    }

    public String getTemplateType() {
        return null; //can't add a bonded physical
    }


    /**
     * Returns the type of objects this container contains.
     */
    public String getModelFactoryType() {
        return "bondedPhysical";
    }


    public String getAlarmStateString() {
        return "Physical_AlarmState";
    }

    public String getSortAttr() {
        return "ifTypePortId";
    }

    public BaseHandle getAlarmStateHandle() {
    	if(getParent().getHandle() instanceof DeviceHandle) {
    		return getParent().getHandle();
    	}

    	return ((EntityHandle)getHandle()).getHandle("Card");
    }

    public boolean validate(BaseData data) {
        // If this is an instance of a physical that is considered "bonded"
        // and if the bond group for this physical matches the id of the bond
        // group that this container represents, then yes the data is valid.
        CSPhysicalData phyData = (CSPhysicalData) data;
        CSPhysicalData bondGroup = (CSPhysicalData) getData();
        // Example: a bond group record with ifIndex 12 accepts a physical that supports bonding
        // and has bondGroupIdx 12. A physical with bondGroupIdx 13, or one without bonding
        // support, is rejected.
        if(phyData.isBondingSupported() &&
           (phyData.getBondGroupIdxAttr().getCurrentValue() == bondGroup.getIfIndex().getCurrentValue())) {
            return true;
        }
        return false;
    }

	public void registerForAlarmStateNotifications() {
		// The handler is created and registered only once. Later calls skip registration and only
		// fetch alarm data for the current instances.
		if(alarmStateHandler == null) {
			alarmStateHandler = new CZFSBaseAlarmStateChangeHandler(this);
			CZFSAlarmStateChangeManager.instance.registerForAlarmStateChanges(this, alarmStateHandler);
		}
		else {
			getAlarmDataForInstances();
		}
	}
    
    	/**
		 * Walks up to the owning device and refreshes its subtree.
		 */
		public void refreshSubtree() {
			CZFWListRequestMgr listMgr = getListRequestMgr();
			CZFWBaseObject device = getParent();
			// Same walk as in the bond group container: climb to the nearest CZFWDevice, refresh
			// its subtree through the list manager, then clear the dirty flag.
			while(!(device instanceof CZFWDevice)){
				device = device.getParent();
			}
			listMgr.refreshSubtree(device);
			setDirty(false);
		}

}
