/*
 * Holds a customer's contact details as nine named attributes in the inherited attrList: a
 * ZInteger customer type and eight ZString fields for the two address lines, city, state, zip,
 * phone, fax and email. A static name-to-type table drives createAllAttributes and
 * extractFromAttrList, which run the superclass step before handling this class's attributes.
 * Getters cast the stored value, and setters pass raw values to the inherited update helpers.
 * clone goes through the copy constructor, and createBL supplies a CSCustomerBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.CustomerHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSCustomerBL;

import java.util.Hashtable;

public class CSCustomerData extends CSEntityData {

	/**
	 * Default class serialization ID.
	 */
	static final long serialVersionUID = 921226266040080885L;

    /** Number of attributes inside the customer data class. */
    private static final transient int NUM_ATTRIBUTES = 9;
    
    // attribute name
    public static final transient String ADDR_1_ATTR = "addr1";
    public static final transient String ADDR_2_ATTR = "addr2";
    public static final transient String CITY_ATTR = "city";
    public static final transient String STATE_ATTR = "state";
    public static final transient String ZIP_ATTR = "zip";
    public static final transient String EMAIL_ATTR = "email";
    public static final transient String PHONE_ATTR = "phone";
    public static final transient String FAX_ATTR = "fax";
    /**
     * The constant's name differs from the stored key, which is "customerType"; getType and
     * setType use that key.
     */
    public static final transient String TYPE_ATTR = "customerType";
    
    /**
     * Static name-to-type table shared by every instance; its nine puts match NUM_ATTRIBUTES, and
     * that capacity with load factor 1.0 holds all nine without a rehash.
     */
    private static Hashtable attrTypeHash = null;
    
    static {
       attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
       attrTypeHash.put(TYPE_ATTR, "ZInteger");
       attrTypeHash.put(ADDR_1_ATTR, "ZString");
       attrTypeHash.put(ADDR_2_ATTR, "ZString");
       attrTypeHash.put(CITY_ATTR, "ZString");
       attrTypeHash.put(STATE_ATTR, "ZString");
       attrTypeHash.put(ZIP_ATTR, "ZString");
       attrTypeHash.put(PHONE_ATTR, "ZString");
       attrTypeHash.put(FAX_ATTR, "ZString");
       attrTypeHash.put(EMAIL_ATTR, "ZString");
    }
    
    public CSCustomerData() {
       super(new CustomerHandle(), NUM_ATTRIBUTES);
    }

    public CSCustomerData(CustomerHandle handle) {
       super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Copy constructor behind clone; sizing and copying are left to the superclass.
     */
    public CSCustomerData(CSCustomerData data) {
       super(data);
    }

    protected void init() {
       super.init();
    }
    
    public void createAllAttributes() {
       if (attrTypeHash == null)
          init();
       super.createAllAttributes();
       stdCreateAllAttributes(attrTypeHash);
    }
    
    /**
     * cloneFlag is only forwarded to the superclass step; this class's own attributes are read
     * from valueHash with a fixed false flag.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean cloneFlag) {
       if (attrTypeHash == null)
          init();
       super.extractFromAttrList(valueHash, cloneFlag);
       stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
 
    /*----- accessor methods ------------------------------------------ */
    
    public ZInteger getType() {
       // Returns the customer type as ZInteger; setType stores an int under the same key.
       return (ZInteger) attrList.get(TYPE_ATTR);
    }
    public void setType(int type) {
       updateIntegerAttr(TYPE_ATTR, type);
    }

    /**
     * Returns a new CSCustomerBL on every call.
     */
    protected CSBLOper createBL() {
       return new CSCustomerBL();
    }

    public ZString getAddr1() {
       return (ZString) attrList.get(ADDR_1_ATTR);
    }
    
    public void setAddr1(String addr1) {
       updateStringAttr(ADDR_1_ATTR, addr1);
    }

    public ZString getAddr2() {
       return (ZString) attrList.get(ADDR_2_ATTR);
    }

    public void setAddr2(String addr2) {
       updateStringAttr(ADDR_2_ATTR, addr2);
    }
    
    public ZString getCity() {
       return (ZString) attrList.get(CITY_ATTR);
    }
    
    public void setCity(String city) {
       updateStringAttr(CITY_ATTR, city);
    }

    public ZString getState() {
       return (ZString) attrList.get(STATE_ATTR);
    }
    
    public void setState(String state) {
       updateStringAttr(STATE_ATTR, state);
    }
    
    public ZString getZip() {
       return (ZString) attrList.get(ZIP_ATTR);
    }
    
    public void setZip(String zip) {
       updateStringAttr(ZIP_ATTR, zip);
    }

    public ZString getPhone() {
       return (ZString) attrList.get(PHONE_ATTR);
    }
    
    public void setPhone(String phone) {
       updateStringAttr(PHONE_ATTR, phone);
    }

    public ZString getFax() {
       return (ZString) attrList.get(FAX_ATTR);
    }
    
    public void setFax(String fax) {
       updateStringAttr(FAX_ATTR, fax);
    }

    public ZString getEmail() {
       return (ZString) attrList.get(EMAIL_ATTR);
    }
    
    public void setEmail(String email) {
       updateStringAttr(EMAIL_ATTR, email);
    }
    
    /**
     * Calls the copy constructor, so the result is always a CSCustomerData built from this one.
     */
    public Object clone() {
       return new CSCustomerData(this);
    }

}
