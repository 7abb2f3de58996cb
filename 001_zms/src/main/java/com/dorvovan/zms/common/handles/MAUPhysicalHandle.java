package com.dorvovan.zms.common.handles;

/**
 * MAUPhysicalHandle is the handle corresponding to the MAUPhysical entity.
 * 
 */

public class MAUPhysicalHandle extends PhysicalHandle {

	public MAUPhysicalHandle() {
		// The cast to InfoServCardHandle selects one constructor, because a bare null would match
		// both the InfoServ and Ether overloads.
		this((InfoServCardHandle)null, 0, 0);
	}

	/**
	 * Constructor for MAUPhysicalHandle.
	 * @param parent Parent InfoServCardHandle.
	 * @param group Group.
	 * @param id ID.
	 */
	public MAUPhysicalHandle(InfoServCardHandle parent, int group, int id) {
		super("MAU_Physical", group, id, parent);
	}
	/**
	 * Constructor for MAUPhysicalHandle.
	 * @param parent Parent EtherCardHandle.
	 * @param group Group.
	 * @param id ID.
	 */
	public MAUPhysicalHandle(EtherCardHandle parent, int group, int id) {
		super("MAU_Physical", group, id, parent);
	}
	
	/**
	 * The new handle takes the peer's parent, so it becomes a sibling of the peer; a null peer
	 * throws NullPointerException.
	 */
	public MAUPhysicalHandle(EtherPhysicalHandle peer, int group, int id) {
		super("MAU_Physical", group, id, peer.getParentHandle());
	}
	
	public MAUPhysicalHandle(MAUPhysicalHandle handle) {
		super(handle);
	}

	/**
	 * Sets a Parent Handle.
	 * @param parent Parent InfoServCardHandle.
	 */
	public void setParentHandle(InfoServCardHandle parent) {
		// The level is recomputed after the parent is set, so it reflects the new card.
		this.parent = parent;
		setLevel(parent);		
	}
	
	/**
	 * Sets a Parent Handle.
	 * @param parent Parent EtherCardHandle.
	 */
	public void setParentHandle(EtherCardHandle parent) {
		// The level is recomputed after the parent is set, so it reflects the new card.
		this.parent = parent;
		setLevel(parent);		
	}
	
	@Override
	public Object clone() {
		return new MAUPhysicalHandle(this);
	}

	static final long serialVersionUID = 7861907313046866771L;
}
