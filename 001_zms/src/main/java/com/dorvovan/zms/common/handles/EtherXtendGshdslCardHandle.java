/*
 * Integral card handle of type "EtherXtendGshdsl_Card" placed under a shelf, with a copy
 * constructor behind clone.
 */
package com.dorvovan.zms.common.handles;

public class EtherXtendGshdslCardHandle extends IntegralCardHandle {
	
	public EtherXtendGshdslCardHandle() {
		this(null, 0, 0);
	}
	
	public EtherXtendGshdslCardHandle(ShelfHandle parentHandle, int groupId, int id) {
		super("EtherXtendGshdsl_Card", groupId, id, parentHandle);
	}
	
	public EtherXtendGshdslCardHandle(EtherXtendGshdslCardHandle h) {
		super(h);
	}
	
	public void setParentHandle(ShelfHandle parent) {
		// The parent is set before setLevel so that the level is derived from the new shelf.
		this.parent = parent;
        setLevel(this.parent);
	}
	
	public Object clone() {
		return new EtherXtendGshdslCardHandle(this);
	}
}
