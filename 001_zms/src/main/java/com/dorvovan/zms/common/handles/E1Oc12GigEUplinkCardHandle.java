package com.dorvovan.zms.common.handles;

//========================================================================
//
//The CardHandle contains all information necessary to perform EMS to card
//communications. It follows the ZClass definitions found in the XML Data
//base definitions.
//
//========================================================================
//

public class E1Oc12GigEUplinkCardHandle extends CardHandle {

    /**
     * The empty constructor of the E1Oc12GigEUplinkCardHandle
     */
    public E1Oc12GigEUplinkCardHandle() {
        // Empty handle with a null parent; equals and makeAttrList then stop at this handle.
        this(null, 0, 0);
    }

    /**
     * Constructor for card handle factory 
     * 
     * @param groupId The group Id
     */
    public E1Oc12GigEUplinkCardHandle(ShelfHandle parent, int groupId, int id) {
        // Goes through the protected constructor so that subclasses and the factory share one path
        // into CardHandle.
        this("E1Oc12GigEUplink_Card", groupId, id, parent);
    }
    
    /**
	* Constructor for a card object with the type, group and id
	*/
    protected E1Oc12GigEUplinkCardHandle(String type, int groupId, int cardId, ShelfHandle parent) {
        // Lets a subclass give another type string while keeping the shelf-parent layout.
        super(type, groupId, cardId, parent);
    }
    
    
     /**
     * The E1Oc12GigEUplinkCardHandle copy constructor
     * @param handle The handle to copy
     */
    public E1Oc12GigEUplinkCardHandle(E1Oc12GigEUplinkCardHandle handle) {
        // Ancestors are cloned during the copy, so changing the copy's parents leaves the source
        // unchanged.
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
        // Overload for ShelfHandle only; parents of other kinds go to the inherited EntityHandle
        // method.
        this.parent = handle;
        this.setLevel(this.parent);
    }
    
    /**
     * The clone method
     * @see java.lang.Object#clone()
     */
    public Object clone() {
        // Returns a deep copy of the handle and its ancestors through the copy constructor.
        return new E1Oc12GigEUplinkCardHandle(this);
    }
    
}
