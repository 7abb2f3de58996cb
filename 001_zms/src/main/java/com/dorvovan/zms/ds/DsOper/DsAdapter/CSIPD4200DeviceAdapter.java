/*
 * After an IPD4200 device is inserted, postInsert has the dump-restore adapter generate one record
 * under it from the Dump Restore Default template.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSIPD4200DeviceAdapter extends CSDeviceAdapter {
	
	public CSIPD4200DeviceAdapter()
    throws Exception{
		
		this(ZMSObjectTypes.convertTypeToName("IPD4200_Device"));
	}
	
    public CSIPD4200DeviceAdapter(String objectName)
    throws Exception
{
    super(objectName);
} 
    
    
	protected void postInsert(Connection conn, BaseData data, long transId)
			throws Exception {
		
		 BaseAdapter adapter = DSMetaOper.getAdapter("DumpRestoreAdapter");	      
		    
		    // The device record is passed as the parent data, and the count of 1 yields one
		    // dump-restore entry per device.
		    adapter.autoGenerate(conn, data, transId, "DumpRestoreTemplate", "Dump Restore Default", 1);
	}

}
