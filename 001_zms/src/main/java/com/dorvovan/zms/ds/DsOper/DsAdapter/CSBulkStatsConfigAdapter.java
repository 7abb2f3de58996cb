/*
 * Adapter for bulk stats configuration whose query handles always get id 1, whatever global key is
 * passed in.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;

public class CSBulkStatsConfigAdapter extends CSEntityAdapter
{
	public CSBulkStatsConfigAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("BulkStatsConfig"));
	}
	
	public CSBulkStatsConfigAdapter(String configName) throws Exception
	{
		super(configName);
	}

	@Override
    protected void setHandleAttrs(BaseHandle queryHandle, long globalKey)
    {
		//handle id 固定为 1
		( (EntityHandle)queryHandle).setHandleId(1);
    }
	
}
