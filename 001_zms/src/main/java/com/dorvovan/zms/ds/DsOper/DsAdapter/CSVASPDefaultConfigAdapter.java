package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSVASPDefaultConfigAdapter extends CSEntityAdapter
{

    public CSVASPDefaultConfigAdapter()
        throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("VASPDefaultConfig"));
    }

    public CSVASPDefaultConfigAdapter(String objectName)
        throws Exception
    {
        super(objectName);
    }

    protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, int id)
    {
        // parentData is not read; the handle id is the id argument itself.
        data.getHandle().setHandleId(id);
    }
}
