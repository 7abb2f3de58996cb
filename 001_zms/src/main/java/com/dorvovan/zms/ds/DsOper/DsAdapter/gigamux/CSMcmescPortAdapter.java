/*
 * Port adapter for the Mcmesc_Port object type, with all GigaMux port behaviour inherited
 * unchanged.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSMcmescPortAdapter extends CSGigaMuxPortAdapter
{
    public CSMcmescPortAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("Mcmesc_Port"));
    }
}
