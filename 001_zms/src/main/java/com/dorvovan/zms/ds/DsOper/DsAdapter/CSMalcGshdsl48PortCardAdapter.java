/*
 * After a 48-port SHDSL card is inserted, the DSL physical adapter auto-generates 48 physicals
 * from the DSL physical template with the SHDSL default entry.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSMalcGshdsl48PortCardAdapter extends CSCardAdapter {

    public CSMalcGshdsl48PortCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MalcGshdsl48Port_Card"));
    }

    public CSMalcGshdsl48PortCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    public void postInsert( Connection conn, BaseData data, long transId )
        throws Exception {
        CSPhysicalAdapter adapter;

        //generate default physicals
        adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "DSLPhysicalAdapter" );
        // The count matches the 48 ports in the card type's name. The bonded G.SHDSL card reuses
        // this adapter and template with 24 and a different default entry.
        adapter.autoGenerate( conn, data, transId, "DSL_PhysicalTemplate", "SHDSL Physical Default", 48 );
    }

}
