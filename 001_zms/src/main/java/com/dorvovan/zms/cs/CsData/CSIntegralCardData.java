/*
 * Abstract base for integral cards that adds no attributes over CSCardData and only passes
 * subclass attribute counts through. Its empty table is still handed to the standard create and
 * extract helpers after the parent's steps.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IntegralCardHandle;

import java.util.Hashtable;

public abstract class CSIntegralCardData extends CSCardData
{
	static final long serialVersionUID = -3336072934126084462L;
    public static final transient int NUM_ATTRIBUTES=0;

    private static Hashtable attrTypeHash = null;
    static
    {
	if(attrTypeHash == null)
	{
	    attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
	}
    }

    /**
     * With NUM_ATTRIBUTES at zero, a subclass's count reaches the parent unchanged, so 5 stays 5.
     */
    public CSIntegralCardData(IntegralCardHandle hand, int attrNum) {
	super(hand,NUM_ATTRIBUTES+attrNum);
    }

    public CSIntegralCardData(CSIntegralCardData right) {
	super(right);
    }

    protected void init() {
	super.init();
    }

    public void createAllAttributes() {
	if(attrTypeHash == null) init();
	super.createAllAttributes();
	stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, boolean async) {
	if(attrTypeHash == null) init();
	super.extractFromAttrList(valueHash, async);
	stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
}
