package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.NatConfigHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSNatConfigBL;

import java.util.Hashtable;

/**
 * Data object for NAT configuration: a clear-bindings control plus TCP and UDP timeouts.
 */
public class CSNatConfigData extends CSEntityData
{
    static final long serialVersionUID = 146037964782266828L;

    /**
     * Counts only the two timeout attributes in attrTypeHash; clearBindings is not included.
     */
    public static final transient int NUM_ATTRIBUTES = 2;

    public static final transient String CLEAR_BINDINGS_ATTR = "clearBindings";

    public static final transient String TCP_TIMEOUT_ATTR = "tcpTimeout";

    /**
     * CLEAR_BINDINGS_ATTR is not put into attrTypeHash, so createAllAttributes and
     * extractFromAttrList never build it; it exists only after setClearBindings.
     */
    public static final transient String UDP_TIMEOUT_ATTR = "udpTimeout";

    private static Hashtable attrTypeHash = null;

    // Attribute-type hash for this object's underlying table
    static
    {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);

        // The timeouts are registered as ZLong, matching the casts in getTcpTimeout and
        // getUdpTimeout and the long setters.
        attrTypeHash.put(TCP_TIMEOUT_ATTR, "ZLong"); // long
        attrTypeHash.put(UDP_TIMEOUT_ATTR, "ZLong"); // long
    }

    /**
     * Constructor for brand new, uninitiaized CSNatConfigData objects.
     * 
     */
    public CSNatConfigData()
    {
        super(new NatConfigHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructor that takes in NatConfigHandle.
     * 
     * @param handle
     *            A NatConfigHandle.
     */
    public CSNatConfigData(NatConfigHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Copy constructor.
     * 
     * @param source
     *            CSNatConfigData object containing the source NatConfig table.
     */
    public CSNatConfigData(CSNatConfigData source)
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

    public ZInteger getClearBindings()
    {
        // Returns null unless setClearBindings has been called, since the attribute-hash methods
        // never create this entry.
        return (ZInteger) attrList.get(CLEAR_BINDINGS_ATTR);
    }

    public ZLong getTcpTimeout()
    {
        return (ZLong) attrList.get(TCP_TIMEOUT_ATTR);
    }

    public ZLong getUdpTimeout()
    {
        return (ZLong) attrList.get(UDP_TIMEOUT_ATTR);
    }

    public void setClearBindings(int clearBindings)
    {
        updateIntegerAttr(CLEAR_BINDINGS_ATTR, clearBindings);
    }

    public void setTcpTimeout(long tcpTimeout)
    {
        // Stored as a long through updateLongAttr, in line with the ZLong type registered for this
        // attribute.
        updateLongAttr(TCP_TIMEOUT_ATTR, tcpTimeout);
    }

    public void setUdpTimeout(long udpTimeout)
    {
        updateLongAttr(UDP_TIMEOUT_ATTR, udpTimeout);
    }

    /**
     * Creates an attribute for each attribute type in the table.
     * 
     */
    public void createAllAttributes()
    {
        if (attrTypeHash == null)
        {
            init();
        }

        // The superclass creates the attributes defined by CSEntityData.
        super.createAllAttributes();

        // Creates only the two timeout attributes, after the CSEntityData ones.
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
            // attrTypeHash is filled statically, so this only runs if it has been nulled.
            init();
        }

        // The superclass extracts the attributes defined by CSEntityData.
        super.extractFromAttrList(valueHash, clearAttrList);

        // Again, this handles the "local" attributes
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * Create a business layer object of type CSNatConfigBL.
     * 
     */
    protected CSBLOper createBL()
    {
        return new CSNatConfigBL();
    }

    /**
     * Returns a clone of this object.
     * 
     * @return A clone of this object, as an object.
     */
    public Object clone()
    {
        // Copies through the copy constructor instead of Object.clone.
        return new CSNatConfigData(this);
    }
}
