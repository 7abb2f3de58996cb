/*
 * Physical handle of type "GigE_Physical" under a card, defaulting to a null card, group 0 and id
 * 0.
 */
package com.dorvovan.zms.common.handles;

public class GigEPhysicalHandle extends PhysicalHandle {

	public GigEPhysicalHandle() {
		this(null, 0, 0);
	}
	
	public GigEPhysicalHandle(CardHandle parent, int groupId, int id) {
		super("GigE_Physical", groupId, id, parent);
	}
	
	public GigEPhysicalHandle(GigEPhysicalHandle h) {
		super(h);
	}
	
    public Object clone() {
        return new GigEPhysicalHandle(this);
    }
	   
   public void setParentHandle(CardHandle parentCard) {
       // The level is taken from the newly assigned card, so the assignment must come first.
       this.parent = parentCard;
       setLevel(this.parent);
   }
}
