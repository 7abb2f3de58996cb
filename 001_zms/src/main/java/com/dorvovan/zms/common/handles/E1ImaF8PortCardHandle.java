package com.dorvovan.zms.common.handles;

//========================================================================
//
//The CardHandle contains all information necessary to perform EMS to card
//communications. It follows the ZClass definitions found in the XML Data
//base definitions.
//
//========================================================================
//

public class E1ImaF8PortCardHandle extends Ds1ImaF8PortCardHandle {

    /**
     * The empty constructor of the E1ImaF8PortCardHandle
     */
    public E1ImaF8PortCardHandle() {
        // Null parent and zero ids; the handle has no place in a hierarchy until a shelf is
        // attached.
        this(null, 0, 0);
    }

    /**
     * Constructor for card handle factory 
     * 
     * @param groupId The group Id
     */
    public E1ImaF8PortCardHandle(ShelfHandle parent, int groupId, int id) {
        // Reuses the Ds1ImaF8Port parent class with its own type string, so attribute lists name
        // this card type.
        super("E1ImaF8Port_Card", groupId, id, parent);
    }
    
    /**
     * Copy constructor
     * @param handle The handle to copy
     */
    public E1ImaF8PortCardHandle(E1ImaF8PortCardHandle handle) {
        // The inherited copy also clones the ancestor chain.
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
        // The field is set first because setLevel takes the new parent from it.
        this.parent = handle;
        this.setLevel(this.parent);
    }
    
    /**
     * Clone the object
     */
    public Object clone() {
        // Overridden so that a clone keeps the E1 subclass type and not the Ds1 parent type.
        return new E1ImaF8PortCardHandle(this);
    }
    
    /**
	 * The serial UID
	 */
    public static final long serialVersionUID = -7217847210090286514L;
}
