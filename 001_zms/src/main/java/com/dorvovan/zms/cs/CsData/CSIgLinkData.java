/*
 * Defines four attributes shared by the link-record entity types built on it, with typed getters
 * and setters for each. A static table maps each attribute name to the simple name of its value
 * type. createAllAttributes and extractFromAttrList first let the parent handle its own
 * attributes, then pass this table to the standard helpers. Setters go through updateIntegerAttr
 * or updateStringAttr, and getters cast whatever attrList holds under the name.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Gr303LineMapHandle;
import com.dorvovan.zms.common.handles.V52LinkHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public abstract class CSIgLinkData extends CSEntityData
{
	static final long serialVersionUID = -6858060308038095948L;
    public static final transient int NUM_ATTRIBUTES=4;

    public static final transient String DS_1_CHANNEL_NUMBER_ATTR = "ds1ChannelNumber";
    public static final transient String DSN_LG_ID_ATTR = "dsnLgId";
    public static final transient String IG_NAME_ATTR = "igName";
    public static final transient String DS1_ROLE_ATTR = "ds1Role"; 
    
    private static Hashtable attrTypeHash = null;
    static
    {
	// A capacity of 4 with load factor 1.0 matches the four entries put below.
	attrTypeHash = new Hashtable(4, 1.0f);
	attrTypeHash.put(DS_1_CHANNEL_NUMBER_ATTR, ZInteger.class.getSimpleName());
	attrTypeHash.put(DSN_LG_ID_ATTR, ZInteger.class.getSimpleName());
	attrTypeHash.put(IG_NAME_ATTR, ZString.class.getSimpleName());
    attrTypeHash.put(DS1_ROLE_ATTR, ZInteger.class.getSimpleName());
    }

    /**
     * Subclasses pass only their own attribute count and this level adds its four, so a subclass
     * with 3 attributes reaches the parent with 7.
     */
    protected CSIgLinkData(V52LinkHandle hand, int attrNum) {
	super(hand,NUM_ATTRIBUTES+attrNum);
    }

    protected CSIgLinkData(Gr303LineMapHandle hand, int attrNum) {
    super(hand,NUM_ATTRIBUTES+attrNum);
    }

    public CSIgLinkData(CSIgLinkData right) {
	super(right);
    }

    protected void init() {
	super.init();
    }

    /**
     * The cast throws ClassCastException if the value stored under this name is not a ZInteger.
     */
    public ZInteger getDs1ChannelNumber() {
	return (ZInteger)attrList.get(DS_1_CHANNEL_NUMBER_ATTR);
    }

    public ZInteger getDsnLgId() {
	return (ZInteger)attrList.get(DSN_LG_ID_ATTR);
    }
    
    public ZString getIgName() {
	return (ZString)attrList.get(IG_NAME_ATTR);
    }
    
    public void setDs1ChannelNumber(int val) {
	updateIntegerAttr(DS_1_CHANNEL_NUMBER_ATTR, val);
    }

    public void setDsnLgId(int val) {
	updateIntegerAttr(DSN_LG_ID_ATTR, val);
    }

    public void setIgName(String val) {
	updateStringAttr(IG_NAME_ATTR, val);
    }

    public ZInteger getDs1Role() {
	return (ZInteger)attrList.get(DS1_ROLE_ATTR);
    }
    
    public void setDs1Role(int val) {
	updateIntegerAttr(DS1_ROLE_ATTR, val);
    }
    
    public void createAllAttributes() {
	// The static block has already filled attrTypeHash before any instance exists, so this check
	// does not lead to init.
	if(attrTypeHash == null) init();
	super.createAllAttributes();
	stdCreateAllAttributes(attrTypeHash);
    }
    
    
    public void extractFromAttrList(Hashtable valueHash, boolean async) {
	if(attrTypeHash == null) init();
	super.extractFromAttrList(valueHash, async);
	// The caller's async flag reaches only the parent call, and this level always passes false.
	stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
}
