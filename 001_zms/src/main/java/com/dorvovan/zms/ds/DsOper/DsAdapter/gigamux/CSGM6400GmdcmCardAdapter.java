/*
 * Stores the card type that spans two slots and keeps one place holder card with it. postInsert
 * creates the place holder from the place holder card template. postDelete runs the parent's
 * delete work first and then has the registered place holder adapter remove the place holder made
 * for this card. setDataAttrs sets the slot count after the parent fills the data.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmdcmCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;

import java.sql.Connection;

public class CSGM6400GmdcmCardAdapter extends CSGM6400CardAdapter
{
	public CSGM6400GmdcmCardAdapter() throws Exception
    {
		this(ZMSObjectTypes.convertTypeToName("GM6400Gmdcm_Card"));
    }

    public CSGM6400GmdcmCardAdapter(String type) throws Exception
    {
        // The fixed card type name overrides the passed type for the table, view and delete table
        // alike.
        super(type);
        this.deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmdcm_Card");
        this.tableName = this.deleteTableName;
        this.viewName = this.deleteTableName;
    }
    
	public void postInsert(Connection conn, BaseData d, long shelfId) throws Exception 
	{
    	// This adapter is built fresh with this card's type name rather than taken from the
    	// registry, unlike the one used on delete.
    	BaseAdapter adptr = new CSGM6400PlaceHolderCardAdapter(ZMSObjectTypes.convertTypeToName("GM6400Gmdcm_Card"));
    	adptr.autoGenerate(conn, d, shelfId, "GM6400PlaceHolder_CardTemplate", "GM6400 Place Holder Card", 1);
    }
    
	/**
	 * The final argument is 1, the one place holder made on insert; keep both in mind if either
	 * value is changed.
	 */
	protected void postDelete(Connection conn, BaseData d, long shelfId) throws Exception {
		super.postDelete(conn, d, shelfId);
		// The parent's delete runs before the place holder lookup; the registry name must resolve
		// to a place holder card adapter, since the cast fails otherwise.
		CSGM6400PlaceHolderCardAdapter adptr = (CSGM6400PlaceHolderCardAdapter)DSMetaOper.getAdapter("GM6400PlaceHolderCardAdapter");
		adptr.deleteFromPrimaryCard(conn, d, shelfId, 1);
	}

    protected void setDataAttrs(BaseData d, long objId)
    {
        super.setDataAttrs(d, objId);
        CSGM6400GmdcmCardData data = (CSGM6400GmdcmCardData)d;

        // The count of 2 is set for every card of this type, regardless of objId.
        int slotsRequired = 2;
        data.setSlotsRequired(slotsRequired);
    }
}
