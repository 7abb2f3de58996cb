package com.dorvovan.zms.common.handles;

//========================================================================
//
//The CardHandle contains all information necessary to perform EMS to card
//communications. It follows the ZClass definitions found in the XML Data
//base definitions.
//
//========================================================================
//
public class E3Atm4PortPolyCardHandle extends E3Atm4PortCardHandle {

    /**
     * Static version ID
     */
    static final long serialVersionUID = 7783088564379967208L;

	/**
	* The empty constructor to build this handle
	*/
	public E3Atm4PortPolyCardHandle() {
		// Null parent and zero ids; the handle is not placed until a shelf is given.
		this(null, 0, 0);
	}

	/**
	* Constructor for card handle
	* 
	* @param groupId The group Id
	*/
    public E3Atm4PortPolyCardHandle(ShelfHandle parent, int groupId, int id) {
        // Type string for the Poly variant of the E3 ATM 4-port card.
        super("E3Atm4PortPoly_Card", groupId, id, parent);
    }
	
    /**
	* The copy constructor of the card handle
	* @param handle The handle to copy
	*/
	public E3Atm4PortPolyCardHandle(E3Atm4PortPolyCardHandle handle) {
		// Deep copy through the abstract base.
		super(handle);
	}
	
	/**
	 * Clone the handle
	 */
	public Object clone() {
	    // Keeps the Poly type on the clone.
	    return new E3Atm4PortPolyCardHandle(this);
	}
	
    /**
     * Sets the shelf as the parent handle and updates the level
     */
    public void setParentHandle(ShelfHandle handle) {
        // The field is set before setLevel reads it.
        this.parent = handle;
        this.setLevel(this.parent);
    }
}
