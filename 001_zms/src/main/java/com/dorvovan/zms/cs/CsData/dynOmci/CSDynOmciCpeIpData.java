/*
 * Holds the attributes of one dynamic OMCI CPE IP entry as typed values in the inherited attribute
 * table, keyed by the string constants below. The static type map tells the inherited helpers
 * which value type each key holds when attributes are created or pulled from an incoming table.
 * Setters route through the inherited update helpers, and getters cast the stored object back to
 * its type. A physical port reference is kept beside the table, and getCliName joins two
 * attributes into a single display string.
 */
package com.dorvovan.zms.cs.CsData.dynOmci;

import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeIpHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.dynOmci.CSDynOmciCpeIpBL;

import java.util.Hashtable;

/**
 * Represents Dynamic Omci Cpe Ip Data. This class contains parameters such as
 * hostIP , serverIndex, ifIndex, ip Server Template etc. and it provides getter setter and
 * other functionalities for the corresponding parameters.
 * 
 */
public class CSDynOmciCpeIpData extends CSEntityData {

    /**
     * Passed to the superclass constructors and used as the initial capacity of the type map.
     */
    public static final transient int 	NUM_ATTRIBUTES = 5;
    
    /**
     * Each key names an entry in attrList and in attrTypeHash, so both must use the same spelling.
     */
    public static final transient String HOST_IP 		              = "hostIP";
    public static final transient String SERVER_INDEX             = "serverIndex";
    public static final transient String IF_INDEX                 = "ifIndex";
    public static final transient String SERVICE_TYPE             = "serviceType";
    public static final transient String IP_SERVER_TEMPLATE       = "ipServerTemplate";
    public static final transient String ONU_IF_NAME			  = "onuIfName";
    
    /**
     * Maps each attribute key to the simple name of its value type, for example hostIP to
     * ZIPAddress; it is filled once when the class loads and shared by every instance.
     */
    private static Hashtable attrTypeHash = null;

    //to be set
    private CSPhysicalData phyPort;

    
    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1);
        attrTypeHash.put(HOST_IP,            "ZIPAddress");
        attrTypeHash.put(SERVER_INDEX,       "ZInteger");
        attrTypeHash.put(IF_INDEX,           "ZInteger");
        attrTypeHash.put(SERVICE_TYPE,       "ZInteger");
        attrTypeHash.put(IP_SERVER_TEMPLATE, "ZString");
        attrTypeHash.put(ONU_IF_NAME, 		 "ZString");
    }


    /**
     * Starts with a new, empty handle; the second constructor reuses a handle supplied by the
     * caller.
     */
    public CSDynOmciCpeIpData() {
        super(new DynOmciCpeIpHandle(), NUM_ATTRIBUTES);
    }

    public CSDynOmciCpeIpData(DynOmciCpeIpHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Only the superclass copy runs here, so phyPort is not assigned in the copy.
     */
    public CSDynOmciCpeIpData(CSDynOmciCpeIpData orig) {
        super(orig);
    }

    protected void init() {
        super.init();
    }

    public ZIPAddress getHostIP() {
        return (ZIPAddress)attrList.get(HOST_IP);
    }

    public void setHostIP(String val) {
        updateIPAddressAttr(HOST_IP, val);
    }

    public ZInteger getServerIndex() {
        return (ZInteger)attrList.get(SERVER_INDEX);
    }

    public void setServerIndex(int val) {
        updateIntegerAttr(SERVER_INDEX, val);
    }
    
    public ZInteger getIfIndex() {
        return (ZInteger)attrList.get(IF_INDEX);
    }

    public void setIfIndex(int val) {
        updateIntegerAttr(IF_INDEX, val);
    }

    public ZInteger getServiceType() {
        return (ZInteger)attrList.get(SERVICE_TYPE);
    }

    public void setServiceType(int val) {
        updateIntegerAttr(SERVICE_TYPE, val);
    }

    public ZString getIpServerTemplate() {
        return (ZString)attrList.get(IP_SERVER_TEMPLATE);
    }

    public void setIpServerTemplate(String val) {
        updateStringAttr(IP_SERVER_TEMPLATE, val);
    }

   

    /**
     * The base attributes are created first, then one attribute per entry in the type map.
     */
    public void createAllAttributes() {
        if (attrTypeHash == null)
            init();

        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Base fields are read from the incoming table first, then each key in the type map is read as
     * its mapped type.
     */
    public void extractFromAttrList(Hashtable newAttrList, boolean clearAttrList) {
        if (attrTypeHash == null)
            init();
        super.extractFromAttrList(newAttrList, clearAttrList);
        stdExtractFromAttrList(newAttrList, attrTypeHash, false);
    }

    /**
     * Goes through the copy constructor so the clone keeps this runtime type.
     */
    public Object clone() {
        return new CSDynOmciCpeIpData(this);
    }

    /**
     * Supplies the business-logic operation object that pairs with this data type.
     */
    protected CSBLOper createBL() {
        return new CSDynOmciCpeIpBL();
    }
    
    /**
     * phyPort sits outside the attribute table, so attribute creation and extraction never fill
     * it; only setPhyPort does.
     */
    public CSPhysicalData getPhysical() {
        return phyPort;
    }
    
    public void setPhyPort(CSPhysicalData port){
        phyPort = port;
    }

	public ZString getOnuIfName() {
		return (ZString)attrList.get(ONU_IF_NAME);
	}

	public void setOnuIfName(String val) {
		updateStringAttr(ONU_IF_NAME, val);
	}

	// builds a cli style name from the onu interface name and the service type
	public String getCliName(){
		// Both attributes must be present; for example, an ONU interface name "1-2-3-4" with
		// service type 2 gives "1-2-3-4/gpononu/2".
		if(getOnuIfName() != null && getServiceType() != null)
		return getOnuIfName().getCurrentValue()+"/gpononu/"+getServiceType().getCurrentValue();
		
		// Returned when either attribute is missing, so callers get an empty string rather than
		// null.
		return "";
	}
}
