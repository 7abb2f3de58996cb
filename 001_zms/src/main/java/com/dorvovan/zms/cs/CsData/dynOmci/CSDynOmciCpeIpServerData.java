/*
 * Holds the settings of one dynamic OMCI CPE IP server profile as typed values in the inherited
 * attribute table, keyed by the string constants below. These settings are a profile name, a host
 * IP option, four IP addresses and a server index. The static type map tells the inherited helpers
 * which value type each key holds when attributes are created or extracted from an incoming table.
 * Getters cast stored objects back to their types, and setters go through the inherited update
 * helpers for strings, integers and IP addresses.
 */
package com.dorvovan.zms.cs.CsData.dynOmci;

import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeIpServerHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.dynOmci.CSDynOmciCpeIpServerBL;

import java.util.Hashtable;

/**
 * Represents Dynamic Omci Cpe Ip Server Data.
 * 
 */
public class CSDynOmciCpeIpServerData extends CSEntityData {

    public static final transient int 	NUM_ATTRIBUTES = 7;
    
    /**
     * These keys appear both in attrList and in attrTypeHash, so a key renamed in one place must
     * match the other.
     */
    public static final transient String PROFILE_NAME 		      = "profileName";
    public static final transient String HOST_IP_OPTION           = "hostIpOption";
    public static final transient String NET_MASK                 	  = "netMask";
    public static final transient String GATEWAY                 	  = "gateway";
    public static final transient String PRIMARY_DNS              = "primaryDns";
    public static final transient String SECONDARY_DNS            = "secondaryDns";
    public static final transient String SERVER_INDEX             = "serverIndex";
   
    
    /**
     * Maps each key to the simple name of its value type; it is populated once by the static block
     * and shared by all instances.
     */
    private static Hashtable attrTypeHash = null;
   
    
    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1);
        attrTypeHash.put(PROFILE_NAME,   "ZString");
        attrTypeHash.put(HOST_IP_OPTION, "ZInteger");
        attrTypeHash.put(NET_MASK,        "ZIPAddress");
        attrTypeHash.put(GATEWAY,         "ZIPAddress");
        attrTypeHash.put(PRIMARY_DNS,     "ZIPAddress");
        attrTypeHash.put(SECONDARY_DNS,   "ZIPAddress");
        attrTypeHash.put(SERVER_INDEX,    "ZInteger");
      
    }

    /**
     * Creates a fresh handle; the handle constructor lets a caller bind the data to an existing
     * handle instead.
     */
    public CSDynOmciCpeIpServerData() {
        super(new DynOmciCpeIpServerHandle(), NUM_ATTRIBUTES);
    }

    public CSDynOmciCpeIpServerData(DynOmciCpeIpServerHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSDynOmciCpeIpServerData(CSDynOmciCpeIpServerData orig) {
        super(orig);
    }

    protected void init() {
        super.init();
    }

    public ZString getProfileName() {
        return (ZString)attrList.get(PROFILE_NAME);
    }

    public void setProfileName(String val) {
        updateStringAttr(PROFILE_NAME, val);
    }
    
    public ZInteger getHostIpOption() {
        return (ZInteger)attrList.get(HOST_IP_OPTION);
    }

    public void setHostIpOption(int val) {
        updateIntegerAttr(HOST_IP_OPTION, val);
    }
    
    public ZIPAddress getNetMask() {
        return (ZIPAddress)attrList.get(NET_MASK);
    }

    // sets the net mask attribute
    public void setPrimaryServerIP(String val) {
        // The value is stored under the NET_MASK key, so getNetMask returns it; no other setter in
        // this class writes that key.
        updateIPAddressAttr(NET_MASK, val);
    }
    
    public ZIPAddress getGateway() {
        return (ZIPAddress)attrList.get(GATEWAY);
    }

    public void setGateway(String val) {
        updateIPAddressAttr(GATEWAY, val);
    }
    
    public ZIPAddress getPrimaryDns() {
        return (ZIPAddress)attrList.get(PRIMARY_DNS);
    }

    public void setPrimaryDns(String val) {
        updateIPAddressAttr(PRIMARY_DNS, val);
    }
    
    public ZIPAddress getSecondaryDns() {
        return (ZIPAddress)attrList.get(SECONDARY_DNS);
    }

    public void setSecondaryDns(String val) {
        updateIPAddressAttr(SECONDARY_DNS, val);
    }
    
    public ZInteger getServerIndex() {
        return (ZInteger)attrList.get(SERVER_INDEX);
    }

    public void setServerIndex(int val) {
        updateIntegerAttr(SERVER_INDEX, val);
    }

    /**
     * Base attributes are created before the seven profile attributes listed in the type map.
     */
    public void createAllAttributes() {
        if (attrTypeHash == null)
            init();

        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * The superclass reads its own fields first, then each key in the type map is extracted as its
     * mapped type.
     */
    public void extractFromAttrList(Hashtable newAttrList, boolean clearAttrList) {
        if (attrTypeHash == null)
            init();
        super.extractFromAttrList(newAttrList, clearAttrList);
        stdExtractFromAttrList(newAttrList, attrTypeHash, false);
    }

    /**
     * Uses the copy constructor, so the result is of this class and not just a CSEntityData.
     */
    public Object clone() {
        return new CSDynOmciCpeIpServerData(this);
    }

    /**
     * Returns the business-logic operation object tied to server profile data.
     */
    protected CSBLOper createBL() {
        return new CSDynOmciCpeIpServerBL();
    }
}
