/*
 * Stores the card type that fills one slot. setDataAttrs sets that count after the parent has
 * filled the data, and the constructors fix the table names to this card's type.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gme1cCardData;

public class CSGM6400Gme1cCardAdapter extends CSGM6400CardAdapter
{
	public CSGM6400Gme1cCardAdapter() throws Exception
    {
		this(ZMSObjectTypes.convertTypeToName("GM6400Gme1c_Card"));
    }

    public CSGM6400Gme1cCardAdapter(String type) throws Exception
    {
        // Whatever type is passed, the table, view and delete table all become the fixed card type
        // name.
        super(type);
        this.deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gme1c_Card");
        this.tableName = this.deleteTableName;
        this.viewName = this.deleteTableName;
    }

    protected void setDataAttrs(BaseData d, long objId)
    {
        super.setDataAttrs(d, objId);
        CSGM6400Gme1cCardData data = (CSGM6400Gme1cCardData)d;

        int slotsRequired = 1;
        data.setSlotsRequired(slotsRequired);
    }
}
