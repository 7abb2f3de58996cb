/*
 * Card adapter for a combined ADSL and POTS card. It marks the card as needing two slots. After
 * insert it lays out 32 ADSL and then 32 POTS physical entries in consecutive offset ranges and
 * adds one placeholder card. On delete it removes that placeholder after the inherited cleanup.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSAdslAC6MalcPotsCardAdapter extends CSCardAdapter {

    public CSAdslAC6MalcPotsCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("AdslAC6MalcPots_Card"));
    }

    public CSAdslAC6MalcPotsCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * Overrides the inherited slot count with 2 after the base attributes are set.
     */
    protected void setDataAttrs(BaseData data,long key) {
        super.setDataAttrs(data,key);

        ((CSCardData)data).setSlotsRequired(2);
    }

    public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
        // offset and count describe each physical range; ADSL starts at offset 0 with count 32.
        int offset = 0;
        int count = 32;
        CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("AdslPhysicalAdapter");
        adapter.autoGenerate( conn, data, transId,
                             "Adsl_PhysicalTemplate",
                             "Adsl Physical Default",offset,count);


        // Moving offset past the ADSL range (0 + 32 = 32) keeps the POTS range from also starting
        // at 0.
        offset += count;
        count = 32;
        adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("PotsPhysicalAdapter");
        adapter.autoGenerate( conn, data, transId,
                              "Pots_PhysicalTemplate",
                              "Pots Physical Default",offset,count);

        // One placeholder card is generated last, after both physical ranges.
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
