/*
 * Physical-port handle of type "Ether_Physical" that sits under a card. It adds nothing beyond its
 * type and card-typed parent setter; copies go through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class EtherPhysicalHandle extends PhysicalHandle {
	static final long serialVersionUID = 4453878021442540675L;

	public EtherPhysicalHandle() {
		this(null, 0, 0);
	}
	
	public EtherPhysicalHandle(CardHandle parentHandle, int groupId, int id) {
		super("Ether_Physical", groupId, id, parentHandle);
	}

	/**
	 * Lets subclasses pass their own object type while keeping the card parent.
	 */
	protected EtherPhysicalHandle(String zmsObjType, CardHandle parentHandle, int groupId, int id) {
		super(zmsObjType, groupId, id, parentHandle);
	}

	public EtherPhysicalHandle(EtherPhysicalHandle h) {
		super(h);
	}
	
	public void setParentHandle(CardHandle parent) {
		// The parent must be assigned first, because setLevel is handed the new this.parent.
		this.parent = parent;
        setLevel(this.parent);
	}
    
    public Object clone() {
        return new EtherPhysicalHandle(this); 
    }
}
