package com.dorvovan.zms.common.handles;

//========================================================================
//
//Handle for an E1 physical interface. It follows the ZClass definitions
//found in the XML Data base definitions.
//
//========================================================================
//
public class E1PhysicalHandle extends DS1PhysicalHandle {

	/**
	 * Serial UID
	 */
	static final long serialVersionUID = 3266607290709173521L;

	/**
	* The empty constructor to build this handle
	*/
	public E1PhysicalHandle() {
		// Null parent; the constructor chosen is the E3 one, because its parameter types match a
		// null first argument at compile time only where that is unambiguous.
		this(null, 0, 0);
	}

	/**
	* Constructor for the handle under an E3 physical handle
	*/
	public E1PhysicalHandle(E3PhysicalHandle parent, int group, int id) {
		// This is used when the E1 is carried inside an E3 physical, so the parent is a physical
		// handle, not a card.
		super("E1_Physical", group, id, parent);
	}
   
	/**
	* Constructor for handle factory with the type, group and id
	* 
	* @param parent - The <code>CardHandle</code> holding this physical
	*/
	public E1PhysicalHandle(String type, int groupId, int physicalId, CardHandle parent) {
		// Card-parented form, used when the E1 sits directly on a card.
		super(type, groupId, physicalId, parent);
	}
	
	
	/**
	 * Protected form for subclasses that have some other physical handle as parent.
	 */
	protected E1PhysicalHandle(String type, int groupId, int physicalId,
        PhysicalHandle parent)
    {
        super(type,groupId, physicalId,parent);

    }

	/**
	* The copy constructor of the handle
	* @param handle The handle to copy
	*/
	public E1PhysicalHandle(E1PhysicalHandle handle) {
		// Clones the ancestor chain, whether the parent is a card or an E3 physical.
		super(handle);
	}

	/**
	 * Clone the handle
	 */
	public Object clone() {

		// Keeps the E1 type on the copy.
		return new E1PhysicalHandle(this);
	}

	/**
	 * Sets the E3 physical handle as the parent and updates the level
	 */
	public void setParentHandle(E3PhysicalHandle handle) {		
		// Only the E3 parent has this typed overload; a card parent goes through the inherited
		// setter.
		this.parent = handle;
		setLevel(this.parent);
	}

}
