/*
 * Holds a single control id attribute for a multicast control list group, using the same
 * "controlId" key as the per-entry list data. Its one-entry type table is passed to inherited
 * helpers after the parent's attributes are created or extracted. clone builds the copy through
 * the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.McastControlListsHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMcastControlListsBL;

import java.util.Hashtable;

public class CSMcastControlListsData extends CSEntityData {
	
	/**
	 * Attribute definitions for this class
	 */
	public static final transient int NUM_ATTRIBUTES = 1;
	
	public static final transient String CONTROLID_ATTR =  "controlId";

	/**
	 * Hashtable of attribute types
	 */
	private static Hashtable attrTypeHash = null;

	static {
		/* Set up the hash table of type names */
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);
		// The only attribute; its ZInteger type matches the cast in getControlId.
		attrTypeHash.put(CONTROLID_ATTR, "ZInteger");
	}
	
	public CSMcastControlListsData(){
		super(new McastControlListsHandle(), NUM_ATTRIBUTES);
	}	
	
	public CSMcastControlListsData(McastControlListsHandle mcastControlListHandle){
		super(mcastControlListHandle, NUM_ATTRIBUTES);
	}
	
	public CSMcastControlListsData(CSMcastControlListsData otherMcastControlListsData){
		super(otherMcastControlListsData);
	}//end copy constructor

	protected void init(){
		super.init();
	}
	
	
	public void createAllAttributes(){
		if (attrTypeHash == null) init();
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}	
	
	public void extractFromAttrList(Hashtable attributeList, boolean defaultsAllowed){
		if (attrTypeHash == null) init();
		super.extractFromAttrList(attributeList, defaultsAllowed);
		// The parent sees the caller's flag, while this class's control id is always extracted
		// with false.
		stdExtractFromAttrList(attributeList, attrTypeHash, false);
		
	}
	
	/*
	 * control id 
	 */
	public ZInteger getControlId(){
		return (ZInteger)attrList.get(CONTROLID_ATTR);
	}

	/*
	 * set  the control id 
	 */
	public void setControlId(int ctlId){
		updateIntegerAttr(CONTROLID_ATTR,ctlId);
	}
	
	protected CSBLOper createBL(){
		// Each call returns a new CSMcastControlListsBL as the business-logic object for this
		// data.
		return new CSMcastControlListsBL();
	}
	
	public Object clone(){
		return new CSMcastControlListsData(this);
	}
	

}
