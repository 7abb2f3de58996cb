package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MtacEnhCardHandle;

import java.util.Hashtable;

/**
 * Abstract base for enhanced MTAC cards. Its serialVersionUID is the same as CSMtacCardData's.
 */
public abstract class CSMtacEnhCardData extends CSMtacCardData {

	static final long serialVersionUID = 7772388944792257786L;
	public static final transient int NUM_ATTRIBUTES = 0;
	
	/**
	 * Hashtable of attribute types
	 */
	private static Hashtable attrTypeHash = null;
	
	static {
		/* set up the hash table of attribute types */
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,(float)1.0);
	}
	
	public CSMtacEnhCardData() {
		// Calls the two-argument parent constructor with a count of zero.
		super(new MtacEnhCardHandle(), NUM_ATTRIBUTES);
	}
	
	public CSMtacEnhCardData(MtacEnhCardHandle mtacEnhCardHandle) {
		super(mtacEnhCardHandle, NUM_ATTRIBUTES);
	}
	
	/**
	 * Adds a subclass's attribute count to this class's count of zero and forwards the sum.
	 */
	public CSMtacEnhCardData(MtacEnhCardHandle mtacEnhCardHandle, int attributeCount) {
		super(mtacEnhCardHandle, NUM_ATTRIBUTES + attributeCount);
	}
	
	public CSMtacEnhCardData(CSMtacEnhCardData otherMtacEnhCardData) {
		super(otherMtacEnhCardData);
	}
	
	protected void init() {
		super.init();
	}
	
	/**
	 * Method to create all the attributes.
	 */
	public void createAllAttributes() {
		if (attrTypeHash == null) init();
		super.createAllAttributes();
		// The table is empty, so only the parent classes create attributes.
		stdCreateAllAttributes(attrTypeHash);
	}
	
	/**
	 * Method to extract all the attributes from the attribute list.
	 */
	public void extractFromAttrList(Hashtable attributeList, boolean defaultsAllowed) {
		if (attrTypeHash == null) init();
		super.extractFromAttrList(attributeList, defaultsAllowed);
		stdExtractFromAttrList(attributeList, attrTypeHash, false);
	}

}
