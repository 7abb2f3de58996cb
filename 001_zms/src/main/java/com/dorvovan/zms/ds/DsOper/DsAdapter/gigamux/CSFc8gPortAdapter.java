/*
 * Port adapter for the Fc8g_Port object type. After the parent fills in a port's attributes, it
 * names the port from the shelf id, the card's slot id and a label chosen by port number.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxPortData;

public class CSFc8gPortAdapter extends CSGigaMuxPortAdapter
{
    public CSFc8gPortAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("Fc8g_Port"));
    }

    protected void setDataAttrs(BaseData baseData, long op)
    {
        super.setDataAttrs(baseData, op);
        CSGigaMuxPortData portData = (CSGigaMuxPortData)baseData;
        GigaMuxCardHandle cardHandle = (GigaMuxCardHandle)portData.getEntityHandle().getHandle("Card");
        int shelf = portData.getEntityHandle().getHandle("Shelf").getHandleId();
        int slot = cardHandle.getHandleId();
        int port = portData.getPortId().getCurrentValue();
        StringBuffer pathName = new StringBuffer();
        pathName.append(shelf).append("-");
        pathName.append(slot).append("-");

        // Odd ports are links and even ports are CPE sides. For example, shelf 2, slot 5, port 3
        // gives "2-5- Link 2". Numbers outside 1 to 4 get no label, and unlike the Dmm port name,
        // card location never appears.
        if (port == 1) {
            pathName.append(" Link 1");
        } else if (port == 2) {
            pathName.append(" CPE 1");
        }
        else if (port == 3) {
            pathName.append(" Link 2");
        }
        else if (port == 4) {
            pathName.append(" CPE 2");
        }
        
        portData.setName(pathName.toString());
    }
}
