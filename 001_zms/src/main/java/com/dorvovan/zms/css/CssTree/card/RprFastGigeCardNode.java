/*
 * Card node for the fast GigE RPR card. It reuses all interface handling inherited from the
 * RprGigE card node. It differs only in its node name and in createData, which always builds a
 * fast GigE card handle and data object from the shelf handle, group id and slot, whatever the
 * card type code.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.RprFastGigeCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRprFastGigeCardData;

public class RprFastGigeCardNode extends RprGigECardNode
{
    public static final String NAME = "RprFeGeCardNode";


    // Constructor(s)
    public RprFastGigeCardNode()
    { super(); }

    protected RprFastGigeCardNode(int numLGs)
    { super(numLGs); }

    public CardNode create()
    {
        return new RprFastGigeCardNode(MAX_PORTS);
    }

    public String getNodeName()
    { return NAME; }

    // Inherited abstract method(s)
    public CSEntityData createData()
    {
        ShelfHandle shelfH = createShelfHandle();
        int groupId = shelfH.getGroupId().getCurrentValue();
        RprFastGigeCardHandle cardH = new RprFastGigeCardHandle(shelfH, groupId, slot);
        data = new CSRprFastGigeCardData(cardH);
        data.createAllAttributes();
        return data;
    }
}
