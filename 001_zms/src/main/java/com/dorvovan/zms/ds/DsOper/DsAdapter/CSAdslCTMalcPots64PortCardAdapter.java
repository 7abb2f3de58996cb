/*
 * Card adapter for a card carrying both ADSL and POTS ports. It requires two slots. After insert
 * it generates 32 ADSL entries at offset 0 and 32 POTS entries starting at offset 32, then one
 * placeholder card. On delete it removes the placeholder after the inherited cleanup.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSAdslCTMalcPots64PortCardAdapter extends CSCardAdapter {

    public CSAdslCTMalcPots64PortCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("AdslCTMalcPots64Port_Card"));
    }

    public CSAdslCTMalcPots64PortCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * Slot requirement is overridden to 2 after the base attributes are set.
     */
    protected void setDataAttrs(BaseData data,long key) {
        super.setDataAttrs(data,key);

        ((CSCardData)data).setSlotsRequired(2);
    }

    public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
        int offset = 0;
        int count = 32;
        CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("AdslPhysicalAdapter");
        adapter.autoGenerate( conn, data, transId,
                              "Adsl_PhysicalTemplate",
                              "Adsl Physical Default",offset,count);

        // offset becomes 0 + 32 = 32, so the POTS range follows directly after the ADSL one
        // instead of overlapping it.
        offset += count;
        count = 32;
        adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("PotsPhysicalAdapter");
        adapter.autoGenerate( conn, data, transId,
                              "Pots_PhysicalTemplate",
                              "Pots Physical Default",offset,count);

        // The placeholder card is generated after both physical ranges.
        BaseAdapter baseAdapter = DSMetaOper.getAdapter("PlaceHolderCardAdapter");
        baseAdapter.autoGenerate(conn,data,transId,
                                 "PlaceHolder_CardTemplate",
                                 "Place Holder Card Default",1);
    }

    protected void postDelete(Connection conn, BaseData data, long transId) throws Exception {
        super.postDelete( conn, data, transId );

        // Delete Placeholder associated with me.
        CSPlaceHolderCardAdapter adapter = (CSPlaceHolderCardAdapter)DSMetaOper.getAdapter("PlaceHolderCardAdapter");
        adapter.deleteFromPrimaryCard(conn, data, transId);
    }

}
