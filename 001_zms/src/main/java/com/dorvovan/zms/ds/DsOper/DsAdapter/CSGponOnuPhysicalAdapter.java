package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * Data adapter for GPON ONU physical entries; it names them shelf-slot-port-subport and, on older
 * devices, creates three GPON port children per ONU.
 */
public class CSGponOnuPhysicalAdapter extends CSPhysicalAdapter {
    public CSGponOnuPhysicalAdapter()
        throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GponOnu_Physical"));
    }

    public CSGponOnuPhysicalAdapter(String objectName)
        throws Exception
    {
        super(objectName);
    }

	/**
	 * Called once per generated instance; id is the loop index, so the handle id is offset + id,
	 * e.g. offset 10 and id 3 give 3 + 10 = 13.
	 */
	protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, int offset, int id)
    {
        // Gpon ONU Physical handleIds need to be unique, so add an offset...
        // ...to the autoGen loop iterator
        data.getHandle().setHandleId(offset + id);

    	// Both data and parentData must be CSPhysicalData, or the casts below throw.
    	CSPhysicalData physicalData = (CSPhysicalData)data;

    	// Set the ifTypePortId of the new object to match the parent's value
    	int ifTypePortId = ((CSPhysicalData)parentData).getIfTypePortId().getCurrentValue();
    	((CSPhysicalData)data).setIfTypePortId(ifTypePortId);

    	// Set the name. The rest of the name gets filled in after the datum is retrieved.
    	physicalData.setName(defaultName);
	}

	/**
	 * The Device handle must be present on the entity handle, since its type picks the branch.
	 */
	protected void setDataAttrs(BaseData data, long key)
	{
		// MxK devices only get the instance key; others get the standard attributes and a built name
		if ( TypeUtils.isMxK(((DeviceHandle)((EntityHandle)data.getHandle()).getHandle("Device")).getTypeAsString()))
		{
	    	CSPhysicalData phyData = (CSPhysicalData)data;
			phyData.setInstanceKey(key);
		}
		else
		{
			super.setDataAttrs(data, key);

	    	CSPhysicalData phyData = (CSPhysicalData)data;
			// Shelf is always 1 here, whatever the card's real shelf.
			int shelfId = 1;
			int slotId = phyData.getEntityHandle().getHandle("Card").getHandleId();
			int portId = phyData.getIfTypePortId().getCurrentValue();
			int subPortId = phyData.getHandle().getHandleId();

			// Build the name string
			StringBuffer name = new StringBuffer();
			// For example card 4, ifTypePortId 2 and handle id 13 give "1-4-2-13".
			name.append(shelfId).append("-").append(slotId).append("-");
			name.append(portId).append("-").append(subPortId);
			phyData.setName(name.toString());
		}
	}

	@Override
	protected void postInsert(Connection conn, BaseData data, long transId) throws Exception {

		// The GPON port children are only created when the device type and version do not support
		// dynamic GEM ports.
		DeviceHandle devH = (DeviceHandle) ((EntityHandle) data.getHandle()).getHandle(
				"Device");
		if (!TypeUtils.isGponDynamicGemPortsSupported(devH.getTypeAsString(),
				getDeviceVersion((CSEntityData) data, transId))) {
			// Each child's handle id is a base of 500, 700 or 900 plus this ONU's handle id, e.g.
			// ONU 5 gives ports 505, 705 and 905; the GPON port adapter picks its alloc-id
			// template from that range.
			int portId = data.getHandle().getHandleId();

			CSPhysicalAdapter adapter = (CSPhysicalAdapter) DSMetaOper
					.getAdapter("GponPortPhysicalAdapter");
			adapter.autoGenerate(conn, data, transId,
					"GponPort_PhysicalTemplate", "Gpon Port Physical Default",
					500 + portId, 1);

			adapter = (CSPhysicalAdapter) DSMetaOper
					.getAdapter("GponPortPhysicalAdapter");
			adapter.autoGenerate(conn, data, transId,
					"GponPort_PhysicalTemplate", "Gpon Port Physical Default",
					700 + portId, 1);

			adapter = (CSPhysicalAdapter) DSMetaOper
					.getAdapter("GponPortPhysicalAdapter");
			adapter.autoGenerate(conn, data, transId,
					"GponPort_PhysicalTemplate", "Gpon Port Physical Default",
					900 + portId, 1);
		}
	}	
}
