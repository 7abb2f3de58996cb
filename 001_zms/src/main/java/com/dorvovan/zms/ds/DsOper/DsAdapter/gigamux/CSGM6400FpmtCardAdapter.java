/*
 * GM6400 card adapter for the GM6400Fpmt_Card type. It stores rows under the converted type name
 * instead of GM6400_CARD, and it marks every card as needing one slot.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400FpmtCardData;

public class CSGM6400FpmtCardAdapter extends CSGM6400CardAdapter
{
    public CSGM6400FpmtCardAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GM6400Fpmt_Card"));
    }
    
    
    /* Constructor */
    public CSGM6400FpmtCardAdapter(String objectName) throws Exception
    {
        super(objectName);
        
        // These names replace the GM6400_CARD names that the parent constructor set.
        String s = ZMSObjectTypes.convertTypeToName("GM6400Fpmt_Card");
        
        deleteTableName = s;
        tableName =  s;
        viewName =  s;
    }
    
    
    protected void setDataAttrs(BaseData baseData, long op)
    {
        super.setDataAttrs(baseData, op);

        ((CSGM6400FpmtCardData)baseData).setSlotsRequired(1);
    }    

}
