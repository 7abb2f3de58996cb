package com.dorvovan.zms.common.handles;

//========================================================================
//
//The <code>E3Aal5Atm4PortCardHandle</code> contains all information necessary
//to perform EMS to card communications. It follows the ZClass definitions
//found in the XML Data base definitions.
//
//========================================================================
//

public class E3Aal5Atm4PortCardHandle extends E3Atm4PortCardHandle {

    /**
     * Static version ID
     */
    static final long serialVersionUID = 5388962293843704447L;

	/**
	* The empty constructor to build this handle
	*/
	public E3Aal5Atm4PortCardHandle() {
		// Null parent and zero ids until a shelf is given.
		this(null, 0, 0);
	}

	/**
	* Constructor for card handle
	*/
    public E3Aal5Atm4PortCardHandle(ShelfHandle parent, int groupId, int id) {
        // The type string separates this card from the other E3 ATM 4-port variants.
        super("E3Aal5Atm4Port_Card", groupId, id, parent);
    }

	/**
	* The copy constructor of the card handle
	* @param handle The handle to copy
	*/
    public E3Aal5Atm4PortCardHandle(E3Aal5Atm4PortCardHandle handle) {
        // Copies through the abstract base, cloning the parents.
        super(handle);
    }
    
    /**
     * Clone the handle
     */
    public Object clone() {
        // Each concrete subclass must supply a clone that keeps its own type.
        return new E3Aal5Atm4PortCardHandle(this);
    }
	
    /**
     * Sets the shelf as the parent handle and updates the level
     */
    public void setParentHandle(ShelfHandle handle) {
        // Assignment before setLevel, so the level reflects the new parent.
        this.parent = handle;
        this.setLevel(this.parent);
    }
}
