/*
 * Points the inherited GigaMux card logic at the MCMCARD table and view for both constructors, and
 * deletes from that same table. The names are assigned after super returns, so they take
 * precedence; the no-argument form derives its object name from Mcm_Card.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSMcmCardAdapter extends CSGigaMuxCardAdapter
{
    public CSMcmCardAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("Mcm_Card"));
        deleteTableName = "MCMCARD";
        viewName = "MCMCARD";
        tableName = "MCMCARD";
    }

    public CSMcmCardAdapter(String objectName) throws Exception
    {
        super(objectName);
        this.deleteTableName = "MCMCARD";
        this.viewName = "MCMCARD";
        this.tableName = "MCMCARD";
    }

}
