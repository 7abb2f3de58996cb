/*
 * After a Vdsl card is inserted, creates physical entries through VdslPhysicalAdapter from
 * Vdsl_PhysicalTemplate with the default name "Vdsl Physical CO Default", passing 16 as the last
 * argument.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSVdslCardAdapter extends CSCardAdapter
{

    public CSVdslCardAdapter()
        throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("Vdsl_Card"));
    }

    public CSVdslCardAdapter(String objectName)
        throws Exception
    {
        super(objectName);
    }

    public void postInsert(Connection conn, BaseData data, long transId)
        throws Exception
    {
        // This is the call the Vdsl2 card adapter makes with 24; the looked-up adapter must be a
        // CSPhysicalAdapter or the cast throws.
        CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("VdslPhysicalAdapter");
        adapter.autoGenerate(conn, data, transId, "Vdsl_PhysicalTemplate", "Vdsl Physical CO Default", 16);
    }
}
