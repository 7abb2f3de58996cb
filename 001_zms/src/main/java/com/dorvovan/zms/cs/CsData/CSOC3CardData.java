package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.OC3CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSOC3CardBL;

import java.util.Hashtable;

/**
* This class wraps configuration data around a OC3CardHandle.
*/
public class CSOC3CardData extends CSCardData {
	static final long serialVersionUID =   -1059096036139079352L;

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
	* Constructor accepting handle object.
	*/
	public CSOC3CardData( OC3CardHandle handle, int numAttrs) {
		// Subclasses pass their own attribute count, which is added to this class's count of 0.
		// For example, a subclass passing 0 gives a total of 0 at this level.
		super(handle, NUM_ATTRIBUTES+numAttrs);
	}

	/**
	* Constructor that creates a wrapper object for a new entity.
	*/
	public CSOC3CardData(OC3CardHandle handle) {
		// Used when the entity is exactly an OC3 card, so only this class's count of 0 is added.
		super( handle, NUM_ATTRIBUTES);
	}


	/**
	* Constructor for server-side data object creation when cloning a data
	* object.
	* @param card CSOC3CardData object to clone
	*/
	public CSOC3CardData( CSOC3CardData card) {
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
		if(attrTypeHash == null) {
			init();
		}

		// Card attributes are extracted first with the caller's flag, then this class's
		// attributes, which are none.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}


	/**
	* Method that creates and returns the business layer object
	* associated with this data object.
	*/
	protected CSBLOper createBL() {
		// Each call returns a new OC3 card business layer object. Subclasses override this to
		// return their own.
		return new CSOC3CardBL();
	}


	/**
	* Returns a copy of the oc3Card object.
	*
	* @return a copy of the oc3Card object.
	*/
	public Object clone() {
		// Subclasses override clone(), so this path is used only for a plain CSOC3CardData.
		return new CSOC3CardData(this);
	}
}
