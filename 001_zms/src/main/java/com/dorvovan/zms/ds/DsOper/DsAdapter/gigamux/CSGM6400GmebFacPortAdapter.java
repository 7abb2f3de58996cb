/*
 * Stores the facility port type of the one-slot card above. Each port is named from the entity
 * handle's Card and Shelf entries as location-shelf-slot-port, with no words in place of any
 * number. setDataAttrs lets the parent fill the data before the name is set.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmebCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmebFacPortData;

public class CSGM6400GmebFacPortAdapter extends CSGM6400PortAdapter
{
    public CSGM6400GmebFacPortAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GM6400GmebFac_Port"));
    }

    public CSGM6400GmebFacPortAdapter(String objectTypeName) throws Exception
    {
        // The three table names are then set to the fixed port type name, so the argument does not
        // change the table.
        super(objectTypeName);
        this.deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400GmebFac_Port");
        this.tableName = this.deleteTableName;
        this.viewName = this.deleteTableName;
    }

    protected void setDataAttrs(BaseData d, long objId) 
    {
        super.setDataAttrs(d, objId);
        CSGM6400GmebFacPortData portData = (CSGM6400GmebFacPortData) d;
        GM6400GmebCardHandle cardHandle = (GM6400GmebCardHandle) portData.getEntityHandle().getHandle("Card");
        int rackNumber = cardHandle.getLocation();
        int shelfId = portData.getEntityHandle().getHandle("Shelf").getHandleId();
        int slotNumber = cardHandle.getHandleId();
        int portId = portData.getPortId().getCurrentValue();
        // Every port keeps its plain number; location 1, shelf 2, slot 6, port 3 gives 1-2-6-3.
        StringBuffer portName = new StringBuffer();
        portName.append(rackNumber).append("-");
        portName.append(shelfId).append("-");
        portName.append(slotNumber).append("-");
        portName.append(portId);
        portData.setName(portName.toString());
    }

	
}
