/*
 * Models a Reach DSL card as an AdslCardNode whose port count is kept, so that create() builds a
 * matching node, and whose CurrentState data comes from a handle built from the shelf, its group
 * id and the slot.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ReachDslCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSReachDslCardData;

/**
 * Represents a Reach DSL device.
 * 
 */
public class ReachDslCardNode extends AdslCardNode {
	private ReachDslCardNode() {
		super(24);
	}
	
	protected ReachDslCardNode(int numPorts) {
		super(numPorts);
		// Recorded so that create() produces a new node with this same port count.
		max_phy_ports = numPorts;
	}

	public CardNode create() {
		return new ReachDslCardNode(max_phy_ports);
	}
	
	public String getNodeName(){
		return "ReachDslCardNode";
	}
	public CSEntityData createData() {
		ShelfHandle shelfHandle = createShelfHandle();
		int groupId = shelfHandle.getGroupId().getCurrentValue();
		CardHandle cardHandle = new ReachDslCardHandle(shelfHandle, groupId, slot);
		// Kept in data as well as returned.
		data = new CSReachDslCardData((ReachDslCardHandle)cardHandle);
		data.createAllAttributes();
		return data;		
		
	}
	

}
