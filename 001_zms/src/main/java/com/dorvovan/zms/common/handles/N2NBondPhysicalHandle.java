/*
 * Physical bond-group handle of type "N2NBond_Physical", placed under a CardHandle with a group
 * and id; clone copies it through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class N2NBondPhysicalHandle extends BondGroupPhysicalHandle {
	public N2NBondPhysicalHandle() {
		this(null, 0, 0);
	}
	public N2NBondPhysicalHandle(CardHandle parent, int group, int id)
	{
		super("N2NBond_Physical", parent, group, id);
	}
	public N2NBondPhysicalHandle(N2NBondPhysicalHandle handle)
	{
		super(handle);
	}

	public Object clone()
	{
		return new N2NBondPhysicalHandle(this);
	}

	static final long serialVersionUID = -80999319064946868L;
}
