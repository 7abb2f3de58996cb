/*
 * Concrete card handle of type "Ds1Ima8Port_Card": the no-argument and three-argument constructors
 * chain into the four-argument one, which passes type, group, card id and shelf parent to
 * CardHandle, and clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

/**
 * Handle pointing to a card
 * 
 */

public class Ds1Ima8PortCardHandle extends CardHandle
{
    public static final long serialVersionUID = 2125162057091778059L;

    public Ds1Ima8PortCardHandle() {
    	// Gives a handle with no shelf parent and with group and card id both zero.
    	this(null, 0,0);
    }

    public Ds1Ima8PortCardHandle( ShelfHandle parent, int groupId, int id ) {
    	this("Ds1Ima8Port_Card", groupId, id, parent );
    }

	public Ds1Ima8PortCardHandle(String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent );
	}

    public Ds1Ima8PortCardHandle( Ds1Ima8PortCardHandle handle )
    {
        super( handle );
    }

	/**
	 * The parent is stored first and then passed to setLevel, so both come from the one shelf
	 * argument.
	 */
	public void setParentHandle( ShelfHandle handle ) {
		parent = handle;

		setLevel( parent );
	}

	public Object clone() {
		return new Ds1Ima8PortCardHandle( this );
	}

}
