/*
 * Adapter for the object type named from "PweStdConfig"; it acts like CSEntityAdapter, since its
 * setDataAttrs override only hands off to the inherited version.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSPweStdConfigAdapter extends CSEntityAdapter {

	public  CSPweStdConfigAdapter () throws Exception {
		this(ZMSObjectTypes.convertTypeToName("PweStdConfig"));
	}

    public CSPweStdConfigAdapter (String m_name) throws Exception
    {
        super(m_name);
    }
   
    protected void setDataAttrs(BaseData data, long transId)
    {   
        super.setDataAttrs(data, transId);
    }   
}
