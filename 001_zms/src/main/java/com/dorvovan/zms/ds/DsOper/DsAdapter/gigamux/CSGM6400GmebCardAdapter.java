/*
 * Stores the card type that takes one slot. setDataAttrs sets the slot count once the parent's
 * attribute filling is done, and the constructors bind the tables to the fixed type name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmebCardData;

public class CSGM6400GmebCardAdapter extends CSGM6400CardAdapter
{
	public CSGM6400GmebCardAdapter() throws Exception
    {
		this(ZMSObjectTypes.convertTypeToName("GM6400Gmeb_Card"));
    }

    public CSGM6400GmebCardAdapter(String type) throws Exception
    {
        // The passed type goes to the parent, while the three table names are set to this card's
        // fixed type.
        super(type);
        this.deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmeb_Card");
        this.tableName = this.deleteTableName;
        this.viewName = this.deleteTableName;
    }

    protected void setDataAttrs(BaseData d, long objId)
    {
        super.setDataAttrs(d, objId);
        CSGM6400GmebCardData data = (CSGM6400GmebCardData)d;

        int slotsRequired = 1;
        data.setSlotsRequired(slotsRequired);
    }
}
