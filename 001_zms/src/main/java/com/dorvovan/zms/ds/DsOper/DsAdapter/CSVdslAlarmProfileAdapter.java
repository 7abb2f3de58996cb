package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSVdslAlarmProfileAdapter extends CSEntityAdapter
{

    public CSVdslAlarmProfileAdapter()
        throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("VdslAlarmProfile"));
    }

    public CSVdslAlarmProfileAdapter(String objectName)
        throws Exception
    {
        super(objectName);
    }

    protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, int id)
    {
        // The id argument is ignored: a parent with handle id 3 gives a profile with handle id 3.
        int physicalId = parentData.getHandle().getHandleId();
        data.getHandle().setHandleId(physicalId);
    }
}
