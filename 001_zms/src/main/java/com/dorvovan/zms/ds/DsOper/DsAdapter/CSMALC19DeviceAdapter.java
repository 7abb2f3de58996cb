/*
 * After a device of this type is inserted, creates one default shelf, MTAC, DHCP server default
 * and VASP default config object from named templates. It then hands off to the base device
 * adapter's own post-insert step.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSMALC19DeviceAdapter extends CSDeviceAdapter {
	
	public CSMALC19DeviceAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("MALC19_Device"));
	}
	
	public CSMALC19DeviceAdapter(String objectName) throws Exception {
		super(objectName);
	}

	/**
	 * Each adapter is looked up by name through DSMetaOper and generates one object under the
	 * inserted device. An exception from any of them skips the rest and the base call.
	 */
	protected void postInsert(Connection conn, BaseData data, long transId) throws Exception 
	{				
		// Create Shelf Object
		BaseAdapter adapter = DSMetaOper.getAdapter( "ShelfAdapter" );
		adapter.autoGenerate(conn, data, transId, "ShelfTemplate", "MALC 19 Shelf Default", 1);	
		
		// Create MTAC Object
		adapter = DSMetaOper.getAdapter( "MTACAdapter" );
		adapter.autoGenerate(conn, data, transId, "MTACTemplate", "MTAC Default", 1);	
		
		// Create DHCPServ Default object
		adapter = DSMetaOper.getAdapter( "DHCPServDefaultAdapter" );
		adapter.autoGenerate(conn, data, transId, "DHCPServDefaultTemplate", "DHCP Serv Default Default", 1);	
		
		// Create VASP Default object
		adapter = DSMetaOper.getAdapter( "VASPDefaultConfigAdapter" );
		adapter.autoGenerate(conn, data, transId, "VASPDefaultConfigTemplate", "VASP Default Config Default", 1);	
		
		// The base class's post-insert step runs only after all four children have been generated.
		super.postInsert(conn, data, transId);
	}

}
