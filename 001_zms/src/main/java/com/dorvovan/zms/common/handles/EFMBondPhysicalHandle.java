package com.dorvovan.zms.common.handles;

//========================================================================
//
//Handle for an EFM bond group physical. It follows the ZClass definitions
//found in the XML Data base definitions.
//
//========================================================================
//
public class EFMBondPhysicalHandle extends BondGroupPhysicalHandle {

	/**
	 * Serial UID
	 */
	static final long serialVersionUID = -80994319064946868L;

	/**
	* The empty constructor to build this handle
	*/
	public EFMBondPhysicalHandle() {
		// Null parent and zero ids; the handle is placed later.
		this(null, 0, 0);
	}

	/**
	* Constructor for card handle factory 
	* 
	* @param groupId The group Id
	*/
	public EFMBondPhysicalHandle(CardHandle parent, int groupId, int id) {
		// The bond group base takes the parent before the ids, unlike the other physical
		// constructors.
		super("EFMBond_Physical", parent, groupId, id);
	}
   
	/**
	 * Handle copy constructor
	 * @param handle Handle to copy
	 */
	public EFMBondPhysicalHandle(EFMBondPhysicalHandle handle) {
		// Copies through the bond group base, cloning the card ancestor.
		super(handle);	
	}
	
	/** 
	 * Clone the handle
	 */
	public Object clone() {
		
		// Keeps the EFM bond type on the copy.
		return new EFMBondPhysicalHandle(this);
	}
}
