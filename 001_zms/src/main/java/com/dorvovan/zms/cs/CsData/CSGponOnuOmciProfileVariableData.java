package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.GponOnuOmciProfileVariableHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * Base data for one profile variable, holding a value and a description. Subclasses supply the
 * clone and the business-logic object.
 */
public abstract class CSGponOnuOmciProfileVariableData extends CSEntityData {

    /*
     * public types and constants
     */

    /** Number of attributes */
    private static final transient int NUM_ATTRIBUTES = 2;

    /*
     * Public attribute names and type strings
     */
    /** Variable value */
    public static final transient String VALUE = "value";

    /** Variable description */
    public static final transient String DESCRIPTION = "description";

    /** Attribute types */
    private static Hashtable attrTypeHash = null;

    /*
     * constructor methods
     */
    /**
     * Constructor. Creates a GponOnuOmciProfileVariableData object associated
     * with the corresponding gponOnuOmciProfileVariable Db handler.
     * 
     * @param handle
     *            GponOnuOmciProfileVariableHandle handle of the entity triggering the
     *            creation of this object.
     * @param numAttributes
     *            Number of special child attributes.
     */
    protected CSGponOnuOmciProfileVariableData(GponOnuOmciProfileVariableHandle handle, int numAttributes) {
        // The base count of 2 must match the entries in attrTypeHash below, plus the subclass's
        // own count.
        super(handle, NUM_ATTRIBUTES + numAttributes);
    }

    /**
     * Simple copy constructor
     * 
     * @param data
     *            Data instance to copy.
     */
    public CSGponOnuOmciProfileVariableData(CSGponOnuOmciProfileVariableData data) {
        super(data);
    }

    /**
     * Initialization method. Any one-time initialization should be done here.
     */
    protected void init() {
        // call init on super class
        super.init();
    }

    /**
     * Method to create and initialize all datum attributes.
     */
    public void createAllAttributes() {

        // attrTypeHash is filled in the static block, so init here normally does not run. The
        // superclass attributes are created before this class's.
        if (attrTypeHash == null)
            init();
        // create superclass attributes
        super.createAllAttributes();

        // create this class's attributes
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * @see com.dorvovan.zms.cs.CsData.CSEntityData#extractFromAttrList(Hashtable,
     *      boolean)
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {

        // As in the superclass, this class's own attributes are always extracted with false,
        // whatever the caller passes.
        if (attrTypeHash == null)
            init();

        // extract base class values from the hash
        super.extractFromAttrList(valueHash, clearAttrList);

        // extract this class's values
        stdExtractFromAttrList(valueHash, attrTypeHash, false);

    }

    /**
     * 
     * @see com.dorvovan.zms.cs.CsData.CSEntityData#clone()
     */
    public abstract Object clone();

    /*
     * public attribute accessor methods
     */

    /**
     * @return Value field GponOnuOmciProfileVariable attribute object.
     */
    public ZString getValue() {
        return (ZString) attrList.get(VALUE);
    }

    /**
     * Sets Value field string attribute value.
     * 
     * @param value
     *            Value to set the datum attribute to.
     */
    public void setValue(String value) {
        updateStringAttr(VALUE, value);
    }

    /**
     * @return Description field GponOnuOmciProfileVariable attribute object.
     */
    public ZString getDescription() {
        return (ZString) attrList.get(DESCRIPTION);
    }

    /**
     * Sets Description field string attribute value.
     * 
     * @param description
     *            Value to set the datum attribute to.
     */
    public void setDescription(String description) {
        updateStringAttr(DESCRIPTION, description);
    }

    /**
     * Gets the current value of the Value attribute, as a string
     * 
     * @return the string value
     */
    public String getValueString() {
        ZString zString = getValue();
        if (zString == null) {
            // A missing attribute gives null, not an empty string.
            return null;
        }
        return zString.getCurrentValue();
    }

    /**
     * Gets the current value of the Description attribute, as a string
     * 
     * @return the string value
     */
    public String getDescriptionString() {
        ZString zString = getDescription();
        if (zString == null) {
            return null;
        }
        return zString.getCurrentValue();
    }

    /*******************************************************************************************
     * Begin protected section
     *******************************************************************************************/

    /**
     * Returns a "should be" CSBLOper object for the profile
     */
    protected abstract CSBLOper createBL();

    /**
     * static initialization block.
     */
    static {

        if (attrTypeHash == null) {
            // The load factor of 1.0 with capacity 2 holds both entries without resizing.
            attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
            attrTypeHash.put(VALUE, "ZString");
            attrTypeHash.put(DESCRIPTION, "ZString");
        }
    }
}
