/*
 * Entity adapter for configuration profiles generated from a physical port. Each generated profile
 * is placed under the port's Device handle and named after the port's instance key. ADSL config
 * profiles also get a default upshift SNR margin.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSAdslConfigProfileData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

public class CSProfileAdapter extends CSEntityAdapter
{

    public CSProfileAdapter(String objectName) throws Exception
    {
        super(objectName);
    }
    
    protected void setAutoGenObjHandle(BaseData data, BaseData parentData)
    {
        EntityHandle handle = (EntityHandle)data.getHandle();
        EntityHandle parentHandle = 
            ((EntityHandle)parentData.getHandle()).getHandle("Device");
        handle.setParentHandle(parentHandle);
        handle.setGroupId(parentHandle.getGroup());
    }
    
    protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, int id)
    {
        String physicalKey = 
            ((CSPhysicalData)parentData).getInstanceKey().getCurrentValueAsString();

        ((CSEntityData)data).setName(physicalKey);

        // The type check is an exact string match, so only AdslConfigProfile data gets the margin
        // of 90; any other profile type keeps just its name.
        if (data.getTypeAsString().equals("AdslConfigProfile"))
        {
            // Default upshift SNR margin for ADSL configuration profiles.
            ((CSAdslConfigProfileData)data).setAtucUpshiftSnrMgn(90);
        }
        
    }

}
