package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.BERTHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSBERTData;

import java.sql.Connection;
import java.sql.SQLException;

public class CSBERTAdapter extends CSEntityAdapter
{
	public CSBERTAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("BERT"));
	}
	
	public CSBERTAdapter(String groupName) throws Exception
	{
		super(groupName);
	}

	@Override
    protected void setAutoGenObjAttrs(BaseData metaData, BaseData conformanceData, int index)
    {
		//处理id
		metaData.getHandle().setHandleId(index);
    }

	@Override
    public CommonResponseElement get(Connection conn, BaseFilter findFilter, BaseHandle queryHandle) throws SQLException
    {
		// The handle must be a BERTHandle, or this cast throws ClassCastException.
		CSBERTData result = new CSBERTData((BERTHandle)queryHandle);
		
		// The index equals the handle id, so a handle with id 3 yields a BERT index of 3.
		result.setBertIndex(queryHandle.getHandleId());

		return new CommonResponseElement(result);
    }

}
