package com.dorvovan.zms.common.handles;

//========================================================================
//
//The CardHandle contains all information necessary to perform EMS to card
//communications. It follows the ZClass definitions found in the XML Data
//base definitions.
//
//========================================================================
//

public class E1Tdm63PortCardHandle extends TdmCardHandle {

    /**
     * Static version ID
     */
    static final long serialVersionUID = 8298629973690198348L;

    /**
     * The empty constructor to build this handle
     */
    public E1Tdm63PortCardHandle() {
        // Null parent and zero ids until the factory or a setter supplies them.
        this(null, 0, 0);
    }
    
    /**
     * Constructor for card handle factory 
     * 
     * @param groupId The group Id
     */
    public E1Tdm63PortCardHandle(ShelfHandle parent, int groupId, int id) {
        // Gives the TdmCardHandle base this card's type string; attribute lists and equals compare
        // by this string.
        super("E1Tdm63Port_Card", groupId, id, parent);
    }

    /**
     * The copy constructor of the card handle
     * @param handle The handle to copy
     */
    public E1Tdm63PortCardHandle(E1Tdm63PortCardHandle handle) {
        // Copies through TdmCardHandle, which clones the parents.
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
        // The parent is assigned before setLevel so that the level follows the new shelf.
        this.parent = handle;
        this.setLevel(this.parent);
    }
    
    /**
     * The clone method
     */
    public Object clone() {
        // The copy constructor keeps the subclass type and deep-copies the ancestors.
        return new E1Tdm63PortCardHandle(this);
    }
}
