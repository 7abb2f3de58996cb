package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.GponPortPhysicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSGponPortPhysicalAdapter extends CSPhysicalAdapter {
    public CSGponPortPhysicalAdapter()
        throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GponPort_Physical"));
    }

    public CSGponPortPhysicalAdapter(String objectName)
        throws Exception
    {
        super(objectName);
    }

	protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, int offset, int id)
    {
    	GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle) parentData.getHandle();
    	// The port is parented to the OLT, not the ONU; the ONU's id is kept separately as onuId
    	// below.
    	GponOltPhysicalHandle oltH = (GponOltPhysicalHandle) onuH.getParentHandle();
    	GponPortPhysicalHandle gponH = (GponPortPhysicalHandle) data.getHandle();

        gponH.setParentHandle(oltH);
        // The loop index id is not used, so the offset alone has to be distinct for each port, as
        // with the ONU adapter's 500, 700 or 900 plus its own handle id.
        gponH.setHandleId(offset);
    	CSGponPortPhysicalData gponPortData = (CSGponPortPhysicalData)data;

    	// Set the ifTypePortId of the new object to match the parent's value
    	int ifTypePortId = ((CSPhysicalData)parentData).getIfTypePortId().getCurrentValue();
    	gponPortData.setIfTypePortId(ifTypePortId);

    	// Set the onuId of the new object
    	gponPortData.setOnuId(onuH.getHandleId());

    	// Set the name. The rest of the name gets filled in after the datum is retrieved.
    	gponPortData.setName(defaultName);
	}

	protected void setDataAttrs(BaseData data, long key)
	{
    	// Set the standard attributes first
		super.setDataAttrs(data, key);

    	CSPhysicalData phyData = (CSPhysicalData)data;
		int shelfId = 1;
		// The slot comes from the Card handle's id, while the shelf is fixed at 1.
		int slotId = phyData.getEntityHandle().getHandle("Card").getHandleId();
		int portId = phyData.getIfTypePortId().getCurrentValue();
		int subPortId = phyData.getHandle().getHandleId();

		// Build the name string
		StringBuffer name = new StringBuffer();
		name.append(shelfId).append("-").append(slotId).append("-");
		name.append(portId).append("-").append(subPortId);
		// With card id 3, ifTypePortId 2 and handle id 501, the name becomes 1-3-2-501.
		phyData.setName(name.toString());
	}

	@Override
	protected void postInsert(Connection conn, BaseData data, long transId)
			throws Exception {

		DeviceHandle devH = (DeviceHandle) ((EntityHandle) data.getHandle()).getHandle(
				"Device");
		// Only device types and versions without dynamic GEM port support get a static alloc-id
		// profile here.
		if (!TypeUtils.isGponDynamicGemPortsSupported(devH.getTypeAsString(),
				getDeviceVersion((CSEntityData) data, transId))) {
			String templateName = "Gpon AllocId 5xx Default";
			int portId = data.getHandle().getHandleId();

			// Both bounds are exclusive: 701 to 798 picks 7xx and 901 to 998 picks 9xx, while
			// anything else, including 700, 799, 900 and 999, keeps 5xx; for example, handle id
			// 702 gives the 7xx template.
			if ((portId > 700) && (portId < 799))
				templateName = "Gpon AllocId 7xx Default";
			else if ((portId > 900) && (portId < 999))
				templateName = "Gpon AllocId 9xx Default";

			BaseAdapter adapter = DSMetaOper
					.getAdapter("GponAllocIdProfileAdapter");
			// One profile is generated, with the newly inserted port record as its parent.
			adapter.autoGenerate(conn, data, transId,
					"GponAllocIdProfileTemplate", templateName, 1);
		}
	}
}
