/*
 * Stores the card type that takes one slot, setting that count after the parent fills the data.
 * The constructors tie the tables to this card's fixed type name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmerCardData;

public class CSGM6400GmerCardAdapter extends CSGM6400CardAdapter
{
	public CSGM6400GmerCardAdapter() throws Exception
    {
		this(ZMSObjectTypes.convertTypeToName("GM6400Gmer_Card"));
    }

    public CSGM6400GmerCardAdapter(String type) throws Exception
    {
        // Whichever type is passed, the three table names become the fixed card type name.
        super(type);
        this.deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmer_Card");
        this.tableName = this.deleteTableName;
        this.viewName = this.deleteTableName;
    }

    protected void setDataAttrs(BaseData d, long objId)
    {
        super.setDataAttrs(d, objId);
        CSGM6400GmerCardData data = (CSGM6400GmerCardData)d;

        int slotsRequired = 1;
        data.setSlotsRequired(slotsRequired);
    }
}
