/*
 * Stores the facility port type of this one-slot card and names each port as
 * location-shelf-slot-port. The values come from the entity handle's Card and Shelf entries after
 * the parent has filled the data. Port 1 is named Working, port 2 Protection, and any other port
 * keeps its number.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmdpmCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmdpmFacPortData;

public class CSGM6400GmdpmFacPortAdapter extends CSGM6400PortAdapter
{
    public CSGM6400GmdpmFacPortAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GM6400GmdpmFac_Port"));
    }

    public CSGM6400GmdpmFacPortAdapter(String objectTypeName) throws Exception
    {
        // The passed type name reaches the parent, but all three table names then take the fixed
        // port type name.
        super(objectTypeName);
        this.deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400GmdpmFac_Port");
        this.tableName = this.deleteTableName;
        this.viewName = this.deleteTableName;
    }

    protected void setDataAttrs(BaseData d, long objId) 
    {
        super.setDataAttrs(d, objId);
        CSGM6400GmdpmFacPortData portData = (CSGM6400GmdpmFacPortData) d;
        GM6400GmdpmCardHandle cardHandle = (GM6400GmdpmCardHandle) portData.getEntityHandle().getHandle("Card");
        int rackNumber = cardHandle.getLocation();
        int shelfId = portData.getEntityHandle().getHandle("Shelf").getHandleId();
        int slotNumber = cardHandle.getHandleId();
        int portId = portData.getPortId().getCurrentValue();
        // With location 1, shelf 3 and slot 4, port 1 gives 1-3-4-Working, port 2 gives
        // 1-3-4-Protection and port 5 gives 1-3-4-5.
        StringBuffer portName = new StringBuffer();
        portName.append(rackNumber).append("-");
        portName.append(shelfId).append("-");
        portName.append(slotNumber).append("-");
        if (portId == 1) {
            portName.append("Working");
        } else if (portId == 2) {
            portName.append("Protection");
        } else {
            portName.append(portId);
        }
        portData.setName(portName.toString());
    }

	
}
