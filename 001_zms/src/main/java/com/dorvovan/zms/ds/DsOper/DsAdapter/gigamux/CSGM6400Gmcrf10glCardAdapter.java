/*
 * Stores the 10G card type with its slot count and a single linked place holder card. Inserting
 * the card auto-generates one place holder from the place holder card template. Deleting the card
 * first runs the parent's delete steps and then removes that place holder through the adapter
 * registered under the place holder name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcrf10glCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;

import java.sql.Connection;

public class CSGM6400Gmcrf10glCardAdapter extends CSGM6400CardAdapter
{
	public CSGM6400Gmcrf10glCardAdapter() throws Exception
    {
		this(ZMSObjectTypes.convertTypeToName("GM6400Gmcrf10gl_Card"));
    }

    public CSGM6400Gmcrf10glCardAdapter(String type) throws Exception
    {
        // The fixed card type name below replaces whatever type was passed, so the table, view and
        // delete table all stay on this card's table.
        super(type);
        this.deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmcrf10gl_Card");
        this.tableName = this.deleteTableName;
        this.viewName = this.deleteTableName;
    }
    
	public void postInsert(Connection conn, BaseData d, long shelfId) throws Exception 
	{
    	// A new place holder adapter is made for each insert, built with this card's type name.
    	// The final 1 asks autoGenerate for one place holder from the named template, and
    	// postDelete passes the same 1 when removing it.
    	BaseAdapter adptr = new CSGM6400PlaceHolderCardAdapter(ZMSObjectTypes.convertTypeToName("GM6400Gmcrf10gl_Card"));
    	adptr.autoGenerate(conn, d, shelfId, "GM6400PlaceHolder_CardTemplate", "GM6400 Place Holder Card", 1);
    }
    
	protected void postDelete(Connection conn, BaseData d, long shelfId) throws Exception {
		super.postDelete(conn, d, shelfId);
		// The adapter is looked up by its registered name and cast, so that name must map to a
		// place holder card adapter or this line throws a ClassCastException.
		CSGM6400PlaceHolderCardAdapter adptr = (CSGM6400PlaceHolderCardAdapter)DSMetaOper.getAdapter("GM6400PlaceHolderCardAdapter");
		adptr.deleteFromPrimaryCard(conn, d, shelfId, 1);

	}

    protected void setDataAttrs(BaseData d, long objId)
    {
        super.setDataAttrs(d, objId);
        CSGM6400Gmcrf10glCardData data = (CSGM6400Gmcrf10glCardData)d;

        // The count is fixed at 2 for every card of this type, whatever data or objId is given.
        int slotsRequired = 2;
        data.setSlotsRequired(slotsRequired);
    }
}
