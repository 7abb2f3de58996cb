package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.InterfacePseudoHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/***********************************************************************************
 * CSInterfacePseudoData class.
 *
 * This class is the base class for interface pseudo data
 *
 **********************************************************************************/
public class CSInterfacePseudoData extends CSEntityData {
	static final long serialVersionUID = -1295097611088250479L;

	/**
	 * Five attributes; subclasses add their own count to it when calling the constructor.
	 */
	private static final transient int NUM_ATTRIBUTES=5;

	public static final transient String SHELF_INDEX = "shelfIndex";
	public static final transient String SLOT_INDEX = "slotIndex";
	public static final transient String PORT_INDEX = "portIndex";
	public static final transient String SUB_PORT_INDEX = "subPortIndex";
	public static final transient String IF_INDEX = "ifIndex";

	private static Hashtable attrTypeHash=null;

	static {
		// The static block runs once per class load, so this check always finds null.
		if(attrTypeHash==null) {
			// Create hash and add the attributes from this class
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

			attrTypeHash.put(CSInterfacePseudoData.SHELF_INDEX, "ZInteger");
			attrTypeHash.put(CSInterfacePseudoData.SLOT_INDEX, "ZInteger");
			attrTypeHash.put(CSInterfacePseudoData.PORT_INDEX, "ZInteger");
			attrTypeHash.put(CSInterfacePseudoData.SUB_PORT_INDEX, "ZInteger");
			attrTypeHash.put(CSInterfacePseudoData.IF_INDEX, "ZInteger");

		}
	}

	public CSInterfacePseudoData() {
		// Creates a fresh handle, so each default-constructed object gets its own handle.
		super(new InterfacePseudoHandle(), NUM_ATTRIBUTES);
	}

	public CSInterfacePseudoData(InterfacePseudoHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Constructor for subclasses to call which includes the subclass
	 * attribute count for this class to calculate how much space to allocate
	 * for the attributeList hashtable.
	 * @param handle EntityHandle for this object
	 * @param subclassAttrCount number of attributes the subclass has over
	 * and above the attributes in this class that subclass wants to calculate
	 * to set size of attributeList hashtable.
	 */
	public CSInterfacePseudoData (InterfacePseudoHandle handle, int subclassAttrCount) {
		// The subclass count is added to this class's count so the base class can size the
		// attribute list for the whole hierarchy.
		super(handle, NUM_ATTRIBUTES + subclassAttrCount);
	}

	/**
	 * Deep Copy cloning constructor.
	 * @param data CSInterfacePseudoData object to clone
	 */
	public CSInterfacePseudoData (CSInterfacePseudoData data) {
		super(data);
	}

	protected void init() {
		super.init();

	}

	public void createAllAttributes() {

		// attrTypeHash is filled in the static block, so init() is reached here only if that block
		// has not set it.
		if(attrTypeHash==null) {
			init();
		}

		// Base attributes are created first, then this class's five typed attributes.
		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
	}


	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {

		if(attrTypeHash==null) {
			init();
		}

		// The superclass extracts its attributes first; the false passed below keeps attrList from
		// being cleared a second time.
		super.extractFromAttrList(valueHash, clearAttrList);

		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * Get the shelf index
	 * @return shelf index
	 */
	public ZInteger getShelfIndex() {
		return (ZInteger) attrList.get(SHELF_INDEX);
	}

	/**
	 * Get the slot index
	 * @return slot index
	 */
	public ZInteger getSlotIndex() {
		return (ZInteger) attrList.get(SLOT_INDEX);
	}

	/**
	 * Get the port index
	 * @return port index
	 */
	public ZInteger getPortIndex() {
		return (ZInteger) attrList.get(PORT_INDEX);
	}

	/**
	 * Get the sub port index
	 * @return sub port index
	 */
	public ZInteger getSubPortIndex() {
		return (ZInteger) attrList.get(SUB_PORT_INDEX);
	}

	/**
	 * Get the if index
	 * @return if index
	 */
	public ZInteger getIfIndex() {
		return (ZInteger) attrList.get(IF_INDEX);
	}

	/**
	 * Set the shelf index attribute
	 * @param shelfIndex
	 */
	public void setShelfIndex(int shelfIndex) {
		updateIntegerAttr(this.SHELF_INDEX, shelfIndex);
	}

	/**
	 * Set the slot index attribute
	 * @param nextIndex
	 */
	public void setSlotIndex(int nextIndex) {
		updateIntegerAttr(this.SLOT_INDEX, nextIndex);
	}

	/**
	 * Set the Port index attribute
	 * @param portIndex
	 */
	public void setPortIndex(int portIndex) {
		updateIntegerAttr(this.PORT_INDEX, portIndex);
	}

	/**
	 * Set the Sub Port index attribute
	 * @param subPortIndex
	 */
	public void setSubPortIndex(int subPortIndex) {
		updateIntegerAttr(this.SUB_PORT_INDEX, subPortIndex);
	}

	/**
	 * Set the if index attribute
	 * @param ifIndex
	 */
	public void setIfIndex(int ifIndex) {
		updateIntegerAttr(this.IF_INDEX, ifIndex);
	}

	/**
	 * No business layer object exists for pseudo data; callers of createBL() get null.
	 */
	protected CSBLOper createBL() {
				return null;
	}

	/**
	 * Clone method
	 */
	public Object clone() {
		return new CSInterfacePseudoData(this);
	}


} // End of CSInterfacePseudoData class
