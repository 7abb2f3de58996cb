/*
 * After a device of this type is inserted, generates one shelf, MTAC, DHCP server default and VASP
 * default config object from named templates. It then runs the base device adapter's post-insert
 * step.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSMALC23DeviceAdapter extends CSDeviceAdapter {
	
	public CSMALC23DeviceAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("MALC23_Device"));
	}
	
	public CSMALC23DeviceAdapter(String objectName) throws Exception {
		super(objectName);
	}

	/**
	 * Adapters come from DSMetaOper by name, and each generates one object under the new device. A
	 * failure in any step propagates and skips everything after it.
	 */
	protected void postInsert(Connection conn, BaseData data, long transId) throws Exception 
	{				
		// Create Shelf Object
		BaseAdapter adapter = DSMetaOper.getAdapter( "ShelfAdapter" );
		adapter.autoGenerate(conn, data, transId, "ShelfTemplate", "MALC 23 Shelf Default", 1);	
		
		// Create MTAC Object
		adapter = DSMetaOper.getAdapter( "MTACAdapter" );
		adapter.autoGenerate(conn, data, transId, "MTACTemplate", "MTAC Default", 1);	
		
		// Create DHCPServ Default object
		adapter = DSMetaOper.getAdapter( "DHCPServDefaultAdapter" );
		adapter.autoGenerate(conn, data, transId, "DHCPServDefaultTemplate", "DHCP Serv Default Default", 1);	
		
		// Create VASP Default object
		adapter = DSMetaOper.getAdapter( "VASPDefaultConfigAdapter" );
		adapter.autoGenerate(conn, data, transId, "VASPDefaultConfigTemplate", "VASP Default Config Default", 1);	
		
		// The base class's post-insert step is called last, after the four children exist.
		super.postInsert(conn, data, transId);
	}

}
