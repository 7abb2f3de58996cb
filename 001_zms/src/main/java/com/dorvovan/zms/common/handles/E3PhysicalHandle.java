package com.dorvovan.zms.common.handles;

//========================================================================
//
//Handle for an E3 physical interface on a DS3 card. It follows the ZClass
//definitions found in the XML Data base definitions.
//
//========================================================================
//
public class E3PhysicalHandle extends DS3PhysicalHandle {

	/**
	 * Serial UID
	 */
	static final long serialVersionUID = -5439810378509005091L;

	/**
	* The empty constructor to build this handle
	*/
	public E3PhysicalHandle() {
		// Null parent and zero ids until the factory supplies them.
		this(null, 0, 0);
	}

	/**
	* Constructor for card handle factory 
	* 
	* @param groupId The group Id
	*/
	public E3PhysicalHandle(DS3CardHandle parent, int groupId, int id) {
		// The parent is a DS3 card, so an E3 physical shares the DS3 physical layout.
		super("E3_Physical", groupId, id, parent);
	}
   
	/**
	 * Handle copy constructor
	 * @param handle Handle to copy
	 */
	public E3PhysicalHandle(E3PhysicalHandle handle) {
		// Copies and clones the DS3 card ancestor.
		super(handle);
	}

	/**
	 * Sets the DS3 card as the parent handle and updates the level
	 */
	public void setParentHandle(DS3CardHandle handle) {
		// The field is assigned before setLevel so that the level follows the new card.
		parent = handle;
		this.setLevel(this.parent);
	}

	/**
	 * Clone the handle
	 */
	public Object clone() {		
		// Keeps the E3 type on the copy.
		return new E3PhysicalHandle(this);
	}
}
