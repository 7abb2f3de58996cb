package com.dorvovan.zms.common.handles;

//========================================================================
//
//The <code>E3Atm4PortCardHandle</code> contains all information necessary
//to perform EMS to card communications. It follows the ZClass definitions
//found in the XML Data base definitions. This is the base class for the
//E3 ATM 4-port card handles.
//
//========================================================================
//
public abstract class E3Atm4PortCardHandle extends DS3UnchannelizedCardHandle {

    /**
     * Static version ID
     */
    static final long serialVersionUID = -7023124771818568502L;
	
	/**
	* Constructor for card handle
	* 
	* @param groupId The group Id
	*/
    protected E3Atm4PortCardHandle(String type, int groupId, int cardId, ShelfHandle parent) {
        // Protected because the class is abstract; each concrete variant supplies its type string.
        super(type, groupId, cardId, parent);
    }

	/**
	* The copy constructor of the card handle
	* @param handle The handle to copy
	*/
	public E3Atm4PortCardHandle(E3Atm4PortCardHandle handle) {
		// Subclass copy constructors reach the ancestor cloning through this one.
		super(handle);
	}
	
    /**
     * Sets the shelf as the parent handle and updates the level
     */
    public void setParentHandle(ShelfHandle handle) {
        // Shared ShelfHandle setter; the subclasses repeat it with the same order, field first and
        // then level.
        this.parent = handle;
        this.setLevel(this.parent);
    }    
}
