/*
 * Stores the 10G facility port type and names each port after its place in the hardware.
 * setDataAttrs lets the parent fill the data first. It then reads the Card and Shelf entries of
 * the port's entity handle and writes a name of the form location-shelf-slot-port. Ports 1 and 2
 * get the words CPE and Line in place of their number.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcrf10gCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcrf10gFacPortData;

public class CSGM6400Gmcrf10gFacPortAdapter extends CSGM6400PortAdapter
{
    public CSGM6400Gmcrf10gFacPortAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GM6400Gmcrf10gFac_Port"));
    }

    public CSGM6400Gmcrf10gFacPortAdapter(String objectTypeName) throws Exception
    {
        // Whatever type name is passed here, the three table names below are then forced to the
        // fixed port type name, so a caller that passes another type still reads, views and
        // deletes through this one table.
        super(objectTypeName);
        this.deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmcrf10gFac_Port");
        this.tableName = this.deleteTableName;
        this.viewName = this.deleteTableName;
    }

    protected void setDataAttrs(BaseData d, long objId) 
    {
        super.setDataAttrs(d, objId);
        CSGM6400Gmcrf10gFacPortData portData = (CSGM6400Gmcrf10gFacPortData) d;
        GM6400Gmcrf10gCardHandle cardHandle = (GM6400Gmcrf10gCardHandle) portData.getEntityHandle().getHandle("Card");
        int rackNumber = cardHandle.getLocation();
        int shelfId = portData.getEntityHandle().getHandle("Shelf").getHandleId();
        int slotNumber = cardHandle.getHandleId();
        int portId = portData.getPortId().getCurrentValue();
        // The name is built as card location, shelf handle id, card handle id and a port part,
        // each separated by a dash; for example location 1, shelf 2, slot 5, port 1 gives
        // 1-2-5-CPE.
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
