package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mx1u280DeviceHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mx1u.CSMx1u280DeviceBL;

import java.util.Hashtable;

/**
 * Device data for this chassis. It adds no attributes of its own beyond CSMxKDeviceData and plugs
 * in its own business logic.
 */
public class CSMx1u280DeviceData extends CSMxKDeviceData {

	private static final long serialVersionUID = 2427748987697334788L;
	/**
	 * Slot count published for this model. It is not read within this class.
	 */
	public static final int NUM_SLOTS = 16;
	public static final transient int NUM_ATTRIBUTES = 0;

	private static Hashtable attrTypeHash = null;

	static {
		// Empty table with load factor 1. It must exist before createAllAttributes or
		// extractFromAttrList run.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
	}

	/** Constructs a device object with default handle */
	public CSMx1u280DeviceData() {
		super(new Mx1u280DeviceHandle(), NUM_ATTRIBUTES);
	}

	/** Constructs a device object with specified handle */
	public CSMx1u280DeviceData(Mx1u280DeviceHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSMx1u280DeviceData(CSMx1u280DeviceData aClone) {
		super(aClone);
	}

	/**
	 *  Initializes static attribute hashtable.  Overrides super function.
	 */
	protected void init() {
		super.init();
	}

	/** {@link CSDeviceData#createAllAttributes()} */
	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();

		// Inherited attributes are created first, then this class's entries, which are none while
		// NUM_ATTRIBUTES is 0.
		super.createAllAttributes();

		// Create base class (this class and super class) attributes.
		stdCreateAllAttributes(attrTypeHash);
	}

	/** {@link CSDeviceData#extractFromAttrList(Hashtable, boolean)} */
	public void extractFromAttrList(Hashtable attributeHash,
			boolean clearAttrList) {
		if (attrTypeHash == null)
			init();

		// The superclass consumes the list first with the caller's clear flag. This class's pass
		// always passes false.
		super.extractFromAttrList(attributeHash, clearAttrList);

		// Extract base (this class and super class) attributes
		stdExtractFromAttrList(attributeHash, attrTypeHash, false);
	}
	
	@Override
	protected CSBLOper createBL() {
		// Returns a model-specific business-logic object, unlike the card classes.
		return new CSMx1u280DeviceBL();
	}

	public Object clone() {
		// Copy constructor keeps the clone's runtime type.
		return (new CSMx1u280DeviceData(this));
	}
}
