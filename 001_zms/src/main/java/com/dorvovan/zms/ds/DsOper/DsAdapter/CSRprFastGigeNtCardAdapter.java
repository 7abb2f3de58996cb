/*
 * Card adapter that reuses the CSRprGigEG2CardAdapter port layout unchanged and differs only in
 * the "RprFastGigeNt_Card" type name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSRprFastGigeNtCardAdapter extends CSRprGigEG2CardAdapter {
	
	public  CSRprFastGigeNtCardAdapter () throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("RprFastGigeNt_Card"));
	}

    public CSRprFastGigeNtCardAdapter (String m_name) throws Exception
    {
        super(m_name);
    }

}
