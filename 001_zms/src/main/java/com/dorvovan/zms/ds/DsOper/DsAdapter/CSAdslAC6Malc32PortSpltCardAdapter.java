/*
 * Card adapter that, after a card row is inserted, auto-generates its ADSL physical entries and
 * one placeholder card through adapters looked up by name in DSMetaOper. It marks the card as
 * needing two slots. On delete it removes the placeholder, but only after the inherited card
 * cleanup has run.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSAdslAC6Malc32PortSpltCardAdapter extends CSCardAdapter {

    public CSAdslAC6Malc32PortSpltCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("AdslAC6Malc32PortSplt_Card"));
    }

    public CSAdslAC6Malc32PortSpltCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * Keeps the base attribute setup, then overrides the slot requirement with 2 for every card
     * this adapter builds.
     */
    protected void setDataAttrs(BaseData data,long key) {
        super.setDataAttrs(data,key);

        ((CSCardData)data).setSlotsRequired(2);
    }

    /**
     * After the card insert, 32 ADSL physical entries come from the default ADSL template, then a
     * single placeholder card from its default template, all on the caller's connection and
     * transaction id.
     */
    public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
        CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("AdslPhysicalAdapter");
        adapter.autoGenerate(conn,data,transId,
                            "Adsl_PhysicalTemplate",
                            "Adsl Physical Default",32);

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
