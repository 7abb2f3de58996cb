package com.dorvovan.zms.ds.DsOper.DsAdapter.xps;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;

import java.sql.Connection;

public class CSRaptorXP170CardAdapter extends CSCardAdapter {

    public CSRaptorXP170CardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("RaptorXP170_Card"));
    }

    public CSRaptorXP170CardAdapter(String data_tag) throws Exception {
        super(data_tag);
    }

    /**
     * Any exception from a cast, an adapter lookup or an autoGenerate call propagates and stops
     * the later steps.
     */
    public void postInsert(Connection con, BaseData data, long transId) throws Exception {

        CSPhysicalAdapter adapter = null;

        com.dorvovan.zms.cs.CsData.CSCardData cSCardData = (com.dorvovan.zms.cs.CsData.CSCardData) data;
        @SuppressWarnings("unused")
		int cardLineType = cSCardData.getCardLineType().getCurrentValue();
        int offset = 0;
        int physicalCircuitQty = 0;

        // starts for physical port
        // ether
        offset += physicalCircuitQty;
        physicalCircuitQty = 3;
        adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("EtherPhysicalAdapter");
        adapter.autoGenerate(con, data, transId, "Ether_PhysicalTemplate",
            "Ether Physical Default", offset, physicalCircuitQty);

        // Trace: ether offset 0 count 3, bonded DSL offset 3 count 24, RS232 offset 27 count 1;
        // resizing a block shifts every later offset.
        offset += physicalCircuitQty;
        physicalCircuitQty = 24;
        adapter = (CSPhysicalAdapter) DSMetaOper
            .getAdapter("BondedDslPhysicalAdapter");
        adapter.autoGenerate(con, data, transId, "DSL_PhysicalTemplate",
            "Bonded G.SHDSL Physical Default", offset, physicalCircuitQty);

        offset += physicalCircuitQty;
        physicalCircuitQty = 1;
        adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("RS232PhysicalAdapter");
        adapter.autoGenerate(con, data, transId, "RS232_PhysicalTemplate",
            "RS232 Physical Default", offset, physicalCircuitQty);

        offset += physicalCircuitQty;
        physicalCircuitQty = 1;
        // Creates the IP element procedures
        BaseAdapter objectAdapter = DSMetaOper.getAdapter("IpDhcpClientResourceAdapter");
        objectAdapter.autoGenerate(con, data, transId, "IpDhcpClientResourceTemplate",
            "Ip Dhcp Client Resource Default", 1);

    }

    /**
     * Parents the card under a new ShelfHandle made from the device's group id, the constant 1 and
     * the device handle, then copies the group id to the card. The data handle must be an
     * EntityHandle and the parent's a DeviceHandle, or the casts throw.
     */
    protected void setAutoGenObjHandle(BaseData data, BaseData parentData) {
        EntityHandle temp_handle = (EntityHandle) data.getHandle();
        DeviceHandle dev_handle = (DeviceHandle) parentData.getHandle();

        int group_id = dev_handle.getGroup();
        ShelfHandle shelf_handle = new ShelfHandle(group_id, 1, dev_handle);
        temp_handle.setParentHandle(shelf_handle);
        temp_handle.setGroupId(group_id);
    }
}
