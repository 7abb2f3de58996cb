/*
 * Card adapter whose only extra step is to auto-generate 32 ADSL physical entries from the default
 * ADSL physical template after insert; slot count and delete handling stay as inherited from
 * CSCardAdapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSAdslAC6MalcCardAdapter extends CSCardAdapter {

    public CSAdslAC6MalcCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("AdslAC6Malc_Card"));
    }

    public CSAdslAC6MalcCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * Uses the same connection and transaction id as the card insert itself.
     */
    public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
        CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("AdslPhysicalAdapter");
        adapter.autoGenerate(conn,data,transId,
                            "Adsl_PhysicalTemplate",
                            "Adsl Physical Default",32);

    }
}
