/*
 * Forward-host handle with the type tag "Trap_ForwardHost". The default constructor gives it a new
 * RootHandle as parent instead of null.
 */
package com.dorvovan.zms.common.handles;

public class TrapForwardHostHandle extends ForwardHostHandle {
	static final long serialVersionUID = 3904014489037242671L;

	public TrapForwardHostHandle() {
		this(new RootHandle(), 0, 0);
	}

	public TrapForwardHostHandle(EntityHandle parent, int groupId, int id) {
		super("Trap_ForwardHost", groupId, id, parent);
	}

	public TrapForwardHostHandle(TrapForwardHostHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new TrapForwardHostHandle(this);
	}
}
