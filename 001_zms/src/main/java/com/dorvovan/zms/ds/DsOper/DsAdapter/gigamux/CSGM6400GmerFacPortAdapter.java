/*
 * Stores the facility port type of the one-slot card above. setDataAttrs lets the parent fill the
 * data, then names the port from the entity handle's Card and Shelf entries as
 * location-shelf-slot-port, using the plain port number.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmerCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmerFacPortData;

public class CSGM6400GmerFacPortAdapter extends CSGM6400PortAdapter
{
    public CSGM6400GmerFacPortAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GM6400GmerFac_Port"));
    }

    public CSGM6400GmerFacPortAdapter(String objectTypeName) throws Exception
    {
        // The table, view and delete table are set to the fixed port type name after the parent is
        // built, whatever name was passed.
        super(objectTypeName);
        this.deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400GmerFac_Port");
        this.tableName = this.deleteTableName;
        this.viewName = this.deleteTableName;
    }

    protected void setDataAttrs(BaseData d, long objId) 
    {
        super.setDataAttrs(d, objId);
        CSGM6400GmerFacPortData portData = (CSGM6400GmerFacPortData) d;
        GM6400GmerCardHandle cardHandle = (GM6400GmerCardHandle) portData.getEntityHandle().getHandle("Card");
        int rackNumber = cardHandle.getLocation();
        int shelfId = portData.getEntityHandle().getHandle("Shelf").getHandleId();
        int slotNumber = cardHandle.getHandleId();
        int portId = portData.getPortId().getCurrentValue();
        // Location 2, shelf 2, slot 9, port 1 gives 2-2-9-1; every port, including 1 and 2, keeps
        // its number.
        StringBuffer portName = new StringBuffer();
        portName.append(rackNumber).append("-");
        portName.append(shelfId).append("-");
        portName.append(slotNumber).append("-");
        portName.append(portId);
        portData.setName(portName.toString());
    }

	
}
