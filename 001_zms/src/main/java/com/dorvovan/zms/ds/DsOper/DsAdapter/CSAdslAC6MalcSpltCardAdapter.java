/*
 * Card adapter that needs two slots and, after insert, auto-generates 32 ADSL physical entries
 * plus one placeholder card from their default templates. On delete, the inherited card cleanup
 * runs before the placeholder tied to this card is removed.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSAdslAC6MalcSpltCardAdapter extends CSCardAdapter {

    public CSAdslAC6MalcSpltCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("AdslAC6MalcSplt_Card"));
    }

    public CSAdslAC6MalcSpltCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * Inherited attributes are set first; the slot requirement is then forced to 2.
     */
    protected void setDataAttrs(BaseData data,long key) {
        super.setDataAttrs(data,key);

        ((CSCardData)data).setSlotsRequired(2);
    }

    /**
     * Physical entries are created before the placeholder, both within the caller's transaction.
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
     * super.postDelete runs before the placeholder removal, so the base card cleanup always
     * precedes it.
     */
    protected void postDelete(Connection conn, BaseData data, long transId) throws Exception {
        super.postDelete( conn, data, transId );

        // Delete Placeholder associated with me.
        CSPlaceHolderCardAdapter adapter = (CSPlaceHolderCardAdapter)DSMetaOper.getAdapter("PlaceHolderCardAdapter");
        adapter.deleteFromPrimaryCard(conn, data, transId);
    }

}
