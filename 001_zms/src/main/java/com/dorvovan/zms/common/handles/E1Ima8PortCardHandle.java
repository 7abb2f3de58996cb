package com.dorvovan.zms.common.handles;

//========================================================================
//
//The CardHandle contains all information necessary to perform EMS to card
//communications. It follows the ZClass definitions found in the XML Data
//base definitions.
//
//========================================================================
//

public class E1Ima8PortCardHandle extends Ds1Ima8PortCardHandle {

    /**
     * The empty constructor of the E1Ima8PortCardHandle
     */
    public E1Ima8PortCardHandle() {
        // Delegates with a null parent, leaving the level unset until a parent is given.
        this(null, 0, 0);
    }

    /**
     * Constructor for card handle factory 
     * 
     * @param groupId The group Id
     */
    public E1Ima8PortCardHandle(ShelfHandle parent, int groupId, int id) {
        // Passes its own type string to the Ds1Ima8Port parent class, so this card keeps that
        // class's behaviour under a different type name.
        super("E1Ima8Port_Card", groupId, id, parent);
    }
    
    /**
     * Copy constructor
     * @param handle The handle to copy
     */
    public E1Ima8PortCardHandle(E1Ima8PortCardHandle handle) {
        // Copies through the parent class, which also clones the chain of ancestors.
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
        // Assigns the field before setLevel reads it; swapping the two lines would compute the
        // level from the old parent.
        this.parent = handle;
        this.setLevel(this.parent);
    }
    
    /**
     * Clone the object
     */
    public Object clone() {
        // Returns this subclass type; relying on the inherited clone would produce the parent
        // class type instead.
        return new E1Ima8PortCardHandle(this);
    }
    
    /**
	 * The serial UID
	 */
    public static final long serialVersionUID = -9223137506240795012L;
}
