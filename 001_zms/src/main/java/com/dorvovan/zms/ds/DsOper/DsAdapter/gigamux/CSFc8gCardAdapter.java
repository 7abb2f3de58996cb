/*
 * Card adapter for the Fc8g_Card object type. It binds both constructors to the FC8GCARD table and
 * view, and it gives every card the same fixed name after the parent sets the data attributes.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;

public class CSFc8gCardAdapter extends CSGigaMuxCardAdapter
{

    public CSFc8gCardAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("Fc8g_Card"));
        deleteTableName = "FC8GCARD";
        viewName = "FC8GCARD";
        tableName = "FC8GCARD";
    }

    public CSFc8gCardAdapter(String objectName) throws Exception
    {
        super(objectName);
        deleteTableName = "FC8GCARD";
        viewName = "FC8GCARD";
        tableName = "FC8GCARD";
    }

    protected void setDataAttrs(BaseData baseData, long op)
    {
        super.setDataAttrs(baseData, op);
        CSCardData cardData = (CSCardData)baseData;
        // Runs after super.setDataAttrs, so this constant replaces any name the parent set.
        cardData.setName("8gfc Card");
    }
}
