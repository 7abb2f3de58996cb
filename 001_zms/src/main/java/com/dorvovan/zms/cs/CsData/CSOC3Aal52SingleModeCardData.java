package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.OC3Aal52SingleModeCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSOC3Aal52SingleModeCardBL;

import java.util.Hashtable;

/**
* This class wraps configuration data around a OC3Aal52SingleModeCardHandle.
*/
public class CSOC3Aal52SingleModeCardData extends CSOC3CardData {
	static final long serialVersionUID =   -8735866343538781361L;

	/** Total number of attributes in this class */
	public static final transient int NUM_ATTRIBUTES = 0 ;

	/**
	* Hashtable mapping attribute names to attribute field types.
	*/
	private static Hashtable attrTypeHash = null;


	/**
	* Constructor that creates a wrapper object for a new entity.
	*/
	public CSOC3Aal52SingleModeCardData() {
		// This class adds no attributes of its own, so 0 is passed and the count comes entirely
		// from the superclasses.
		super(new OC3Aal52SingleModeCardHandle(), NUM_ATTRIBUTES);
	}

	/**
	* Constructor that creates a wrapper for an entity of the given
	* network device and index.
	* @param handle handle that uniquely identifies an entity in a network
	*                  device
	*/
	public CSOC3Aal52SingleModeCardData( OC3Aal52SingleModeCardHandle handle) {
		// The handle identifies an existing entity. No extra attributes are declared beyond those
		// of the superclasses.
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	* Constructor for server-side data object creation when cloning a data
	* object.
	* @param card CSOC3Aal52SingleModeCardData object to clone
	*/
	public CSOC3Aal52SingleModeCardData( CSOC3Aal52SingleModeCardData card) {
		// Copying is handled by the superclass chain, because this class has no instance fields.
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
		// This class has no static initializer, so attrTypeHash stays null and this branch calls
		// init() on every call.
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
		if(attrTypeHash == null) {
			init();
		}

		// Superclass attributes are extracted first, and the caller's flag is passed only to them.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}


	/**
	* Method that creates and returns the business layer object
	* associated with this data object.
	*/
	protected CSBLOper createBL() {
		// Each call returns a new business layer object specific to this card type.
		return new CSOC3Aal52SingleModeCardBL();
	}


	/**
	* Returns a copy of the oc3Aal52SingleModeCard object.
	*
	* @return a copy of the oc3Aal52SingleModeCard object.
	*/
	public Object clone() {
		// The clone goes through the copy constructor, so the result keeps this concrete type.
		return new CSOC3Aal52SingleModeCardData(this);
	}
}
