/*
 * Port adapter for the Mcm_Port object type, reusing all GigaMux port handling unchanged.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSMcmPortAdapter extends CSGigaMuxPortAdapter
{
    public CSMcmPortAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("Mcm_Port"));
    }
}
