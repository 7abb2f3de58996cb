/*
 * Adapter for the E1ATM_Physical object type that mirrors each insert and update through the
 * adapter registered as DS1ATMPhysicalAdapter. Before an insert or update it passes the same data
 * to that adapter and throws a ZMSException holding the returned status unless that status is
 * SUCCESS. After an insert it auto-generates one System Clock entry from SystemClockTemplate.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSE1ATMPhysicalAdapter extends CSPhysicalAdapter {
	public CSE1ATMPhysicalAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("E1ATM_Physical"));
	}
	
	public CSE1ATMPhysicalAdapter(String objectName) throws Exception {
		super(objectName);
	}
	
	protected void postInsert(Connection conn, BaseData data, long transId) throws Exception {
		BaseAdapter baseAdapter = DSMetaOper.getAdapter("SystemClockAdapter");
		baseAdapter.autoGenerate(conn, data, transId, "SystemClockTemplate", "System Clock Default", 1);
	}
	
	protected void preInsertTrigger(Connection conn, BaseData data, long transId) throws Exception {
		BaseAdapter adapter = DSMetaOper.getAdapter("DS1ATMPhysicalAdapter");
		CommonResponseElement rspElem = adapter.insert(conn, data, transId, true);
		// status 1 means success
		if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
			throw new ZMSException(rspElem.getStatus());
		}
	}
	
	/**
	 * The delegate update runs first, so if it fails the method throws before any system clock
	 * change is made.
	 */
	protected void preUpdateTrigger(Connection conn, BaseData data, long transId, short overwrite) throws Exception {
		BaseAdapter adapter = DSMetaOper.getAdapter("DS1ATMPhysicalAdapter");
		CommonResponseElement rspElem = adapter.update(conn, data, transId, overwrite, true);
		if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
			throw new ZMSException(rspElem.getStatus());
		}
		
		// The cast requires every updated object to be a CSPhysicalData. A null or unchanged
		// ifIndex skips the refresh; otherwise the clock entry is updated with the new ifIndex
		// value and this object's instance key.
		CSPhysicalData phyData = (CSPhysicalData)data;
		ZInteger ifIndex = phyData.getIfIndex();		
		if (ifIndex != null && ifIndex.hasChanged()) {
			updateSystemClock(conn, ifIndex.getCurrentValue(), phyData.getInstanceKey().getCurrentValue());
		}
	}
}
