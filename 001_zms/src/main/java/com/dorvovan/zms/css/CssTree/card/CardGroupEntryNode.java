/*
 * Tree node for one slot's membership in a card group; it creates entry data under the group's
 * handle and copies shelf, slot and group id into it.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardGroupEntryHandle;
import com.dorvovan.zms.common.handles.CardGroupHandle;
import com.dorvovan.zms.cs.CsData.CSCardGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class CardGroupEntryNode extends TreeNode
{
    public static final String NODE_NAME = "CardGroupEntryNode";
    /**
     * cgId is filled in by CardGroupNode.addChild from the group's id at the time the entry is
     * added.
     */
    public int shelf=0, slot=0, cgId=0;

    public String getNodeName()
    {
        return NODE_NAME;
    }

    public void execute(NodeAction action) throws CSSException
    {
        action.execute(this);
    }

    public CSEntityData createData()
    {
        // The parent must be a CardGroupNode whose data was already created, since its handle
        // gives this entry's group id and parent handle.
        CardGroupHandle cgHandle = (CardGroupHandle) parent.data.getHandle();

        CardGroupEntryHandle handle = new CardGroupEntryHandle();
        handle.setGroupId(cgHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(cgHandle);

        data = new CSCardGroupEntryData(handle);
        data.createAllAttributes();
        return data;
    }

    /**
     * Call only after createData, since it casts the data field it fills.
     */
    final public void updateAttrs()
    {
        CSCardGroupEntryData cge = (CSCardGroupEntryData) data;
        cge.setShelfIndex(shelf);
        cge.setSlotIndex(slot);
        cge.setCGId(cgId);
    }

} // class CardGroupEntryNode
