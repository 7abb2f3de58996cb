package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.EtherXtendGshdslCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSEtherXtendGshdslCardBL;

/**
 * 
 * This class is a logical representation of a GSHDSL LT card.
 */
public class CSEtherXtendGshdslCardData extends CSIntegralCardData {

    /**
     * Number of attributes in this CS data
     */
    public static final transient int NUM_ATTRIBUTES = 0;

    /**
     * Default constructor, constructs this object with a new handle.
     */
    public CSEtherXtendGshdslCardData() {
        // Uses a fresh handle and declares no attributes of its own beyond those of the integral
        // card parent.
        super(new EtherXtendGshdslCardHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructor, constructs this object from the given handle.
     * 
     * @param	handle	The constructed instance will represent this handle.
     */
    public CSEtherXtendGshdslCardData(EtherXtendGshdslCardHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * copy constructor, similar to clone but returns us a specific class
     * 
     * @param	obj	The object to copy from
     */
    public CSEtherXtendGshdslCardData(CSEtherXtendGshdslCardData obj) {
        // Delegates copying of handle and attributes entirely to the parent copy constructor.
        super(obj);
    }

    /**
     * Factory method to create the business logic object.
     */
    protected CSBLOper createBL() {
        return (new CSEtherXtendGshdslCardBL());
    }

    /**
     * This method makes logical copy of this object.
     * 
     * @return	The cloned instance.
     */
    public Object clone() {
        // Goes through the copy constructor so the clone keeps this exact class instead of a
        // parent type.
        return (new CSEtherXtendGshdslCardData(this));
    }
}
