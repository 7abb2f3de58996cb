/*
 * GM6400 card adapter for the GM6400Gm10ge10g_Card type. The card needs two slots, so each insert
 * generates a place holder card for the second slot, and each delete removes that place holder
 * after the parent's cross-connection cleanup. Rows are stored under the converted type name
 * instead of GM6400_CARD.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gm10ge10gCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;

import java.sql.Connection;

public class CSGM6400Gm10ge10gCardAdapter extends CSGM6400CardAdapter
{
    /* Constructor */
    public CSGM6400Gm10ge10gCardAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GM6400Gm10ge10g_Card"));
    }
    
    
    /** Constructor. */
    public CSGM6400Gm10ge10gCardAdapter(String objectName) throws Exception
    {
        super(objectName);
        
        String s = ZMSObjectTypes.convertTypeToName("GM6400Gm10ge10g_Card");
        
        deleteTableName = s;
        tableName =  s;
        viewName =  s;
    }
    
    
    /** Override the method in BaseAdapter class.<br>
     * <li>Generates a place holder card for the additional slot this card occupies.
     * 
     * @param data - BaseData just inserted.
     * @param transactionId
     * @throws Exception
     */
    public void postInsert(Connection conn, BaseData baseData, long transactionId) throws Exception
    {
        
        // Only the place holder generation runs on insert here; the parent's postInsert is not
        // invoked.
        BaseAdapter baseAdapter = new CSGM6400PlaceHolderCardAdapter(ZMSObjectTypes.convertTypeToName("GM6400Gm10ge10g_Card"));
        
        // The trailing 1 matches the 1 passed to deleteFromPrimaryCard in postDelete, so the same
        // generated card is targeted on both paths.
        baseAdapter.autoGenerate(conn, baseData, transactionId, "GM6400PlaceHolder_CardTemplate", "GM6400 Place Holder Card", 1);
    }


    protected void postDelete(Connection conn, BaseData baseData, long transactionId) throws Exception
    {
        // Cross connections on the card are removed first; if that throws, the place holder card
        // is kept.
        super.postDelete(conn, baseData, transactionId);

        CSGM6400PlaceHolderCardAdapter cardAdapter = (CSGM6400PlaceHolderCardAdapter) DSMetaOper.getAdapter("GM6400PlaceHolderCardAdapter");

        // Uses the registered adapter instance rather than a new one like postInsert, and it must
        // be a CSGM6400PlaceHolderCardAdapter for the cast to hold.
        cardAdapter.deleteFromPrimaryCard(conn, baseData, transactionId, 1);

    }
    
    
    protected void setDataAttrs(BaseData baseData, long op)
    {
        // Two slots, one for the card itself and one for the generated place holder.
        super.setDataAttrs(baseData, op);

        ((CSGM6400Gm10ge10gCardData)baseData).setSlotsRequired(2);
    }    

}
