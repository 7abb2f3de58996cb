package com.dorvovan.zms.common.handles;

//========================================================================
//
//The CardHandle contains all information necessary to perform EMS to card
//communications. It follows the ZClass definitions found in the XML Data
//base definitions.
//
//========================================================================
//

public class E1V52Ima16PortCardHandle extends CardHandle {

    /**
     * The empty constructor of the E1V52Ima16PortCardHandle
     */
    public E1V52Ima16PortCardHandle() {
        // Null parent and zero ids; the handle is placed in a hierarchy later.
        this(null, 0, 0);
    }

    /**
     * The E1V52Ima16PortCardHandle constructor
     */
    public E1V52Ima16PortCardHandle(ShelfHandle parent, int groupId, int id) {
        // Calls CardHandle directly; this class has no type-taking constructor for subclasses.
        super("E1V52Ima16Port_Card", groupId, id, parent);
    }

    /**
     * The copy constructor for this handle
     * @param handle The handle to copy
     */
    public E1V52Ima16PortCardHandle(E1V52Ima16PortCardHandle handle) {
        // Copies the ids and clones the ancestor chain.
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
        // The field is assigned first because setLevel reads this.parent.
        this.parent = handle;
        this.setLevel(this.parent);
    }
    
    /**
     * The clone method
     */
    public Object clone() {
        // The copy constructor keeps the subclass type on the clone.
        return new E1V52Ima16PortCardHandle(this);
    }
    
    /*  Serial version UID	*/
    public static final long serialVersionUID = -4133334592445794021L;
}
