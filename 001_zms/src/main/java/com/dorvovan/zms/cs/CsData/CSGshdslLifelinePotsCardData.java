package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.GshdslLifelinePotsCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGshdslLifelinePotsCardBL;

import java.util.Hashtable;

/**
 * 
 * Generic implementation of the gshdsl lifeline POTS card. It adds no
 * attributes of its own to those of the card.
 * 
 */

public class CSGshdslLifelinePotsCardData extends CSCardData {

    static final long serialVersionUID = 6671955020552489736L;

	public static final transient int NUM_ATTRIBUTES = 0;
	
	// Stays null: this card has no attributes of its own.
	private static Hashtable attrTypeHash = null;

	// Public Methods.

	public CSGshdslLifelinePotsCardData(){
		// NUM_ATTRIBUTES is zero; the base class sizes storage for the card's attributes alone.
		super(new GshdslLifelinePotsCardHandle(), NUM_ATTRIBUTES);

	} // default constructor.

	public CSGshdslLifelinePotsCardData(GshdslLifelinePotsCardHandle handle){
		super(handle, NUM_ATTRIBUTES);
	}// constructor with handle.

	public CSGshdslLifelinePotsCardData(CSGshdslLifelinePotsCardData copyFrom){
		super(copyFrom);

	}// constructor with object.

	protected void init() {
		super.init();

	} // init member variables.

	public void createAllAttributes()  {
        // attrTypeHash is never set in this class, so init runs each time this is called.
        if (attrTypeHash == null) init();
        super.createAllAttributes();
        
        // The map is null here, so nothing is created beyond what the base class already made.
        stdCreateAllAttributes(attrTypeHash);

	}

	public void extractFromAttrList(Hashtable valueHash, boolean verify) {
        if (attrTypeHash == null) init();
        super.extractFromAttrList(valueHash, verify);
        
        // Verification is fixed at false here; only the base class sees the caller's verify flag.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);

	}

	protected CSBLOper createBL() {
		return (new CSGshdslLifelinePotsCardBL());
	} // create business logic.

	public Object clone() {
		return new CSGshdslLifelinePotsCardData(this);
	}// clone Object.

} // End of Class.
