package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * This adapter class is for all FmOnly type of devices
 */
public class CSFmOnlyDeviceAdapter extends CSDeviceAdapter 
{
	/**
	 * Calls the CSDeviceAdapter constructor with appropriate string
	 * 
	 * @throws Exception
	 */
	public CSFmOnlyDeviceAdapter() throws Exception
	{
		// Each FmOnly device gets one dump/restore object on insert, and BSHP devices also get one
		// software download object.
		this(ZMSObjectTypes.convertTypeToName("FmOnly_Device"));
	}
	
	/**
     * Create a CSFmOnlyDeviceAdapter
     * 
     * @param objectName Name of the MO
     * 
     * @exception Exception
     */
	public CSFmOnlyDeviceAdapter(String objectName) throws Exception 
	{
		super(objectName);
	}
	
	/**
	 * @see BaseAdapter#postInsert(Connection, BaseData, long)
	 */
	protected void postInsert (Connection conn, BaseData data, long transId) 
	throws Exception 
	{
		//Launching the Dump Restore Adapter
		BaseAdapter adapter = DSMetaOper.getAdapter("DumpRestoreAdapter");

		adapter.autoGenerate(conn, data, transId, "DumpRestoreTemplate",
		                    "Dump Restore Default", 1);
		
		//To create Software Download object for BSHP devices
    	if (TypeUtils.isBSHPDevice(data))
  		{
  			//Launch Software Download Adapter
  			adapter = DSMetaOper.getAdapter("SoftwareDownloadAdapter");
  	
  			// Only BSHP devices receive a software download object.
  			adapter.autoGenerate(conn, data, transId, "SoftwareDownloadTemplate",
  							"Software Download Default", 1);
  		}
	}
}
