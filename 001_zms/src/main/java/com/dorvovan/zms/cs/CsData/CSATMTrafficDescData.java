/*
 * Holds an ATM traffic descriptor as nine main attributes plus three augmented attributes, each
 * kept in the inherited attrList under its name string. Two static type tables, one per group, are
 * fed in turn to the inherited std helpers when attributes are created or extracted, after the
 * superclass handles the common ones. separateAugData moves the augmented group out into a second
 * descriptor object that shares this object's handle and index attribute, leaving the main group
 * here. getDefaultName composes a display name from the service category, the leading positive
 * parameters and the index, and falls back to getName on any exception.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.basics.ZMSEnum;
import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZOIDString;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSATMTrafficDescBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Enumeration;
import java.util.Hashtable;

/** 
 * This is an object for data class ATMTrafficDescData
 */

public class CSATMTrafficDescData extends CSEntityData {

    /**
     * Fixed serialization id, so serialized instances stay compatible as long as this value is
     * unchanged.
     */
    static final long serialVersionUID = 2410898435559797493L;

    /**
     * Total passed to the superclass constructors; it is the sum of NUM_MAIN_ATTRS (9) and
     * NUM_AUG_ATTRS (3).
     */
    public static final transient int NUM_ATTRIBUTES = 12;
	public static final transient int NUM_MAIN_ATTRS = 9;
	public static final transient int NUM_AUG_ATTRS = 3;


    public static final transient String TRAFFICDESCRINDEX_ATTR = "trafficDescrIndex";
	public static final transient String TRAFFICDESCRTYPE_ATTR = "trafficDescrType";
	public static final transient String TRAFFICDESCRPARAM1_ATTR = "trafficDescrParam1";
	public static final transient String TRAFFICDESCRPARAM2_ATTR = "trafficDescrParam2";
	public static final transient String TRAFFICDESCRPARAM3_ATTR = "trafficDescrParam3";
	public static final transient String TRAFFICDESCRPARAM4_ATTR = "trafficDescrParam4";
	public static final transient String TRAFFICDESCRPARAM5_ATTR = "trafficDescrParam5";
	public static final transient String SERVICECATEGORY_ATTR = "serviceCategory";
	public static final transient String FRAME_DISCARD_ATTR = "frameDiscard";

	// augmented attributes
	public static final transient String VCLRATE_ATTR = "vclRate";
	public static final transient String CACDIVIDER_ATTR = "cacDivider";
	public static final transient String USAGECONTROL_ATTR = "usageControl";
	

    private static Hashtable attrTypeHash = null;
	/**
	 * The augmented attributes get their own table so separateAugData can enumerate exactly that
	 * group.
	 */
	private static Hashtable augAttrTypeHash = null;

	// attribute type tables for this class
	static {
		// Each table is sized to its own entry count with load factor 1.0.
		attrTypeHash = new Hashtable(NUM_MAIN_ATTRS, 1.0F);
		
		// augmented attributes
		augAttrTypeHash = new Hashtable(NUM_AUG_ATTRS, 1.0F);
		

		attrTypeHash.put(TRAFFICDESCRINDEX_ATTR, "ZInteger");
		// trafficDescrType is the only attribute not typed "ZInteger"; its getter casts to
		// ZOIDString and its setter takes a String.
		attrTypeHash.put(TRAFFICDESCRTYPE_ATTR, "ZOIDString");
		attrTypeHash.put(TRAFFICDESCRPARAM1_ATTR, "ZInteger");
		attrTypeHash.put(TRAFFICDESCRPARAM2_ATTR, "ZInteger");
		attrTypeHash.put(TRAFFICDESCRPARAM3_ATTR, "ZInteger");
		attrTypeHash.put(TRAFFICDESCRPARAM4_ATTR, "ZInteger");
		attrTypeHash.put(TRAFFICDESCRPARAM5_ATTR, "ZInteger");
		attrTypeHash.put(SERVICECATEGORY_ATTR, "ZInteger");
		attrTypeHash.put(FRAME_DISCARD_ATTR, "ZInteger");
		

		augAttrTypeHash.put(VCLRATE_ATTR, "ZInteger");
		augAttrTypeHash.put(CACDIVIDER_ATTR, "ZInteger");
		augAttrTypeHash.put(USAGECONTROL_ATTR, "ZInteger");
	}
	

