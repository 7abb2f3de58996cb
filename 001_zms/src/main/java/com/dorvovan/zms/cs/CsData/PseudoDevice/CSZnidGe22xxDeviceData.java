/*
 * Builds the data object for one next-gen pseudo-device type that adds no attributes of its own.
 * Constructors give CSZnidNextGenPseudoDeviceData a Ge22xx handle and a count of zero. Attribute
 * creation and extraction handle inherited attributes first, then this class's empty table.
 */
package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.ZnidGe22xxDeviceHandle;

import java.util.Hashtable;

public class CSZnidGe22xxDeviceData extends CSZnidNextGenPseudoDeviceData {

	static final long serialVersionUID = 1601789133519303595L;
	public static final transient int NUM_ATTRIBUTES = 0;

	// used to create Base Data class attribute table
	private static Hashtable attrTypeHash = null;

	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
	}

	/**
	 * The no-argument form makes a fresh Ge22xx handle rather than taking one.
	 */
	public CSZnidGe22xxDeviceData() {

		super(new ZnidGe22xxDeviceHandle(), NUM_ATTRIBUTES);
	}

	public CSZnidGe22xxDeviceData(ZnidGe22xxDeviceHandle fullHandle) {
		
		super(fullHandle, NUM_ATTRIBUTES);
	}
	
	public CSZnidGe22xxDeviceData(CSZnidGe22xxDeviceData ge22xxDeviceData) {

		super(ge22xxDeviceData);
	}

	protected void init() {

		super.init();
	}

	public void createAllAttributes() {

		if (attrTypeHash == null)
			init();

		// First create all inherited attributes
		super.createAllAttributes();

		// Create our own attributes
		stdCreateAllAttributes(attrTypeHash);
	}
	
	/**
	 * releaseAttrList goes to the superclass only; the own-table pass always gets false.
	 */
	public void extractFromAttrList(Hashtable attrList, boolean releaseAttrList) {

		if (attrTypeHash == null)
			init();

		// First extract all inherited attributes
		super.extractFromAttrList(attrList, releaseAttrList);

		// Then extract our own attributes
		stdExtractFromAttrList(attrList, attrTypeHash, false);

	}

	/**
	 * Copies through the copy constructor, keeping the Ge22xx type.
	 */
	public Object clone() {

		return new CSZnidGe22xxDeviceData(this);
	}

}
