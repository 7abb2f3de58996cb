/*
 * Holds a DHCP group's settings as 17 named attributes split across two type tables. The eight
 * main attributes are the index, the domain, and the vendor and client match string, offset and
 * length. The nine augmented ones are the lease times, boot file and server, default router, name
 * servers and domain name. createAllAttributes and extractFromAttrList run the superclass step and
 * then process the main table before the augmented one. separateAugData moves the augmented
 * attributes out of this object into a new CSDHCPGroupData that also carries the index. Getters
 * cast stored values, and setters choose the integer, ASCII stream, string or IP address update
 * helper by attribute type.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DHCPGroupHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZAsciiStream;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDHCPGroupBL;

import java.util.Enumeration;
import java.util.Hashtable;

public class CSDHCPGroupData extends CSEntityData {

    /**
     * Default class serialization ID.
     */
    static final long serialVersionUID = 5851519689286294229L;

    /** Number of attributes inside the dhcpgroup data class. */
    public static final transient int NUM_ATTRIBUTES = 17;

    /** Number of main attributes inside the dhcpgroup data class. */
    public static final transient int NUM_MAIN_ATTRS = 8;

    /** Number of augmented attributes inside the dhcpgroup data class. */
    public static final transient int NUM_AUG_ATTRS = 9;

    // Main attributes
    public static final transient String INDEX_ATTR = "index";
    public static final transient String DOMAIN_ATTR = "domain";
    public static final transient String VENDORMATCHSTRING_ATTR = "vendorMatchString";
    public static final transient String VENDORMATCHOFFSET_ATTR = "vendorMatchOffset";
    public static final transient String VENDORMATCHLENGTH_ATTR = "vendorMatchLength";
    public static final transient String CLIENTMATCHSTRING_ATTR = "clientMatchString";
    public static final transient String CLIENTMATCHOFFSET_ATTR = "clientMatchOffset";
    public static final transient String CLIENTMATCHLENGTH_ATTR = "clientMatchLength";

    // Augmented attributes
    public static final transient String DEFLEASETIME_ATTR = "defLeaseTime";
    public static final transient String MINLEASETIME_ATTR = "minLeaseTime";
    public static final transient String MAXLEASETIME_ATTR = "maxLeaseTime";
    public static final transient String BOOTFILE_ATTR = "bootFile";
    public static final transient String BOOTSERVER_ATTR = "bootServer";
    public static final transient String DEFROUTER_ATTR = "defRouter";
    public static final transient String PRINAMESERVER_ATTR = "priNameServer";
    public static final transient String SECNAMESERVER_ATTR = "secNameServer";
    public static final transient String DOMAINNAME_ATTR = "domainName";

    /**
     * Type table for the eight main attributes; static and shared by every instance.
     */
    private static Hashtable attrTypeHash = null;
    /**
     * Type table for the nine augmented attributes; separateAugData uses its keys to decide which
     * attributes move out.
     */
    private static Hashtable augAttrTypeHash = null;

    static {
        // Each table is sized to its entry count with load factor 1.0, so 8 and 9 entries fit
        // without a rehash.
        attrTypeHash = new Hashtable(NUM_MAIN_ATTRS, (float) 1.0);
        augAttrTypeHash = new Hashtable(NUM_AUG_ATTRS, (float) 1.0);

        // Main attributes
        attrTypeHash.put(INDEX_ATTR, "ZInteger");
        attrTypeHash.put(DOMAIN_ATTR, "ZInteger");
        // The two match strings are typed ZAsciiStream, not ZString, and their setters use
        // updateAsciiStreamAttr to match.
        attrTypeHash.put(VENDORMATCHSTRING_ATTR, "ZAsciiStream");
        attrTypeHash.put(VENDORMATCHOFFSET_ATTR, "ZInteger");
        attrTypeHash.put(VENDORMATCHLENGTH_ATTR, "ZInteger");
        attrTypeHash.put(CLIENTMATCHSTRING_ATTR, "ZAsciiStream");
        attrTypeHash.put(CLIENTMATCHOFFSET_ATTR, "ZInteger");
        attrTypeHash.put(CLIENTMATCHLENGTH_ATTR, "ZInteger");

        // Augmented attributes
        augAttrTypeHash.put(DEFLEASETIME_ATTR, "ZInteger");
        augAttrTypeHash.put(MINLEASETIME_ATTR, "ZInteger");
        augAttrTypeHash.put(MAXLEASETIME_ATTR, "ZInteger");
        augAttrTypeHash.put(BOOTFILE_ATTR, "ZString");
        // The four server and router entries are ZIPAddress; their setters take a String and go
        // through updateIPAddressAttr.
        augAttrTypeHash.put(BOOTSERVER_ATTR, "ZIPAddress");
        augAttrTypeHash.put(DEFROUTER_ATTR, "ZIPAddress");
        augAttrTypeHash.put(PRINAMESERVER_ATTR, "ZIPAddress");
        augAttrTypeHash.put(SECNAMESERVER_ATTR, "ZIPAddress");
        augAttrTypeHash.put(DOMAINNAME_ATTR, "ZString");
    }

    public CSDHCPGroupData() {
       super(new DHCPGroupHandle(), NUM_ATTRIBUTES);
    }

    public CSDHCPGroupData(DHCPGroupHandle handle) {
       super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Copy constructor behind clone; sizing and copying are left to the superclass.
     */
    public CSDHCPGroupData(CSDHCPGroupData data) {
       super(data);
    }

    protected void init() {
       super.init();
    }

    public ZInteger getIndex() {
        return (ZInteger) attrList.get(INDEX_ATTR);
    }

    public ZInteger getDomain() {
        return (ZInteger) attrList.get(DOMAIN_ATTR);
    }

    /**
     * Returns the vendor match text as ZAsciiStream; a value of another Z type under this name
     * would raise ClassCastException.
     */
    public ZAsciiStream getVendorMatchString() {
        return (ZAsciiStream) attrList.get(VENDORMATCHSTRING_ATTR);
    }

    public ZInteger getVendorMatchOffset() {
        return (ZInteger) attrList.get(VENDORMATCHOFFSET_ATTR);
    }

    public ZInteger getVendorMatchLength() {
        return (ZInteger) attrList.get(VENDORMATCHLENGTH_ATTR);
    }

    public ZAsciiStream getClientMatchString() {
        return (ZAsciiStream) attrList.get(CLIENTMATCHSTRING_ATTR);
    }

    public ZInteger getClientMatchOffset() {
        return (ZInteger) attrList.get(CLIENTMATCHOFFSET_ATTR);
    }

    public ZInteger getClientMatchLength() {
        return (ZInteger) attrList.get(CLIENTMATCHLENGTH_ATTR);
    }

    public ZInteger getDefLeaseTime() {
        return (ZInteger) attrList.get(DEFLEASETIME_ATTR);
    }

    public ZInteger getMinLeaseTime() {
        return (ZInteger) attrList.get(MINLEASETIME_ATTR);
    }

    public ZInteger getMaxLeaseTime() {
        return (ZInteger) attrList.get(MAXLEASETIME_ATTR);
    }

    public ZString getBootFile() {
        return (ZString) attrList.get(BOOTFILE_ATTR);
    }

    public ZIPAddress getBootServer() {
        return (ZIPAddress) attrList.get(BOOTSERVER_ATTR);
    }

    public ZIPAddress getDefRouter() {
        return (ZIPAddress) attrList.get(DEFROUTER_ATTR);
    }

    public ZIPAddress getPriNameServer() {
        return (ZIPAddress) attrList.get(PRINAMESERVER_ATTR);
    }

    public ZIPAddress getSecNameServer() {
        return (ZIPAddress) attrList.get(SECNAMESERVER_ATTR);
    }

    public ZString getDomainName() {
        return (ZString) attrList.get(DOMAINNAME_ATTR);
    }

    public void setIndex(int index) {
        updateIntegerAttr(INDEX_ATTR, index);
    }

    public void setDomain(int domain) {
        updateIntegerAttr(DOMAIN_ATTR, domain);
    }

    public void setVendorMatchString(String vendorMatchString) {
        updateAsciiStreamAttr(VENDORMATCHSTRING_ATTR, vendorMatchString);
    }

    public void setVendorMatchOffset(int vendorMatchOffset) {
        updateIntegerAttr(VENDORMATCHOFFSET_ATTR, vendorMatchOffset);
    }

    public void setVendorMatchLength(int vendorMatchLength) {
        updateIntegerAttr(VENDORMATCHLENGTH_ATTR, vendorMatchLength);
    }

    public void setClientMatchString(String clientMatchString) {
        updateAsciiStreamAttr(CLIENTMATCHSTRING_ATTR, clientMatchString);
    }

    public void setClientMatchOffset(int clientMatchOffset) {
        updateIntegerAttr(CLIENTMATCHOFFSET_ATTR, clientMatchOffset);
    }

    public void setClientMatchLength(int clientMatchLength) {
        updateIntegerAttr(CLIENTMATCHLENGTH_ATTR, clientMatchLength);
    }

    public void setDefLeaseTime(int defLeaseTime) {
        updateIntegerAttr(DEFLEASETIME_ATTR, defLeaseTime);
    }

    public void setMinLeaseTime(int minLeaseTime) {
        updateIntegerAttr(MINLEASETIME_ATTR, minLeaseTime);
    }

    public void setMaxLeaseTime(int maxLeaseTime) {
        updateIntegerAttr(MAXLEASETIME_ATTR, maxLeaseTime);
    }

    public void setBootFile(String bootFile) {
        updateStringAttr(BOOTFILE_ATTR, bootFile);
    }

    /**
     * Takes the address as a String; the conversion to ZIPAddress is left to the inherited helper.
     */
    public void setBootServer(String bootServer) {
        updateIPAddressAttr(BOOTSERVER_ATTR, bootServer);
    }

    public void setDefRouter(String defRouter) {
        updateIPAddressAttr(DEFROUTER_ATTR, defRouter);
    }

    public void setPriNameServer(String priNameServer) {
        updateIPAddressAttr(PRINAMESERVER_ATTR, priNameServer);
    }

    public void setSecNameServer(String secNameServer) {
        updateIPAddressAttr(SECNAMESERVER_ATTR, secNameServer);
    }

    public void setDomainName(String domainName) {
        updateStringAttr(DOMAINNAME_ATTR, domainName);
    }

    /**
     * Creates the base attributes, then one attribute per main entry, then one per augmented
     * entry.
     */
    public void createAllAttributes() {
        if (attrTypeHash == null)
           init();
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
        stdCreateAllAttributes(augAttrTypeHash);
    }

    /**
     * Reads both tables from valueHash after the superclass step, main before augmented; cloneFlag
     * reaches only the superclass step.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean cloneFlag) {
        if (attrTypeHash == null)
           init();
        super.extractFromAttrList(valueHash, cloneFlag);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
        stdExtractFromAttrList(valueHash, augAttrTypeHash, false);
    }

    /**
     * Splits this object in two: each augmented attribute present is removed from attrList and put
     * into ht, so afterwards this object keeps only its non-augmented attributes. For example, if
     * this object holds index, domain, bootFile and defRouter, it ends with index and domain, and
     * the returned object is filled from ht with index, bootFile and defRouter. The new object is
     * built on this object's handle, cast to DHCPGroupHandle.
     */
    public CSDHCPGroupData separateAugData() {
       String attr = null;
       // The cast throws ClassCastException if handle is not a DHCPGroupHandle.
       CSDHCPGroupData data = new CSDHCPGroupData((DHCPGroupHandle) handle);
       // Room for all nine augmented attributes plus the index; with load factor 1.0, all ten
       // entries fit without a rehash.
       Hashtable ht = new Hashtable(NUM_AUG_ATTRS + 1, (float) 1.0);
       Enumeration e = augAttrTypeHash.keys();
       ZAnyType zattr = null;
       while (e.hasMoreElements()) {
          attr = (String) e.nextElement();
          // remove both detaches the attribute here and returns it, so the same object moves into
          // ht rather than a copy; absent names give null and are skipped.
          zattr = (ZAnyType) attrList.remove(attr);
          if (zattr != null)
             ht.put(attr, zattr);
       }
       // The index is copied into the augmented data as well; it also
       // stays in this data's attributes.
       zattr = (ZAnyType) attrList.get(INDEX_ATTR);
       if (zattr != null)
          ht.put(INDEX_ATTR, zattr);
       // Populates the new object through the inherited one-argument extractFromAttrList.
       data.extractFromAttrList(ht);
       return data;
    }
    
    /**
     * Returns a new CSDHCPGroupBL on every call.
     */
    protected CSBLOper createBL() {
       return new CSDHCPGroupBL();
    }
    
    /**
     * Goes through the copy constructor, so this clone never throws CloneNotSupportedException.
     */
    public Object clone() {
       return new CSDHCPGroupData(this);
    }

}
