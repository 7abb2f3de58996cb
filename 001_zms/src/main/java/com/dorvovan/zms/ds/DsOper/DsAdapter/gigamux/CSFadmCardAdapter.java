/*
 * Card adapter for the Fadm_Card object type. Both constructors point the delete table, view and
 * table names at FADMCARD, and all other behaviour comes from CSGigaMuxCardAdapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSFadmCardAdapter extends CSGigaMuxCardAdapter
{
    public CSFadmCardAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("Fadm_Card"));
        deleteTableName = "FADMCARD";
        viewName = "FADMCARD";
        tableName = "FADMCARD";
    }

    public CSFadmCardAdapter(String objectName) throws Exception
    {
        super(objectName);
        deleteTableName = "FADMCARD";
        viewName = "FADMCARD";
        tableName = "FADMCARD";
    }
}
