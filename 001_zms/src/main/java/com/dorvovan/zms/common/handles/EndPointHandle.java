package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

//========================================================================
//
//Base handle for end points held under a sub voice connection handle.
//It follows the ZClass definitions found in the XML Data base definitions.
//
//========================================================================

public abstract class EndPointHandle extends EntityHandle {



	/**
	 * Constructor with the type, group, id and parent connection handle
	 */
	protected EndPointHandle(String type, int groupId, int id, SubVoiceConnHandle handle) {

	    // The id goes into endPointId rather than the base class, so getId and getHandleId read it
	    // from here.
	    super(type, groupId, handle);
		this.endPointId = id;
	}

	/**
	 * Copy constructor
	 */
	protected EndPointHandle(EndPointHandle handle) {
		super(handle);
		// Reads the id through getHandleId, so a subclass override of that method decides the
		// copied value.
		this.endPointId = handle.getHandleId();
	}

	//==========================================================================
	//	BEGIN: OVERRIDDEN METHODS
	//==========================================================================

	/**
	 * This method appends the Attribute list to the current Hashtable. This is used 
	 * along with extractFromAttrList to send data from the client to the server.
	 */
	protected Hashtable appendAttrList(Hashtable ht) {
		
		// Adds only this level's type, group and id; makeAttrList adds the ancestors' attributes
		// before this is called.
		ZString Attr_Str = null;
		ZInteger Id_Int = null;

		if (ht == null) {
			// A null table gets a new one, so the caller must use the return value in that case.
			ht = new Hashtable();
		}

		Attr_Str = getType();
		ht.put(Attr_Str.getAttrName(), Attr_Str);

		Id_Int = getGroupId();
		ht.put(Id_Int.getAttrName(), Id_Int);

		Id_Int = getEndPointId();
		// Stored under the key "EndPoint_Id", the same key that extractSelfFromAttrList reads
		// back.
		ht.put(Id_Int.getAttrName(), Id_Int);

		return ht;
	}

	/**
	 * This method extracts the end point group and id from an attribute list
	 * and sets the values in the object.
	 * @see com.dorvovan.zms.common.handles.EntityHandle#extractSelfFromAttrList(java.util.Hashtable)
	 * 
	 */
	public void extractSelfFromAttrList(Hashtable ht) {

		ZInteger Id_Int = null;

		/* Get and set the EndPoint_Group */
		Id_Int = (ZInteger) ht.get("EndPoint_Group");
		// A missing key leaves the current group unchanged instead of resetting it to zero.
		if (Id_Int != null) {
			this.groupId = Id_Int.getCurrentValue();
		}

		/* Get and set the EndPoint_Id */
		Id_Int = (ZInteger) ht.get("EndPoint_Id");
		// A missing id likewise keeps the old value.
		if (Id_Int != null) {
			this.endPointId = Id_Int.getCurrentValue();
		}
	}

	//==========================================================================
	//	BEGIN: EndPoint S/G methods
	//==========================================================================

	/**
	 * Sets the end point id from its string form
	 */
	public void setEndPointId(String id) {
		// Throws NumberFormatException on a null or non-numeric string, leaving the id unchanged.
		this.endPointId = Integer.parseInt(id);
	}

	/**
	 * Sets the end point id
	 */
	public void setEndPointId(int id) {
		this.endPointId = id;
	}
	
	/**
	 * Returns the end point id as an "EndPoint_Id" attribute
	 */
	public ZInteger getEndPointId() {
		// A new object is made on every call, so changing it does not change this handle.
		ZInteger z = new ZInteger("EndPoint_Id");
		z.setCurrentValue(endPointId);
		return z;
	}
	
	/**
	 * Returns the IdNum for the handle
	 */
	public ZAnyType getId() {
		// Equals compares this id's string form at each level of the chain.
		return getEndPointId();
	}

    /**
     * The plain int form of the end point id, with no attribute wrapper.
     */
    public int getHandleId() {           
        return this.endPointId;
    }
    
	/**
	 * Goes through setEndPointId, so a subclass override of that setter also applies here.
	 */
	public void setHandleId(int id) {
	    this.setEndPointId(id);   
    }
	
	//==========================================================================
	//	BEGIN: INSTANCE and ATTRIBUTE VARIABLES
	//==========================================================================

	/**
	 * This object's endPointId
	 */
	protected int endPointId = 0;

	//==========================================================================
	//	BEGIN: MISC CONTENT
	//==========================================================================
	static final long serialVersionUID = -6585755227510410108L;
}
