package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MtacCardHandle;

import java.util.Hashtable;

/**
 * Abstract base for MTAC cards. It adds no attributes and only forwards the counts of its
 * subclasses.
 */
public abstract class CSMtacCardData extends CSCardData {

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
	
	public CSMtacCardData() {
		super(new MtacCardHandle(), NUM_ATTRIBUTES);
	}
	
	public CSMtacCardData(MtacCardHandle mtacCardHandle) {
		super(mtacCardHandle, NUM_ATTRIBUTES);
	}
	
	/**
	 * Adds a subclass's attribute count to this class's count of zero.
	 */
	public CSMtacCardData(MtacCardHandle mtacCardHandle, int attributeCount) {
		super(mtacCardHandle, NUM_ATTRIBUTES + attributeCount);
	}
	
	public CSMtacCardData(CSMtacCardData otherMtacCardData) {
		super(otherMtacCardData);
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
		// The table is empty, so this step adds nothing to what the parent creates.
		stdCreateAllAttributes(attrTypeHash);
	}
	
	/**
	 * Method to extract all the attributes from the attribute list.
	 */
	public void extractFromAttrList(Hashtable attributeList, boolean defaultsAllowed) {
		if (attrTypeHash == null) init();
		super.extractFromAttrList(attributeList, defaultsAllowed);
		// The table is empty, so in effect only the parent extracts attributes.
		stdExtractFromAttrList(attributeList, attrTypeHash, false);
	}
}
