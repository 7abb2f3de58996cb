package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.OltPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSOltPhysicalBL;

import java.util.Hashtable;

/**
 * This is CS Data class for Olt Physical Entity
 * 
 */
public class CSOltPhysicalData
    extends CSPhysicalData
{

    /** The number of the attributes in the object */
    public static final transient int NUM_ATTRIBUTES = 23;

    /** Default Attribute */
    public static final transient String CONFIG_AUTOLEARN_ATTR = "autoLearn";

    /** Default Attribute */
    public static final transient String CONFIG_CELLSCRAMBLING_ATTR =
        "cellScrambling";

    /** Default Attribute */
    public static final transient String CONFIG_BIP8_ATTR = "bip8";

    /** Default Attribute */
    public static final transient String CONFIG_HEC_ATTR = "oltHec";

    /** Default Attribute */
    public static final transient String CONFIG_HECRXBYPASS_ATTR =
        "hecRxBypass";

    /** Default Attribute */
    public static final transient String CONFIG_CRCRX_ATTR = "crcRx";

    /** Default Attribute */
    public static final transient String CONFIG_OVERHEADSIZE_ATTR =
        "overheadSize";

    /** Default Attribute */
    public static final transient String CONFIG_DELIMITERPATTERN_ATTR =
        "delimiterPattern";

    /** Default Attribute */
    public static final transient String CONFIG_DELIMITERSIZE_ATTR =
        "delimiterSize";

    /** Default Attribute */
    public static final transient String CONFIG_CDRPATTERN_ATTR =
        "cdrPattern";

    /** Default Attribute */
    public static final transient String CONFIG_CDRLOCATION_ATTR =
        "cdrLocation";

    /** Default Attribute */
    public static final transient String CONFIG_CDRACTIVEHIGH_ATTR =
        "cdrActiveHigh";

    /** Default Attribute */
    public static final transient String CONFIG_CPELIMIT_ATTR = "cpeLimit";

    /** Default Attribute */
    public static final transient String CONFIG_LCDLIMIT_ATTR = "lcdLimit";

    /** Default Attribute */
    public static final transient String CONFIG_LCDALPHA_ATTR = "lcdAlpha";

    /** Default Attribute */
    public static final transient String CONFIG_LCDDELTA_ATTR = "lcdDelta";

    /** Default Attribute */
    public static final transient String CONFIG_TXDISCARDNONMATCHINGVPI_ATTR =
        "txDiscardNonMatchingVpi";

    /** Default Attribute */
    public static final transient String CONFIG_UTOPIADISCARD_ATTR =
        "utopiaDiscard";

    /** Default Attribute */
    public static final transient String CONFIG_SYNCBYTESCLKDIVISOR_ATTR =
        "syncBytesClkDivisor";

    /** Default Attribute */
    public static final transient String CONFIG_TXSYNCBYTES_ATTR =
        "txSyncBytes";

    /** Default Attribute */
    public static final transient String CONFIG_LOOPBACK_ATTR =
        "oltLoopback";

    /** Default Attribute */
    public static final transient String CONFIG_MAXPONDISTANCE_ATTR =
        "maxPonDistance";

    /** Default Attribute */
    public static final transient String CONFIG_TRAPENABLE_ATTR = 
        "trapEnable";
    
    /**
     * Hashtable that maps attribute names onto their types<br>
     */
    private static Hashtable attrTypeHash = null;

    /**
     * The static block initializes information about each attribute
     */
    static
    {
        // Capacity 23 with load factor 1 holds all 23 entries below without a rehash;
        // NUM_ATTRIBUTES must stay equal to the count of puts.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);

        // Each type name here must match the getter's cast and the setter's update call, ZInteger
        // with int and ZLong with long.
        attrTypeHash.put(CONFIG_AUTOLEARN_ATTR, "ZInteger");
        attrTypeHash.put(CONFIG_CELLSCRAMBLING_ATTR, "ZInteger");
        attrTypeHash.put(CONFIG_BIP8_ATTR, "ZInteger");
        attrTypeHash.put(CONFIG_HEC_ATTR, "ZInteger");
        attrTypeHash.put(CONFIG_HECRXBYPASS_ATTR, "ZInteger");
        attrTypeHash.put(CONFIG_CRCRX_ATTR, "ZInteger");
        attrTypeHash.put(CONFIG_OVERHEADSIZE_ATTR, "ZInteger");
        attrTypeHash.put(CONFIG_DELIMITERPATTERN_ATTR, "ZLong");
        attrTypeHash.put(CONFIG_DELIMITERSIZE_ATTR, "ZLong");
        attrTypeHash.put(CONFIG_CDRPATTERN_ATTR, "ZLong");
        attrTypeHash.put(CONFIG_CDRLOCATION_ATTR, "ZLong");
        attrTypeHash.put(CONFIG_CDRACTIVEHIGH_ATTR, "ZInteger");
        attrTypeHash.put(CONFIG_CPELIMIT_ATTR, "ZLong");
        attrTypeHash.put(CONFIG_LCDLIMIT_ATTR, "ZLong");
        attrTypeHash.put(CONFIG_LCDALPHA_ATTR, "ZLong");
        attrTypeHash.put(CONFIG_LCDDELTA_ATTR, "ZLong");
        attrTypeHash.put(CONFIG_TXDISCARDNONMATCHINGVPI_ATTR, "ZInteger");
        attrTypeHash.put(CONFIG_UTOPIADISCARD_ATTR, "ZInteger");
        attrTypeHash.put(CONFIG_SYNCBYTESCLKDIVISOR_ATTR, "ZLong");
        attrTypeHash.put(CONFIG_TXSYNCBYTES_ATTR, "ZInteger");
        attrTypeHash.put(CONFIG_LOOPBACK_ATTR, "ZInteger");
        attrTypeHash.put(CONFIG_MAXPONDISTANCE_ATTR, "ZLong");
        // Typed ZInteger, and setTrapEnable writes it through updateIntegerAttr.
        attrTypeHash.put(CONFIG_TRAPENABLE_ATTR, "ZInteger");

    }

    /**
     * Get the value of autoLearn
     */
    public ZInteger getAutoLearn()
    {
        // Getters return null when the attribute has not been created or extracted yet.
        return (ZInteger) attrList.get(CONFIG_AUTOLEARN_ATTR);
    }

    /**
     * Get the value of CellScrambling Enable
     */
    public ZInteger getCellScrambling()
    {
        return (ZInteger) attrList.get(CONFIG_CELLSCRAMBLING_ATTR);
    }

    /**
     * Get the value of BIP8
     * 
     */
    public ZInteger getBip8()
    {
        return (ZInteger) attrList.get(CONFIG_BIP8_ATTR);
    }

    /**
     * Get the value of OltHec enable
     * 
     */
    public ZInteger getOltHec()
    {
        return (ZInteger) attrList.get(CONFIG_HEC_ATTR);
    }

    /**
     * Get the value of HECRXBypass enable
     * 
     */
    public ZInteger getHecRxBypass()
    {
        return (ZInteger) attrList.get(CONFIG_HECRXBYPASS_ATTR);
    }

    /**
     * Get the value of CRCRx enable
     * 
     */
    public ZInteger getCrcRx()
    {
        return (ZInteger) attrList.get(CONFIG_CRCRX_ATTR);
    }

    /**
     * Get the value of OverheadSize
     * 
     */
    public ZInteger getOverheadSize()
    {
        return (ZInteger) attrList.get(CONFIG_OVERHEADSIZE_ATTR);
    }

    /**
     * Get the value of DelimiterPattern
     * 
     */
    public ZLong getDelimiterPattern()
    {
        return (ZLong) attrList.get(CONFIG_DELIMITERPATTERN_ATTR);
    }

    /**
     * Get the value of DelimiterSize
     * 
     */
    public ZLong getDelimiterSize()
    {
        return (ZLong) attrList.get(CONFIG_DELIMITERSIZE_ATTR);
    }

    /**
     * Get the value of cdrPattern
     * 
     */
    public ZLong getCdrPattern()
    {
        return (ZLong) attrList.get(CONFIG_CDRPATTERN_ATTR);
    }

    /**
     * Get the value of cdrLocation
     * 
     */
    public ZLong getCdrLocation()
    {
        return (ZLong) attrList.get(CONFIG_CDRLOCATION_ATTR);
    }

    /**
     * Get the value of cdrActiveHigh
     * 
     */
    public ZInteger getCdrActiveHigh()
    {
        return (ZInteger) attrList.get(CONFIG_CDRACTIVEHIGH_ATTR);
    }

    /**
     * Get the value of Cpe Limit
     * 
     */
    public ZLong getCpeLimit()
    {
        return (ZLong) attrList.get(CONFIG_CPELIMIT_ATTR);
    }

    /**
     * Get the value of LCD Limit
     * 
     */
    public ZLong getLcdLimit()
    {
        return (ZLong) attrList.get(CONFIG_LCDLIMIT_ATTR);
    }

    /**
     * Get the value of LCD Alpha
     * 
     */
    public ZLong getLcdAlpha()
    {
        return (ZLong) attrList.get(CONFIG_LCDALPHA_ATTR);
    }

    /**
     * Get the value of LCD Delta
     * 
     */
    public ZLong getLcdDelta()
    {
        return (ZLong) attrList.get(CONFIG_LCDDELTA_ATTR);
    }

    /**
     * Get the value of txDiscardNonMatchingVpi
     * 
     */
    public ZInteger getTxDiscardNonMatchingVpi()
    {
        return (ZInteger) attrList.get(CONFIG_TXDISCARDNONMATCHINGVPI_ATTR);
    }

    /**
     * Get the value of utopiaDiscard
     * 
     */
    public ZInteger getUtopiaDiscard()
    {
        return (ZInteger) attrList.get(CONFIG_UTOPIADISCARD_ATTR);
    }

    /**
     * Get the value of syncBytesClkDivisor
     * 
     */
    public ZLong getSyncBytesClkDivisor()
    {
        return (ZLong) attrList.get(CONFIG_SYNCBYTESCLKDIVISOR_ATTR);
    }

    /**
     * Get the value of txSyncBytes
     * 
     */
    public ZInteger getTxSyncBytes()
    {
        return (ZInteger) attrList.get(CONFIG_TXSYNCBYTES_ATTR);
    }

    /**
     * Get the value of Loopback
     * 
     */
    public ZInteger getOltLoopback()
    {
        return (ZInteger) attrList.get(CONFIG_LOOPBACK_ATTR);
    }

    /**
     * Get the value of maxPonDistance
     * 
     */
    public ZLong getMaxPonDistance()
    {
        return (ZLong) attrList.get(CONFIG_MAXPONDISTANCE_ATTR);
    }

    /**
     * Get the value of trapEnable
     * 
     */
    public ZInteger getTrapEnable()
    {
        return (ZInteger) attrList.get(CONFIG_TRAPENABLE_ATTR);
    }

    /**
     * set the value of autoLearn
     */
    public void setAutoLearn(int autoLearn)
    {
        updateIntegerAttr(CONFIG_AUTOLEARN_ATTR, autoLearn);
    }

    /**
     * set the value CellScrambling
     */
    public void setCellScrambling(int cellScrambling)
    {
        updateIntegerAttr(CONFIG_CELLSCRAMBLING_ATTR, cellScrambling);
    }

    /**
     * set the value of BIP8
     * 
     */
    public void setBip8(int bip8)
    {
        updateIntegerAttr(CONFIG_BIP8_ATTR, bip8);
    }

    /**
     * set the value of OltHec enable
     * 
     */
    public void setOltHec(int oltHec)
    {
        updateIntegerAttr(CONFIG_HEC_ATTR, oltHec);
    }

    /**
     * set the value of HECRXBypass enable
     * 
     */
    public void setHecRxBypass(int hecRxBypass)
    {
        updateIntegerAttr(CONFIG_HECRXBYPASS_ATTR, hecRxBypass);
    }

    /**
     * set the value of CRCRx enable
     * 
     */
    public void setCrcRx(int crcRx)
    {
        updateIntegerAttr(CONFIG_CRCRX_ATTR, crcRx);
    }

    /**
     * set the value of OverheadSize
     * 
     */
    public void setOverheadSize(int overheadSize)
    {
        updateIntegerAttr(CONFIG_OVERHEADSIZE_ATTR, overheadSize);
    }

    /**
     * set the value of DelimiterPattern
     * 
     */
    public void setDelimiterPattern(long delimiterPattern)
    {
        updateLongAttr(CONFIG_DELIMITERPATTERN_ATTR, delimiterPattern);
    }

    /**
     * set the value of DelimiterSize
     * 
     */
    public void setDelimiterSize(long delimiterSize)
    {
        updateLongAttr(CONFIG_DELIMITERSIZE_ATTR, delimiterSize);
    }

    /**
     * set the value of cdrPattern
     * 
     */
    public void setCdrPattern(long cdrPattern)
    {
        updateLongAttr(CONFIG_CDRPATTERN_ATTR, cdrPattern);
    }

    /**
     * set the value of cdrLocation
     * 
     */
    public void setCdrLocation(long cdrLocation)
    {
        updateLongAttr(CONFIG_CDRLOCATION_ATTR, cdrLocation);
    }

    /**
     * set the value of cdrActiveHigh
     * 
     */
    public void setCdrActiveHigh(int cdrActiveHigh)
    {
        updateIntegerAttr(CONFIG_CDRACTIVEHIGH_ATTR, cdrActiveHigh);
    }

    /**
     * set the value of Cpe Limit
     * 
     */
    public void setCpeLimit(long cpeLimit)
    {
        updateLongAttr(CONFIG_CPELIMIT_ATTR, cpeLimit);
    }

    /**
     * set the value of LCD Limit
     * 
     */
    public void setLcdLimit(long lcdLimit)
    {
        updateLongAttr(CONFIG_LCDLIMIT_ATTR, lcdLimit);
    }

    /**
     * set the value of LCD Alpha
     * 
     */
    public void setLcdAlpha(long lcdAlpha)
    {
        updateLongAttr(CONFIG_LCDALPHA_ATTR, lcdAlpha);
    }

    /**
     * set the value of LCD Delta
     * 
     */
    public void setLcdDelta(long lcdDelta)
    {
        updateLongAttr(CONFIG_LCDDELTA_ATTR, lcdDelta);
    }

    /**
     * set the value of txDiscardNonMatchingVpi
     * 
     */
    public void setTxDiscardNonMatchingVpi(int txDiscardNonMatchingVpi)
    {
        updateIntegerAttr(CONFIG_TXDISCARDNONMATCHINGVPI_ATTR, txDiscardNonMatchingVpi);
    }

    /**
     * set the value of utopiaDiscard
     * 
     */
    public void setUtopiaDiscard(int utopiaDiscard)
    {
        updateIntegerAttr(CONFIG_UTOPIADISCARD_ATTR, utopiaDiscard);
    }

    /**
     * set the value of syncBytesClkDivisor
     * 
     */
    public void setSyncBytesClkDivisor(long syncBytesClkDivisor)
    {
        updateLongAttr(CONFIG_SYNCBYTESCLKDIVISOR_ATTR, syncBytesClkDivisor);
    }

    /**
     * set the value of txSyncBytes
     * 
     */
    public void setTxSyncBytes(int txSyncBytes)
    {
        updateIntegerAttr(CONFIG_TXSYNCBYTES_ATTR, txSyncBytes);
    }

    /**
     * set the value of Loopback
     * 
     */
    public void setOltLoopback(int oltLoopback)
    {
        updateIntegerAttr(CONFIG_LOOPBACK_ATTR, oltLoopback);
    }

    /**
     * set the value of maxPonDistance
     * 
     */
    public void setMaxPonDistance(long maxPonDistance)
    {
        updateLongAttr(CONFIG_MAXPONDISTANCE_ATTR, maxPonDistance);
    }

    /**
     * set the value of trapEnable
     * 
     */
    public void setTrapEnable(int trapEnabled)
    {
        // Uses updateIntegerAttr because the table types this attribute as ZInteger and
        // getTrapEnable casts to ZInteger.
        updateIntegerAttr(CONFIG_TRAPENABLE_ATTR, trapEnabled);
    }

    /**
     * Constructor of the Class
     */
    public CSOltPhysicalData()
    {
        // The attribute count passed up is NUM_ATTRIBUTES, 23.
        super(new OltPhysicalHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructor of the class, Handle Instance Variable lets us get object key
     * attributes
     * 
     * @param handle Handle Instance Variable lets us get object key attributes
     */
    public CSOltPhysicalData(OltPhysicalHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Copy Constructor
     * @param obj instance to copy
     * 
     */
    public CSOltPhysicalData(CSOltPhysicalData obj)
    {
        super(obj);
    }

    /**
    * Initialize the attrTypeHash hashtable
    */
    protected void init()
    {
        super.init();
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
        // Called after the parent so inherited attributes exist before these 23 are added.
        super.stdCreateAllAttributes(attrTypeHash);

    }

    /**
     * This will update the internal attribute list with data from another
     * attribute list.
     * 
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
        // The false flag is fixed; clearing depends only on the parent call above.
        super.stdExtractFromAttrList(valueHash, this.attrTypeHash, false);
    }

    protected CSBLOper createBL() {
        return new CSOltPhysicalBL();
    }

    public Object clone(){
        // Cloning goes through the copy constructor rather than Object.clone.
        return new CSOltPhysicalData(this);
    }

}
