package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.NTPConfigHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSNTPConfigBL;

import java.util.Hashtable;

/**
 * Data object for the NTP configuration row: two server addresses plus time zone and daylight
 * saving settings.
 */
public class CSNTPConfigData extends CSEntityData
{
    static final long serialVersionUID = -2112978002118244165L;

    /**
     * Must equal the number of entries put into attrTypeHash below, since it sizes both the hash
     * and the superclass attribute list.
     */
    public static final transient int NUM_ATTRIBUTES = 4;

    public static final transient String PRIMARY_SERVER_IPADDR_ATTR = "primaryServerIP";

    public static final transient String SECONDARY_SERVER_IPADDR_ATTR = "secondaryServerIP";

    public static final transient String LOCAL_TIMEZONE_ATTR = "localTimeZone";

    public static final transient String DAYLIGHT_SAVING_TIME_ATTR = "dayLightSavingTime";

    private static Hashtable attrTypeHash = null;

    // Attribute-type hash for this object's underlying table
    static
    {
        // With a load factor of 1.0, four entries fill the capacity exactly without a rehash.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);

        // The type names registered here must match the casts in the getters, or a getter throws
        // ClassCastException.
        attrTypeHash.put(PRIMARY_SERVER_IPADDR_ATTR, "ZIPAddress"); // ip_address
        attrTypeHash.put(SECONDARY_SERVER_IPADDR_ATTR, "ZIPAddress"); // ip_address
        attrTypeHash.put(LOCAL_TIMEZONE_ATTR, "ZInteger"); // integer
        attrTypeHash.put(DAYLIGHT_SAVING_TIME_ATTR, "ZInteger"); // integer
    }

    /**
     * Constructor for brand new, uninitiaized CSNTPConfigData objects.
     * 
     */
    public CSNTPConfigData()
    {
        // Each new object gets its own new handle.
        super(new NTPConfigHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructor that takes in NTPConfigHandle.
     * 
     * @param handle
     *            An NTPConfigHandle.
     */
    public CSNTPConfigData(NTPConfigHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Copy constructor.
     * 
     * @param source
     *            CSNTPConfigData object containing the source CSNTPConfig
     *            table.
     */
    public CSNTPConfigData(CSNTPConfigData source)
    {
        super(source);
    }

    /**
     * Performs the superclass initialization.
     * 
     */
    protected void init()
    {
        super.init();
    }

    /**
     * Returns the primary IP address of NTP server contained by external
     * ZIPAddress object.
     * 
     * @return The ZIPAddress object represented by primaryServerIP.
     */
    public ZIPAddress getPrimaryIP()
    {
        // Returns null until the attribute has been created or extracted.
        return (ZIPAddress) attrList.get(PRIMARY_SERVER_IPADDR_ATTR);
    }

    /**
     * Return the secondary IP address of NTP server contained by external
     * ZIPAddress object.
     * 
     * @return the ZIPAddress object represented by secondaryServerIP.
     */
    public ZIPAddress getSecondaryIP()
    {
        return (ZIPAddress) attrList.get(SECONDARY_SERVER_IPADDR_ATTR);
    }

    /**
     * Returns the NTP local time zone contained by external ZInteger object.
     * 
     * @return The ZInteger object represented by localTimeZone.
     */
    public ZInteger getLocalTimeZone()
    {
        return (ZInteger) attrList.get(LOCAL_TIMEZONE_ATTR);
    }

    /**
     * Return the day light saving time contained by external ZInteger object.
     * 
     * @return the ZInteger object represented by dayLightSavingTime.
     */
    public ZInteger getDayLightSavingTime()
    {
        return (ZInteger) attrList.get(DAYLIGHT_SAVING_TIME_ATTR);
    }

    /**
     * Sets the primary ip address of NTP server for the given value.
     * 
     * @param value
     *            The value to which to set the primary ip address.
     */
    public void setPrimaryIP(String value)
    {
        // The address is passed as a string; converting it into a ZIPAddress is left to
        // updateIPAddressAttr.
        updateIPAddressAttr(PRIMARY_SERVER_IPADDR_ATTR, value);
    }

    /**
     * Sets the secondary ip address of NTP server for the given value.
     * 
     * @param value
     *            The value to which to set the secondary ip address.
     */
    public void setSecondaryIP(String value)
    {
        updateIPAddressAttr(SECONDARY_SERVER_IPADDR_ATTR, value);
    }

    /**
     * Sets the value of NTP local time zone.
     * 
     * @param value
     *            The value to which to set the local time zone.
     */
    public void setLocalTimeZone(int value)
    {
        updateIntegerAttr(LOCAL_TIMEZONE_ATTR, value);
    }

    /**
     * Sets the value of the day light saving time.
     * 
     * @param value
     *            The value to which to set the day light saving time.
     */
    public void setDayLightSavingTime(int value)
    {
        updateIntegerAttr(DAYLIGHT_SAVING_TIME_ATTR, value);
    }

    /**
     * Creates an attribute for each attribute type in the table.
     * 
     */
    public void createAllAttributes()
    {
        if (attrTypeHash == null)
        {
            // attrTypeHash is set in the static block, so this only runs if it has been reset to
            // null.
            init();
        }

        // The superclass creates the attributes defined by CSEntityData.
        super.createAllAttributes();

        // Local attributes are created after the CSEntityData ones.
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Extracts attributes from the list of attributes in valueHash and place
     * them in attrList. If clearAttrList is true, then remove all attributes
     * that were currently in attrList. Otherwise, update the current attributes
     * in attrList, and create new attributes where necessary.
     * 
     * @param valueHash
     *            Hashtable containing values for any of the attributes defined.
     * @param clearAttrList
     *            True if existing attrList should be cleared first. False if
     *            existing attributes should be kept updated and new attributes
     *            should be created for any new values specified in valueHash.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if (attrTypeHash == null)
        {
            // Same guard as in createAllAttributes.
            init();
        }

        // The superclass extracts the attributes defined by CSEntityData.
        super.extractFromAttrList(valueHash, clearAttrList);

        // Again, this handles the "local" attributes
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * Create a business layer object of type CSNTPConfigBL.
     * 
     */
    protected CSBLOper createBL()
    {
        return new CSNTPConfigBL();
    }

    /**
     * Returns a clone of this object.
     * 
     * @return A clone of this object, as an object.
     */
    public Object clone()
    {
        // Copies through the copy constructor instead of Object.clone.
        return new CSNTPConfigData(this);
    }
}
