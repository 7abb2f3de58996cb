/*
 * Physical handle typed CellRelayProxy_Physical that sits under a card; setParentHandle assigns
 * the new card and then recomputes the level from it.
 */
package com.dorvovan.zms.common.handles;

public class CellRelayProxyPhysicalHandle extends PhysicalHandle {
	
	public CellRelayProxyPhysicalHandle(){
		this(null, 0, 0);
	}
	
	public CellRelayProxyPhysicalHandle(CardHandle parent, int groupId, int id){	
		super("CellRelayProxy_Physical", groupId, id, parent);
	}

	public CellRelayProxyPhysicalHandle(CellRelayProxyPhysicalHandle handle){	
		super(handle);
	}
	
	public void setParentHandle(CardHandle handle) {
		parent = handle;
		setLevel(parent);
	}

	public Object clone() {
		return new CellRelayProxyPhysicalHandle(this);
	}
}