    /** 
     * construction methods
     *
     */
    public CSATMTrafficDescData () {
        // Both handle-taking forms size the attribute list for all twelve attributes, main and
        // augmented together.
        super(new ATMTrafficDescHandle(), NUM_ATTRIBUTES);
    }

    public CSATMTrafficDescData (ATMTrafficDescHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSATMTrafficDescData (CSATMTrafficDescData data) {
        super(data);
    }

    /** 
     * initialization for all attributes tables
     *
     */
    protected void init() {
		super.init();
    }

    /** 
     * create attributes for this class
     *
     */
    public void createAllAttributes() {
        if (null == attrTypeHash) {
            init();
        }

        // Order is superclass common attributes, then the main table, then the augmented table, so
        // a full object carries all twelve in attrList.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
		stdCreateAllAttributes(augAttrTypeHash);
		
		
    }

    /** 
     * extract attributes from Hashtable
     *
     * @param valueHash   Hashtable attribute list
     * @param clearAttrList  flag for cleanning attribute list
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (null == attrTypeHash) {
            init();
        }

        // clearAttrList reaches only the superclass call; both table extractions pass false.
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
		stdExtractFromAttrList(valueHash, augAttrTypeHash, false);
    }
    
    /** 
     * split original attributes list, put augmented attributes into new
     * object
     *
     */
    public CSATMTrafficDescData separateAugData() {
    	
    	// The new object receives this object's own handle, cast to ATMTrafficDescHandle; the cast
    	// throws ClassCastException if the handle is of another type.
    	CSATMTrafficDescData nd = new CSATMTrafficDescData((ATMTrafficDescHandle)handle);
    	ZAnyType zattr = null;
    	// Room for the three augmented attributes plus the index copied below.
    	Hashtable ht = new Hashtable(NUM_AUG_ATTRS+1, 1.0F);

    	Enumeration e = augAttrTypeHash.keys();
    	
    	while (e.hasMoreElements()) {
    		String attr = (String)e.nextElement();
    		// remove takes each augmented attribute out of this object, so after the call this
    		// object keeps only its main and common attributes.
    		zattr = (ZAnyType)attrList.remove(attr);
    		// The null check is needed because Hashtable rejects null values; an augmented
    		// attribute that was never present is skipped. Example: with vclRate and usageControl
    		// present but no cacDivider, ht ends up holding those two plus trafficDescrIndex.
    		if (null != zattr) {
    			ht.put(attr, zattr);
    		}
    	}
    	
    	// The index is read with get, not removed, so both objects hold the same attribute object
    	// under trafficDescrIndex and the two parts can be matched by index.
    	zattr = (ZAnyType)attrList.get(TRAFFICDESCRINDEX_ATTR);
    	if (null != zattr) {
    		ht.put(TRAFFICDESCRINDEX_ATTR, zattr);
    	}
    	
    	// Uses the one-argument extractFromAttrList inherited from the superclass to load the
    	// collected attributes into the new object.
    	nd.extractFromAttrList(ht);
    	return nd;
    }

    /** 
     * get methods for this class
     *
     */
    public ZInteger getTrafficDescrIndex() {
        return (ZInteger)attrList.get(TRAFFICDESCRINDEX_ATTR);
    }

    public ZOIDString getTrafficDescrType() {
        return (ZOIDString)attrList.get(TRAFFICDESCRTYPE_ATTR);
    }

    public ZInteger getTrafficDescrParam1() {
        return (ZInteger)attrList.get(TRAFFICDESCRPARAM1_ATTR);
    }

    public ZInteger getTrafficDescrParam2() {
        return (ZInteger)attrList.get(TRAFFICDESCRPARAM2_ATTR);
    }

    public ZInteger getTrafficDescrParam3() {
        return (ZInteger)attrList.get(TRAFFICDESCRPARAM3_ATTR);
    }

    public ZInteger getTrafficDescrParam4() {
        return (ZInteger)attrList.get(TRAFFICDESCRPARAM4_ATTR);
    }

    public ZInteger getTrafficDescrParam5() {
        return (ZInteger)attrList.get(TRAFFICDESCRPARAM5_ATTR);
    }

    public ZInteger getServiceCategory() {
        return (ZInteger)attrList.get(SERVICECATEGORY_ATTR);
    }

    public ZInteger getFrameDiscard() {
        return (ZInteger)attrList.get(FRAME_DISCARD_ATTR);
    }

	// augmented attributes
	
    public ZInteger getVclRate() {
        return (ZInteger)attrList.get(VCLRATE_ATTR);
    }

    public ZInteger getCacDivider() {
        return (ZInteger)attrList.get(CACDIVIDER_ATTR);
    }

    public ZInteger getUsageControl() {
        return (ZInteger)attrList.get(USAGECONTROL_ATTR);
    }
    

    /** 
     * set methods for this class
     *
     */
    public void setTrafficDescrIndex(int trafficDescrIndex) {
        updateIntegerAttr(TRAFFICDESCRINDEX_ATTR, trafficDescrIndex);
    }

    public void setTrafficDescrType(String trafficDescrType) {
        // trafficDescrType is stored through updateStringAttr, unlike every other setter here.
        updateStringAttr(TRAFFICDESCRTYPE_ATTR, trafficDescrType);
    }

    public void setTrafficDescrParam1(int trafficDescrParam1) {
        updateIntegerAttr(TRAFFICDESCRPARAM1_ATTR, trafficDescrParam1);
    }

    public void setTrafficDescrParam2(int trafficDescrParam2) {
        updateIntegerAttr(TRAFFICDESCRPARAM2_ATTR, trafficDescrParam2);
    }

    public void setTrafficDescrParam3(int trafficDescrParam3) {
        updateIntegerAttr(TRAFFICDESCRPARAM3_ATTR, trafficDescrParam3);
    }

    public void setTrafficDescrParam4(int trafficDescrParam4) {
        updateIntegerAttr(TRAFFICDESCRPARAM4_ATTR, trafficDescrParam4);
    }

    public void setTrafficDescrParam5(int trafficDescrParam5) {
        updateIntegerAttr(TRAFFICDESCRPARAM5_ATTR, trafficDescrParam5);
    }

    public void setServiceCategory(int serviceCategory) {
        updateIntegerAttr(SERVICECATEGORY_ATTR, serviceCategory);
    }

    public void setFrameDiscard(int frameDiscard) {
        updateIntegerAttr(FRAME_DISCARD_ATTR, frameDiscard);
    }

	// augmented attributes
	
    public void setVclRate(int vclRate) {
        updateIntegerAttr(VCLRATE_ATTR, vclRate);
    }

    public void setCacDivider(int val) {
        updateIntegerAttr(CACDIVIDER_ATTR, val);
    }

    public void setUsageControl(int val) {
        updateIntegerAttr(USAGECONTROL_ATTR, val);
    }

    

	public ZString getDefaultName() {
		ZString str = null;
		
		try {
			str = new ZString("name");
			StringBuffer buf = new StringBuffer(32);
            
			// Each getter result is dereferenced directly; if any of these attributes yields null,
			// the call throws and the catch below falls back to getName.
			int category = this.getServiceCategory().getCurrentValue();
			int param1 = this.getTrafficDescrParam1().getCurrentValue();
			int param2 = this.getTrafficDescrParam2().getCurrentValue();
			int param3 = this.getTrafficDescrParam3().getCurrentValue();
			int param4 = this.getTrafficDescrParam4().getCurrentValue();
			int param5 = this.getTrafficDescrParam5().getCurrentValue();

			int index = this.getTrafficDescrIndex().getCurrentValue();
			
			buf.append(ZMSEnum.ATMServiceCategory.getCategoryName(category));
			buf.append(" ").append(param1);
			// A later parameter is appended only while every earlier one is positive, and param1
			// is always appended even when zero. Example: category name X, param1 1000, param2
			// 500, param3 0, param4 20, index 7 gives "X 1000/500 - 7"; param4 is skipped because
			// param3 ended the chain.
			if (param2 > 0) {
				buf.append("/").append(param2);
				if (param3 > 0) {
					buf.append("/").append(param3);
					if (param4 > 0) {
						buf.append("/").append(param4);
						if (param5 > 0) {
							buf.append("/").append(param5);
						}
					}
				}
			}	
			buf.append(" - ").append(index);

        	str.setCurrentValue(buf.toString());
		}
		catch (Exception e) {
			// Any exception while building the name, including a null attribute or a failed
			// category lookup, yields the inherited name instead.
			str = this.getName();
		}
		
		return str;
	}

	protected CSBLOper createBL() {
		// Pairs this data class with its business-logic object.
		return new CSATMTrafficDescBL();
	}
	
	public Object clone() {
	   // Copies through the copy constructor, so the clone has this exact class.
	   return new CSATMTrafficDescData(this);
	}

}
