/*
 * Physical handle of type "DspProxy_Physical" under a card: the constructors pass group, id and
 * parent to PhysicalHandle, setParentHandle sets parent and level from one card, and clone copies
 * through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

/**
 * Handle pointing to a physical
 * 
 */

public class DspProxyPhysicalHandle extends PhysicalHandle
{
    public DspProxyPhysicalHandle()
    {
    	// The cast types the null as a CardHandle, giving a handle with no parent and zero group
    	// and id.
    	this((CardHandle)null,0, 0);
    }

    public DspProxyPhysicalHandle( CardHandle parent, int groupId, int id )
    {
    	super("DspProxy_Physical", groupId, id, parent);
    }

    public DspProxyPhysicalHandle(DspProxyPhysicalHandle handle)
    {
        super(handle);
    }

	public void setParentHandle( CardHandle handle ) {
		parent = handle;

		setLevel( parent );
	}

	public Object clone() {
		return new DspProxyPhysicalHandle( this );
	}

}
