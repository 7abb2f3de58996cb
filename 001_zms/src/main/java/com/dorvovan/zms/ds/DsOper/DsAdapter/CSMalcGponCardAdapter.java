/*
 * After a GPON card is inserted, the GPON OLT physical adapter is looked up and auto-generates a
 * single physical from the GPON OLT physical template.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSMalcGponCardAdapter extends CSCardAdapter {

    public CSMalcGponCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MalcGpon_Card"));
    }

    public CSMalcGponCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * Overrides the inherited post-insert without calling super, so this one physical is all that
     * is generated here.
     */
    public void postInsert( Connection conn, BaseData data, long transId )
        throws Exception {
        CSPhysicalAdapter adapter;

        //generate default physical
        adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "GponOltPhysicalAdapter" );
        adapter.autoGenerate( conn, data, transId, "GponOlt_PhysicalTemplate", "Gpon Olt Physical Default", 1 );
    }

}
