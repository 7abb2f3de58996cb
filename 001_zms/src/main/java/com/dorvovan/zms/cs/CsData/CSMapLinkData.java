/*
 * Holds one map link as a set of keyed attributes: two endpoint nodes, each with a device id, a
 * region id and three sub-region ids, plus a link type, left and right node ids, a display style
 * and a text description. A static table maps each attribute key to the name of its value type.
 * createAllAttributes and extractFromAttrList let the parent class handle its own attributes
 * first, then pass that table to inherited helpers. Getters cast values straight out of the
 * inherited attrList by key, and setters go through the inherited update helpers. The link name is
 * kept in the inherited name attribute rather than in this table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MapLinkHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMapLinkBL;

import java.util.Hashtable;

public class CSMapLinkData extends CSEntityData {

	/**
	 * Java serialization checks this value when reading an object back, so changing it stops
	 * previously written streams from loading into this class.
	 */
	static final long serialVersionUID = 8219488560672454001L;

	/**
	 * Passed to the base constructor as this class's attribute count; subclasses add their own
	 * count through the two-argument handle constructor.
	 */
	private static final transient int NUM_ATTRIBUTES = 13;

	/**
	 * Attribute definitions for this data class
	 */
	public static final transient String NODE1_DEVICE_ID_ATTR = "node1_Device_Id";
	public static final transient String NODE1_SUB_REGION_ID_1_ATTR = "node1_SubRegion_Id_1";
	public static final transient String NODE1_SUB_REGION_ID_2_ATTR = "node1_SubRegion_Id_2";
	public static final transient String NODE1_SUB_REGION_ID_3_ATTR = "node1_SubRegion_Id_3";
	public static final transient String NODE1_REGION_ID_ATTR = "node1_Region_Id";
	public static final transient String NODE2_DEVICE_ID_ATTR = "node2_Device_Id";
	public static final transient String NODE2_SUB_REGION_ID_1_ATTR = "node2_SubRegion_Id_1";
	public static final transient String NODE2_SUB_REGION_ID_2_ATTR = "node2_SubRegion_Id_2";
	public static final transient String NODE2_SUB_REGION_ID_3_ATTR = "node2_SubRegion_Id_3";
	public static final transient String NODE2_REGION_ID_ATTR = "node2_Region_Id";
	
	/**
	 * Each key here is looked up in attrList by its getter and setter, and it must also be in
	 * attrTypeHash, since only that table is handed to the create and extract helpers.
	 */
	public static final transient String LINK_TYPE_ATTR = "mapLinkType";
	public static final transient String RIGHT_NODE_ID_ATTR = "mapRightNode";
	public static final transient String LEFT_NODE_ID_ATTR = "mapLeftNode";
	public static final transient String DISPLAY_STYLE_ATTR = "linkDisplayStyle";

	// Description
    public static final transient String LINK_DESCRIPTION = "linkDescription";
	
	/**
	 * Each class level keeps its own private table, so this one describes only the attributes map
	 * links add on top of CSEntityData.
	 */
	private static Hashtable attrTypeHash = null;

	static {
		/* set up the hash table of attribute types */
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
		// Each key maps to the name of a wrapper type, ZInteger or ZString, matching the cast in
		// that key's getter below.
		attrTypeHash.put(NODE1_DEVICE_ID_ATTR, "ZInteger");
		attrTypeHash.put(NODE1_SUB_REGION_ID_1_ATTR, "ZInteger");
		attrTypeHash.put(NODE1_SUB_REGION_ID_2_ATTR, "ZInteger");
		attrTypeHash.put(NODE1_SUB_REGION_ID_3_ATTR, "ZInteger");
		attrTypeHash.put(NODE1_REGION_ID_ATTR, "ZInteger");
		attrTypeHash.put(NODE2_DEVICE_ID_ATTR, "ZInteger");
		attrTypeHash.put(NODE2_SUB_REGION_ID_1_ATTR, "ZInteger");
		attrTypeHash.put(NODE2_SUB_REGION_ID_2_ATTR, "ZInteger");
		attrTypeHash.put(NODE2_SUB_REGION_ID_3_ATTR, "ZInteger");
		attrTypeHash.put(NODE2_REGION_ID_ATTR, "ZInteger");
		attrTypeHash.put(LINK_TYPE_ATTR, "ZInteger");
		attrTypeHash.put(RIGHT_NODE_ID_ATTR, "ZInteger");
		attrTypeHash.put(LEFT_NODE_ID_ATTR, "ZInteger");
		attrTypeHash.put(DISPLAY_STYLE_ATTR, "ZInteger");
		// The description is the only text-valued attribute, which is why its setter uses
		// updateStringAttr instead of updateIntegerAttr.
		attrTypeHash.put(LINK_DESCRIPTION, "ZString");
	}

	public CSMapLinkData() {
		// A new instance starts with a fresh MapLinkHandle.
		super(new MapLinkHandle(), NUM_ATTRIBUTES);
	}

	public CSMapLinkData(MapLinkHandle mapLinkHandle) {
		super(mapLinkHandle, NUM_ATTRIBUTES);
	}

	public CSMapLinkData(CSMapLinkData other) {
		// All copying is left to the base class, and clone relies on this constructor.
		super(other);
	}

	public CSMapLinkData(MapLinkHandle mapLinkHandle, int subClassAttrCount) {
		// For subclasses: their extra count is added to this class's own. For example, a subclass
		// with 2 attributes passes 2, and the base receives 13 + 2 = 15.
		super(mapLinkHandle, NUM_ATTRIBUTES + subClassAttrCount);
	}

	protected void init() {
		super.init();
	}

	/**
	 * Method to create all the attributes.
	 */
	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();
		// The parent's attributes are created first, then this class's keys from attrTypeHash, so
		// the list holds both levels.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * Method to extract all the attributes from the attribute list.
	 */
	public void extractFromAttrList(Hashtable attributeList,
			boolean defaultsAllowed) {
		if (attrTypeHash == null)
			init();
		super.extractFromAttrList(attributeList, defaultsAllowed);
		// The parent call gets the caller's defaultsAllowed flag, but this class's own keys are
		// always extracted with false.
		stdExtractFromAttrList(attributeList, attrTypeHash, false);
	}

	public void setRowStatus(int status) {
	}
	
	/**
	 * Map Link Name attribute.
	 */
	public ZString getMapLinkName() {
		// The link name comes from the inherited name attribute, not from an entry in
		// attrTypeHash.
		return getName();
	}

	public void setMapLinkName(String mapLinkName) {
		setName(mapLinkName);
	}
	
	/**
	 * Map Node Device Id.
	 */
	public ZInteger getNode1DeviceId() {
		// Returns the stored value cast to ZInteger; the cast throws if the entry under this key
		// holds another type. The other integer getters work the same way.
		return (ZInteger) attrList.get(NODE1_DEVICE_ID_ATTR);
	}
	
	public void setNode1DeviceId(int deviceId) {
		// Takes a plain int and leaves wrapping and storing it under the key to the inherited
		// helper.
		updateIntegerAttr(NODE1_DEVICE_ID_ATTR, deviceId);
	}
	
	/**
	 * Sub Region Id 1.
	 */
	public ZInteger getNode1SubRegionId1() {
		return (ZInteger) attrList.get(NODE1_SUB_REGION_ID_1_ATTR);
	}
	
	public void setNode1SubRegionId1(int node1SubRegionId1) {
		updateIntegerAttr(NODE1_SUB_REGION_ID_1_ATTR, node1SubRegionId1);
	}
	
	/**
	 * Sub Region Id 2. 
	 */
	public ZInteger getNode1SubRegionId2() {
		return (ZInteger) attrList.get(NODE1_SUB_REGION_ID_2_ATTR);
	}
	
	public void setNode1SubRegionId2(int node1SubRegionId2) {
		updateIntegerAttr(NODE1_SUB_REGION_ID_2_ATTR, node1SubRegionId2);
	}
	
	/**
	 * Sub Region Id 3.
	 */
	public ZInteger getNode1SubRegionId3() {
		return (ZInteger) attrList.get(NODE1_SUB_REGION_ID_3_ATTR);
	}
	
	public void setNode1SubRegionId3(int node1SubRegionId3) {
		updateIntegerAttr(NODE1_SUB_REGION_ID_3_ATTR, node1SubRegionId3);
	}
	
	/**
	 * Region Id.
	 */
	public ZInteger getNode1RegionId() {
		return (ZInteger) attrList.get(NODE1_REGION_ID_ATTR);
	}
	
	public void setNode1RegionId(int node1RegionId) {
		updateIntegerAttr(NODE1_REGION_ID_ATTR, node1RegionId);
	}
	
	/**
	 * Map Node Device Id.
	 */
	public ZInteger getNode2DeviceId() {
		return (ZInteger) attrList.get(NODE2_DEVICE_ID_ATTR);
	}
	
	public void setNode2DeviceId(int deviceId) {
		updateIntegerAttr(NODE2_DEVICE_ID_ATTR, deviceId);
	}
	
	/**
	 * Sub Region Id 1.
	 */
	public ZInteger getNode2SubRegionId1() {
		return (ZInteger) attrList.get(NODE2_SUB_REGION_ID_1_ATTR);
	}
	
	public void setNode2SubRegionId1(int node2SubRegionId1) {
		updateIntegerAttr(NODE2_SUB_REGION_ID_1_ATTR, node2SubRegionId1);
	}
	
	/**
	 * Sub Region Id 2. 
	 */
	public ZInteger getNode2SubRegionId2() {
		return (ZInteger) attrList.get(NODE2_SUB_REGION_ID_2_ATTR);
	}
	
	public void setNode2SubRegionId2(int node2SubRegionId2) {
		updateIntegerAttr(NODE2_SUB_REGION_ID_2_ATTR, node2SubRegionId2);
	}
	
	/**
	 * Sub Region Id 3.
	 */
	public ZInteger getNode2SubRegionId3() {
		return (ZInteger) attrList.get(NODE2_SUB_REGION_ID_3_ATTR);
	}
	
	public void setNode2SubRegionId3(int node2SubRegionId3) {
		updateIntegerAttr(NODE2_SUB_REGION_ID_3_ATTR, node2SubRegionId3);
	}
	
	/**
	 * Region Id.
	 */
	public ZInteger getNode2RegionId() {
		return (ZInteger) attrList.get(NODE2_REGION_ID_ATTR);
	}
	
	public void setNode2RegionId(int node2RegionId) {
		updateIntegerAttr(NODE2_REGION_ID_ATTR, node2RegionId);
	}

	/**
	 * Map Link Type.
	 */
	public ZInteger getLinkType() {
		return (ZInteger) attrList.get(LINK_TYPE_ATTR);
	}
	
	public void setLinkType(int linkType) {
		updateIntegerAttr(LINK_TYPE_ATTR, linkType);
	}
	
	/**
	 * Map Link Display Style.
	 */
	public ZInteger getDisplayStyle() {
		return (ZInteger) attrList.get(DISPLAY_STYLE_ATTR);
	}
	
	public void setDisplayStyle(int displayStyle) {
		updateIntegerAttr(DISPLAY_STYLE_ATTR, displayStyle);
	}
	
	/**	
	 * Right Node.
	 */
	public ZInteger getRightNodeId() {
		// The right and left node ids are separate keys from the node1 and node2 device ids, so
		// setting one pair does not change the other.
		return (ZInteger) attrList.get(RIGHT_NODE_ID_ATTR);
	}
	
	public void setRightNodeId(int rightNodeId) {
		updateIntegerAttr(RIGHT_NODE_ID_ATTR, rightNodeId);
	}
	
	/**	
	 * Left Node.
	 */
	public ZInteger getLeftNodeId() {
		return (ZInteger) attrList.get(LEFT_NODE_ID_ATTR);
	}
	
	public void setLeftNodeId(int leftNodeId) {
		updateIntegerAttr(LEFT_NODE_ID_ATTR, leftNodeId);
	}
	
	/**
	 * Map Link Description attribute.
	 */
	public ZString getMapLinkDescription() {
		return (ZString) attrList.get(LINK_DESCRIPTION);
	}

	public void setMapLinkDescription(String description) {
		updateStringAttr(LINK_DESCRIPTION, description);
	}

	protected CSBLOper createBL() {
		// Factory hook that returns a new CSMapLinkBL on each call, pairing map link data with its
		// business-logic class.
		return new CSMapLinkBL();
	}

	public Object clone() {
		// Builds the copy through the copy constructor, so Object.clone and its Cloneable check
		// are not involved.
		return new CSMapLinkData(this);
	}

}
