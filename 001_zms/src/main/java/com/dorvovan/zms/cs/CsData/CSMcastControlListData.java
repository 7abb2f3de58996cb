/*
 * Holds one multicast control list entry as keyed attributes: a control id, a precedence, a list
 * type and an IP address. The static attrTypeHash names each key's value type and is passed to
 * inherited helpers after the parent has created or extracted its own attributes. Typed getters
 * cast values out of attrList, and setters use the inherited update helpers. A separate plain
 * field carries a list name outside the attribute mechanism.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.McastControlListHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMcastControlListBL;

import java.util.Hashtable;

public class CSMcastControlListData extends CSEntityData {
	/**
	 * Attribute definitions for this class
	 */
	public static final transient int NUM_ATTRIBUTES = 3;
	
	/**
	 * Same key string as in CSMcastControlListsData, so both classes store the control id under
	 * "controlId".
	 */
	public static final transient String CONTROLID_ATTR =  "controlId";
	
	public static final transient String PRECEDENCE_ATTR =  "precedence";
	
	public static final transient String IPADDRESS_ATTR =  "ipAddress";
	
	public static final transient String LIST_TYPE =  "listType";

	/**
	 * Hashtable of attribute types
	 */
	private static Hashtable attrTypeHash = null;
	/**
	 * Not in the attribute table, so createAllAttributes and extractFromAttrList never set it;
	 * only setListsName does.
	 */
	private String listsName=null;

	static {
		/* Set up the hash table of type names */
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);
		attrTypeHash.put(CONTROLID_ATTR, "ZInteger");
		attrTypeHash.put(PRECEDENCE_ATTR, "ZInteger");
		// The address is the only ZIPAddress attribute, and getIpAddress casts to that type.
		attrTypeHash.put(IPADDRESS_ATTR, "ZIPAddress");
		attrTypeHash.put(LIST_TYPE, "ZInteger");
	}
	
	public CSMcastControlListData() {
		super(new McastControlListHandle(), NUM_ATTRIBUTES);
	}
	
	public CSMcastControlListData(McastControlListHandle mcastControlListHandle) {
		super(mcastControlListHandle, NUM_ATTRIBUTES);
	}
	
	public CSMcastControlListData(CSMcastControlListData otherMcastControlListData) {
		super(otherMcastControlListData);
	}
	
	protected void init() {
		super.init();
	}
	
	/**
	 * Method to create all attributes, using the attribute names and types
	 * stored in the hash table.
	 */
	public void createAllAttributes() {
		if (attrTypeHash == null) init();
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}	
	
	/**
	 * Method to extract all the attributes from the attribute list.
	 */
	public void extractFromAttrList(Hashtable attributeList, boolean defaultsAllowed) {
		if (attrTypeHash == null) init();
		super.extractFromAttrList(attributeList, defaultsAllowed);
		// The parent gets the caller's defaultsAllowed flag, while this class's own keys are
		// always extracted with false.
		stdExtractFromAttrList(attributeList, attrTypeHash, false);
	}
	/*
	 * control id 
	 */
	public ZInteger getControlId(){
		return (ZInteger)attrList.get(CONTROLID_ATTR);
	}
	public ZInteger getPrecedence(){
		return (ZInteger)attrList.get(PRECEDENCE_ATTR);
	}
	public ZInteger getListType(){
		return (ZInteger)attrList.get(LIST_TYPE);
	}
	public ZIPAddress getIpAddress(){
		return (ZIPAddress)attrList.get(IPADDRESS_ATTR);
	}

	/*
	 * set  the control id 
	 */
	public void setControlId(int ctlId){
		updateIntegerAttr(CONTROLID_ATTR,ctlId);
	}
	public void setPrecedence(int preced){
		updateIntegerAttr(PRECEDENCE_ATTR,preced);
	}
	public void setListType(int listType){
		updateIntegerAttr(LIST_TYPE,listType);
	}
	public void setIpAddress(String ip){
		// Takes the address as a String and leaves turning it into the stored ZIPAddress value to
		// updateIPAddressAttr.
		updateIPAddressAttr(IPADDRESS_ATTR,ip);
	}
	
	public String getListsName(){
		return listsName;
	}
	
	public void setListsName(String name){
		listsName =name;
	}

	protected CSBLOper createBL() {
		return new CSMcastControlListBL();
	}
	
	public Object clone() {
		// Copies through the copy constructor rather than Object.clone.
		return new CSMcastControlListData(this);
	}
	
}
