/*
 * Stores the card type that takes one slot. setDataAttrs sets the count after the parent has
 * filled the data, and the constructors bind the tables to the fixed type name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmftiCardData;

public class CSGM6400GmftiCardAdapter extends CSGM6400CardAdapter
{
	public CSGM6400GmftiCardAdapter() throws Exception
    {
		this(ZMSObjectTypes.convertTypeToName("GM6400Gmfti_Card"));
    }

    public CSGM6400GmftiCardAdapter(String type) throws Exception
    {
        // The passed type goes to the parent, but the table, view and delete table all take this
        // card's fixed type name.
        super(type);
        this.deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmfti_Card");
        this.tableName = this.deleteTableName;
        this.viewName = this.deleteTableName;
    }

    protected void setDataAttrs(BaseData d, long objId)
    {
        super.setDataAttrs(d, objId);
        CSGM6400GmftiCardData data = (CSGM6400GmftiCardData)d;

        int slotsRequired = 1;
        data.setSlotsRequired(slotsRequired);
    }

}
