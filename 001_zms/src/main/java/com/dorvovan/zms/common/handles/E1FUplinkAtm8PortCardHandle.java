package com.dorvovan.zms.common.handles;

// ========================================================================
//
// The CardHandle contains all information necessary to perform EMS to card
// communications. It follows the ZClass definitions found in the XML Data
// base definitions.
//
// ========================================================================
//

public class E1FUplinkAtm8PortCardHandle extends CardHandle {

    /**
     * The empty constructor to build this handle
     */
    public E1FUplinkAtm8PortCardHandle() {
        // Passes a null parent and zero group and id, so the handle sits at no place in the
        // hierarchy until setParentHandle is called.
        this(null, 0, 0);
    }

    /**
     * Constructor for card handle factory 
     * 
     * @param groupId The group Id
     */
    public E1FUplinkAtm8PortCardHandle(ShelfHandle parent, int groupId, int id) {
        // The type string is the name this handle carries in attribute lists; changing it changes
        // which class definition the handle matches.
        this("E1FUplinkAtm8Port_Card", groupId, id, parent);
    }
    
    /**
	* Constructor for a card object with the type, group and id
	*/
    protected E1FUplinkAtm8PortCardHandle(String type, int groupId, int cardId, ShelfHandle parent) {
        // Protected so that subclasses can pass their own type string while keeping this card's
        // parent and id handling.
        super(type, groupId, cardId, parent);
    }
    
    /**
     * The copy constructor of the card handle
     * @param handle The handle to copy
     */
    public E1FUplinkAtm8PortCardHandle(E1FUplinkAtm8PortCardHandle handle) {
        // The parent chain is copied by the base copy constructor, so the new handle does not
        // share ancestors with the old one.
        super(handle);
    }
	
	//==========================================================================
	//	BEGIN: OVERRIDDEN METHODS
	//==========================================================================
	
	/**
	* This method sets the parent handle for this object
	* 
	* <pre>
	* <b>Algorithm:</b>
	*   <li>Set the handle and set the level
	* 
	* </pre>
	* 
	* @param handle should always be ShelfHandle
	*/
    public void setParentHandle(ShelfHandle handle) {
        // This overload takes a ShelfHandle, so it sits beside the base
        // setParentHandle(EntityHandle) rather than replacing it; a call with a general entity
        // handle still goes to the base method.
        this.parent = handle;
        this.setLevel(this.parent);
    }
    
    /**
     * Clone the handle
     */
    public Object clone() {
        // Builds through the copy constructor instead of Object.clone, so the parent chain is
        // cloned as well.
        return new E1FUplinkAtm8PortCardHandle(this);   
    }
    
    /**
	 * The serial version UID
	 */
    static final long serialVersionUID = 2194141901412393747L;
    
}
