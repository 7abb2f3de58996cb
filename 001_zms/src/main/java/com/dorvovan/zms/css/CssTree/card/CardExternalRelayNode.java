/*
 * Tree node for an external relay on a card; it builds relay data under its parent card's handle
 * and writes the relay id into it.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardExternalRelayHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.cs.CsData.CSCardExternalRelayData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final  class CardExternalRelayNode extends TreeNode {
    public static final String NAME="CardExternalRelayNode";

    // instance variables to store intermediate attribute values;
    public int shelf=0;
    public int slot=0;
    public int relayId=0;
	  
    /**
     * Protected, so in this final class only code in the same package can create instances.
     */
    protected CardExternalRelayNode(){
    }
	
	public int getShelf()
	{
		return shelf;
	}

	public void setShelf(int shelf)
	{
		this.shelf = shelf;
	}

	public void setSlot(int slot)
	{
		this.slot = slot;
	}

	public int getSlot()
	{
		return slot;
	}
    public void setRelayId(int relayId) {
        this.relayId = relayId;
    }

    public int getRelayId() {
        return relayId;
    }
    public String getNodeName(){
        return NAME;	  
    }

    public void execute(NodeAction action) throws CSSException{
        action.execute(this);
    }
    
    public CSEntityData createData(){
        // Requires the parent card node's data to exist already, since its handle supplies both
        // the group id and the parent handle; createData on the card must run first.
        CardHandle cardHandle=(CardHandle) parent.data.getHandle();
        CardExternalRelayHandle handle=new CardExternalRelayHandle();
        handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(cardHandle);
        data=new CSCardExternalRelayData(handle);
        data.createAllAttributes();
        return data;
    }

    /**
     * Must run after createData because it casts the data field; only relayId is written, while
     * shelf and slot stay on this node.
     */
    final public void updateAttrs(){
		CSCardExternalRelayData cge = (CSCardExternalRelayData)data;
		cge.setRelayId(this.relayId);
    }
}
