/*
 * Points the inherited GigaMux card logic at the OCM10GFCARD table and view for both constructors.
 * The assignments after super override the parent's names; the no-argument form derives its object
 * name from Ocm10gf_Card.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSOcm10gfCardAdapter extends CSGigaMuxCardAdapter
{
    public CSOcm10gfCardAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("Ocm10gf_Card"));
        deleteTableName = "OCM10GFCARD";
        viewName = "OCM10GFCARD";
        tableName = "OCM10GFCARD";
    }

    public CSOcm10gfCardAdapter(String objectName) throws Exception
    {
        super(objectName);
        this.deleteTableName = "OCM10GFCARD";
        this.viewName = "OCM10GFCARD";
        this.tableName = "OCM10GFCARD";
    }

}
