package com.dorvovan.zms.common.handles;

//========================================================================
//
//The CardHandle contains all information necessary to perform EMS to card
//communications. It follows the ZClass definitions found in the XML Data
//base definitions.
//
//========================================================================
//

public class E3FUplinkAtm4PortCardHandle extends CardHandle {

    /**
     * The empty constructor to build this handle
     */
    public E3FUplinkAtm4PortCardHandle() {
        // Null parent; the handle is at no level until setParentHandle runs.
        this(null, 0, 0);
    }

    /**
     * Constructor for card handle factory 
     * 
     * @param groupId The group Id
     */
    public E3FUplinkAtm4PortCardHandle(ShelfHandle parent, int groupId, int id) {
        // Routes through the protected constructor so that subclasses share the same path.
        this("E3FUplinkAtm4Port_Card", groupId, id, parent);
    }
    
    /**
	* Constructor for a card object with the type, group and id
	*/
    protected E3FUplinkAtm4PortCardHandle(String type, int groupId, int cardId, ShelfHandle parent) {
        // Lets subclasses give another type string while keeping a shelf as parent.
        super(type, groupId, cardId, parent);
    }
    
    /**
     * The copy constructor of the card handle
     * @param handle The handle to copy
     */
    public E3FUplinkAtm4PortCardHandle(E3FUplinkAtm4PortCardHandle handle) {
        // The ancestor chain is cloned, not shared.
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
        // Typed overload; a parent that is not a ShelfHandle uses the EntityHandle setter.
        this.parent = handle;
        this.setLevel(this.parent);
    }
    
    /**
     * Clone the handle
     */
    public Object clone() {
        // Builds the copy with the copy constructor to get a deep copy of the parents.
        return new E3FUplinkAtm4PortCardHandle(this);   
    }
    
    /**
	 * The serial version UID
	 */
    static final long serialVersionUID = -4372782030125219191L;
    
}
