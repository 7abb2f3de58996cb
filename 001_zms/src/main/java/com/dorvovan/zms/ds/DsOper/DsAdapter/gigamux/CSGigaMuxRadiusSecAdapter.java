/*
 * Binds the RADIUS security entity to the GIGAMUX_RADIUS_SEC table, view and key sequence. The
 * no-argument constructor resolves its object name from the GigaMuxRadiusSecTemplate type before
 * delegating, and all other behaviour is inherited from CSEntityAdapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter;

public class CSGigaMuxRadiusSecAdapter extends CSEntityAdapter
{
    public CSGigaMuxRadiusSecAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GigaMuxRadiusSecTemplate"));
    }

    public CSGigaMuxRadiusSecAdapter(String objectName) throws Exception
    {
        super(objectName);

        deleteTableName = "GIGAMUX_RADIUS_SEC";
        tableName = "GIGAMUX_RADIUS_SEC";
        viewName = "GIGAMUX_RADIUS_SEC";
        sequenceName = "GIGAMUX_RADIUS_SEC_SEQ";
    }
}
