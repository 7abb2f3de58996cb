/*
 * Card node for the NT variant of the fast GigE RPR card. It builds on the G2 card node, so its
 * uplink, RPR, link-aggregation, port 2 and port 3 interface fields are inherited. Only the node
 * name and createData differ, and createData always produces an NT card handle and data object
 * from the shelf handle, group id and slot.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.RprFastGigeNtCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRprFastGigeNtCardData;

public class RprFastGigeNtCardNode extends RprGigEG2CardNode
{
    public static final String NAME = "RprFeGeNtCardNode";


    // Constructor(s)
    public RprFastGigeNtCardNode()
    { super(); }

    protected RprFastGigeNtCardNode(int numLGs)
    { super(numLGs); }

    public CardNode create()
    {
        return new RprFastGigeNtCardNode(4);
    }

    public String getNodeName()
    { return NAME; }

    // Inherited abstract method(s)
    public CSEntityData createData()
    {
        ShelfHandle shelfH = createShelfHandle();
        int groupId = shelfH.getGroupId().getCurrentValue();
        RprFastGigeNtCardHandle cardH = new RprFastGigeNtCardHandle(shelfH, groupId, slot);
        data = new CSRprFastGigeNtCardData(cardH);
        data.createAllAttributes();
        return data;
    }
}
