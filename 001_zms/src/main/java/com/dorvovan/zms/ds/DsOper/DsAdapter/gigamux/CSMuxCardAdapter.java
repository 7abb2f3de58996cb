/*
 * Stores Mux cards in the MUXCARD table and view, with slot needs and placeholder handling chosen
 * by the card's type code. Only codes 42 and 37 are acted on: setDataAttrs sets two or three
 * required slots, and postInsert auto-generates placeholders with argument 1 or 2. For both codes,
 * postDelete calls the placeholder adapter's deleteFromPrimaryCard after the inherited cleanup.
 * Any other code leaves the slots as the parent set them, and creates or removes no placeholders.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;

import java.sql.Connection;

public class CSMuxCardAdapter extends CSGigaMuxCardAdapter
{
    public CSMuxCardAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("Mux_Card"));
        deleteTableName = "MUXCARD";
        viewName = "MUXCARD";
        tableName = "MUXCARD";
    }

    public CSMuxCardAdapter(String objectName) throws Exception
    {
        super(objectName);

        this.deleteTableName = "MUXCARD";
        this.viewName = "MUXCARD";
        this.tableName = "MUXCARD";
    }

    protected void setDataAttrs(BaseData data, long key)
    {
        super.setDataAttrs(data,key);

        // Example: a card with type value 37 ends with slotsRequired 3, and one with 42 gets 2.
        // Other values keep the parent's setting.
        if ( ((CSCardData)data).getCardDorvovanType().getCurrentValue() == 42)
        {
            ((CSCardData)data).setSlotsRequired(2);
        }
        else if ( ((CSCardData)data).getCardDorvovanType().getCurrentValue() == 37)
         {
             ((CSCardData)data).setSlotsRequired(3);
         }
    }

    public void postInsert(Connection conn, BaseData data,
                    long transId) throws Exception
    {
        // The placeholder adapter is created before the type check, so it is built even when
        // neither branch runs.
        BaseAdapter baseAdapter = new CSGigaMuxPlaceHolderCardAdapter("Mux_Card");
        if ( ((CSCardData)data).getCardDorvovanType().getCurrentValue() == 42)
        {
            baseAdapter.autoGenerate(conn, data, transId, "GigaMuxPlaceHolder_CardTemplate",
                            "GigaMux Place Holder Card",1);
        }
        else if ( ((CSCardData)data).getCardDorvovanType().getCurrentValue() == 37)
        {
            baseAdapter.autoGenerate(conn, data, transId, "GigaMuxPlaceHolder_CardTemplate",
                            "GigaMux Place Holder Card",2);
        }

    }

    protected void postDelete(Connection conn, BaseData data, long transId)
                    throws Exception
    {
        // The inherited cleanup runs first for every type. The placeholder step follows only for
        // codes 42 and 37, each passing argument 2.
        super.postDelete(conn, data, transId);

        if (( ((CSCardData)data).getCardDorvovanType().getCurrentValue() == 42))
        {
            CSGigaMuxPlaceHolderCardAdapter adapter=(CSGigaMuxPlaceHolderCardAdapter)
            DSMetaOper.getAdapter("GigaMuxPlaceHolderCardAdapter");

            adapter.deleteFromPrimaryCard(conn, data, transId,2);
        }
        else if ( ((CSCardData)data).getCardDorvovanType().getCurrentValue() == 37)
        {
            CSGigaMuxPlaceHolderCardAdapter adapter=(CSGigaMuxPlaceHolderCardAdapter)
            DSMetaOper.getAdapter("GigaMuxPlaceHolderCardAdapter");

            adapter.deleteFromPrimaryCard(conn, data, transId,2);
        }
    }

}
