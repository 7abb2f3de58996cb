package com.dorvovan.zms.common.handles;

//========================================================================
//
//The CardHandle contains all information necessary to perform EMS to card
//communications. It follows the ZClass definitions found in the XML Data
//base definitions.
//
//========================================================================
//

public class E1V52Uni16PortCardHandle extends CardHandle {

    /**
     * The empty constructor of the E1V52Uni16PortCard
     */
    public E1V52Uni16PortCardHandle() {
        // Null parent and zero ids until the factory supplies them.
        this(null, 0, 0);
    }

    /**
     * Factory constructor; the type string fixes this handle's identity in equals and attribute
     * lists.
     */
    public E1V52Uni16PortCardHandle(ShelfHandle parent, int groupId, int id) {
        this("E1V52Uni16Port_Card", groupId, id, parent);
    }
    
    /**
     * Protected path for subclasses that give their own type string.
     */
    protected E1V52Uni16PortCardHandle(String type, int groupId, int cardId, ShelfHandle parent) {
        super(type, groupId, cardId, parent);
    }
    
    /**
     * The copy constructor of the handle
     * @param handle The handle to copy
     */
    public E1V52Uni16PortCardHandle(E1V52Uni16PortCardHandle handle) {
        // Deep copy including the ancestors.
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
        // A ShelfHandle overload beside the inherited general setter.
        this.parent = handle;
        this.setLevel(this.parent);
    }
    
    /**
     * The clone method
     */
    public Object clone() {
        // Returns this subclass type with cloned parents.
        return new E1V52Uni16PortCardHandle(this);    
    }
    
    /*  Serial version UID */
    public static final long serialVersionUID = -7099696422999341376L;
}
