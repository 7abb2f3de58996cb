package com.dorvovan.zms.common.handles;

//========================================================================
//
//The <code>E3Aal52Atm4PortCardHandle</code> contains all information necessary
//to perform EMS to card communications. It follows the ZClass definitions
//found in the XML Data base definitions.
//
//========================================================================
//
public class E3Aal52Atm4PortCardHandle extends E3Atm4PortCardHandle {

    /**
     * Static version ID
     */
    static final long serialVersionUID = 8603428456607152389L;

	/**
	* The empty constructor to build this handle
	*/
	public E3Aal52Atm4PortCardHandle() {
		// Null parent; the level is not set until setParentHandle is called.
		this(null, 0, 0);
	}

	/**
	* Constructor for card handle
	* 
	* @param groupId The group Id
	*/
    public E3Aal52Atm4PortCardHandle(ShelfHandle parent, int groupId, int id) {
        // Passes its type string to the abstract E3 ATM base, which holds the shared behaviour.
        super("E3Aal52Atm4Port_Card", groupId, id, parent);
    }

	/**
	* The copy constructor of the card handle
	* @param handle The handle to copy
	*/
	public E3Aal52Atm4PortCardHandle(E3Aal52Atm4PortCardHandle handle) {
		// Deep copy through the base classes.
		super(handle);
	}
	
	/**
	 * Clone the handle
	 */
	public Object clone() {
	    // Overridden because the abstract base gives no clone of its own.
	    return new E3Aal52Atm4PortCardHandle(this);
	}

    /**
     * Sets the shelf as the parent handle and updates the level
     */
    public void setParentHandle(ShelfHandle handle) {
        // The field is set before setLevel so that the level follows the new shelf.
        this.parent = handle;
        this.setLevel(this.parent);
    }
}
