/*
 * Stores the card type that fills one slot. setDataAttrs sets this count after the parent has
 * filled the data, and the constructors fix the tables to this card's type name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmei80CardData;

public class CSGM6400Gmei80CardAdapter extends CSGM6400CardAdapter
{
	public CSGM6400Gmei80CardAdapter() throws Exception
    {
		this(ZMSObjectTypes.convertTypeToName("GM6400Gmei80_Card"));
    }

    public CSGM6400Gmei80CardAdapter(String type) throws Exception
    {
        // After the parent is built with the passed type, the table, view and delete table are all
        // set to the fixed card type name.
        super(type);
        this.deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmei80_Card");
        this.tableName = this.deleteTableName;
        this.viewName = this.deleteTableName;
    }

    protected void setDataAttrs(BaseData d, long objId)
    {
        super.setDataAttrs(d, objId);
        CSGM6400Gmei80CardData data = (CSGM6400Gmei80CardData)d;

        int slotsRequired = 1;
        data.setSlotsRequired(slotsRequired);
    }
}
