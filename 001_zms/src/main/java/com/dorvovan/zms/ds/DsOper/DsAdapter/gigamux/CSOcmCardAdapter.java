/*
 * Stores Ocm cards in the OCMCARD table and view; cards with type code 27 or 41 take two slots and
 * get a placeholder companion. setDataAttrs, postInsert and postDelete each test the same two
 * codes. For those types this keeps the slot count, placeholder creation with argument 1 and
 * placeholder removal with argument 1 consistent. Every other code uses only the inherited
 * behaviour.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;

import java.sql.Connection;

public class CSOcmCardAdapter extends CSGigaMuxCardAdapter
{
    public CSOcmCardAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("Ocm_Card"));
        deleteTableName = "OCMCARD";
        viewName = "OCMCARD";
        tableName = "OCMCARD";
    }

    public CSOcmCardAdapter(String objectName) throws Exception
    {
        super(objectName);
        this.deleteTableName = "OCMCARD";
        this.viewName = "OCMCARD";
        this.tableName = "OCMCARD";
    }

    protected void setDataAttrs(BaseData data, long key)
    {
        super.setDataAttrs(data,key);

        // Example: type 41 yields slotsRequired 2, while type 30 keeps whatever the parent set.
        if (( ((CSCardData)data).getCardDorvovanType().getCurrentValue() == 27) ||
              ( ((CSCardData)data).getCardDorvovanType().getCurrentValue() == 41))
        {
            ((CSCardData)data).setSlotsRequired(2);
        }
    }

    public void postInsert(Connection conn, BaseData data, long transId) throws Exception
    {
        if (( ((CSCardData)data).getCardDorvovanType().getCurrentValue() == 27) ||
              ( ((CSCardData)data).getCardDorvovanType().getCurrentValue() == 41))
        {
            // The adapter is created only inside the branch, so other type codes do no placeholder
            // work.
            BaseAdapter baseAdapter = new CSGigaMuxPlaceHolderCardAdapter("Ocm_Card");

                baseAdapter.autoGenerate(conn, data, transId, "GigaMuxPlaceHolder_CardTemplate",
                            "GigaMux Place Holder Card", 1);
        }
    }

    protected void postDelete(Connection conn, BaseData data, long transId) throws Exception
    {
        // The inherited cleanup always runs first. Placeholder removal follows only for codes 27
        // and 41, through the adapter instance registered under GigaMuxPlaceHolderCardAdapter.
        super.postDelete(conn, data, transId);

        if (( ((CSCardData)data).getCardDorvovanType().getCurrentValue() == 27) ||
              ( ((CSCardData)data).getCardDorvovanType().getCurrentValue() == 41))
        {
            CSGigaMuxPlaceHolderCardAdapter adapter=(CSGigaMuxPlaceHolderCardAdapter)
            DSMetaOper.getAdapter("GigaMuxPlaceHolderCardAdapter");

            adapter.deleteFromPrimaryCard(conn, data, transId,1);
        }
    }
}
