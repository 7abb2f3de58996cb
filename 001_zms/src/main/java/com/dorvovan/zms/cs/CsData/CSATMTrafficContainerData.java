/*
 * Holds the five integer attributes of a traffic container record on top of the CSEntityData
 * attribute machinery. A static table maps each attribute name to the type name "ZInteger".
 * createAllAttributes and extractFromAttrList hand that table to the inherited std helpers, after
 * the superclass has handled the common attributes. Getters read from the inherited attrList by
 * name and cast to ZInteger, and setters write through updateIntegerAttr. createBL and clone
 * return the matching business-logic object and a copy.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ATMTrafficContainerHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSATMTrafficContainerBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/** 
 * This is an object for data class ATMTrafficContainerData
 */
public class CSATMTrafficContainerData extends CSEntityData{
	    /**
	     * Count of entries in attrTypeHash, also passed to the superclass constructors; keep it
	     * equal to the number of put calls below when adding an attribute.
	     */
	    public final static transient int NUM_ATTRIBUTES = 5;
	    public static final transient String TCINDEX_ATTR = "oltTrafficContainerIndex";
	    public static final transient String TCGUARANTEEDBW_ATTR = "oltTrafficContainerGuaranteedBW";
	    public static final transient String TCMAXIMUMBW_ATTR = "oltTrafficContainerMaximumBW";
	    public static final transient String TCCBR_ATTR = "oltTrafficContainerCBR";
	    public static final transient String TCCBRCOMPENSATE_ATTR = "oltTrafficContainerCbrCompensate";


	    private static Hashtable attrTypeHash = null;

	    // attribute type table for this class
	    static {
	        // Capacity equals the attribute count and the load factor is 1.0, so the table is
	        // sized for exactly these five entries.
	        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);

	        // Each value is a type name string, not an attribute value; all five attributes here
	        // are typed "ZInteger", which is why every getter casts to ZInteger.
	        attrTypeHash.put(TCINDEX_ATTR, "ZInteger");
	        attrTypeHash.put(TCGUARANTEEDBW_ATTR, "ZInteger");
	        attrTypeHash.put(TCMAXIMUMBW_ATTR, "ZInteger");
	        attrTypeHash.put(TCCBR_ATTR, "ZInteger");
	        attrTypeHash.put(TCCBRCOMPENSATE_ATTR, "ZInteger");
	    }

	    /** 
	     * construction methods
	     *
	     */
	    public CSATMTrafficContainerData() {
	        // The no-argument form supplies a fresh handle, while the handle form below reuses the
	        // caller's handle.
	        super(new ATMTrafficContainerHandle(), NUM_ATTRIBUTES);
	    }

	    public CSATMTrafficContainerData (ATMTrafficContainerHandle handle) {
	        super(handle, NUM_ATTRIBUTES);
	    }

	    /**
	     * Copy constructor used by clone; what is copied is decided by the superclass.
	     */
	    public CSATMTrafficContainerData (CSATMTrafficContainerData data) {
	        super(data);
	    }

	    /** 
	     * initialization for all common attributes table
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

	        // Common attributes are created first, then this class's five from the type table.
	        super.createAllAttributes();
	        stdCreateAllAttributes(attrTypeHash);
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

	        // The caller's clearAttrList reaches only the superclass call; the extraction for this
	        // class's table always passes false.
	        super.extractFromAttrList(valueHash, clearAttrList);
	        stdExtractFromAttrList(valueHash, attrTypeHash, false);
	    }

	    /** 
	     * get methods for this class
	     *
	     */
	    public ZInteger getOltTrafficContainerIndex() {
	        // The cast relies on the value stored under this key being a ZInteger, as the type
	        // table declares; any other type stored here throws ClassCastException.
	        return (ZInteger)attrList.get(TCINDEX_ATTR);
	    }

	    public ZInteger getOltTrafficContainerGuaranteedBW() {
	        return (ZInteger)attrList.get(TCGUARANTEEDBW_ATTR);
	    }
	    
	    public ZInteger getOltTrafficContainerMaximumBW() {
	        return (ZInteger)attrList.get(TCMAXIMUMBW_ATTR);
	    }
	    
	    public ZInteger getOltTrafficContainerCBR() {
	        return (ZInteger)attrList.get(TCCBR_ATTR);
	    }
	    
	    public ZInteger getOltTrafficContainerCbrCompensate() {
	        return (ZInteger)attrList.get(TCCBRCOMPENSATE_ATTR);
	    }

	    /** 
	     * set methods for this class
	     *
	     */
	    public void setOltTrafficContainerIndex(int tcIndex) {
	        // Setters take a plain int and leave it to updateIntegerAttr to store it under the
	        // attribute name.
	        updateIntegerAttr(TCINDEX_ATTR, tcIndex);
	    }

	    public void setOltTrafficContainerGuaranteedBW(int tcGuaranteedBW) {
	        updateIntegerAttr(TCGUARANTEEDBW_ATTR, tcGuaranteedBW);
	    }
	    
	    public void setOltTrafficContainerMaximumBW(int tcMaximumBW) {
	        updateIntegerAttr(TCMAXIMUMBW_ATTR, tcMaximumBW);
	    }
	    
	    public void setOltTrafficContainerCBR(int tcCBR) {
	        updateIntegerAttr(TCCBR_ATTR, tcCBR);
	    }
	    
	    public void setOltTrafficContainerCbrCompensate(int tcCbrCompensate) {
	        updateIntegerAttr(TCCBRCOMPENSATE_ATTR, tcCbrCompensate);
	    }

	    /** 
	     * create business logic object for this class
	     *
	     */
	    protected CSBLOper createBL() {
	        // Supplies the business-logic object paired with this data class.
	        return new CSATMTrafficContainerBL();
	    }

	    /** 
	     * clone method for this class
	     *
	     */
	    public Object clone() {
	        // Returns a new object of this exact class through the copy constructor, so callers
	        // can cast the result to CSATMTrafficContainerData.
	        return new CSATMTrafficContainerData(this);
	    }

}
