/*
 * Port adapter for the Dmm_Port object type. After the parent fills in a port's attributes, it
 * rebuilds the port's name from the shelf id, the card's slot id, the port number and the card
 * location.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxPortData;

public class CSDmmPortAdapter extends CSGigaMuxPortAdapter
{
    public CSDmmPortAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("Dmm_Port"));
    }

    protected void setDataAttrs(BaseData baseData, long op)
    {
        super.setDataAttrs(baseData, op);
        CSGigaMuxPortData portData = (CSGigaMuxPortData)baseData;
        // The card and shelf come from the port's entity handle. The card handle must be a
        // GigaMuxCardHandle, or the cast throws.
        GigaMuxCardHandle cardHandle = (GigaMuxCardHandle)portData.getEntityHandle().getHandle("Card");
        int location = cardHandle.getLocation();
        int shelf = portData.getEntityHandle().getHandle("Shelf").getHandleId();
        int slot = cardHandle.getHandleId();
        int port = portData.getPortId().getCurrentValue();
        StringBuffer pathName = new StringBuffer();
        pathName.append(shelf).append("-");
        pathName.append(slot).append("-");

        // Only ports 1 to 3 get a label; any other number leaves the name ending in "-". For
        // example, shelf 1, slot 4, port 2 on a card with location 2 gives "1-4- Port 1 (remote)".
        if (port == 1) {
            pathName.append(" Link Port");
        } else if (port == 2) {
            pathName.append(" Port 1");
        } else if (port == 3) {
            pathName.append(" Port 2");
        }
        if (location == 2) {
            pathName.append(" (remote)");
        }

        portData.setName(pathName.toString());
    }
}
