/*
 * Card adapter that reuses the CSRprGigECardAdapter port layout unchanged and differs only in the
 * "RprFastGige_Card" type name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSRprFastGigeCardAdapter extends CSRprGigECardAdapter {
	
	public  CSRprFastGigeCardAdapter () throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("RprFastGige_Card"));
	}

    public CSRprFastGigeCardAdapter (String m_name) throws Exception
    {
        super(m_name);
    }

}
