/*
 * Physical handle of type "GponOlt_Physical" under a card, with clone built on the copy
 * constructor.
 */
package com.dorvovan.zms.common.handles;

public class GponOltPhysicalHandle extends PhysicalHandle {

	public GponOltPhysicalHandle() {
		this(null, 0, 0);
	}
	
	public GponOltPhysicalHandle(CardHandle parent, int groupId, int id) {
		super("GponOlt_Physical", groupId, id, parent);
	}
	
	public GponOltPhysicalHandle(GponOltPhysicalHandle h) {
		super(h);
	}
	
	@Override
	public Object clone() {
		return new GponOltPhysicalHandle(this);
	}
}
