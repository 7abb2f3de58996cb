package com.dorvovan.zms.common.handles;

//========================================================================
//
//The CardHandle contains all information necessary to perform EMS to card
//communications. It follows the ZClass definitions found in the XML Data
//base definitions.
//
//========================================================================
//
public class E3UplinkAtm4PortCardHandle extends CardHandle {
    
    /**
     * Static version ID
     */
    static final long serialVersionUID = -8055749961276937614L;

    /**
     * The empty constructor to build this handle
     */
    public E3UplinkAtm4PortCardHandle() {
        // Null parent and zero ids until the factory supplies them.
        this(null, 0, 0);
    }

    /**
     * Constructor for card handle factory 
     * 
     * @param groupId The group Id
     */
    public E3UplinkAtm4PortCardHandle(ShelfHandle parent, int groupId, int id) {
        // Goes through the protected constructor, which subclasses can also use.
        this("E3UplinkAtm4Port_Card", groupId, id, parent);
    }
    
    /**
     * Constructor for factory with the type, group and id
     */
    protected E3UplinkAtm4PortCardHandle(String type, int groupId, int cardId, ShelfHandle parent) {
        // Protected so that variants can give their own type string.
        super(type, groupId, cardId, parent);
    }

    /**
     * Copy constructor
     * @param handle handle to copy
     */
    public E3UplinkAtm4PortCardHandle(E3UplinkAtm4PortCardHandle handle) {
        // Clones the ancestor chain during the copy.
        super(handle);
    }

	//==========================================================================
	//	BEGIN: OVERRIDDEN METHODS
	//==========================================================================
	
    /**
     * Sets the shelf as the parent handle and updates the level
     */
    public void setParentHandle(ShelfHandle handle) {
        // An overload for ShelfHandle, not an override of the general setter.
        this.parent = handle;
        this.setLevel(this.parent);
    }
    
    /**
     * Clone the handle
     */
    public Object clone() {		
		// Deep copy that keeps this subclass type.
		return new E3UplinkAtm4PortCardHandle(this);
	}
}
