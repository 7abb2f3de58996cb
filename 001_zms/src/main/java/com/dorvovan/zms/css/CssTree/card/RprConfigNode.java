package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.RprConfigHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRprConfigData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

/**
 * Represent RPR Configuration which is on a card
 *
 */
public final class RprConfigNode extends TreeNode
{
	/** String descriptor for this type of node */
	public static final String NAME = "RprConfigNode";
	
	/**
	 * Constructor of RprConfigNode class
	 */
	protected RprConfigNode()
	{
	}
	public int getShelf()   {
		return shelf;
	}
	public void setShelf(int id){
		shelf = id;
	}
	public void setSlot(int id){
		slot = id;
	}

	public int getSlot()   {
		return slot;
	}
	
	public void setIfIndex(int id){
		ifIndex = id;
	}
	
	public int getIfIndex(){
		return ifIndex;
		}
	
	/**
	 * Return the name of this node
	 * @return String The name of this type of node
	 */
	public String getNodeName()
	{
		return RprConfigNode.NAME;
	}

	/**
	 * Invoke action against the RprConfigNode itself.
	 * @param action The action to be applied to this node
	 */
	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}
	
	/**
	 * create data to be populated into CurrentState for this class
	 */
	public CSEntityData createData()
	{
		/**
		 * get CardHandle from parent.data (card node)
		 */
		CardHandle cardHandle = (CardHandle) parent.data.getHandle();

		/**
		 * Create RprConfigHandle, and set parent handle to CardHandle
		 */
		RprConfigHandle rprConfigHandle = new RprConfigHandle();
		rprConfigHandle.setGroupId(cardHandle.getGroupId().getCurrentValue());
		// The handle id is fixed at 1, matching the single configuration a card holds.
		rprConfigHandle.setHandleId(1);
		rprConfigHandle.setParentHandle(cardHandle);
		
		// Finally, create the RprConfigData with the specified handle and return
		// it.
		data = new CSRprConfigData(rprConfigHandle);
		data.createAllAttributes();
		return data;
	}

	public final void updateAttrs(){
		CSRprConfigData rprConfigData = (CSRprConfigData)data;
		// Only ifIndex is pushed to the data; shelf and slot are not.
		rprConfigData.setIfIndex(ifIndex);
	}
	 
	public int shelf = 0;

	public int slot = 0;
	public int ifIndex = 0;
}
