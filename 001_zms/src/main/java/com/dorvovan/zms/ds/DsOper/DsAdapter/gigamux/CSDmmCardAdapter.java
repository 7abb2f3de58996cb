/*
 * Card adapter for the Dmm_Card object type. Both constructors point the delete table, view and
 * table names at DMMCARD, and all other behaviour comes from CSGigaMuxCardAdapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSDmmCardAdapter extends CSGigaMuxCardAdapter
{
    public CSDmmCardAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("Dmm_Card"));
        deleteTableName = "DMMCARD";
        viewName = "DMMCARD";
        tableName = "DMMCARD";
    }

    public CSDmmCardAdapter(String objectName) throws Exception
    {
        super(objectName);
        deleteTableName = "DMMCARD";
        viewName = "DMMCARD";
        tableName = "DMMCARD";
    }
}
