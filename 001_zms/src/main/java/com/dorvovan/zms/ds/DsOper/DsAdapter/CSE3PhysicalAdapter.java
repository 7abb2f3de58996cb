/*
 * Adapter for the E3_Physical type that auto-generates one System Clock entry from
 * SystemClockTemplate after an insert. On update it runs the inherited preUpdateTrigger and then
 * refreshes the clock when the ifIndex has changed. Unlike the E1 physical adapters, it forwards
 * no insert to another adapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSE3PhysicalAdapter extends CSPhysicalAdapter {
	
	public CSE3PhysicalAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("E3_Physical"));
	}
	
	public CSE3PhysicalAdapter(String objectName) throws Exception {
		super(objectName);
	}
	
	protected void postInsert(Connection conn, BaseData data, long transId) throws Exception {
		BaseAdapter baseAdapter = DSMetaOper.getAdapter("SystemClockAdapter");
		baseAdapter.autoGenerate(conn, data, transId, "SystemClockTemplate", "System Clock Default", 1);
	}
	
	protected void preUpdateTrigger(Connection conn, BaseData data, long transId, short overwrite) throws Exception {
		// The inherited trigger runs first, so an exception there skips the clock refresh.
		super.preUpdateTrigger(conn, data, transId, overwrite);
		
		CSPhysicalData phyData = (CSPhysicalData)data;
		ZInteger ifIndex = phyData.getIfIndex();		
		// A null or unchanged ifIndex leaves the clock alone; otherwise the clock is updated with
		// the new ifIndex value and this object's instance key.
		if (ifIndex != null && ifIndex.hasChanged()) {
			updateSystemClock(conn, ifIndex.getCurrentValue(), phyData.getInstanceKey().getCurrentValue());
		}
	}
}
