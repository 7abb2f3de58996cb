package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;

/**
 * E&M config for a POTS physical. A generated config takes its parent physical's id as its own
 * handle id, so there is one config per physical.
 */
public class CSPotsEmConfigAdapter extends CSEntityAdapter
{
    public CSPotsEmConfigAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("PotsEmConfig"));
    }

    public CSPotsEmConfigAdapter(String objectName) throws Exception
    {
        super(objectName);
    }

    protected void setAutoGenObjAttrs(BaseData data,BaseData parentData, 
            int id)
    {
        // Get integer id of parent handle to be used for this handle.
        int physicalId = parentData.getHandle().getHandleId();

        BaseHandle handle = data.getHandle();

        // Set handle attributes
        handle.setHandleId(physicalId);
    }
}
