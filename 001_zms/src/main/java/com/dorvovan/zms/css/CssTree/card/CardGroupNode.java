/*
 * Represents a card redundancy group on a device and holds its member entries keyed by slot.
 * Entries added through addChild get this group's cgId and parent link. createData hangs the group
 * under the device handle, and updateAttrs writes card types and the group id, creating member
 * card data on demand. getRedunSlotNumber finds a partner slot for a given card.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardGroupHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSCardGroupData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;

import java.util.Enumeration;
import java.util.Hashtable;

public final class CardGroupNode extends TreeNode
{
    public static final String NODE_NAME = "CardGroupNode";
    /**
     * Maps slot number to CardGroupEntryNode; a second entry for the same slot replaces the first.
     */
    public Hashtable entries;
    public int cgId=0;

    public CardGroupNode()
    {
        entries = new Hashtable(30);
    }

    public String getNodeName()
    {
        return NODE_NAME;
    }

    public void execute(NodeAction action) throws CSSException
    {
        action.execute(this);
        // After the group itself, the action is run on the whole entries table.
        action.execute(entries);
    }

    public void addChild(CardGroupEntryNode node)
    {
        node.setParent(this);
        entries.put( new Integer(node.slot), node );
        // The entry's cgId is copied now, so cgId must be set before children are added; later
        // changes do not reach existing entries.
        node.cgId = cgId;
    }

    public CardGroupEntryNode getCardGroupEntryNode(int slot)
    {
        return (CardGroupEntryNode)entries.get( new Integer(slot) );
    }

    public CSEntityData createData()
    {
        DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();

        CardGroupHandle handle = new CardGroupHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);

        data = new CSCardGroupData(handle);
        data.createAllAttributes();
        return data;
    }

    /**
     * Returns the slot of the first entry whose slot differs from the given one, or -1 if there is
     * none. For example, entries at slots 3 and 4 with slot 3 give 4, and a lone entry at 3 gives
     * -1. With three or more members the result follows the table's enumeration order.
     */
    public int getRedunSlotNumber(int slot)
    {
        int redundSlot = -1;

        CardGroupEntryNode cgEntry = null;
        // Loop through valid cards
        Enumeration elems = entries.elements();
        while( elems.hasMoreElements() )
        {
            cgEntry = (CardGroupEntryNode)elems.nextElement();
            if( cgEntry != null && cgEntry.slot != slot )
            {
                redundSlot = cgEntry.slot;
                break;
            }
        }
        return( redundSlot );
    }

    final public void updateAttrs()
    {
        CSCardGroupData cg = (CSCardGroupData)data;

        CardGroupEntryNode cgEntry = null;
        // Loop through valid cards
        Enumeration elems = entries.elements();
        while( elems.hasMoreElements() )
        {
            cgEntry = (CardGroupEntryNode)elems.nextElement();

            if( cgEntry != null )
            {
                // Slots are 1-based, so slot 5 reads cardNodes[4]; the parent must be a DeviceNode
                // with a card at every member slot, and that card's data is built here if still
                // missing.
                CardNode card = ((DeviceNode) parent).cardNodes[cgEntry.slot - 1];
                if( card.data == null )
                    card.createData();
                // setCardType is called once per member, in the table's enumeration order.
                cg.setCardType( card.data.getHandle().getTypeAsString() );
            }
        }

        cg.setCGId(cgId);
	}

} // class CardGroupNode
