package com.dorvovan.zms.common.handles;

//========================================================================
//
//The CardHandle contains all information necessary to perform EMS to card
//communications. It follows the ZClass definitions found in the XML Data
//base definitions.
//
//========================================================================
//
public class E1UplinkAtm8PortCardHandle extends CardHandle {

    /**
     * The empty constructor to build this handle
     */
    public E1UplinkAtm8PortCardHandle() {
        // Delegates with a null parent; no level is set until a shelf is assigned.
        this(null, 0, 0);
    }

    /**
     * Constructor for card handle factory 
     * 
     * @param groupId The group Id
     */
    public E1UplinkAtm8PortCardHandle(ShelfHandle parent, int groupId, int id) {
        // The type string decides the identity of this handle in equals and in attribute lists.
        this("E1UplinkAtm8Port_Card", groupId, id, parent);
    }
    
    /**
     * Constructor for card handle
     */
    protected E1UplinkAtm8PortCardHandle(String type, int groupId, int cardId, ShelfHandle parent) {
        // Protected hook so that variants can reuse this class with another type string.
        super(type, groupId, cardId, parent);
    }
    
    /**
     * The copy constructor for this handle
     * @param handle The handle to copy
     */
    public E1UplinkAtm8PortCardHandle(E1UplinkAtm8PortCardHandle handle) {
        // The base copy constructor clones the whole ancestor chain.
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
        // Typed overload for ShelfHandle; it does not override the EntityHandle setter.
        this.parent = handle;
        this.setLevel(this.parent);
    }
    
    /**
     * The clone method
     */
    public Object clone() {
        // Deep copy, with the parents cloned recursively.
        return new E1UplinkAtm8PortCardHandle(this);    
    }
    
    /**
	 * The serial version UID
	 */
    static final long serialVersionUID = -4557892602658254787L;
    
}
