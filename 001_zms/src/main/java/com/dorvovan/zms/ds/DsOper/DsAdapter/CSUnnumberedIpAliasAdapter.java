package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSUnnumberedIpAliasAdapter extends CSEntityAdapter
{

    public CSUnnumberedIpAliasAdapter()
        throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("UnnumberedIpAlias"));
    }

    public CSUnnumberedIpAliasAdapter(String objectName)
        throws Exception
    {
        super(objectName);
    }

    protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, int id)
    {
        // The id argument is ignored: a parent with handle id 7 yields a generated object with
        // handle id 7.
        int deviceId = parentData.getHandle().getHandleId();
        data.getHandle().setHandleId(deviceId);
    }
}
