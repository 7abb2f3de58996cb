package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.utils.TypeUtils;

/**
 * This class contains the Device LT adapter.
 */
public class CSDeviceLTAdapter extends CSEntityAdapter{
	
	/**
	 * This public constructor constructs a Device LT adapter without
	 * any options specified.
	 */
	public CSDeviceLTAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("Device"));
	}
	
	/**
	 * This public constructor constructs a Device LT adapter using the
	 * specified object name.
	 */
	public CSDeviceLTAdapter(String inObjectName) throws Exception {
		super(inObjectName);
		// All three table names point at DEVICE_LT, so reads, writes and deletes use the same
		// table.
		deleteTableName = "DEVICE_LT";
		viewName = "DEVICE_LT";
		tableName = "DEVICE_LT";
	}

	protected BaseData getObjectToCreate(BaseFilter filter, BaseHandle queryHandle) throws Exception{
		
		// The data class name is built from the query handle's object name, e.g. object "Device"
		// gives a class ending in "DeviceData"; a missing class throws.
		String dataClass = TypeUtils.getClassPath(dataPath, queryHandle.getObjectName()) + service + queryHandle.getObjectName() + "Data";
		BaseData data = (BaseData)Class.forName(dataClass).newInstance();
		// Attributes are created before the handle is set so the returned object is fully
		// populated for the query results.
		data.createAllAttributes();
		data.setHandle(queryHandle);
		
		return data;
	}
	
	
}
