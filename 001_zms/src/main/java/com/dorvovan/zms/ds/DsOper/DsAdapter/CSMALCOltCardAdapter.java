/*
 * After an OLT card record is inserted, the OLT physical adapter is looked up and auto-generates a
 * single physical from the OLT physical template.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSMALCOltCardAdapter extends CSCardAdapter {

    public CSMALCOltCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MALCOlt_Card"));
    }

    public CSMALCOltCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * Overrides the inherited post-insert without calling super.postInsert, so only this one
     * physical is generated here.
     */
    public void postInsert( Connection conn, BaseData data, long transId )
        throws Exception {
        CSPhysicalAdapter adapter;

        //generate default physical
        adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "OltPhysicalAdapter" );
        // The looked-up adapter must be a CSPhysicalAdapter, or the cast above throws
        // ClassCastException.
        adapter.autoGenerate( conn, data, transId, "Olt_PhysicalTemplate", "Olt Physical Default", 1 );
    }

}
