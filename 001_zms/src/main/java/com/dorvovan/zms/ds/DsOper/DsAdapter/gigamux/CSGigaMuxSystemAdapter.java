/*
 * Binds the GigaMux system entity to the GigaMux_System table, view and GigaMux_System_SEQ key
 * sequence. Every database operation is inherited from CSEntityAdapter; the no-argument
 * constructor only supplies the object name derived from the GigaMuxSystem type.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter;

public class CSGigaMuxSystemAdapter extends CSEntityAdapter
{
    public CSGigaMuxSystemAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GigaMuxSystem"));
    }

    public CSGigaMuxSystemAdapter(String objectName) throws Exception
    {
        super(objectName);

        deleteTableName = "GigaMux_System";
        tableName = "GigaMux_System";
        viewName = "GigaMux_System";
        sequenceName = "GigaMux_System_SEQ";
    }
}
