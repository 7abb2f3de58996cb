/*
 * Concrete 24-port card handle that reuses Ds1Atm24PortCardHandle but passes the type
 * "E1Atm24Port_Card" in place of the DS1 one, and adds clone through its copy constructor.
 */
package com.dorvovan.zms.common.handles;

/**
 * Handle pointing to a card
 * 
 */

public class E1Atm24PortCardHandle extends Ds1Atm24PortCardHandle
{
    public static final long serialVersionUID = -5655881040846324983L;

    public E1Atm24PortCardHandle() {
    	this(null, 0,0);
    }

    public E1Atm24PortCardHandle( ShelfHandle parent, int groupId, int id ) {
    	super("E1Atm24Port_Card", groupId, id, parent );
    }

    public E1Atm24PortCardHandle( E1Atm24PortCardHandle handle )
    {
        super( handle );
    }

	/**
	 * Stores the new shelf and then passes that same shelf to setLevel, the same steps as the
	 * parent class's method.
	 */
	public void setParentHandle( ShelfHandle handle ) {
		parent = handle;

		setLevel( parent );
	}

	public Object clone() {
		return new E1Atm24PortCardHandle( this );
	}

}
