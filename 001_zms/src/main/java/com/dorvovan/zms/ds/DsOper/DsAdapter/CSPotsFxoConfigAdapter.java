package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;

/**
 * FXO config for a POTS physical. A generated config reuses the parent physical's handle id, so
 * the config and the physical share an id.
 */
public class CSPotsFxoConfigAdapter extends CSEntityAdapter
{
    public CSPotsFxoConfigAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("PotsFxoConfig"));
    }

    public CSPotsFxoConfigAdapter(String objectName) throws Exception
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
