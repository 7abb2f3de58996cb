/*
 * Identifies an "ATM_Logical" logical entity under a DeviceHandle parent by group and id, and
 * clone goes through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class ATMLogicalHandle extends LogicalHandle {

	static final long serialVersionUID = 7194348249505550714L;

    public ATMLogicalHandle() {
        this(null, 0, 0);
    }

    /**
     * setLevel runs with the given parent here as well as in setParentHandle, so both ways of
     * attaching a parent apply it.
     */
    public ATMLogicalHandle(DeviceHandle parent, int group, int id) {
    	super("ATM_Logical", group, id, parent);
        setLevel(parent);
    }

    public ATMLogicalHandle(ATMLogicalHandle handle) {
        super(handle);
    }

    public void setParentHandle(DeviceHandle parent) {
        this.parent = parent;
        setLevel(this.parent);
    }
    
    public Object clone() {
    	return new ATMLogicalHandle(this);
    }
}
