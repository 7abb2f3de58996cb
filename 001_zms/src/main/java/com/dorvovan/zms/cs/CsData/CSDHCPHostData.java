/*
 * Holds one DHCP host entry as typed attribute objects in the inherited attrList, keyed by the
 * *_ATTR names. Two static tables map each attribute name to the simple class name of its Z type.
 * The main table covers host identity and addresses. The augmented table covers lease times, boot
 * settings, router, name servers and domain name. createAllAttributes and extractFromAttrList walk
 * both tables after the superclass pass. Getters read attrList directly, and setters route through
 * inherited update helpers. separateAugData moves the augmented attributes into a second object
 * that shares this handle and index.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DHCPHostHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZAsciiStream;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZPhysAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDHCPHostBL;

import java.util.Enumeration;
import java.util.Hashtable;

public class CSDHCPHostData extends CSEntityData {

    /**
     * Fixed so that serialized instances stay readable when the class is recompiled.
     */
    static final long     serialVersionUID = -4395816921744394034L;
    
    /**
     * Passed to the superclass constructor; NUM_MAIN_ATTRS and NUM_AUG_ATTRS size the two type
     * tables, and 8 + 9 gives this 17.
     */
    public static final transient int     NUM_ATTRIBUTES = 17;
    public static final transient int     NUM_MAIN_ATTRS = 8;
    public static final transient int     NUM_AUG_ATTRS  = 9;

    public static final transient String INDEX_ATTR = "index";
    public static final transient String DOMAIN_ATTR = "domain";
    public static final transient String HARDWAREADDR_ATTR = "hardwareAddr";
    public static final transient String CLIENTID_ATTR = "clientId";
    public static final transient String IPADDR1_ATTR = "IPAddr1";
    public static final transient String IPADDR2_ATTR = "IPAddr2";
    public static final transient String IPADDR3_ATTR = "IPAddr3";
    public static final transient String IPADDR4_ATTR = "IPAddr4";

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
     * Maps each main attribute name to the simple class name of its Z type, shared by all
     * instances and filled only in the static block. Besides the constants it holds the key
     * "name", which has no getter or setter in this class.
     */
    static private Hashtable attrTypeHash = null;
    /**
     * Same mapping for the augmented attributes, the set that separateAugData moves out of this
     * object.
     */
    static private Hashtable augAttrTypeHash = null;

    static {
        // Each table is sized from its attribute count with load factor 1.0; nothing in this class
        // adds entries after this block.
        attrTypeHash = new Hashtable(NUM_MAIN_ATTRS, (float) 1.0);
        augAttrTypeHash = new Hashtable(NUM_AUG_ATTRS, (float) 1.0);
    
        attrTypeHash.put(INDEX_ATTR,"ZInteger");
        attrTypeHash.put("name","ZString");
        attrTypeHash.put(DOMAIN_ATTR,"ZInteger");
        attrTypeHash.put(HARDWAREADDR_ATTR,"ZPhysAddress");
        attrTypeHash.put(CLIENTID_ATTR,"ZAsciiStream");
        attrTypeHash.put(IPADDR1_ATTR,"ZIPAddress");
        attrTypeHash.put(IPADDR2_ATTR,"ZIPAddress");
        attrTypeHash.put(IPADDR3_ATTR,"ZIPAddress");
        attrTypeHash.put(IPADDR4_ATTR,"ZIPAddress");

        augAttrTypeHash.put(DEFLEASETIME_ATTR,"ZInteger");
        augAttrTypeHash.put(MINLEASETIME_ATTR,"ZInteger");
        augAttrTypeHash.put(MAXLEASETIME_ATTR,"ZInteger");
        augAttrTypeHash.put(BOOTFILE_ATTR,"ZString");
        augAttrTypeHash.put(BOOTSERVER_ATTR,"ZIPAddress");
        augAttrTypeHash.put(DEFROUTER_ATTR,"ZIPAddress");
        augAttrTypeHash.put(PRINAMESERVER_ATTR,"ZIPAddress");
        augAttrTypeHash.put(SECNAMESERVER_ATTR,"ZIPAddress");
        augAttrTypeHash.put(DOMAINNAME_ATTR,"ZString");
    }

    /** Creates new instance of CSDHCPHostData 
     */
    public CSDHCPHostData() {
        // A new entity gets a fresh handle; the handle-taking constructor instead binds the data
        // to an existing one.
        super(new DHCPHostHandle(), NUM_ATTRIBUTES);
    }

    /** Creates new instance of CSDHCPHostData. 
    */
    public CSDHCPHostData(DHCPHostHandle inInstanceId) {
        super(inInstanceId, NUM_ATTRIBUTES);
    }

    /** Creates new instance of CSDHCPHostData 
     */
    public CSDHCPHostData(CSDHCPHostData inData) {
        // Copy constructor used by clone; what is copied, and how deeply, is decided by the
        // superclass.
        super(inData);
    }

    /**
     * Only defers to the superclass; createAllAttributes and extractFromAttrList call it when the
     * main type table is null.
     */
    protected void init() {
        super.init();
    }

    /**
     * Each getter returns the object stored under its name, cast to the type listed in the tables;
     * a null from attrList passes through the cast, while an object of another Z type would throw
     * ClassCastException.
     */
    public ZInteger getIndex()
    {
        return((ZInteger) attrList.get(INDEX_ATTR));
    }

    public ZInteger getDomain()
    {
        return((ZInteger) attrList.get(DOMAIN_ATTR));
    }

    public ZPhysAddress getHardwareAddr()
    {
        return((ZPhysAddress) attrList.get(HARDWAREADDR_ATTR));
    }

    public ZAsciiStream getClientId()
    {
        return((ZAsciiStream) attrList.get(CLIENTID_ATTR));
    }

    public ZIPAddress getIPAddr1()
    {
        return((ZIPAddress) attrList.get(IPADDR1_ATTR));
    }

    public ZIPAddress getIPAddr2()
    {
        return((ZIPAddress) attrList.get(IPADDR2_ATTR));
    }

    public ZIPAddress getIPAddr3()
    {
        return((ZIPAddress) attrList.get(IPADDR3_ATTR));
    }

    public ZIPAddress getIPAddr4()
    {
        return((ZIPAddress) attrList.get(IPADDR4_ATTR));
    }

    /**
     * Getters for the augmented attributes; once separateAugData has removed these from attrList
     * they are looked up on the new object instead.
     */
    public ZInteger getDefLeaseTime()
    {
        return((ZInteger) attrList.get(DEFLEASETIME_ATTR));
    }

    public ZInteger getMinLeaseTime()
    {
        return((ZInteger) attrList.get(MINLEASETIME_ATTR));
    }

    public ZInteger getMaxLeaseTime()
    {
        return((ZInteger) attrList.get(MAXLEASETIME_ATTR));
    }

    public ZString getBootFile()
    {
        return((ZString) attrList.get(BOOTFILE_ATTR));
    }

    public ZIPAddress getBootServer()
    {
        return((ZIPAddress) attrList.get(BOOTSERVER_ATTR));
    }

    public ZIPAddress getDefRouter()
    {
        return((ZIPAddress) attrList.get(DEFROUTER_ATTR));
    }

    public ZIPAddress getPriNameServer()
    {
        return((ZIPAddress) attrList.get(PRINAMESERVER_ATTR));
    }

    public ZIPAddress getSecNameServer()
    {
        return((ZIPAddress) attrList.get(SECNAMESERVER_ATTR));
    }

    public ZString getDomainName()
    {
        return((ZString) attrList.get(DOMAINNAME_ATTR));
    }

    /**
     * Setters hand the raw int or String to the inherited update helper for the matching Z type,
     * and any parsing or validation happens there.
     */
    public void setIndex(int index)
    {
        updateIntegerAttr(INDEX_ATTR, index);
    }

    public void setDomain(int domain)
    {
        updateIntegerAttr(DOMAIN_ATTR, domain);
    }

    public void setHardwareAddr(String hardwareAddr)
    {
        updatePhysAddressAttr(HARDWAREADDR_ATTR, hardwareAddr);
    }

    public void setClientId(String clientId)
    {
        updateAsciiStreamAttr(CLIENTID_ATTR, clientId);
    }

    /**
     * The four host addresses are set independently; nothing here requires earlier slots to be
     * filled first.
     */
    public void setIPAddr1(String IPAddr1)
    {
        updateIPAddressAttr(IPADDR1_ATTR, IPAddr1);
    }

    public void setIPAddr2(String IPAddr2)
    {
        updateIPAddressAttr(IPADDR2_ATTR, IPAddr2);
    }

    public void setIPAddr3(String IPAddr3)
    {
        updateIPAddressAttr(IPADDR3_ATTR, IPAddr3);
    }

    public void setIPAddr4(String IPAddr4)
    {
        updateIPAddressAttr(IPADDR4_ATTR, IPAddr4);
    }

    /**
     * Lease times are passed on as given; no ordering between minimum, default and maximum is
     * enforced in this class.
     */
    public void setDefLeaseTime(int defLeaseTime)
    {
        updateIntegerAttr(DEFLEASETIME_ATTR, defLeaseTime);
    }

    public void setMinLeaseTime(int minLeaseTime)
    {
        updateIntegerAttr(MINLEASETIME_ATTR, minLeaseTime);
    }

    public void setMaxLeaseTime(int maxLeaseTime)
    {
        updateIntegerAttr(MAXLEASETIME_ATTR, maxLeaseTime);
    }

    public void setBootFile(String bootFile)
    {
        updateStringAttr(BOOTFILE_ATTR, bootFile);
    }

    public void setBootServer(String bootServer)
    {
        updateIPAddressAttr(BOOTSERVER_ATTR, bootServer);
    }

    public void setDefRouter(String defRouter)
    {
        updateIPAddressAttr(DEFROUTER_ATTR, defRouter);
    }

    public void setPriNameServer(String priNameServer)
    {
        updateIPAddressAttr(PRINAMESERVER_ATTR, priNameServer);
    }

    public void setSecNameServer(String secNameServer)
    {
        updateIPAddressAttr(SECNAMESERVER_ATTR, secNameServer);
    }

    public void setDomainName(String domainName)
    {
        updateStringAttr(DOMAINNAME_ATTR, domainName);
    }

    /**
     * Builds the full attribute set in order: superclass attributes, then one per main-table
     * entry, then one per augmented-table entry.
     */
    public void createAllAttributes()
    {
        if (attrTypeHash == null) {
            init();
        }

        super.createAllAttributes();

        stdCreateAllAttributes(attrTypeHash);
        stdCreateAllAttributes(augAttrTypeHash);
    }

    /**
     * Loads values in the same order as createAllAttributes. Only the superclass call receives the
     * caller's clearAttrList; both table passes are given false.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if (attrTypeHash == null) {
            init();
        }

        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
        stdExtractFromAttrList(valueHash, augAttrTypeHash, false);
    }

    /** Moves the augmented attributes (plus the index) into a new data object. */
    public CSDHCPHostData separateAugData()
    {
        Enumeration attrsList;
        String attrName;
        ZAnyType attrDataObj;

        // The new object reuses this object's handle, so both refer to the same entity.
        CSDHCPHostData data = new CSDHCPHostData((DHCPHostHandle) this.handle);
        
        // Room for the nine augmented attributes plus the index.
        Hashtable ht = new Hashtable(NUM_AUG_ATTRS + 1, (float) 1.0);

        attrsList = augAttrTypeHash.keys();

        while (attrsList.hasMoreElements()) {
            attrName = (String) attrsList.nextElement();

            // Uses remove, not get, so each augmented attribute leaves this object and the same
            // instance goes to the new one; names with nothing stored are skipped.
            attrDataObj = (ZAnyType) this.attrList.remove(attrName);

            if (attrDataObj != null) {
                ht.put(attrName, attrDataObj);
            }
        }

        // The index is read with get, so it stays on this object and both objects carry it.
        attrDataObj = (ZAnyType) this.attrList.get(INDEX_ATTR);

        if (attrDataObj != null) {
            ht.put(INDEX_ATTR, attrDataObj);
        }

        // Fills the new object from ht through the inherited one-argument overload.
        data.extractFromAttrList(ht);

        return(data);
    }

    /**
     * Supplies the CSBLOper implementation paired with host data.
     */
    protected CSBLOper createBL() {
        return(new CSDHCPHostBL());
    }

    /**
     * Copies through the copy constructor instead of Object.clone, so copy depth follows the
     * superclass.
     */
    public Object clone()
    {
        return(new CSDHCPHostData(this));
    }
}
