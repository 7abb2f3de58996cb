/*
 * Maps GigaMux ports to the GigaMux_Port table and sequence and, when data attributes are filled
 * from a key, gives each port a display name built from its shelf, slot and port ids.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxPortData;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;

public class CSGigaMuxPortAdapter extends CSPhysicalAdapter {

    public CSGigaMuxPortAdapter() throws Exception {

    }

    public CSGigaMuxPortAdapter(String objectName) throws Exception {
        super(objectName);
        viewName = ZMSObjectTypes.convertTypeToName(objectName);
        deleteTableName = "GigaMux_Port";
        tableName = "GigaMux_Port";
        sequenceName = "GIGAMUX_PORT_SEQ";

    }

    protected void setDataAttrs(BaseData data, long key) {
        super.setDataAttrs(data, key);
        CSGigaMuxPortData portData = (CSGigaMuxPortData) data;

        // The name is shelf-slot-port, where slot is the card's handle id; a card at location 2
        // adds " (remote)", so shelf 1, slot 3, port 2 on such a card becomes "1-3-2 (remote)".
        GigaMuxCardHandle cardHandle = (GigaMuxCardHandle) portData.getEntityHandle().getHandle("Card");
        // get the Location of the Card
        int location = cardHandle.getLocation();

        int shelfId = portData.getEntityHandle().getHandle("Shelf").getHandleId();
        int slotId = cardHandle.getHandleId();
        int portId = portData.getPortId().getCurrentValue();

        StringBuffer name = new StringBuffer();
        name.append(shelfId).append("-");
        name.append(slotId).append("-");
        name.append(portId);

        if (location == 2) {
            name.append(" (remote)");
        }
        portData.setName(name.toString());
    }

}
