/*
 * Adapter for the PortAccessControl type; it adds nothing to CSEntityAdapter beyond the default
 * constructor's type name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSPortAccessControlAdapter extends CSEntityAdapter
{

    public CSPortAccessControlAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("PortAccessControl"));
    }

    public CSPortAccessControlAdapter(String objectName) throws Exception
    {
        super(objectName);
    }
}
