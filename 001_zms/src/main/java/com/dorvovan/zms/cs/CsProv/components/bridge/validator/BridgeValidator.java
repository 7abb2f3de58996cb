/*
 * Shared validation for bridge provisioning. On add it checks that the name is unique on the
 * device, that the device's bridge count is under its limit, and that the circuit is compatible
 * with logical interfaces supplied by each subclass. On delete, offline transactions pass, and
 * otherwise the bridge must be free. The physical entity is shared with subclasses and loaded on
 * demand by loadPhy when the constructor got none. The entity must be a BridgeEntity, because
 * every check reaches it through a cast.
 */
package com.dorvovan.zms.cs.CsProv.components.bridge.validator;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.AbstractValidator;
import com.dorvovan.zms.cs.CsProv.common.ProvEntity;
import com.dorvovan.zms.cs.CsProv.components.bridge.entity.BridgeEntity;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LogicalInterfaceEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;
import com.dorvovan.zms.properties.ZMSProperties;

public abstract class BridgeValidator extends AbstractValidator {
    
    /**
     * Limit used for devices older than version 1.14.
     */
    public static final int MAX_BRIDGE_1024 = 1024;
    public static final int MAX_BRIDGE_2048 = 2048;
        
    /**
     * Physical under the bridge, set by the constructor or filled by loadPhy. Subclasses read it
     * after a null check.
     */
    protected PhyEntity phy = null;
    
    /**
     * Supplies no entity; setEntity must provide one before any validate method runs.
     */
    public BridgeValidator() {
        
    }
    
	public BridgeValidator(BridgeEntity entity, PhyEntity ent) {
		super(entity);
		
		phy = ent;
	}

	/**
	 * Accepts any ProvEntity, but bridgeEntity() casts, so a non-bridge entity fails with
	 * ClassCastException once validation starts.
	 */
	public void setEntity(ProvEntity ent) {
		entity = ent;
	}
    
    protected BridgeEntity bridgeEntity() {
    	return (BridgeEntity)entity;
    }
    
    /**
     * Reads every physical in the bridge's line group and keeps only the first. This expects the
     * group to hold at least one physical.
     */
    protected void loadPhy() {
        CSPhysicalData[] phys = PhyEntity.loadPhysByLgId(bridgeEntity().getTransOper(),
                bridgeEntity().getDevHandle(),
                bridgeEntity().getBridge().getLineGroupId().getCurrentValue());
        phy = new PhyEntity(bridgeEntity().getTransOper(), phys[0]);
    }
    
    public void addValidate() throws ValidationException {
        // check uniqueness of name
        if (!isBridgeNameUnique()) {
            throw new ValidationException("CS_NAME_NOT_UNIQUE_ERROR");
        }

        // check max number of bridges
        BridgeEntity entity = bridgeEntity();
        if (entity != null) {
            if (entity.getDeviceEntity() != null) {
                int numOfBridges = getNumBridgesOnDevice();
                // On version 1.14 or later, the limit is the "maxBridgesAllowed" CS property
                // parsed as an int. A non-numeric value throws NumberFormatException.
                if (!entity.getDeviceEntity().isDeviceVersionLessThan(ZMSDeviceVersions.VERSION_1_14)) {
                    int maxBridgesAllowed = Integer.parseInt(ZMSProperties.getProperty("CS", "maxBridgesAllowed"));
                    // The count covers only existing bridges, so with a limit of 1024 and 1024
                    // already present, adding the 1025th fails.
                    if (numOfBridges >= maxBridgesAllowed) {
                        throw new ValidationException("CS_MAX_BRIDGES_ERROR");
                    }
                } else {
                    // no more than 1024 bridges if version less than 1.14
                    if (numOfBridges >= MAX_BRIDGE_1024) {
                        throw new ValidationException("CS_MAX_BRIDGES_ERROR_1024");
                    }
                }
            }
        }
        // check if circuit is available
        checkCktIsAvail();
    }

	public void deleteValidate() throws ValidationException {
	    // Offline transactions skip the free check, so a bridge still in use can be deleted
	    // offline.
	    if (bridgeEntity().getTransOper().getOffline()) {
	        return;
	    }
		if (!bridgeEntity().isFree()) {
			throw new ValidationException("CS_BRIDGE_NOT_FREE_ERROR");
		}
	}
    
    protected void checkCktIsAvail() throws ValidationException {
        // Subclasses return null when there is nothing to compare, and that skips the
        // compatibility check.
        LogicalInterfaceEntity[] list = getAllLogicals();
        if (list != null) {
            bridgeEntity().checkCompatible(list);
        }
    }
	
    //returns the number of bridges configured on the device
	protected int getNumBridgesOnDevice(){
        // Scopes the count to the device that owns this bridge, counting its "Bridge_Logical"
        // records.
        EntityHandle devH = bridgeEntity().getData().getEntityHandle().getHandle("Device");
       
        BaseFilter bridgeFilter = new BaseFilter("Bridge_Logical");       
        
        return bridgeEntity().getCount(devH, bridgeFilter);       
	}

    protected boolean isBridgeNameUnique() {
        // A missing or empty name is treated as unique, so unnamed bridges never clash.
        if(entity.getData().getName() == null){
        	return true;
        }
        String name = entity.getData().getName().getCurrentValue();
        if (name == null || name.length() == 0) {
            return true;
        }
        // Unique only when no "Bridge_Logical" under the same device has this exact name.
        EntityHandle devH = bridgeEntity().getData().getEntityHandle().getHandle("Device");
        BaseFilter bridgeFilter = new BaseFilter("Bridge_Logical");
        bridgeFilter.setQueryElement("name", name);
        if (AbstractEntity.getFromDB(entity.getTransOper(), devH,
                                    bridgeFilter) == null) {
            return true;
        }
        return false;
    }
    
    /**
     * May return null, which skips the compatibility check in checkCktIsAvail.
     */
    protected abstract LogicalInterfaceEntity[] getAllLogicals();
}
