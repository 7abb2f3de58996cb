package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.basics.BaseHandle;

import java.util.Hashtable;

//========================================================================
//============================CLASS DESCRIPTION===========================
//The generic EntityHandle is the base of the handle hierarchy. Each handle
//keeps a reference to its parent handle, so a handle identifies a
//resource together with all of its ancestors.
//========================================================================
public abstract class EntityHandle extends BaseHandle {

	/**
	* Constructor with the type, group id and parent handle
	*/
	protected EntityHandle(String pType, int groupId, EntityHandle parent) {
		// Base of the handle hierarchy; each handle holds its parent, so a handle names a resource
		// together with all its ancestors.
		super(pType, groupId);
		// The parent is stored as given; no level is computed here, unlike setParentHandle.
		this.parent = parent;
	}

	/**
	 * Copy constructor
	 */
	protected EntityHandle(EntityHandle handle) {
		super(handle);
		EntityHandle hparent = handle.getParentHandle();
		if (hparent != null) {
			// The whole ancestor chain is cloned recursively, so the copy shares no parents with
			// the source.
			this.parent = (EntityHandle) hparent.clone();
		}
		else {
			this.parent = null;
		}
	}

	//==========================================================================
	//	BEGIN: ATTRIBUTE LIST METHODS
	//==========================================================================

	/**
	 * This method makes the complete attribute list for a given object.
	 * This is the method that should be used by the client to extract a
	 * objects attribute list. Each subclass will be different since there
	 * is a hierarchy of data members that needs to be appended.
	 * <p>
	 * @return Hashtable a Hashtable containing all of the Z attributes for 
	 *                   the n elements in this elements hierarchy.
	 * @see appendAttrList
	 * @see extractSelfFromAttrList
	 */
	public Hashtable makeAttrList() {
		// Built from the root down: each parent adds its attributes first, then this level adds
		// its own. A key used at two levels keeps the lowest level's value.
		Hashtable ht;
		if (parent == null) {
			ht = new Hashtable();
		} else {
			ht = parent.makeAttrList();
		}
		this.appendAttrList(ht);
		return ht;
	}

	/**
	 * This method is the same as the makeAttrList except for it only 
	 * handles the attributes that are in this handle.
	 * <p>
	 * @return Hashtable a Hashtable containing all of the Z attributes for 
	 *                   this element.
	 * @see makeAttrList
	 * @see appendAttrList
	 * @see extractSelfFromAttrList
	 */
	public Hashtable makeSelfAttrList() {
		// Only this level's attributes; no ancestors are included.
		Hashtable ht = new Hashtable();

		this.appendAttrList(ht);
		return ht;
	}

	/**
	 * This method appends the Attribute list to the current Hashtable. This is
	 * used along with extractFromAttrList to send data from the client to the
	 * server.
	 * <p>
	 * @see appendAttrList
	 * @see makeSelfAttrList
	 * @see extractSelfFromAttrList
	 */
	protected abstract Hashtable appendAttrList(Hashtable ht);

	/**
	 * This method extracts from an attribute list and sets the values in the
	 * object. This starts the extract process by setting the objects attributes
	 * and then proceeds into the parent handles.
	 * <p>
	 * @param ht The hashtable containing the Z attributes
	 * @see appendAttrList
	 * @see makeSelfAttrList
	 * @see extractSelfFromAttrList
	 */
	public void extractFromAttrList(Hashtable ht) {
		// This level reads first, then each ancestor reads the same table, so every level must use
		// keys of its own.
		this.extractSelfFromAttrList(ht);
		if (parent != null) {
			this.parent.extractFromAttrList(ht);
		}
	}

	/**
	 * This method extracts from an attribute list and sets the values in the 
	 * object.  This only sets the values in the object that this method was
	 * called on.  That means this will try to pull out its data members in
	 * the hashtable and set them accordingly.
	 * <p>
	 * @param ht The hashtable containing Z classes representing the
	 *           object data members.
	 * @see appendAttrList
	 * @see makeSelfAttrList
	 * @see extractFromAttrList
	 */
	protected abstract void extractSelfFromAttrList(Hashtable ht);

	//==========================================================================
	//	BEGIN: PUBLIC METHODS
	//==========================================================================

	public EntityHandle getHandle(String pType) {
		// Walks up by super type; returns null when no ancestor matches. A null pType throws
		// NullPointerException.
		EntityHandle handleRequested = null;
		
		//Check if we should return top level handle
		if (pType.equals(this.getSuperType())) {
			handleRequested = this;
		} else {
			//If handle not at top level, start at next handle up
			handleRequested = this.parent;
			while ((handleRequested != null) 
			        && (!pType.equals(handleRequested.getSuperType()))) {
				handleRequested = handleRequested.getParentHandle();
			}
		}
		return handleRequested;
	}

	//==========================================================================
	//	BEGIN: GET/SET METHODS
	//==========================================================================

	/**
	 * This method gets the parent entity handle object.  The parent is an 
	 * entity handle. 
	 * <p>
	 * @return EntityHandle the parent handle, or null if there is none.
	 */
	public EntityHandle getParentHandle() {
		return this.parent;
	}

	/**
	 * This method sets the parent handle for this object.  The parent is an 
	 * entity handle. 
	 * <p>
	 * @param handle The new parent handle
	 * @see EntityHandle
	 */
	public void setParentHandle(EntityHandle handle) {
		// The field must be set before setLevel, which reads it.
		this.parent = handle;
		this.setLevel(this.parent);
	}

