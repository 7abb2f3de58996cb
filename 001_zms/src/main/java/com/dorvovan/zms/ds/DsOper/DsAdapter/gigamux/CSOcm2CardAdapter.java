package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

/**
 * Card adapter that swaps the parent's table, view and delete table for OCM2CARD.
 */
public class CSOcm2CardAdapter extends CSGigaMuxCardAdapter
{
    public CSOcm2CardAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("Ocm2_Card"));
        deleteTableName = "OCM2CARD";
        viewName = "OCM2CARD";
        tableName = "OCM2CARD";
    }

    public CSOcm2CardAdapter(String objectName) throws Exception
    {
        super(objectName);
        this.deleteTableName = "OCM2CARD";
        this.viewName = "OCM2CARD";
        this.tableName = "OCM2CARD";
    }

}
