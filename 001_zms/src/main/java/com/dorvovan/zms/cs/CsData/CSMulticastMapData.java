package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MulticastMapHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMulticastMapBL;

import java.util.Hashtable;

/**
 * Data object for one multicast map row; the seven table attributes live in the inherited
 * attrList, keyed by the *_ATTR names below.
 */
public class CSMulticastMapData extends CSEntityData
{
    /**
     * Used both as the attribute count passed to the superclass and as the initial capacity of
     * attrTypeHash, so it must change whenever an attribute is added or removed.
     */
    public static final transient int NUM_ATTRIBUTES = 7;

    public static final transient String MULTICAST_MAP_INDEX_ATTR = "multicastMapIndex";

    public static final transient String VIDEO_DOMAIN_ATTR = "videoDomain";

    public static final transient String MULTICAST_ADDRESS_ATTR = "multicastAddress";

    public static final transient String IF_INDEX_ATTR = "ifIndex";

    public static final transient String VPI_ATTR = "vpi";

    public static final transient String VCI_ATTR = "vci";

    public static final transient String LGID_ATTR = "lgId";

    private static Hashtable attrTypeHash = null;

    /**
     * The traffic descriptor indexes and VCL admin status are plain fields, not attrList entries,
     * so the attribute-hash create and extract methods never fill them.
     */
    private int txTrafficDescIndex;

    private int rxTrafficDescIndex;

    private int vclAdminStatus;

    // Attribute-type hash for this object's underlying table
    static
    {
        // A load factor of 1.0 lets all seven entries fit in the initial capacity without a
        // rehash.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);

        // The type names here decide which Z type stdCreateAllAttributes and
        // stdExtractFromAttrList build, and the getters cast to those same types, so each pair
        // must stay in step.
        attrTypeHash.put(MULTICAST_MAP_INDEX_ATTR, "ZInteger");
        attrTypeHash.put(VIDEO_DOMAIN_ATTR, "ZInteger");
        attrTypeHash.put(MULTICAST_ADDRESS_ATTR, "ZIPAddress");
        attrTypeHash.put(IF_INDEX_ATTR, "ZInteger");
        attrTypeHash.put(VPI_ATTR, "ZInteger");
        attrTypeHash.put(VCI_ATTR, "ZInteger");
        attrTypeHash.put(LGID_ATTR, "ZInteger");
    }

