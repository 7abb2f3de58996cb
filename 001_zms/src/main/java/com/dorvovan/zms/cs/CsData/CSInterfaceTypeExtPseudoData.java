package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.InterfaceTypeExtPseudoHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/***********************************************************************************
 * CSInterfaceTypeExtPseudoData class.
 *
 * This class adds the interface type and type extension to interface pseudo data
 *
 **********************************************************************************/
public class CSInterfaceTypeExtPseudoData extends CSInterfacePseudoData {
	static final long serialVersionUID = 5340795578155139517L;

	/**
	 * Counts only the two attributes added here; the parent adds its five when sizing the
	 * attribute list.
	 */
	private static final transient int NUM_ATTRIBUTES=2;

	public static final transient String IF_TYPE = "ifType";
	public static final transient String IF_TYPE_EXTENSION = "ifTypeExtension";

	/**
	 * This table is separate from the parent's; each level of the hierarchy registers only its own
	 * attributes.
	 */
	private static Hashtable attrTypeHash=null;

	static {
		if(attrTypeHash==null) {
			// Create hash and add the attributes from this class
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

			attrTypeHash.put(CSInterfaceTypeExtPseudoData.IF_TYPE, "ZInteger");
			attrTypeHash.put(CSInterfaceTypeExtPseudoData.IF_TYPE_EXTENSION, "ZInteger");
		}
	}

	public CSInterfaceTypeExtPseudoData() {
		super(new InterfaceTypeExtPseudoHandle(), NUM_ATTRIBUTES);
	}

	public CSInterfaceTypeExtPseudoData(InterfaceTypeExtPseudoHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Deep Copy cloning constructor.
	 * @param data CSInterfaceTypeExtPseudoData object to clone
	 */
	public CSInterfaceTypeExtPseudoData (CSInterfaceTypeExtPseudoData data) {
		super(data);
	}

	protected void init() {
		super.init();

	}

	public void createAllAttributes() {

		if(attrTypeHash==null) {
			init();
		}

		// The parent creates the shelf, slot, port, sub-port and ifIndex attributes before ifType
		// and ifTypeExtension are added here.
		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
	}


	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {

		if(attrTypeHash==null) {
			init();
		}

		// The parent extracts its five attributes first, then this class extracts the type pair.
		super.extractFromAttrList(valueHash, clearAttrList);

		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * Get the interface type
	 * @return interface type
	 */
	public ZInteger getIfType() {
		return (ZInteger) attrList.get(IF_TYPE);
	}

	/**
	 * Get the interface type extension
	 * @return interface type extension
	 */
	public ZInteger getIfTypeExtension() {
		return (ZInteger) attrList.get(IF_TYPE_EXTENSION);
	}

	/**
	 * Set the interface type
	 * @param ifType interface type
	 */
	public void setIfType(int ifType) {
		updateIntegerAttr(this.IF_TYPE, ifType);
	}

	/**
	 * Set the interface type extension
	 * @param ifTypeExtension interface type extension
	 */
	public void setIfTypeExtension(int ifTypeExtension) {
		updateIntegerAttr(this.IF_TYPE_EXTENSION, ifTypeExtension);
	}


	/**
	 * As in the parent, no business layer object exists for this data; createBL() returns null.
	 */
	protected CSBLOper createBL() {
				return null;
	}

	/**
	 * Clone method
	 */
	public Object clone() {
		return new CSInterfaceTypeExtPseudoData(this);
	}


} // End of CSInterfaceTypeExtPseudoData class
