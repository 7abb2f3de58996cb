package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.OltOnuPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSOltOnuPhysicalBL;

import java.util.Hashtable;

/**
 * This is CS Data class for OltOnuPhysical Entity
 * 
 */
public class CSOltOnuPhysicalData
    extends CSPhysicalData
{

    /** The number of the attributes in the object */
    public static final transient int NUM_ATTRIBUTES = 4 ;


    /** Default Attribute */
    public static final transient String CONFIG_PASSWORD_ATTR =
    "oltOnuPassword" ;

    /** Default Attribute */
    public static final transient String CONFIG_SERIALNUM_ATTR =
    "oltOnuSerialNum" ;

    /** Default Attribute */
    public static final transient String CONFIG_CHURNKEY_ATTR =
    "oltOnuChurnKey" ;

    public static final transient String CONFIG_TRAPENABLE_ATTR =
        "trapEnable";
    
    /**
     * Shared by all instances and filled once in the static block.
     */
    private static Hashtable attrTypeHash = null;


    static {
        // Load factor 1 with capacity 4 holds the four entries below without a rehash.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1);

        attrTypeHash.put(CONFIG_PASSWORD_ATTR, "ZString");
        // Typed ZInteger, so getConfigSerialNum casts to ZInteger and the setter takes an int.
        attrTypeHash.put(CONFIG_SERIALNUM_ATTR, "ZInteger");
        attrTypeHash.put(CONFIG_CHURNKEY_ATTR, "ZInteger");
        // Typed ZInteger, and setTrapEnable writes it through updateIntegerAttr.
        attrTypeHash.put(CONFIG_TRAPENABLE_ATTR, "ZInteger");
    }


    /**
     * constructor of the class
     */
    public CSOltOnuPhysicalData()
    {
        // NUM_ATTRIBUTES must equal the number of entries put into attrTypeHash, here 4.
        super(new OltOnuPhysicalHandle(), NUM_ATTRIBUTES);
    }

    /**
     * constructor of the class, Handle Instance Variable lets us get object key
     * attributes
     * 
     * @param handle Handle Instance Variable lets us get object key attributes
     */
    public CSOltOnuPhysicalData(OltOnuPhysicalHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
        
    }


    /**
     * Copy Constructor
     * @param obj CSOltOnuPhysicalData Instance
     * 
     */
    public CSOltOnuPhysicalData(CSOltOnuPhysicalData obj)
    {
        super(obj);
    }

    protected void init() {
        super.init();
    }

    public void createAllAttributes() {

        if (this.attrTypeHash == null)
        {
            init();
        }
        super.createAllAttributes();
        // The parent's attributes are created first, then the four listed here.
        super.stdCreateAllAttributes(this.attrTypeHash);

    }

    public ZString getConfigPassword() {
        // Getters return null if the attribute was never created or extracted.
        return (ZString) attrList.get(CONFIG_PASSWORD_ATTR);
    }

    public ZInteger getConfigSerialNum() {
        return (ZInteger) attrList.get(CONFIG_SERIALNUM_ATTR);
    }

    public ZInteger getConfigChurnkey() {
        return (ZInteger) attrList.get(CONFIG_CHURNKEY_ATTR);
    }

    public ZInteger getTrapEnable() {
        return (ZInteger) attrList.get(CONFIG_TRAPENABLE_ATTR);
    }

    public void setConfigPassword(String configPassword) {
        updateStringAttr(CONFIG_PASSWORD_ATTR,configPassword);
    }

    public void setConfigSerialNum(int configSerialNum) {
        updateIntegerAttr(CONFIG_SERIALNUM_ATTR,configSerialNum);
    }

    public void setConfigChurnkey(int configChurnkey) {
        updateIntegerAttr(CONFIG_CHURNKEY_ATTR,configChurnkey);
    }

    public void setTrapEnable(int trapEnabled) {
             updateIntegerAttr(CONFIG_TRAPENABLE_ATTR, trapEnabled);
    }
    
    /**  This will update the internal attribute list with data from another
     * attribute list.
     * @param valueHash value of the hash
     * @param clearAttrList will clear the attributes
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if (this.attrTypeHash == null)
        {
            init();
        }
        super.extractFromAttrList(valueHash, clearAttrList);
        // Clearing is done only by the parent call; this one always passes false.
        super.stdExtractFromAttrList(valueHash, this.attrTypeHash, false);
    }


    protected CSBLOper createBL() {
        return new CSOltOnuPhysicalBL();
    }

    public Object clone(){
        return new CSOltOnuPhysicalData(this);
    }
}
