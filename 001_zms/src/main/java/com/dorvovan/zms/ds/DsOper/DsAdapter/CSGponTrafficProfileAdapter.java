/*
 * Ties the generic entity adapter to the object name converted from the GponTrafficProfile type,
 * adding no behaviour of its own.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSGponTrafficProfileAdapter extends CSEntityAdapter {
    public CSGponTrafficProfileAdapter()
        throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GponTrafficProfile"));
    }

    public CSGponTrafficProfileAdapter(String objectName)
        throws Exception
    {
        super(objectName);
    }
}