	/**
	 * Adds the type string of the handle: the object names from the root down to this handle,
	 * separated by ':' (e.g. "Root:Region:MALCDevice"), as the TYPE_STRING column keeps it.
	 */
	public StringBuffer getTypeString(StringBuffer sb) {
		if (this.parent != null) {
			sb = this.parent.getTypeString(sb).append(':');
		}
		return super.getTypeString(sb);
	}

	/**
	 * This method provides the setting of the "level" field for all entity
	 * handle objects.  The level is only set when creating an instance or
	 * upon changing the parent.
	 * <p>
	 * @param parentHandle The parent handle
	 * @see EntityHandle
	 */
	protected void setLevel(EntityHandle parentHandle) {
        // Does nothing here; subclasses may override.
    } 

	/**
	 * This method gets the entity handle object's level. The level 
	 * indicates the handles position within a hierarchy. This base
	 * implementation always returns 0.
	 * <p>
	 * @return int the level of the object within a hierarchy.
	 * @see EntityHandle
	 * @see setLevel
	 */
	public int getLevel() {
		// The level is always 0 here; only subclasses that override this return anything else.
		return 0;
	}

	//==========================================================================
	//	BEGIN: OVERRIDDEN METHODS
	//==========================================================================

	/**
     * This implementation compares entities too see if they are the same object type.
     * This will move recursively up through the entities until it reaches Root
     * and compares at each level the type, group ID and entity ID. 
     * Valid entities pass this method. 
     * </p>
     * @param passedHandle handle to compare to thisHandle object.
     * @return boolean - True if objects are of the same type, else False
     */
    public boolean equals(Object passedHandle) {

        // Stays true when both chains end together or both reach Root at the same step.
        boolean handlesEqual = true;

        EntityHandle thisTestHandle = this;
        EntityHandle passedTestHandle = null;
        // Null or non-handle arguments give false.
        if (!(passedHandle instanceof EntityHandle)) {
            return false;
        }
        passedTestHandle = (EntityHandle) passedHandle;        
        while (thisTestHandle != null
                && passedTestHandle != null
                && handlesEqual) {
            // compare type
            String thisType = thisTestHandle.getTypeAsString();
            String thatType = passedTestHandle.getTypeAsString();
            if (!thisType.equals(thatType)) {
                handlesEqual = false;
            }
            else if (thisType.equals("Root")) {
                handlesEqual = true;
                break;
            }
            // compare group id
            int thisGroupId = thisTestHandle.groupId;
            int thatGroupId = passedTestHandle.groupId;
            if (thisGroupId != thatGroupId) {
                handlesEqual = false;
                // Setting the flag to false ends the loop at the next check.
                continue;
            }
            // compare level id
            String thisId = 
                thisTestHandle.getId().getCurrentValueAsString();
            String passedId = 
                passedTestHandle.getId().getCurrentValueAsString();
            if (!thisId.equals(passedId)) {
                handlesEqual = false;
                continue;
            }
            // Steps up one level in both chains at once; they must run out together.
            thisTestHandle = thisTestHandle.getParentHandle();
            passedTestHandle = passedTestHandle.getParentHandle();
            // Chains of different lengths are unequal.
            if ((thisTestHandle == null) && 
                    (passedTestHandle != null)) {
                handlesEqual = false;
                continue;
            }
            else if ((passedTestHandle == null) && 
                    (thisTestHandle != null)) {
                handlesEqual = false;
            }
        }
        return handlesEqual;
    }

	/**
	 * This method makes a simple string to be used to identify an
	 * objects handle.  It will include all of the parents numbers as well.
	 * <p>
	 * @return String A string representation of the complete handle.
	 */
	public String toString() {
	    // Ancestors come first, separated by ", ", so the string reads from the top of the
	    // hierarchy down.
	    StringBuffer buf = new StringBuffer();
	    if (this.parent != null) {
	        String pStr = this.parent.toString();
	        buf.append(pStr).append(", ");
	    }
	    buf.append(super.toString());
	    
	    return buf.toString();
	}

    /**
	 * This method fetches the relationship string associated with this entity
	 * handle.
     * <p>
     * @return String - The relationship string/null if there is not one.    
	 */
	public String getRelString() {
	    String val = null;
	    if (this.relString != null) {
	        val = this.relString.toString();
	    }
	    return val;
	}

    /**
	 * This method sets the relationship string associated with this entity
	 * handle, replacing any string that is already there.
     * <p>
	 * @param typeStr The relationship string
	 */
	public void setRelString(String typeStr) {
	    // Throws NullPointerException on null; any earlier string is discarded.
	    relString = new StringBuffer(typeStr.length());
	    relString.append(typeStr);
	}
	
    /**
     * Appends a type to the relationship string, placing a dash (-) in
     * between when the string is not empty.
     */
    public void appendRelString(String type) {
        // Created on first use; the dash goes in only from the second part onward, for example "a"
        // then "b" gives "a-b".
        if (relString == null) {
            relString = new StringBuffer();
        }
        if (relString.length() > 0) {
            relString.append("-");
        }
        relString.append(type);
    }

	/**
	 * Finalize, Called by garbage collector
	 */
	public void finalize() throws Throwable {
		super.finalize();
		// Clears the parent reference after the base finalize has run.
		this.parent = null;
	}

	//==========================================================================
	//	BEGIN: INSTANCE and ATTRIBUTE VARIABLES
	//==========================================================================

	/**
	 * This reference to the parent for this object
	 */
	protected EntityHandle parent = null;
	
	/**
	 * The relationship string of this handle.  
	 */
	protected StringBuffer relString = null;

	//==========================================================================
	//	BEGIN: MISC CONTENT
	//==========================================================================

	static final long serialVersionUID = 352542236206427157L;
}
