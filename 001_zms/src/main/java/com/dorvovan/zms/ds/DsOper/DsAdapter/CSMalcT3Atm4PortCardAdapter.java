/*
 * After a T3 ATM 4-port card is inserted, the T3 unchannelized physical adapter auto-generates
 * four physicals from its template, starting at offset 0.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSMalcT3Atm4PortCardAdapter extends CSCardAdapter {

    public CSMalcT3Atm4PortCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("MalcT3Atm4Port_Card"));
    }

    public CSMalcT3Atm4PortCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * Mirrors the E3 ATM 4-port card with the T3 adapter and template, and does not call
     * super.postInsert.
     */
    public void postInsert( Connection conn, BaseData data, long transId )
        throws Exception {
        CSPhysicalAdapter adapter = null;
        int offset = 0;
        int count  = 4;

        //generate default physicals
        adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "T3UnchannelizedPhysicalAdapter" );
        adapter.autoGenerate( conn, data, transId, "T3Unchannelized_PhysicalTemplate",
                              "T3 Unchannelized Physical Default", offset, count );
    }

}
