/*
 * Stores the facility port type of the one-slot card above and names each port as
 * location-shelf-slot-port. The parts come from the entity handle's Card and Shelf entries, read
 * after the parent's setDataAttrs. Every port number is written as it is.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmei80CardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmei80FacPortData;

public class CSGM6400Gmei80FacPortAdapter extends CSGM6400PortAdapter
{
    public CSGM6400Gmei80FacPortAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GM6400Gmei80Fac_Port"));
    }

    public CSGM6400Gmei80FacPortAdapter(String objectTypeName) throws Exception
    {
        // The passed name only reaches the parent; the three table names always take the fixed
        // port type name.
        super(objectTypeName);
        this.deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmei80Fac_Port");
        this.tableName = this.deleteTableName;
        this.viewName = this.deleteTableName;
    }

    protected void setDataAttrs(BaseData d, long objId) 
    {
        super.setDataAttrs(d, objId);
        CSGM6400Gmei80FacPortData portData = (CSGM6400Gmei80FacPortData) d;
        GM6400Gmei80CardHandle cardHandle = (GM6400Gmei80CardHandle) portData.getEntityHandle().getHandle("Card");
        int rackNumber = cardHandle.getLocation();
        int shelfId = portData.getEntityHandle().getHandle("Shelf").getHandleId();
        int slotNumber = cardHandle.getHandleId();
        int portId = portData.getPortId().getCurrentValue();
        // For location 3, shelf 1, slot 2 and port 8 the name is 3-1-2-8; no port number is
        // replaced by a word.
        StringBuffer portName = new StringBuffer();
        portName.append(rackNumber).append("-");
        portName.append(shelfId).append("-");
        portName.append(slotNumber).append("-");
        portName.append(portId);
        portData.setName(portName.toString());
    }

	
}
