package com.dorvovan.zms.cs.CsData.omci;

import com.dorvovan.zms.common.handles.omci.OmciPortAutoDetectHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.omci.CSOmciPortAutoDetectBL;

import java.util.Hashtable;

/**
 * Data object for an ONT port auto detect setting, holding one attribute, autoDetect.
 */
public class CSOmciPortAutoDetectData extends CSOmciData
{
    // The number of attributes.
    public static final transient int NUM_ATTRIBUTES = 1;

    public static final transient String AUTO_DETECT = "autoDetect";

    /**
     * Filled once when the class loads and shared by every instance.
     */
    private static Hashtable attrTypeHash = null;

    /**
     * Builds the table of attribute names to attribute type names.
     */
    static
    {
        // Instantiate the hash table.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);

        // Place the hash table entries.
        attrTypeHash.put(AUTO_DETECT, "ZInteger");

    }

    /**
     * CSOmciPortAutoDetectData constructor.
     * 
     */
    public CSOmciPortAutoDetectData()
    {
        this(new OmciPortAutoDetectHandle());
    }

    /**
     * CSOmciPortAutoDetectData constructor.
     * 
     * @param handle the OmciPortAutoDetectHandle object.
     */
    public CSOmciPortAutoDetectData(OmciPortAutoDetectHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Copy constructor.
     * 
     * @param data the CSData object to be copied.
     */
    public CSOmciPortAutoDetectData(CSOmciPortAutoDetectData data)
    {
        super(data);
    }

    /**
     * Method to initialize the CSData object.
     */
    protected void init()
    {
        super.init();
    }

    /**
     * Creates all attributes for this object.
     * 
     */
    public void createAllAttributes()
    {
        // Check to see if it needs to be initialized
        if (attrTypeHash == null)
        {
            // The static block always sets the table, so this only runs if the field has been
            // cleared.
            init();
        }

        // call super method
        super.createAllAttributes();

        // Go through the common init method.
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Method used to extract the attributes from the supplied hash table and place them within the
     * hash table for this object.
     * 
     * @param valueHash the hash table of attribute names, attribute values to use for the
     *            extraction.
     * @param clearAttrList indicates if the attribute list should be cleared before the extraction
     *            operation begins.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        // Check to see if it needs to be initialized
        if (attrTypeHash == null)
        {
            init();
        }

        super.extractFromAttrList(valueHash, clearAttrList);

        // False leaves the list as it stands; any clearing was done by the superclass call above.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);

    }

    protected CSBLOper createBL()
    {
        return new CSOmciPortAutoDetectBL();
    }

    public Object clone()
    {
        return new CSOmciPortAutoDetectData(this);
    }

    public String getActionName()
    {
        return "ONT Port Auto Detect";
    }

    public int getActionType()
    {
        return 0;
    }

    /**
     * Get the autoDetect value
     * 
     * @return the autoDetect ZInteger
     */
    public ZInteger getAutoDetect()
    {
        return (ZInteger)attrList.get(AUTO_DETECT);
    }

    /**
     * Set the autoDetect value
     * 
     * @param value the new value to use for the autoDetect attribute
     */
    public void setAutoDetect(int value)
    {
        // The value is stored without being checked against AutoDetect.
        updateIntegerAttr(AUTO_DETECT, value);
    }
    
    /**
     * Get the Value of the autoDetect value
     * 
     * @return the raw value of the autoDetect ZInteger (-1 on failure)
     */
    public int getAutoDetectValue()
    {
        // -1 is the same value as AutoDetect.UNKNOWN, so a missing attribute reads back as UNKNOWN
        // rather than NONE.
        int retVal = -1;
        ZInteger zAutoDetect = getAutoDetect();
        if (zAutoDetect != null)
        {
            retVal = zAutoDetect.getCurrentValue();
        }
        return retVal;
    }

    /** Inner class that has the autoDetect values as static public final vars */
    public static final class AutoDetect
    {
        /**
         * UNKNOWN is never sent to the device; getAutoDetectValue returns it when the attribute is
         * absent.
         */
        public static final transient int UNKNOWN = -1;
        public static final transient int NONE = 0;
        public static final transient int AUTO = 1;
        public static final transient int TEN_FULL = 2;
        public static final transient int HUNDRED_FULL = 3;
        public static final transient int THOUSAND_FULL = 4;
        public static final transient int TEN_FULL_AUTO = 5;
        public static final transient int TEN_HALF = 6;
        public static final transient int HUNDRED_HALF = 7;
        public static final transient int THOUSAND_HALF = 8;
        public static final transient int THOUSAND_AUTO = 9;
    }

}
