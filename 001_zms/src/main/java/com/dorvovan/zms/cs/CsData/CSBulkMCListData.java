/*
 * Keeps bulk multicast control-list settings. Start and end IP addresses, precedence, increment
 * and list type are typed attributes in the inherited attribute list. The target lists object, the
 * original IP, list name and precedence, and an add-new-lists flag are plain fields. Setters route
 * through the parent's updateIPAddressAttr and updateIntegerAttr, and getters cast the stored
 * attribute back to ZIPAddress or ZInteger. The static attrTypeHash maps each attribute name to
 * its type name and is handed to the parent when attributes are created or extracted, while
 * createBL pairs the data with CSBulkMCListBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkMCListHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkMCListBL;

import java.util.Hashtable;

public class CSBulkMCListData extends CSEntityData {
	public static final transient int NUM_ATTRIBUTES = 4;
	public static final transient String STARTIP_ATTR = "startIP";		
	public static final transient String ENDIP_ATTR = "endIP";
	public static final transient String PRECEDENCE_ATTR = "precedence";
	public static final transient String INCREMENT_ATTR = "increment";	
	public static final transient String LIST_TYPE = "listType";
	/**
	 * Shared by all instances and filled once by the static block; it maps each attribute name to
	 * a type name, e.g. "startIP" to "ZIPAddress".
	 */
	private static Hashtable attrTypeHash = null;
	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);
		attrTypeHash.put(STARTIP_ATTR, "ZIPAddress");
		attrTypeHash.put(ENDIP_ATTR, "ZIPAddress");
		attrTypeHash.put(PRECEDENCE_ATTR, "ZInteger");
		attrTypeHash.put(INCREMENT_ATTR, "ZInteger");
		attrTypeHash.put(LIST_TYPE, "ZInteger");
	}
		
	
	public CSBulkMCListData() {
		super(new BulkMCListHandle(), NUM_ATTRIBUTES);
		initMembers();
	}
	
	public CSBulkMCListData(BulkMCListHandle entityHandle) {
		super(entityHandle, NUM_ATTRIBUTES);
		initMembers();
	}
	
	/**
	 * Only the parent's copy is kept. initMembers then gives the copy a new empty lists object,
	 * and origIP, origListsName, origPrecedence and addNewLists take their field defaults (null,
	 * null, 0, true) rather than the source's values.
	 */
	public CSBulkMCListData(CSBulkMCListData source) {
		super(source);
		initMembers();
	}
	
	protected void initMembers() {
		lists = new CSMcastControlListsData();
	}
	
	protected void init() {
		super.init();
	}

	public ZIPAddress getStartIP() {
		// Each getter below casts to the type attrTypeHash lists for its key; a value of another
		// type under that key makes the cast throw ClassCastException.
		return (ZIPAddress) attrList.get(STARTIP_ATTR);
	}
	
	public ZIPAddress getEndIP() {
		return (ZIPAddress) attrList.get(ENDIP_ATTR);
	}
	
	public String getOrigIP( ) {
		return origIP;
	}
	
	public String getOrigListsName( ) {
		return origListsName;
	}
	
	public ZInteger getPrecedence() {
		return (ZInteger) attrList.get(PRECEDENCE_ATTR);
	}
	
	private int origPrecedence = 0;	
	public int getOrigPrecedence() {
		return origPrecedence;
	}
	
	public ZInteger getIncrement() {
		return (ZInteger) attrList.get(INCREMENT_ATTR);
	}
	
	public ZInteger getListType() {
		return (ZInteger) attrList.get(LIST_TYPE);
	}
	
	public CSMcastControlListsData getLists() {
		return lists;
	}
	
	public void setLists(CSMcastControlListsData data) {
		lists = data;
	}
	
	public void setStartIP(String startIP) {
		updateIPAddressAttr(STARTIP_ATTR, startIP);
	}
	
	public void setEndIP(String endIP) {
		updateIPAddressAttr(ENDIP_ATTR, endIP);
	}
	
	public void setOrigIP(String origIP) {
		this.origIP = origIP;
	}

	public void setOrigListsName(String origListsName) {
		 this.origListsName = origListsName;
	}
	
	public void setPrecedence(int precedence) {
		updateIntegerAttr(PRECEDENCE_ATTR, precedence);
	}
	
	public void setOrigPrecedence(int origPrecedence) {
		this.origPrecedence = origPrecedence;
	}	
	
	public void setIncrement(int increment) {
		updateIntegerAttr(INCREMENT_ATTR, increment);
	}
	
	public void setListType(int integer) {
		updateIntegerAttr(LIST_TYPE, integer);
	}
	
	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();
		
		super.createAllAttributes();
		// Base attributes are created first, then this class's attributes as named by
		// attrTypeHash.
		stdCreateAllAttributes(attrTypeHash);
	}
	
	public void extractFromAttrList(Hashtable hash, boolean clone) {
		if (attrTypeHash == null)
			init();
		
		super.extractFromAttrList(hash, clone);
		// The clone flag goes to the parent only; stdExtractFromAttrList is always given false.
		stdExtractFromAttrList(hash, attrTypeHash, false);
	}
	
	private CSMcastControlListsData lists = null;
	private String origListsName = null;
	private String origIP = null; 
	protected CSBLOper createBL() {
		return new CSBulkMCListBL();
	}
	
	public Object clone() {
		return (Object) new CSBulkMCListData(this);
	}
	
	public boolean getAddNewLists(){
		return this.addNewLists;
	}	
	
	public void setAddNewLists(boolean addNewLists){
		this.addNewLists = addNewLists;
	}
	
	private boolean addNewLists = true;

}
