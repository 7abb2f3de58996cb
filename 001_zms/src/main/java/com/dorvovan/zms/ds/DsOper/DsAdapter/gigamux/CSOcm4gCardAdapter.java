/*
 * Points the inherited GigaMux card logic at the OCM4GCARD table and view for both constructors.
 * The assignments follow super, so they override the parent's names; the no-argument form uses the
 * Ocm4g_Card object name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSOcm4gCardAdapter extends CSGigaMuxCardAdapter
{
    public CSOcm4gCardAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("Ocm4g_Card"));
        deleteTableName = "OCM4GCARD";
        viewName = "OCM4GCARD";
        tableName = "OCM4GCARD";
    }

    public CSOcm4gCardAdapter(String objectName) throws Exception
    {
        super(objectName);
        this.deleteTableName = "OCM4GCARD";
        this.viewName = "OCM4GCARD";
        this.tableName = "OCM4GCARD";
    }

}
