package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.GshdslCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGshdslCardBL;

import java.util.Hashtable;

/**
 * 
 * Generic implementation of the gshdsl card. It adds no attributes of its
 * own to those of the card.
 * 
 */

public class CSGshdslCardData extends CSCardData {

    static final long serialVersionUID = 3235330494729930716L;

	public static final transient int NUM_ATTRIBUTES = 0;
	
	// Stays null: this card has no attributes of its own.
	private static Hashtable attrTypeHash = null;

	// Public Methods.

	public CSGshdslCardData(){
		// NUM_ATTRIBUTES is zero, so only the card's own attributes are sized for.
		super(new GshdslCardHandle(), NUM_ATTRIBUTES);

	} // default constructor.

	public CSGshdslCardData(GshdslCardHandle handle){
		super(handle, NUM_ATTRIBUTES);
	}// constructor with handle.

	public CSGshdslCardData(CSGshdslCardData copyFrom){
		super(copyFrom);

	}// constructor with object.

	protected void init() {
		super.init();

	} // init member variables.

	public void createAllAttributes()  {
        // attrTypeHash stays null, so init runs on every call; it only does the base class setup.
        if (attrTypeHash == null) init();
        super.createAllAttributes();
        
        // Passes a null map, because this card has no attributes of its own to create.
        stdCreateAllAttributes(attrTypeHash);

	}

	public void extractFromAttrList(Hashtable valueHash, boolean verify) {
        if (attrTypeHash == null) init();
        super.extractFromAttrList(valueHash, verify);
        
        // The verify flag goes to the base class only; this step always runs without verification.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);

	}

	protected CSBLOper createBL() {
		return (new CSGshdslCardBL());
	} // create business logic.

	public Object clone() {
		return new CSGshdslCardData(this);
	}// clone Object.

} // End of Class.
