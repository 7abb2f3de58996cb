package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.OC3FUplinkAtmCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSOC3FUplinkAtmCardBL;

import java.util.Hashtable;

/**
* This class wraps configuration data around a OC3FUplinkAtmCardHandle.
*/
public class CSOC3FUplinkAtmCardData extends CSCardData {

	static final long serialVersionUID =    3864035903874689343L;

	/** Total number of attributes in this class */
	public static final transient int NUM_ATTRIBUTES = 0 ;

	/**
	* Hashtable mapping attribute names to attribute field types.
	*/
	private static Hashtable attrTypeHash = null;


	/** Initializes static field(s). */
	static {
		if (attrTypeHash == null) {
			// The table starts empty because this class declares no attributes. It is still
			// created so the std helpers receive a table rather than null.
			attrTypeHash = new Hashtable( NUM_ATTRIBUTES, 1);
		}
	}

	/**
	* Constructor that creates a wrapper object for a new entity.
	*/
	public CSOC3FUplinkAtmCardData() {
		// A fresh handle makes this a wrapper for a new entity. The 0 means all attributes come
		// from CSCardData.
		super(new OC3FUplinkAtmCardHandle(), NUM_ATTRIBUTES);
	}

	/**
	* Constructor that creates a wrapper for an entity of the given
	* network device and index.
	* @param handle handle that uniquely identifies an entity in a
	*                  network device
	*/
	public CSOC3FUplinkAtmCardData( OC3FUplinkAtmCardHandle handle) {
		// The handle identifies an existing entity. No extra attributes are declared beyond those
		// of CSCardData.
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	* Constructor for server-side data object creation when cloning a
	* data object.
	* @param card CSOC3FUplinkAtmCardData object to clone
	*/
	public CSOC3FUplinkAtmCardData(CSOC3FUplinkAtmCardData card) {
		// Copying is handled by CSCardData, because this class has no instance fields.
		super(card);
	}

	/**
	* Method that calls base class' init() method.
	*/
	protected void init() {
		super.init();
	}

	/**
	* Method that creates ZAttributes for all the fields in the object that
	* contribute towards its configuration.
	*/
	public void createAllAttributes() {
		// The static block has already created the table, so init() normally does not run here.
		if (attrTypeHash == null) {
			init();
		}
		// Create data attributes in base class
		super.createAllAttributes();

		// Create data attributes in this class
		stdCreateAllAttributes(attrTypeHash);
	}


	/**
	* Method that extracts values from the given attribute list into
	* the instance variables of this CsData object.
	*/
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) {
			init();
		}

		// Card attributes are extracted first with the caller's flag, then this class's
		// attributes, which are none.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	* Returns a copy of the OC3FUplinkAtmCardData object.
	* @return a copy of the OC3FUplinkAtmCardData object.
	*/
	public Object clone() {
		// The clone goes through the copy constructor, so the result keeps this concrete type.
		return new CSOC3FUplinkAtmCardData(this);
	}

	/**
	* Method that creates and returns the business layer object
	* associated with this data object.
	*/
	protected CSBLOper createBL() {
		// Each call returns a new business layer object specific to this uplink card type.
		return new CSOC3FUplinkAtmCardBL();
	}
}
