/*
 * Abstract card handle whose constructors all lead into the four-argument form, which hands type,
 * group, card id and shelf parent to CardHandle; subclasses such as E1Atm24PortCardHandle call
 * that form to use their own type string.
 */
package com.dorvovan.zms.common.handles;

/**
 * Handle pointing to a card
 * 
 */

public abstract class Ds1Atm24PortCardHandle extends CardHandle
{
    public static final long serialVersionUID = -7609367311100310478L;

    public Ds1Atm24PortCardHandle() {
    	this(null, 0,0);
    }

    public Ds1Atm24PortCardHandle( ShelfHandle parent, int groupId, int id ) {
    	// The three-argument form fixes the type as "Ds1Atm24Port_Card"; a subclass that needs a
    	// different type must call the four-argument constructor instead.
    	this("Ds1Atm24Port_Card", groupId, id, parent );
    }

	public Ds1Atm24PortCardHandle(String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent );
	}

    public Ds1Atm24PortCardHandle( Ds1Atm24PortCardHandle handle )
    {
        super( handle );
    }

	/**
	 * Stores the new shelf and then passes that same shelf to setLevel, so the parent and the
	 * level are both set from the one argument.
	 */
	public void setParentHandle( ShelfHandle handle ) {
		parent = handle;

		setLevel( parent );
	}

}
