/*
 * Stores the card type that fills one slot, setting that slot count after the parent has filled
 * the data in setDataAttrs. The type name is fixed by the constructors.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmdpmCardData;

public class CSGM6400GmdpmCardAdapter extends CSGM6400CardAdapter
{
	public CSGM6400GmdpmCardAdapter() throws Exception
    {
		this(ZMSObjectTypes.convertTypeToName("GM6400Gmdpm_Card"));
    }

    public CSGM6400GmdpmCardAdapter(String type) throws Exception
    {
        // The table names use the fixed card type name, not the passed one.
        super(type);
        this.deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmdpm_Card");
        this.tableName = this.deleteTableName;
        this.viewName = this.deleteTableName;
    }

    protected void setDataAttrs(BaseData d, long objId)
    {
        super.setDataAttrs(d, objId);
        CSGM6400GmdpmCardData data = (CSGM6400GmdpmCardData)d;

        int slotsRequired = 1;
        data.setSlotsRequired(slotsRequired);
    }
}
