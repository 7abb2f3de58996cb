/*
 * Physical handle of type "E1ATM_Physical" that a card or another physical can parent; both
 * three-argument forms pass group, id and parent to DS1ATMPhysicalHandle, and clone copies through
 * the copy constructor.
 */
package com.dorvovan.zms.common.handles;

/**
 * Handle pointing to a physical
 * 
 */

public class E1ATMPhysicalHandle extends DS1ATMPhysicalHandle
{
    static final long serialVersionUID = 3200073304028171712L;

    public E1ATMPhysicalHandle()
    {
    	// The cast makes the null a CardHandle; a bare null would match both the card and the
    	// physical overloads.
    	this((CardHandle)null,0, 0);
    }

    public E1ATMPhysicalHandle( CardHandle parent, int groupId, int id )
    {
    	super("E1ATM_Physical", groupId, id, parent);
    }

    public E1ATMPhysicalHandle( PhysicalHandle parent, int groupId, int id )
    {
    	super("E1ATM_Physical", groupId, id, parent);
    }

    public E1ATMPhysicalHandle(E1ATMPhysicalHandle handle)
    {
        super(handle);
    }

	public Object clone() {
		return new E1ATMPhysicalHandle( this );
	}

}
