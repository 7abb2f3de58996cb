/*
 * Names each Ocm4g port as shelf-slot- plus a link or CPE label chosen by port number, replacing
 * the name once the inherited attributes are set. The shelf id comes from the Shelf handle and the
 * slot from the Card handle's id.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxPortData;

public class CSOcm4gPortAdapter extends CSGigaMuxPortAdapter
{
    public CSOcm4gPortAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("Ocm4g_Port"));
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
        // Ports 1 and 3 are links and ports 2 and 4 are CPEs, so shelf 1, slot 2, port 4 gives
        // "1-2- CPE 2". Any other port number ends the name at "1-2-".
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
