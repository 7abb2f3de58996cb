/*
 * GM6400 card adapter for the GM6400Gm4ge2g5_Card type. It stores rows under the converted type
 * name instead of GM6400_CARD and marks every card as needing one slot.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gm4ge2g5CardData;

public class CSGM6400Gm4ge2g5CardAdapter extends CSGM6400CardAdapter
{
    public CSGM6400Gm4ge2g5CardAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GM6400Gm4ge2g5_Card"));
    }

    public CSGM6400Gm4ge2g5CardAdapter(String objectName) throws Exception
    {
        super(objectName);
        String s = ZMSObjectTypes.convertTypeToName("GM6400Gm4ge2g5_Card");
        deleteTableName = s;
        tableName =  s;
        viewName =  s;
    }
    
    
    protected void setDataAttrs(BaseData baseData, long op)
    {
        // Runs the parent step first, so the card location is copied before the slot count is set.
        super.setDataAttrs(baseData, op);
        ((CSGM6400Gm4ge2g5CardData)baseData).setSlotsRequired(1);
    }    
    
}
