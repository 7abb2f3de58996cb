/*
 * Physical handle of type "GponOnu1U_Physical" whose parent is a card. It sets up no
 * parent-specific level logic of its own.
 */
package com.dorvovan.zms.common.handles;

/**
 * the Class used to represent the GPON ONT Physical object
 * 
 *
 */
public class GponOnu1UPhysicalHandle extends PhysicalHandle {
	private static final long serialVersionUID = -7068613175201979026L;
	
	
	public GponOnu1UPhysicalHandle() {
		this(null, 0, 0);
	}
	
	/**
	 * The no-argument form routes here with a null card, group 0 and id 0.
	 */
	public GponOnu1UPhysicalHandle(CardHandle parentHandle, int groupId, int id) {
		super("GponOnu1U_Physical", groupId, id, parentHandle);
	}
	
	public GponOnu1UPhysicalHandle(GponOnu1UPhysicalHandle h) {
		super(h);
	}

	
    public Object clone() {
        return new GponOnu1UPhysicalHandle(this);
    }
}
