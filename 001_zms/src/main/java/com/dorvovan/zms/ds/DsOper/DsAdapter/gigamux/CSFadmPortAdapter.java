/*
 * Port adapter for the Fadm_Port object type; all behaviour comes from CSGigaMuxPortAdapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSFadmPortAdapter extends CSGigaMuxPortAdapter
{
    public CSFadmPortAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("Fadm_Port"));
    }
}
