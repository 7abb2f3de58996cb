/*
 * After an IPD8000 device is inserted, postInsert has the dump-restore adapter generate one record
 * under it from the Dump Restore Default template.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSIPD8000DeviceAdapter extends CSDeviceAdapter {

	public CSIPD8000DeviceAdapter() throws Exception {

		this(ZMSObjectTypes.convertTypeToName("IPD8000_Device"));
	}

	public CSIPD8000DeviceAdapter(String objectName) throws Exception {
		super(objectName);
	}

	protected void postInsert(Connection conn, BaseData data, long transId)
			throws Exception {

		BaseAdapter adapter = DSMetaOper
				.getAdapter("DumpRestoreAdapter");

		// The device record is the parent data, and exactly one dump-restore entry is created per
		// device.
		adapter.autoGenerate(conn, data, transId, "DumpRestoreTemplate",
				"Dump Restore Default", 1);
	}

}
