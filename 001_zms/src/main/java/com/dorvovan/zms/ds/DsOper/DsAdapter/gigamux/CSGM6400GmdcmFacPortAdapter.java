/*
 * Stores the facility port type of the card above and names each port. First comes the card
 * location, shelf id, card handle id and port number, joined by dashes. A short signal label for
 * ports 1 to 6 is then put in front. setDataAttrs lets the parent fill the data first, and reads
 * the Card and Shelf entries of the entity handle.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmdcmCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmdcmFacPortData;

public class CSGM6400GmdcmFacPortAdapter extends CSGM6400PortAdapter
{
    public CSGM6400GmdcmFacPortAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GM6400GmdcmFac_Port"));
    }

    public CSGM6400GmdcmFacPortAdapter(String objectTypeName) throws Exception
    {
        // The table names are set to the fixed port type name after the parent constructor,
        // whatever name was passed.
        super(objectTypeName);
        this.deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400GmdcmFac_Port");
        this.tableName = this.deleteTableName;
        this.viewName = this.deleteTableName;
    }

    protected void setDataAttrs(BaseData d, long objId) 
    {
        super.setDataAttrs(d, objId);
        CSGM6400GmdcmFacPortData portData = (CSGM6400GmdcmFacPortData) d;
        GM6400GmdcmCardHandle cardHandle = (GM6400GmdcmCardHandle) portData.getEntityHandle().getHandle("Card");
        int rackNumber = cardHandle.getLocation();
        int shelfId = portData.getEntityHandle().getHandle("Shelf").getHandleId();
        int slotNumber = cardHandle.getHandleId();
        int portId = portData.getPortId().getCurrentValue();
        StringBuffer portName = new StringBuffer();
        portName.append(rackNumber).append("-");
        portName.append(shelfId).append("-");
        portName.append(slotNumber).append("-");
        // Unlike the other port types, the number is always appended, and the label is inserted at
        // index 0 afterwards. For example, location 1, shelf 2, slot 5, port 4 gives TS2 :
        // 1-2-5-4.
        portName.append(portId);
        if (portId == 1) {
        	portName.insert(0,"T1 : ");
        } else if (portId == 2) {
        	portName.insert(0,"RC : ");
        } else if (portId == 3) {
        	portName.insert(0,"TS1 : ");
        } else if (portId == 4) {
        	portName.insert(0,"TS2 : ");
        } else if (portId == 5) {
        	portName.insert(0,"R1 : ");
        } else if (portId == 6) {
        	portName.insert(0,"TC : ");
        } 
        portData.setName(portName.toString());
    }

	
}
