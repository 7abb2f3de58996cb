/*
 * Stores Mcmesc cards in the MCMESCCARD table and view, and ties each card to companion
 * placeholder cards. Loaded cards are marked as needing three slots. Inserting a card
 * auto-generates placeholders from the GigaMuxPlaceHolder_CardTemplate template. Deleting a card
 * first runs the inherited cleanup and then removes placeholders through the registered
 * placeholder adapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;

import java.sql.Connection;

public class CSMcmescCardAdapter extends CSGigaMuxCardAdapter
{
    public CSMcmescCardAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("Mcmesc_Card"));
        deleteTableName = "MCMESCCARD";
        viewName = "MCMESCCARD";
        tableName = "MCMESCCARD";
    }

    public CSMcmescCardAdapter(String objectName) throws Exception
    {
        super(objectName);
        this.deleteTableName = "MCMESCCARD";
        this.viewName = "MCMESCCARD";
        this.tableName = "MCMESCCARD";
    }

    protected void setDataAttrs(BaseData data, long key)
    {
        // The slot count is set after the parent fills the data, so it overrides any value the
        // parent assigned.
        super.setDataAttrs(data,key);
        ((CSCardData)data).setSlotsRequired(3);
    }

    public void postInsert(Connection conn, BaseData data, long transId) throws Exception
    {
        BaseAdapter baseAdapter = new CSGigaMuxPlaceHolderCardAdapter("Mcmesc_Card");

        // The trailing 2 matches the 2 that postDelete passes to deleteFromPrimaryCard for the
        // same card type.
        baseAdapter.autoGenerate(conn, data, transId, "GigaMuxPlaceHolder_CardTemplate",
                        "GigaMux Place Holder Card",2);
    }

    protected void postDelete(Connection conn, BaseData data, long transId)
                    throws Exception
    {
        super.postDelete(conn, data, transId);

        // The adapter is looked up in the shared registry and cast, so the name must map to a
        // CSGigaMuxPlaceHolderCardAdapter instance.
        CSGigaMuxPlaceHolderCardAdapter adapter=(CSGigaMuxPlaceHolderCardAdapter)
        DSMetaOper.getAdapter("GigaMuxPlaceHolderCardAdapter");

        adapter.deleteFromPrimaryCard(conn, data, transId, 2);
    }


}
