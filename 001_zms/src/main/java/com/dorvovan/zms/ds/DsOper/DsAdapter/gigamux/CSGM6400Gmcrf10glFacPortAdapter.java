/*
 * Stores the 10G facility port type that belongs to the card above and gives each port a display
 * name. setDataAttrs lets the parent fill the data first. It then takes the card location and card
 * handle id from the entity handle's Card entry, and the shelf id from its Shelf entry. Ports 1
 * and 2 are named CPE and Line, and the rest keep their number.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcrf10glCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcrf10glFacPortData;

public class CSGM6400Gmcrf10glFacPortAdapter extends CSGM6400PortAdapter
{
    public CSGM6400Gmcrf10glFacPortAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GM6400Gmcrf10glFac_Port"));
    }

    public CSGM6400Gmcrf10glFacPortAdapter(String objectTypeName) throws Exception
    {
        // After the parent is built, the three table names are set to this port's fixed type name,
        // so the passed name does not choose the table.
        super(objectTypeName);
        this.deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmcrf10glFac_Port");
        this.tableName = this.deleteTableName;
        this.viewName = this.deleteTableName;
    }

    protected void setDataAttrs(BaseData d, long objId) 
    {
        super.setDataAttrs(d, objId);
        CSGM6400Gmcrf10glFacPortData portData = (CSGM6400Gmcrf10glFacPortData) d;
        GM6400Gmcrf10glCardHandle cardHandle = (GM6400Gmcrf10glCardHandle) portData.getEntityHandle().getHandle("Card");
        int rackNumber = cardHandle.getLocation();
        int shelfId = portData.getEntityHandle().getHandle("Shelf").getHandleId();
        int slotNumber = cardHandle.getHandleId();
        int portId = portData.getPortId().getCurrentValue();
        // With location 2, shelf 1 and slot 7, port 2 becomes 2-1-7-Line and port 4 becomes
        // 2-1-7-4.
        StringBuffer portName = new StringBuffer();
        portName.append(rackNumber).append("-");
        portName.append(shelfId).append("-");
        portName.append(slotNumber).append("-");
        if (portId == 1) {
            portName.append("CPE");
        } else if (portId == 2) {
            portName.append("Line");
        } else {
            portName.append(portId);
        }
        portData.setName(portName.toString());
    }
}