    /**
     * Constructor for brand new, uninitialized CSMulticastMapData objects.
     * 
     */
    public CSMulticastMapData()
    {
        // A fresh handle is created here, so a new object never shares an identity with an
        // existing row.
        super(new MulticastMapHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructor that takes a MutlticastMapHandle.
     * 
     * @param handle
     *            A MulticastMapHandle.
     */
    public CSMulticastMapData(MulticastMapHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Copy constructor.
     * 
     * @param source
     *            CSMulticastMapData object containing the source corresponding
     *            CSMulticastMapData table.
     */
    public CSMulticastMapData(CSMulticastMapData source)
    {
        super(source);
        txTrafficDescIndex = source.txTrafficDescIndex;
        rxTrafficDescIndex = source.rxTrafficDescIndex;
        vclAdminStatus = source.vclAdminStatus;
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
     * Returns the Multicast Map Index value contained by external ZInteger
     * object.
     * 
     * @return The ZInteger object represented by multicastMapIndexAttr.
     */
    public ZInteger getMulticastMapIndex()
    {
        return (ZInteger) attrList.get(MULTICAST_MAP_INDEX_ATTR);
    }

    /**
     * Sets the Multicast Map Index to the given value.
     * 
     * @param multicastMapIndex
     *            The value to which to set Multicast Map Index
     */
    public void setMulticastMapIndex(int multicastMapIndex)
    {
        updateIntegerAttr(MULTICAST_MAP_INDEX_ATTR, multicastMapIndex);
    }

    /**
     * Returns the Video Domain value contained by external ZInteger object.
     * 
     * @return The ZInteger object represented by videoDomainAttr.
     */
    public ZInteger getVideoDomain()
    {
        return (ZInteger) attrList.get(VIDEO_DOMAIN_ATTR);
    }

    /**
     * Sets the Video Domain to the given value.
     * 
     * @param videoDomain
     *            The value to which to set Video Domain
     */
    public void setVideoDomain(int videoDomain)
    {
        updateIntegerAttr(VIDEO_DOMAIN_ATTR, videoDomain);
    }

    /**
     * Returns the Multicast Address value contained by external ZIPAddress
     * object.
     * 
     * @return The ZIPAddress object represented by multicastAddressAttr.
     */
    public ZIPAddress getMulticastAddress()
    {
        return (ZIPAddress) attrList.get(MULTICAST_ADDRESS_ATTR);
    }

    /**
     * Sets the Multicast Address to the given value.
     * 
     * @param multicastAddress
     *            The value to which to set Multicast Address
     */
    public void setMulticastAddress(String multicastAddress)
    {
        updateIPAddressAttr(MULTICAST_ADDRESS_ATTR, multicastAddress);
    }

    /**
     * Returns the Interface Index value contained by external ZInteger object.
     * Represents the interface of the Multicast ATM VCL.
     * 
     * @return The ZInteger object represented by ifIndexAttr.
     */
    public ZInteger getIfIndex()
    {
        return (ZInteger) attrList.get(IF_INDEX_ATTR);
    }

    /**
     * Sets the Interface Index to the given value. Represents the interface of
     * the Multicast ATM VCL.
     * 
     * @param interfaceIndex
     *            The value to which to set InterfaceIndex
     */
    public void setIfIndex(int interfaceIndex)
    {
        updateIntegerAttr(IF_INDEX_ATTR, interfaceIndex);
    }

    /**
     * Returns the Vpi value contained by external ZInteger object.
     * 
     * @return The ZInteger object represented by vpiAttr.
     */
    public ZInteger getVpi()
    {
        return (ZInteger) attrList.get(VPI_ATTR);
    }

    /**
     * Sets the Vpi to the given value.
     * 
     * @param vpi
     *            The value to which to set Vpi
     */
    public void setVpi(int vpi)
    {
        updateIntegerAttr(VPI_ATTR, vpi);
    }

    /**
     * Returns the Vci value contained by external ZInteger object.
     * 
     * @return The ZInteger object represented by vciAttr.
     */
    public ZInteger getVci()
    {
        return (ZInteger) attrList.get(VCI_ATTR);
    }

    /**
     * Sets the Vci to the given value.
     * 
     * @param vci
     *            The value to which to set Vci
     */
    public void setVci(int vci)
    {
        updateIntegerAttr(VCI_ATTR, vci);
    }
    
    /**
     * Returns the Lgid value contained by external ZInteger object.
     * 
     * @return The ZInteger object represented by lgidAttr.
     */
    public ZInteger getLgId()
    {
        return (ZInteger) attrList.get(LGID_ATTR);
    }

    /**
     * Sets the Lgid to the given value.
     * 
     * @param lgid
     *            The value to which to set lgid
     */
    public void setLgId(int lgid)
    {
        updateIntegerAttr(LGID_ATTR, lgid);
    }

    /**
     * Creates an attribute for each attribute type in the table.
     * 
     */
    public void createAllAttributes()
    {
        if (attrTypeHash == null)
        {
            // attrTypeHash is filled in the static block, so this branch only runs if it has been
            // reset to null.
            init();
        }

        // The superclass creates the attributes defined by CSEntityData.
        super.createAllAttributes();

        // Runs after the superclass so the local attributes are added alongside the common
        // CSEntityData ones.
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

    public void setRowStatus(int rowStatus)
    {
        // "rowStatus" is not in attrTypeHash, so this writes an attribute that createAllAttributes
        // and extractFromAttrList here do not create.
        updateIntegerAttr("rowStatus", rowStatus);
    }

    /**
     * Returns a default name built from the multicast map index, or the
     * stored name if that cannot be built.
     * 
     * @return A ZString object representing the default string name of this
     *         object.
     */
    public ZString getDefaultName()
    {
        // Any failure while building the name, such as a missing index attribute making
        // getMulticastMapIndex return null, falls back to getName(); for index 5 the result is
        // "Multicast Channel 5".
        ZString defaultName = null;

        try
        {
            defaultName = new ZString("name");
            defaultName.setCurrentValue("Multicast Channel "
                    + getMulticastMapIndex().getCurrentValue());
        }
        catch (Exception e)
        {
            // Fall back to the stored name
            defaultName = getName();
        }

        return defaultName;
    }
    
    
    public int getTxTrafficDescIndex()
    {
        return txTrafficDescIndex;
    }

    public void setTxTrafficDescIndex(int index)
    {
        txTrafficDescIndex = index ;
    }
    
    public int getRxTrafficDescIndex()
    {
        return rxTrafficDescIndex;
    }

    public void setRxTrafficDescIndex(int index)
    {
        rxTrafficDescIndex = index ;
    }
    
    public int getVclAdminStatus()
    {
        return vclAdminStatus;
    }

    public void setVclAdminStatus(int status)
    {
        vclAdminStatus = status ;
    }
    
    /**
     * Create a business layer object of type CSMulticastMapBL.
     * 
     */
    protected CSBLOper createBL()
    {
        return new CSMulticastMapBL();
    }

    /**
     * Returns a clone of this object.
     * 
     * @return A clone of this object, as an object.
     */
    public Object clone()
    {
        // Goes through the copy constructor rather than Object.clone, so copying follows the
        // superclass copy logic.
        return new CSMulticastMapData(this);
    }
}
