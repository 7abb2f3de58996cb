/*
 * Fills a newly inserted Mx1u family card with its child objects. Every card first gets one RS232
 * port and twelve external relays. The type of the device holding the card then picks a block of
 * Ether ports plus Gpon Onu, Pots, Vdsl or Gpon Olt ports. Port blocks are laid out back to back:
 * offset grows by the size of the block just made, so each physical adapter call starts where the
 * last one ended. Cards this class auto-generates are placed under shelf 1 of their device.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mx1u;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1uFamilyCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;

import java.sql.Connection;

public class CSMx1uFamilyCardAdapter extends CSCardAdapter {

	public CSMx1uFamilyCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("Mx1uFamily_Card"));
	}
	
	public CSMx1uFamilyCardAdapter(String modelName) throws Exception {
		super(modelName);
	}

	public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
        CSPhysicalAdapter adapter = null;
        // offset is the first index of the next block and number is its size; both start at 0, so
        // the RS232 block starts at offset 0.
        int offset = 0, number = 0;

        // Rs232 ports
        offset += number;
        number = 1;
        adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("RS232PhysicalAdapter");
        adapter.autoGenerate(conn, data, transId, "RS232_PhysicalTemplate", "RS232 Physical Default",
                offset, number);
        
        // CardExternalRelay
        BaseAdapter baseAdapter = DSMetaOper.getAdapter("CardExternalRelayAdapter");
        // Relays use the count-only form, so offset and number are left as they were and the next
        // port block still starts after the single RS232 port.
        baseAdapter.autoGenerate(conn, data, transId, "CardExternalRelayTemplate", "Card External Relay Default", 12);
        
        // The card's handle parent is the shelf and the shelf's parent is the device, matching the
        // handles built in setAutoGenObjHandle; the cast fails if data is not an Mx1u family card.
        String device = ((CSMx1uFamilyCardData)data).getEntityHandle().getParentHandle().getParentHandle().getType().toString();

        if (TypeUtils.isMx1UX8X(device)) {
            // Ether ports
            offset += number;
            number = 29;
            adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("EtherPhysicalAdapter");
            adapter.autoGenerate(conn, data, transId, "Ether_PhysicalTemplate",
                    "Ether Physical Default", offset, number);

            // For either device named here, RS232 is at 0 and Ether is at 1 for 29 ports, so the
            // Gpon Onu port lands at offset 30 and Pots, if added, start at 31.
            if (device.equals("Mx1u280_Device") || device.equals("Mxp280_Device")) { 
            	// GponOnu1U ports
	            offset += number;
	            number = 1;
	            adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("GponOnu1UPhysicalAdapter");
	            adapter.autoGenerate(conn, data, transId, "GponOnu1U_PhysicalTemplate",
	                    "Gpon Onu Physical Default", offset, number);
            }
            
            if (TypeUtils.isMxp(device)) {
                // Pots ports
                offset += number;
                number = 24;
                adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("PotsPhysicalAdapter");
                adapter.autoGenerate(conn, data, transId, "Pots_PhysicalTemplate", "Pots Physical Default",
                        offset, number);
            }
        } else if (TypeUtils.isMx1UX6X(device)) {
            
            // Ether ports
            offset += number;
            // Ether starts at offset 1 after RS232 and runs 5 ports; Vdsl then starts at 6 and
            // runs 24 ports.
            number = 5;
            adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("EtherPhysicalAdapter");
            adapter.autoGenerate(conn, data, transId, "Ether_PhysicalTemplate",
                    "Ether Physical Default", offset, number);

            // Vdsl ports
            offset += number;
            number = 24;
            adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("VdslPhysicalAdapter");
            adapter.autoGenerate(conn, data, transId, "Vdsl_PhysicalTemplate", "Vdsl Physical CO Default",
                    offset, number);
            
            // only mx1u26x cards support GponOnu1U
            if (TypeUtils.isMx1U26X(device)) {
            	// GponOnu1U ports
	            offset += number;
	            number = 1;
	            adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("GponOnu1UPhysicalAdapter");
	            adapter.autoGenerate(conn, data, transId, "GponOnu1U_PhysicalTemplate",
	                    "Gpon Onu Physical Default", offset, number);
            }
            
            // Pots start at 31 when the Gpon Onu port was made, and at 30 when it was not.
            if (TypeUtils.isMxp(device)) {
                // Pots ports
                offset += number;
                number = 24;
                adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("PotsPhysicalAdapter");
                adapter.autoGenerate(conn, data, transId, "Pots_PhysicalTemplate", "Pots Physical Default",
                        offset, number);
            }
        } else if (TypeUtils.isMx1UX9X(device)) {

            // Ether ports
            offset += number;
            number = 9;
            adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("EtherPhysicalAdapter");
            adapter.autoGenerate(conn, data, transId, "Ether_PhysicalTemplate",
                    "Ether Physical Default", offset, number);

            // Gpon Olt ports start at offset 10, after RS232 and nine Ether ports; Mx194 products
            // get 4 of them and other X9X types get 8.
            offset += number;
            if (TypeUtils.isMx194product(device)) {
                number = 4;
            } else {
                number = 8;
            }
            adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("GponOltPhysicalAdapter");
            adapter.autoGenerate(conn, data, transId, "GponOlt_PhysicalTemplate",
                    "Gpon Olt Physical Default", offset, number);

        } else {
            // This is reached only after the RS232 port and relays were already generated, since
            // the type check comes after them.
            throw new ZMSException("Unrecognized Mx1u type");
        }

	}

    /**
     * Override to set the handle of the object that this obj auto-generates for
     * 
     * @param data
     * @param parentData
     */
    protected void setAutoGenObjHandle(BaseData data, BaseData parentData) {
        // Both casts assume data is an entity and parentData is a device; the group id is copied
        // from the device so the new shelf handle and the object share it.
        EntityHandle handle = (EntityHandle) data.getHandle();
        DeviceHandle deviceHandle = (DeviceHandle) parentData.getHandle();
        int groupId = deviceHandle.getGroup();

        // Initialize the shelf handle (shelf id will always be 1 for mx1u)
        ShelfHandle shelfHandle = new ShelfHandle(groupId, 1, deviceHandle);
        // Setting the shelf as parent gives the card, shelf, device chain that postInsert walks
        // with two getParentHandle calls.
        handle.setParentHandle(shelfHandle);
        handle.setGroupId(groupId);
    }
}
