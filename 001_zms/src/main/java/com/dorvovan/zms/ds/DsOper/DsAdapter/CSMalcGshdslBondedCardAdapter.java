/*
 * After a bonded G.SHDSL card is inserted, the DSL physical adapter auto-generates 24 physicals
 * from the shared DSL physical template, using the bonded G.SHDSL default entry.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSMalcGshdslBondedCardAdapter extends CSCardAdapter {

    public CSMalcGshdslBondedCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MalcGshdslBonded_Card"));
    }

    public CSMalcGshdslBondedCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    public void postInsert( Connection conn, BaseData data, long transId )
        throws Exception {
        CSPhysicalAdapter adapter;

        //generate default physicals
        adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "DSLPhysicalAdapter" );
        // This uses the same adapter and template as the 48-port SHDSL card. Only the count, 24,
        // and the default entry name differ.
        adapter.autoGenerate( conn, data, transId, "DSL_PhysicalTemplate", "Bonded G.SHDSL Physical Default", 24 );
    }

}
