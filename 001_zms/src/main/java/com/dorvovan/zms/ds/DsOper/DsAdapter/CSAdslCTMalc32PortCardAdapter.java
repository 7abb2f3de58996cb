/*
 * Card adapter whose only addition is auto-generating 32 ADSL physical entries from the default
 * ADSL physical template once the card row is inserted; everything else is inherited from
 * CSCardAdapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSAdslCTMalc32PortCardAdapter extends CSCardAdapter {

    public CSAdslCTMalc32PortCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("AdslCTMalc32Port_Card"));
    }

    public CSAdslCTMalc32PortCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * The physical adapter is fetched by name from DSMetaOper and cast to CSPhysicalAdapter on
     * each call.
     */
    public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
        CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("AdslPhysicalAdapter");
        adapter.autoGenerate(conn,data,transId,
                            "Adsl_PhysicalTemplate",
                            "Adsl Physical Default",32);

    }
}
