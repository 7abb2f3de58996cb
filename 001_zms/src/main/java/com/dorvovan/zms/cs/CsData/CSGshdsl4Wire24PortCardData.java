package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Gshdsl4Wire24PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGshdsl4Wire24PortCardBL;

import java.util.Hashtable;

/**
 * 
 * Generic implementation of the gshdsl 4-wire 24 port card. It adds no
 * attributes of its own to those of the card.
 * 
 */

public class CSGshdsl4Wire24PortCardData extends CSCardData {

    static final long serialVersionUID = 3235330494729930716L;

    public static final transient int NUM_ATTRIBUTES = 0;

    // Stays null: this card has no attributes of its own.
    private static Hashtable attrTypeHash = null;

    // Public Methods.

    public CSGshdsl4Wire24PortCardData() {
        // NUM_ATTRIBUTES is zero, so the base class sizes this object for the card's own
        // attributes only.
        super(new Gshdsl4Wire24PortCardHandle(), NUM_ATTRIBUTES);

    } // default constructor.

    public CSGshdsl4Wire24PortCardData(Gshdsl4Wire24PortCardHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }// constructor with handle.

    public CSGshdsl4Wire24PortCardData(CSGshdsl4Wire24PortCardData copyFrom) {
        super(copyFrom);

    }// constructor with object.

    protected void init() {
        super.init();

    } // init member variables.

    public void createAllAttributes() {
        // attrTypeHash is never assigned here, so this calls init on every pass; init only runs
        // the base class setup.
        if (attrTypeHash == null)
            init();
        super.createAllAttributes();

        // Runs with a null map since the card adds no attributes; relies on the base class
        // accepting that.
        stdCreateAllAttributes(attrTypeHash);

    }

    public void extractFromAttrList(Hashtable valueHash, boolean verify) {
        if (attrTypeHash == null)
            init();
        super.extractFromAttrList(valueHash, verify);

        // Verification is always passed as false here; the caller's flag reaches only the base
        // class.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);

    }

    protected CSBLOper createBL() {
        return (new CSGshdsl4Wire24PortCardBL());
    } // create business logic.

    public Object clone() {
        // Copies through the copy constructor, so the clone keeps the copied object's handle and
        // attributes.
        return new CSGshdsl4Wire24PortCardData(this);
    }// clone Object.

} // End of Class.
