package com.dorvovan.zms.ds.DsOper.DsAdapter.xps;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;

import java.sql.Connection;

public class CSRaptorXP150ACardAdapter extends CSCardAdapter {

    /**
     * Resolves the data tag from the type name and delegates to the tag constructor.
     */
    public CSRaptorXP150ACardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("RaptorXP150A_Card"));
    }

    public CSRaptorXP150ACardAdapter(String data_tag) throws Exception {
        super(data_tag);
    }

    /**
     * Exceptions from a cast, an adapter lookup or any autoGenerate call propagate and leave the
     * later blocks ungenerated.
     */
    public void postInsert(Connection con, BaseData data, long transId) throws Exception {
        
        CSPhysicalAdapter adapter = null;
        com.dorvovan.zms.cs.CsData.CSCardData cSCardData = (com.dorvovan.zms.cs.CsData.CSCardData) data;
        int cardLineType = cSCardData.getCardLineType().getCurrentValue();
        int offset = 0;
        int physicalCircuitQty = 0;

        // starts for physical port
        // ether
        offset += physicalCircuitQty;
        // Offsets trace as: ether offset 0 count 3, ADSL offset 3 count 48, RS232 offset 51 count
        // 1; each offset is the sum of the earlier counts.
        physicalCircuitQty = 3;
        adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("EtherPhysicalAdapter");
        adapter.autoGenerate(con, data, transId, "Ether_PhysicalTemplate",
            "Ether Physical Default", offset, physicalCircuitQty);

        offset += physicalCircuitQty;
        physicalCircuitQty = 48;
        adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("AdslPhysicalAdapter");
        adapter.autoGenerate(con, data, transId, "Adsl_PhysicalTemplate",
            "Adsl2A Physical Default", offset, physicalCircuitQty);

        offset += physicalCircuitQty;
        physicalCircuitQty = 1;
        adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("RS232PhysicalAdapter");
        adapter.autoGenerate(con, data, transId, "RS232_PhysicalTemplate",
            "RS232 Physical Default", offset, physicalCircuitQty);

        offset += physicalCircuitQty;
        physicalCircuitQty = 1;
        // Creates the IP element procedures
        BaseAdapter objectAdapter = DSMetaOper
            .getAdapter("IpDhcpClientResourceAdapter");
        objectAdapter.autoGenerate(con, data, transId,
            "IpDhcpClientResourceTemplate",
            "Ip Dhcp Client Resource Default", 1);

        // Creates the RPR element procedures for RPR line types
        if (cardLineType == 0x10 || cardLineType == 0x12 || cardLineType == 0x11 || cardLineType == 0x13) {
            // Only line types 0x10 through 0x13 (16 to 19) get an RPR config; the value was read
            // before any generation ran.
            com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter baseAdapter = com.dorvovan.zms.ds.DsOper.DSMetaOper
                .getAdapter("RprConfigAdapter");
            baseAdapter.autoGenerate(con, data, transId, "RprConfigTemplate", "Rpr Config Default", 1);
        }

    }

    protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, int elementId) {
        data.getHandle().setHandleId(elementId);

        CSCardData card_data = (CSCardData) data;
        String device_sub_type = ((CSDeviceData) parentData).getDeviceSubType().getCurrentValue();

        // card build for splitter connectivity
        if (device_sub_type.indexOf("Splt") > 0) {
            // Because the test is > 0, a sub-type starting with "Splt" leaves the interface type
            // unchanged.
            card_data.setCardInterfaceType(5205);
        }

        int lineType = card_data.getCardLineType().getCurrentValue();
        // The four suffixes do not overlap, so at most one branch matches; for "A_T1Ima_Device"
        // only the last matches and the line type becomes 5. With no match the card keeps its
        // current value.
        if (device_sub_type.endsWith("E1_Device")) {
            lineType = 2;
        } else if (device_sub_type.endsWith("E1Ima_Device")) {
            lineType = 4;
        } else if (device_sub_type.endsWith("T1_Device")) {
            lineType = 3;
        } else if (device_sub_type.endsWith("T1Ima_Device")) {
            lineType = 5;
        }
        card_data.setCardLineType(lineType);
    }

    /**
     * Parents the card under a new ShelfHandle from the device's group id, the constant 1 and the
     * device handle, then copies the group id to the card. The data handle must be an EntityHandle
     * and the parent's a DeviceHandle.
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
