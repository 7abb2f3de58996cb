/*
 * Port adapter for the Mux_Port object type, inheriting all GigaMux port handling.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSMuxPortAdapter extends CSGigaMuxPortAdapter
{
    public CSMuxPortAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("Mux_Port"));
    }
}
