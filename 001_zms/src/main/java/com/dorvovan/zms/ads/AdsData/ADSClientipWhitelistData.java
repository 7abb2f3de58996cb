package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.ads.AdsOper.ADSClientipWhitelistOper;
import com.dorvovan.zms.ads.AdsOper.AdsOper;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ClientipWhitelistHandle;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * The <code>ADSClientipWhitelistData</code> class contains an 
 * attribute list of information pertaining to the
 * ClientipWhitelistEntity.
 *
 * @see ZString
 * @see ZDouble
 * @see ClientipWhitelistHandle
 * @see ADSEntityData
 * @stereotype main-class 
 */
public class ADSClientipWhitelistData 
extends ADSEntityData {
    
    // number of attributes required by this class (subclasses may require more)
    // This number is the number of ATTR's defined here
    private static final transient int NUM_ATTRIBUTES = 3;
    
    /** ClientipWhitelist Id attribute name. */
    public static final transient String CLIENTIP_WHITELIST_ID_ATTR 
        = "ClientipWhitelist_Id";
    
    /** ClientipWhitelist Begin attribute name. */
    public static final transient String CLIENTIP_BEGIN_ATTR = "ClientipBegin";
    
    /** ClientipWhitelist End attribute name. */
    public static final transient String CLIENTIP_END_ATTR = "ClientipEnd";
    
    // hash table of attribute names and datatypes managed by this class
    // (table is initialized once when the class is loaded)
    private static Hashtable attrTypeHash = null;
    
    // one-time initialization of attributes
    static {
        // static initialization
        Debug.trace("AdminService", 3, "In ADSClientipWhitelistData-init()");
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
                 
        attrTypeHash.put(CLIENTIP_WHITELIST_ID_ATTR, "ZDouble");
        attrTypeHash.put(CLIENTIP_BEGIN_ATTR, "ZString");
        attrTypeHash.put(CLIENTIP_END_ATTR, "ZString");
    }
    
    /**
     * Constructor, adds all required attributes.
     * @param ph the <code>ClientipWhitelistHandle</code>.
     */
    public ADSClientipWhitelistData(ClientipWhitelistHandle ph) {
        super(ph, NUM_ATTRIBUTES);
    }
    
    /**
     * Default constructor.
     * 
     */
    public ADSClientipWhitelistData() {
        super(new ClientipWhitelistHandle(), NUM_ATTRIBUTES);
    }
    
    /**
     * Copy constructor.
     * @param data the <code>ADSClientipWhitelistData</code> to copy.
     */
    public ADSClientipWhitelistData(ADSClientipWhitelistData data) {
        super(data);
    }
    
    /** One-time initialization of common attributes. */
    protected void init() {
        super.init();
    
        setClientiplistBegin("0.0.0.0");
        setClientiplistEnd("0.0.0.0");
        
    }
    
    /** Create all of the attributes from the attrTypeHash table. */
    public void createAllAttributes() {
        // lazy initialization of common attributes
        if (attrTypeHash == null) {
            // The static block already set the table, so this path runs only if attrTypeHash is
            // reset.
            init();
        }
        
        // create inherited attributes
        super.createAllAttributes();
        
        // create attributes managed by this object from
        // attrTypeHash table
        stdCreateAllAttributes(attrTypeHash);
    }
    
    /**
     * Gets the <code>ClientipWhitelistHandle</code>.
     * @return the <code>ClientipWhitelistHandle</code>.
     */
    public ClientipWhitelistHandle getClientipWhitelistHandle() {
        return (ClientipWhitelistHandle) getHandle();
    }
    
    /**
     * Gets the start IP block.
     * @return the <code>ZString</code> IP block start.
     */
    public ZString getClientiplistBegin() {
        return (ZString) attrList.get(CLIENTIP_BEGIN_ATTR);
    }
    
    /**
     * Sets the start IP block.
     * @param ipBegin the IP block start.
     */
    public void setClientiplistBegin(String ipBegin) {
        updateStringAttr(CLIENTIP_BEGIN_ATTR, ipBegin);
    }
    
    /**
     * Gets the end IP block.
     * @return the <code>ZString</code> IP block end.
     */
    public ZString getClientiplistEnd() {
        return (ZString) attrList.get(CLIENTIP_END_ATTR);
    }
    
    /**
     * Sets the end IP block.
     * @param ipEnd the IP block end.
     */
    public void setClientiplistEnd(String ipEnd) {
        updateStringAttr(CLIENTIP_END_ATTR, ipEnd);
    }
    
    /**
     * Gets the IP block ID.
     * @return the <code>ZDouble</code> IP block ID.
     */
    public ZDouble getClientiplistId() {
        return (ZDouble) attrList.get(CLIENTIP_WHITELIST_ID_ATTR);
    }
    
    /**
     * Sets the IP block ID.
     * @param clientipWhitelistId the <code>double</code> IP block ID.
     */
    public void setClientiplistId(double clientipWhitelistId) {
        updateDoubleAttr(CLIENTIP_WHITELIST_ID_ATTR, clientipWhitelistId);
    }
    
    /**
     * Sets the IP block ID.
     * @param clientipWhitelistId the <code>String</code> IP block ID.
     */
    public void setClientiplistId(String clientipWhitelistId) {
        // Throws NumberFormatException on text that is not numeric.
        double value = Double.parseDouble(clientipWhitelistId);
        setClientiplistId(value);
    }
    
    /**
     * Extracts the attributes from a hashtable.
     * @param valueHash the <code>Hashtable</code> of values.
     * @param clearAttrList if true clear the current attribute list.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        // lazy initialization of common attributes
        if (attrTypeHash == null) {
            init();
        }
        
        // populate inherited attributes
        super.extractFromAttrList(valueHash, clearAttrList);
        
        // populate attributes managed by this object from
        // attrTypeHash table
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
    /**
     * Gets a string representation of this class.
     * @return the string representation of this class.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        ZString zstr = getClientiplistBegin();
        if (zstr != null) {
            // Each end is printed only when it exists; the ID and the inherited fields are left
            // out.
            buf.append("\nClientipBegin: ").append(zstr.getCurrentValue());
        }
        zstr = getClientiplistEnd();
        if (zstr != null) {
            buf.append("\nClientipEnd: ").append(zstr.getCurrentValue());
        }
        return buf.toString();
    }
    
    /**
     * Creates a clone of this object.
     * @return the cloned object.
     */
    public Object clone() {
        return new ADSClientipWhitelistData(this);
    }
    
    /**
     * Get this object's database operation class instance.
     * @return the <code>AdsOper</code> instance.
     */
    protected AdsOper getOper() {
        // A new operation object is created on each call.
        return new ADSClientipWhitelistOper();
    }
}
