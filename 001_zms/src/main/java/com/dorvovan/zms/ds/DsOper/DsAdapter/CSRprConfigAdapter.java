package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;

/**
 * Adapter for RPR config entries.
 */
public class CSRprConfigAdapter extends CSEntityAdapter {

	public CSRprConfigAdapter () throws Exception {
		this(ZMSObjectTypes.convertTypeToName("RprConfig"));
	}
	
	public CSRprConfigAdapter (String m_name) throws Exception {
		super(m_name);
	}
	

    /**
     * Set the if index for position
     */
    protected void setAutoGenObjAttrs(BaseData obj, BaseData parentObj, int start)
    {
        // Unlike the RS232 config, the handle id comes from the generation index and not from the
        // parent.
        int ifIndex = start;
        obj.getHandle().setHandleId(ifIndex);
    }

}
