package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * <p>Title: CSTrafficDescIndexPseudoData</p>
 * <p>Description: Holds a traffic descriptor index.</p>
 */
public class CSTrafficDescIndexPseudoData extends CSEntityData {
	static final long serialVersionUID = 6547491646640358007L;
	private static final transient int NUM_ATTRIBUTES = 1;
	public static final transient String TRAFFIC_DESC_INDEX_ATTR = "trafficDescIndex";
	
	private static Hashtable attrTypeHash = null;
	static {
		if (attrTypeHash == null) {
			// There is one entry and the load factor is 1, so the table never grows.
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
			// The index is the only attribute this pseudo entity carries.
			attrTypeHash.put(TRAFFIC_DESC_INDEX_ATTR, "ZInteger");
		}
	}
	
	/**
	 * The default Constructor.
	 */
	public CSTrafficDescIndexPseudoData() {
		// This entity is built with a null handle, unlike the handle-taking constructor.
		super(null, NUM_ATTRIBUTES);
	}
	
	/**
	 * The constructor.
	 * @param handle The Device handle
	 */
	public CSTrafficDescIndexPseudoData(DeviceHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}
	
	/**
	 * The clone constructor.
	 * 
	 * @param entity CSTrafficDescIndexPseudoData to clone.
	 */
	public CSTrafficDescIndexPseudoData(CSTrafficDescIndexPseudoData entity) {
		super(entity);
	}
	
	/**
	 * Lazy initialization method.
	 */
	protected void init() {
		super.init();
	}
	
	/**
	 * Method to load the cs attributes.
	 */
	public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}
		
		// Superclass attributes come first, then the single traffic descriptor index.
		super.createAllAttributes();		
		stdCreateAllAttributes(attrTypeHash);
	}
	
	/**
	 * Method to extract the attribute list into individual attributes.
	 * @param attrHash The hash of attributes.
	 * @param removeFromAttrList True if the list needs to be cleared.
	 */
	public void extractFromAttrList(Hashtable attrHash, boolean removeFromAttrList) {
		if (attrTypeHash == null) {
			init();
		}
		
		super.extractFromAttrList(attrHash, removeFromAttrList);
		// Only the superclass sees removeFromAttrList. The index key is always extracted with
		// false.
		stdExtractFromAttrList(attrHash, attrTypeHash, false);
	}
	
	/**
	 * Method to the get the Index.
	 * @return The Index.
	 */
	public ZInteger getTrafficDescIndex() {
		// Returns null until the index has been created, set or extracted.
		return (ZInteger) attrList.get(TRAFFIC_DESC_INDEX_ATTR);
	}
	
	/**
	 * Method to the set the Index.
	 * @param tdIndex The Index.
	 */
	public void setTrafficDescIndex(int tdIndex) {
		updateIntegerAttr(TRAFFIC_DESC_INDEX_ATTR, tdIndex);
	}

	/**
	 * Method to create a instance of the CS BL Operator.
	 * @return null.
	 */
	protected CSBLOper createBL() {
		// This pseudo entity has no business-layer operator, so callers always get null and must
		// check for it.
		return null;
	}
	
	/**
	 * Method to clone this object.
	 * @return clone of this CSTrafficDescIndexPseudoData.
	 */
	public Object clone() {
		return new CSTrafficDescIndexPseudoData(this);
	}
}
