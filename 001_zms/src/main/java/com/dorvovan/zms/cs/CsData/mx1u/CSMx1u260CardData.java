package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mx1u260CardHandle;
import com.dorvovan.zms.cs.CsData.CSIntegralCardData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSCardBL;

import java.util.Hashtable;

/**
 * Card data for this model. It adds no attributes of its own, so everything it carries comes from
 * CSIntegralCardData.
 */
public class CSMx1u260CardData extends CSIntegralCardData {

	static final long serialVersionUID = -7971734433382061666L;
	public static final transient int NUM_ATTRIBUTES = 0;

	private static Hashtable attrTypeHash = null;

	static {
		// Empty table with load factor 1. It must be built before any instance runs
		// createAllAttributes or extractFromAttrList.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
	}

	/** Constructs a card object with default handle */
	public CSMx1u260CardData() {
		super(new Mx1u260CardHandle(), NUM_ATTRIBUTES);
	}

	/** Constructs a card object with specified handle */
	public CSMx1u260CardData(Mx1u260CardHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSMx1u260CardData(CSMx1u260CardData aClone) {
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

		// Superclass attributes are created first, then this class's entries, which are currently
		// none.
		super.createAllAttributes();

		// Create base class (this class and super class) attributes.
		stdCreateAllAttributes(attrTypeHash);
	}

	/** {@link CSDeviceData#extractFromAttrList(Hashtable, boolean)} */
	public void extractFromAttrList(Hashtable attributeHash,
			boolean clearAttrList) {
		if (attrTypeHash == null)
			init();

		// The superclass extracts first and gets clearAttrList. This class's pass always passes
		// false.
		super.extractFromAttrList(attributeHash, clearAttrList);

		// Extract base (this class and super class) attributes
		stdExtractFromAttrList(attributeHash, attrTypeHash, false);
	}
	
	@Override
	protected CSBLOper createBL() {
		// Cards use the generic card business logic, not a model-specific one.
		return new CSCardBL();
	}

	public Object clone() {
		// Copies through the copy constructor, so the clone has this exact runtime type.
		return (new CSMx1u260CardData(this));
	}

}
