/*
 * Names each Ocm10gf port from its shelf, slot and port number, overwriting the name after the
 * inherited port attributes are set. The shelf id comes from the Shelf handle, and the Card
 * handle's id serves as the slot.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxPortData;

public class CSOcm10gfPortAdapter extends CSGigaMuxPortAdapter
{
    public CSOcm10gfPortAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("Ocm10gf_Port"));
    }

    protected void setDataAttrs(BaseData data, long key)
    {
        super.setDataAttrs(data,key);

        CSGigaMuxPortData portData = (CSGigaMuxPortData) data;
        GigaMuxCardHandle cardHandle = (GigaMuxCardHandle) portData.getEntityHandle().getHandle("Card");
        int shelfId = portData.getEntityHandle().getHandle("Shelf").getHandleId();
        int slotId = cardHandle.getHandleId();
        int portId = portData.getPortId().getCurrentValue();
        StringBuffer name = new StringBuffer();
        name.append(shelfId).append("-").append(slotId).append("-");
        // For shelf 1 and slot 3, port 1 becomes "1-3- CPE" and port 2 becomes "1-3- Link", while
        // port 5 becomes "1-3-5". The labels keep their leading space.
        if (portId == 1)
        {
            name.append(" CPE");
        }
        else if (portId == 2)
        {
            name.append(" Link");
        }
        else
        {
            name.append(portId);
        }
        portData.setName(name.toString());
    }
}
