package com.dorvovan.zms.common.handles;

//========================================================================
//
//Handle for an unchannelized E3 physical interface. It follows the ZClass
//definitions found in the XML Data base definitions.
//
//========================================================================
//
public class E3UnchannelizedPhysicalHandle extends DS3UnchannelizedPhysicalHandle {

    /**
     * Static version ID
     */
    static final long serialVersionUID = -7132372186930167152L;

	/**
	* The empty constructor to build this handle
	*/
	public E3UnchannelizedPhysicalHandle() {
		// Null parent; the handle is not placed until setParentHandle is given an E3 ATM card.
		this(null, 0, 0);
	}

	/**
	* Constructor for the handle
	* 
	* @param groupId The group Id
	*/
    public E3UnchannelizedPhysicalHandle(E3Atm4PortCardHandle parent, int groupId, int id) {
        // The parent is restricted at compile time to the E3 ATM 4-port card family.
        super("E3Unchannelized_Physical", groupId, id, parent);
    }
   
	/**
	* The copy constructor of the object
	* @param handle The handle to copy
	*/
	public E3UnchannelizedPhysicalHandle(E3UnchannelizedPhysicalHandle handle) {
		// Deep copy through the DS3 unchannelized base.
		super(handle);
	}
	
	/** 
	 * Clone the handle
	 */
	public Object clone() {
		
		// Keeps the E3 unchannelized type on the copy.
		return new E3UnchannelizedPhysicalHandle(this);
	}
	
    /**
     * Sets the E3 ATM card as the parent handle and updates the level
     */
    public void setParentHandle(E3Atm4PortCardHandle handle) {
		// The field is set first because setLevel reads it.
		this.parent = handle;
		this.setLevel(this.parent);
	} 
}
