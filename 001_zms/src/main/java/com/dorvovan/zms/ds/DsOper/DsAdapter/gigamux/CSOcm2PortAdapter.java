/*
 * Names each Ocm2 port as shelf-slot- followed by a link or CPE label chosen by port number. The
 * name is overwritten after the inherited port attributes are set. The shelf id comes from the
 * Shelf handle and the slot from the Card handle's id.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxPortData;

public class CSOcm2PortAdapter extends CSGigaMuxPortAdapter
{
    public CSOcm2PortAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("Ocm2_Port"));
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
        // Odd ports are links and even ports are CPEs, so shelf 2, slot 5, port 3 gives "2-5- Link
        // 2". Port numbers outside 1 to 4 get no label, leaving "2-5-".
        if (portId == 1)
        {
            name.append(" Link 1");
        }
        else if (portId == 2)
        {
            name.append(" CPE 1");
        }
        else if (portId == 3)
        {
            name.append(" Link 2");
        }
        else if (portId == 4)
        {
            name.append(" CPE 2");
        }
        portData.setName(name.toString());
    }
}
