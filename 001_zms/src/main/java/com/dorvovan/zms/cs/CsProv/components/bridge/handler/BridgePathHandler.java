/*
 * Serves as the base for bridge path handlers and adds one shared step: refreshing the owning
 * logical bridge's type after paths of certain types change. It finds that bridge in the database
 * and runs BridgeModifyHandler within the same transaction.
 */
package com.dorvovan.zms.cs.CsProv.components.bridge.handler;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.DefaultHandler;

/**
 * Base handler for bridge path operations.
 */
public
abstract class BridgePathHandler extends DefaultHandler {

    public
    BridgePathHandler() {
    }

    public
    BridgePathHandler(CSEntityData data) {
        super(data);
    }

    //reset the bridgeLogical Bridge Type to 0 for path types 3, 4, 7 and 8 so that
    //the modify handler recomputes it from the bridge's paths
    protected void updateBridgeLogicalType(CSBridgePathData bpData) throws CommandException {
    	
    	if (bpData.getPathType().getCurrentValue() == 3 ||
    		bpData.getPathType().getCurrentValue() == 4 ||
    		bpData.getPathType().getCurrentValue() == 7 ||
    		bpData.getPathType().getCurrentValue() == 8)
    	{
    		// The bridge is found through the path's bridgeIfIndex. The modify handler then
    		// updates the device, unless offline, and the database.
    		CSBridgeLogicalData bridge = getBridge(bpData);
    		bridge.setBridgeType(0);
    		BridgeModifyHandler bridgeHandler = new BridgeModifyHandler(bridge,oper);
    		bridgeHandler.doExecute();
    	}
    }
    
    private CSBridgeLogicalData getBridge(CSBridgePathData bpData)
    {
    	// The device handle is taken from curData, so curData must be set. The first bridge
    	// matching the ifIndex is used.
    	EntityHandle devH = curData.getEntityHandle().getHandle("Device");
    	BaseFilter filter = new BaseFilter("Bridge_Logical");
    	filter.setQueryElement("ifIndex", bpData.getBridgeIfIndex().getCurrentValue());
    	BaseData [] bridges = AbstractEntity.listFromDB(oper, devH,filter);
    	if (bridges != null) return (CSBridgeLogicalData)bridges[0];
    	else return null;
    }
}
