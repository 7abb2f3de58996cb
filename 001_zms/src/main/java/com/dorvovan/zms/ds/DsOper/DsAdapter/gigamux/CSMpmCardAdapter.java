/*
 * Points the inherited GigaMux card logic at the MPMCARD table and view for both constructors. The
 * assignments follow super, so they override the parent's names; the no-argument form takes its
 * object name from Mpm_Card.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSMpmCardAdapter extends CSGigaMuxCardAdapter
{
    public CSMpmCardAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("Mpm_Card"));
        deleteTableName = "MPMCARD";
        viewName = "MPMCARD";
        tableName = "MPMCARD";
    }

    public CSMpmCardAdapter(String objectName) throws Exception
    {
        super(objectName);
        this.deleteTableName = "MPMCARD";
        this.viewName = "MPMCARD";
        this.tableName = "MPMCARD";
    }

}
