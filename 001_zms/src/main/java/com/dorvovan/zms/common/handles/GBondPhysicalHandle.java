/*
 * Bond-group physical handle of type "GBond_Physical" under a card, with a copy constructor behind
 * clone.
 */
package com.dorvovan.zms.common.handles;

public class GBondPhysicalHandle extends BondGroupPhysicalHandle {
	static final long serialVersionUID = -809993433064946868L;

	public GBondPhysicalHandle() {
		this(null, 0, 0);
	}
	
	public GBondPhysicalHandle(CardHandle parent, int groupId, int id) {
		// The parent comes before group and id here, unlike the PhysicalHandle constructors in
		// this package.
		super("GBond_Physical", parent, groupId, id); 
	}
	
	public GBondPhysicalHandle(GBondPhysicalHandle h) {
		super(h);
	}
	
    public Object clone() {
        return new GBondPhysicalHandle(this);
    }
	
}
