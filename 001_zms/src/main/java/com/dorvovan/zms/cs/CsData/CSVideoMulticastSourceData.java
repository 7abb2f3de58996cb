/*
 * Holds a video multicast source on top of CSEntityData: an integer index, plus an address and a
 * net mask stored as ZIPAddress objects in the inherited attrList. attrTypeHash maps the three
 * names to their type names and is used, after the superclass's own step, both to create the
 * attributes and to extract their values. Address and net mask are set from strings through
 * updateIPAddressAttr, while the getters return the stored typed objects.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VideoMulticastSourceHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVideoMulticastSourceBL;

import java.util.Hashtable;

public class CSVideoMulticastSourceData extends CSEntityData {

    static final long serialVersionUID = 146037964782266828L;

    /**
     * Matches the three table entries and is passed to the superclass constructor.
     */
    public static final transient int NUM_ATTRIBUTES = 3;

    public static final transient String MULTICAST_SOURCE_INDEX_ATTR = "multicastSourceIndex";

    public static final transient String MULTICAST_SOURCE_ADDRESS_ATTR = "multicastSourceAddress";

    public static final transient String MULTICAST_SOURCE_NETMASK_ATTR = "multicastSourceNetMask";

    private static Hashtable attrTypeHash = null;

    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

        attrTypeHash.put(MULTICAST_SOURCE_INDEX_ATTR, "ZInteger");
        // Address and net mask both use the ZIPAddress type name, matching the casts in their
        // getters and the updateIPAddressAttr calls in their setters.
        attrTypeHash.put(MULTICAST_SOURCE_ADDRESS_ATTR, "ZIPAddress");
        attrTypeHash.put(MULTICAST_SOURCE_NETMASK_ATTR, "ZIPAddress");
    }

    public CSVideoMulticastSourceData() {
        super(new VideoMulticastSourceHandle(), NUM_ATTRIBUTES);
    }

    public CSVideoMulticastSourceData(VideoMulticastSourceHandle videoMulticastSourceHandle) {
        super(videoMulticastSourceHandle, NUM_ATTRIBUTES);
    }

    public CSVideoMulticastSourceData(CSVideoMulticastSourceData videoMulticastSourceData) {
        super(videoMulticastSourceData);
    }

    protected void init() {
        super.init();
    }

    public ZInteger getMulticastSourceIndex() {
        return (ZInteger) attrList.get(MULTICAST_SOURCE_INDEX_ATTR);
    }

    public ZIPAddress getMulticastSourceAddress() {
        return (ZIPAddress) attrList.get(MULTICAST_SOURCE_ADDRESS_ATTR);
    }

    public ZIPAddress getMulticastSourceNetMask() {
        return (ZIPAddress) attrList.get(MULTICAST_SOURCE_NETMASK_ATTR);
    }

    public void setMulticastSourceIndex(int multicastSourceIndex) {
        updateIntegerAttr(MULTICAST_SOURCE_INDEX_ATTR, multicastSourceIndex);
    }

    /**
     * Takes the address as a String and leaves its conversion into the stored ZIPAddress to
     * updateIPAddressAttr; the net mask setter below works the same way.
     */
    public void setMulticastSourceAddress(String multicastSourceAddress) {
        updateIPAddressAttr(MULTICAST_SOURCE_ADDRESS_ATTR, multicastSourceAddress);
    }

    public void setMulticastSourceNetMask(String multicastSourceNetMask) {
        updateIPAddressAttr(MULTICAST_SOURCE_NETMASK_ATTR, multicastSourceNetMask);
    }

    public void createAllAttributes() {

        // init() runs only while attrTypeHash is null; the superclass attributes are created
        // before these three.
        if (attrTypeHash == null) {
            init();
        }

        // let our superclass create it first
        super.createAllAttributes();

        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Standard method extracts data from the attribute list
     */
    public void extractFromAttrList(Hashtable attrValHash, boolean savePrevData) {
        if (attrTypeHash == null) {
            init();
        }

        // extract stuff from our superclass as well!!
        super.extractFromAttrList(attrValHash, savePrevData);

        // Reads this class's three values after the superclass has extracted its own, passing
        // false here while savePrevData goes only to the superclass.
        stdExtractFromAttrList(attrValHash, attrTypeHash, false);
    }

    protected CSBLOper createBL() {
        return new CSVideoMulticastSourceBL();
    }

    /**
     * standard method defined in all Data classes
     */
    public Object clone() {
        return new CSVideoMulticastSourceData(this);
    }

}
