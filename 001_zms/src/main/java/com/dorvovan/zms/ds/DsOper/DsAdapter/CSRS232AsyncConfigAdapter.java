package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSRS232AsyncConfigAdapter extends CSEntityAdapter {
	
	public  CSRS232AsyncConfigAdapter () throws Exception {
		this(ZMSObjectTypes.convertTypeToName("RS232AsyncConfig"));
	}

    public CSRS232AsyncConfigAdapter (String m_name) throws Exception
    {
        super(m_name);

    }

    /**
     * Use the parent port's handle id as this object's id
     */
    protected void setAutoGenObjAttrs(BaseData obj, BaseData parentObj, int start)
    {
        // start is ignored, so a parent with handle id 7 yields a config with handle id 7.
        int ifIndex = parentObj.getHandle().getHandleId();
        obj.getHandle().setHandleId(ifIndex);
    }
}
