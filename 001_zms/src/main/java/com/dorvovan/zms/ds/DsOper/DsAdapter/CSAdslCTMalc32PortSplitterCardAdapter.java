/*
 * Card adapter that marks its card as needing two slots. After insert it auto-generates 32 ADSL
 * physical entries and one placeholder card from default templates. On delete it removes that
 * placeholder once the inherited card cleanup has finished.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSAdslCTMalc32PortSplitterCardAdapter extends CSCardAdapter {

    public CSAdslCTMalc32PortSplitterCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("AdslCTMalc32PortSplitter_Card"));
    }

    public CSAdslCTMalc32PortSplitterCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * Replaces the inherited slot requirement with 2 after the base attributes are in place.
     */
    protected void setDataAttrs(BaseData data,long key) {
        super.setDataAttrs(data,key);

        ((CSCardData)data).setSlotsRequired(2);
    }

    /**
     * The ADSL entries are generated first, then exactly one placeholder card, both in the
     * caller's transaction.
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

    /**
     * The base cleanup must succeed first; an exception there means the placeholder delete is
     * never reached.
     */
    protected void postDelete(Connection conn, BaseData data, long transId) throws Exception {
        super.postDelete( conn, data, transId );

        // Delete Placeholder associated with me.
        CSPlaceHolderCardAdapter adapter = (CSPlaceHolderCardAdapter)DSMetaOper.getAdapter("PlaceHolderCardAdapter");
        adapter.deleteFromPrimaryCard(conn, data, transId);
    }

}
