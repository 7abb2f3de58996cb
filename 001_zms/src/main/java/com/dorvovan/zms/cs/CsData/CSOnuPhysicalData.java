package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.OnuPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSOnuPhysicalBL;

import java.util.Hashtable;

/**
 * Holds seven ONU physical attributes on top of those of CSPhysicalData.
 */
public class CSOnuPhysicalData
    extends CSPhysicalData
{

    static final long serialVersionUID = 7306120642862775044L;
	/** The number of the attributes in the object */
    public static final transient int NUM_ATTRIBUTES = 7 ;

    /** Default Attribute */
    public static final transient String SERIAL_NUMBER_ATTR = "serialNumber";

    public static final transient String PASSWORD_ATTR = "password";

    public static final transient String NETWORK_REF_CLOCK_ATTR = "networkRefClock";

    public static final transient String HEC_ATTR = "headerErrorControl";

    public static final transient String LOOPBACK_MODE_ATTR = "loopbackMode";

    public static final transient String OVERHEAD_SIZE_ATTR = "overheadSize";

    public static final transient String RF_VIDEO_ATTR = "rfVideo";

    /**
     * Shared by all instances; filled once in the static block, so the null checks never call
     * init.
     */
    private static Hashtable attrTypeHash = null;

    /**
     * The static block initializes information about each attribute
     */
    static
    {
        // Capacity 7 with load factor 1 holds the seven entries below without a rehash; keep
        // NUM_ATTRIBUTES equal to the count of puts.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);

        // Serial number and password are typed ZString and are read through casts to ZString.
        attrTypeHash.put(SERIAL_NUMBER_ATTR, "ZString");
        attrTypeHash.put(PASSWORD_ATTR, "ZString");
        // The other five attributes are ZInteger and are set through updateIntegerAttr.
        attrTypeHash.put(NETWORK_REF_CLOCK_ATTR, "ZInteger");
        attrTypeHash.put(HEC_ATTR, "ZInteger");
        attrTypeHash.put(LOOPBACK_MODE_ATTR, "ZInteger");
        attrTypeHash.put(OVERHEAD_SIZE_ATTR, "ZInteger");
        attrTypeHash.put(RF_VIDEO_ATTR, "ZInteger");
    }

    /**
     * constructor of the class
     */
    public CSOnuPhysicalData()
    {
        super(new OnuPhysicalHandle(), NUM_ATTRIBUTES);
    }

    /**
     * constructor of the class, Handle Instance Variable lets us get object key
     * attributes
     * 
     * @param handle Handle Instance Variable lets us get object key attributes
     */
    public CSOnuPhysicalData(OnuPhysicalHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Copy Constructor
     * @param obj instance to copy
     * 
     */
    public CSOnuPhysicalData(CSOnuPhysicalData obj)
    {
        super(obj);
    }

    /**
     * Initialize the Hash Table
     */
    protected void init()
    {
        super.init();
    }

    /**
     * Get method for the Serial Number attribute
     */
    public ZString getSerialNumber()
    {
        // Getters return null if the attribute was never created or extracted.
        return (ZString) attrList.get(SERIAL_NUMBER_ATTR);
    }

    /**
     * Get method for the Password attribute
     */
    public ZString getPassword()
    {
        return (ZString) attrList.get(PASSWORD_ATTR);
    }

    /**
     * Get method for the network reference clock attribute
     */
    public ZInteger getNetworkRefClock()
    {
        return (ZInteger) attrList.get(NETWORK_REF_CLOCK_ATTR);
    }

    /**
     * get method for the Header Error Control enable attribute
     */
    public ZInteger getHEC()
    {
        return (ZInteger) attrList.get(HEC_ATTR);
    }

    /**
     * get method for the Loopback Mode attribute
     */
    public ZInteger getLoopbackMode()
    {
        return (ZInteger) attrList.get(LOOPBACK_MODE_ATTR);
    }

    /**
     * Get method for the Overhead Size attribute
     */
    public ZInteger getOverheadSize()
    {
        return (ZInteger) attrList.get(OVERHEAD_SIZE_ATTR);
    }

    /**
     * Get method for the rfVideo attribute
     */
    public ZInteger getRfVideo()
    {
        return (ZInteger) attrList.get(RF_VIDEO_ATTR);
    }

    
    /**
     * Set method for the password attribute
     */
    public void setPassword( String password)
    {
        // There is no setter for the serial number, so it changes only through
        // extractFromAttrList.
        updateStringAttr( PASSWORD_ATTR, password);
    }

    /**
     * Set method for the network reference clock attribute
     */
    public void setMaintenanceMode( int trueOrFalse)
    {
        // Despite the method name, this writes the network reference clock attribute.
        updateIntegerAttr( NETWORK_REF_CLOCK_ATTR, trueOrFalse);
    }

    /**
     * Set the enable value for Header Error Control
     */
    public void setHEC( int hec)
    {
        updateIntegerAttr( HEC_ATTR, hec);
    }

    /**
     * Set the value for Loopback Mode
     */
    public void setLoopbackMode( int loopbackMode)
    {
        updateIntegerAttr( LOOPBACK_MODE_ATTR, loopbackMode);
    }

    /**
     * Set the value of the number of bytes for OverHead Size
     */
    public void setOverheadSize( int overheadSize)
    {
        updateIntegerAttr( OVERHEAD_SIZE_ATTR, overheadSize);
    }

    /**
     * Set the value of the rfVideo
     */
    public void setRfVideo( int rfVideo)
    {
        updateIntegerAttr( RF_VIDEO_ATTR, rfVideo);
    }

    /**
     * This method must be called from a derived class if the attrList needs to
     * be initialized before the value is accessed
     */
    public void createAllAttributes()
    {
        if (this.attrTypeHash == null)
        {
            init();
        }
        super.createAllAttributes();
        // The parent's attributes are created before these seven.
        super.stdCreateAllAttributes(this.attrTypeHash);
    }

    /**  This will update the internal attribute list with data from another
     * attribute list.
     * @param valueHash will be the value
     * @param clearAttrList will clear the attributes
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if (this.attrTypeHash == null)
        {
            init();
        }
        super.extractFromAttrList(valueHash, clearAttrList);
        // Clearing is left to the parent call; this one always passes false.
        super.stdExtractFromAttrList(valueHash, this.attrTypeHash, false);
    }

    protected CSBLOper createBL() {
        return new CSOnuPhysicalBL();
    }

    public Object clone(){
        return new CSOnuPhysicalData(this);
    }
}
