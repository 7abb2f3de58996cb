package com.dorvovan.zms.common.handles;

//========================================================================
//
//Handle for an EBS physical on a ULC card. It follows the ZClass
//definitions found in the XML Data base definitions.
//
//========================================================================
//
public class EbsPhysicalHandle extends PhysicalHandle {

    /**
     * The empty constructor to build this handle
     */
    public EbsPhysicalHandle() {
        // Null parent and zero ids until a ULC card is given.
        this(null, 0, 0);
    }

    /**
     * Constructor for card handle factory 
     * 
     * @param groupId The group Id
     */
    public EbsPhysicalHandle(UlcCardHandle parent, int groupId, int id) {
        // The parent is restricted at compile time to a ULC card.
        super("Ebs_Physical", groupId, id, parent);
    }
    
    /**
     * Copy constructor
     */
    public EbsPhysicalHandle(EbsPhysicalHandle handle) {
        // Deep copy including the card ancestor.
        super(handle);
    }

	//==========================================================================
	//	BEGIN: OVERRIDDEN METHODS
	//==========================================================================
	
    public void setParentHandle(UlcCardHandle handle) {
		// Overload for ULC card parents; the field is set before setLevel reads it.
		this.parent = handle;
		this.setLevel(this.parent);
	}
    
    /**
     * Clone the object
     */
    public Object clone() {		
        // The copy constructor keeps the Ebs type on the clone.
        return new EbsPhysicalHandle(this);
    }
}
