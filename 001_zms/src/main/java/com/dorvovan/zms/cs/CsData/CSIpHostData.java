package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IpHostHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpHostBL;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Description: CSIpHostData
 * @see CSIpInterfaceData
 */
public class CSIpHostData extends CSIpInterfaceData {
    /**
     * This subclass keeps its values in plain fields, so only one attribute slot is reserved.
     */
    public final static transient int NUM_ATTRIBUTES = 1;


    /**
     * STATIC and DYNAMIC are the two defined values for type; setType accepts any int.
     */
    public static final transient int STATIC = 1;

    /**
     * NEAR_END and FAR_END share the value 1, so they cannot be told apart by value.
     */
    public static final transient int DYNAMIC = 2;
    
   //nearEndIp
    public static final transient int NEAR_END = 1;
    //farEndIp
    public static final transient int FAR_END = 1;


    // begin variable list
    private int type;

    private int numOfHosts;

    private String addr;

    private int subnetGroup;

    /**
     * Shadows the parent's field of the same name; setAutoCreateVCL here changes only this copy,
     * and the parent's own code still sees its own flag.
     */
    private boolean autoCreate = true;

    private String srcIp;
    
    private String dstIp;
    
    private int srcPort;
    
    private int dstPort;
    
    private String ds0Bundle;
    
    /**
     * Protected so subclasses may read or set the flag directly.
     */
    protected boolean cesIp = false;
    
    private int service;

    private int vlanId;
    
    private int slanId;

    
    // end variable list

    /**
     * Default construct, for creating data object.
     */
    public CSIpHostData() {
        // A new handle gives a freshly created host its own identity.
        super(new IpHostHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Construct, for loading data object.
     */
    public CSIpHostData(IpHostHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * CSIpHostData clone construct
     */
    public CSIpHostData(CSIpHostData data) {
        // Copy constructor; the parents copy their fields and this class copies its own.
        super(data);
        type = data.type;
        numOfHosts = data.numOfHosts;
        addr = data.addr;
        subnetGroup = data.subnetGroup;
        autoCreate = data.autoCreate;
        srcIp = data.srcIp;
        dstIp = data.dstIp;
        srcPort = data.srcPort;
        dstPort = data.dstPort;
        ds0Bundle = data.ds0Bundle;
        cesIp = data.cesIp;
        service = data.service;
        vlanId = data.vlanId;
        slanId = data.slanId;
    }

    /**
     * Does nothing; there is no static data to initialize.
     */
    protected void init() {
    }

    /**
     * Set AutoCreateVcl
     * 
     * @param autoCreate
     *            boolean
     */
    public void setAutoCreateVCL(boolean autoCreate) {
        this.autoCreate = autoCreate;
    }

    /**
     * If AutoCreateVcl
     * 
     * @return boolean
     */
    public boolean autoCreateVCL() {
        return autoCreate;
    }

    /**
     * Set NearEndIp - Same as setIp
     * 
     * @param nearEndIp
     *            CSIpLogicalData
     */
    public void setNearEndIp(CSIpLogicalData nearEndIp) {
        // Near-end IP is stored in the parent's ip field, so setIp and this setter overwrite each
        // other.
        setIp(nearEndIp);
    }

    /**
     * Get NearEnd Ip - Same as getIp
     * 
     * @return CSIpLogicalData
     */
    public CSIpLogicalData getNearEndIp() {
        return getIp();
    }

    /**
     * Creates no attributes.
     */
    public void createAllAttributes() {
    }

    /**
     * Empty on purpose; no members need setting up here.
     */
    protected void initMembers() {
    }
    /**
     * Set Type
     * 
     * @param value
     *            int
     */
    public void setType(int value) {
        type = value;
    }

    /**
     * Get Type
     * 
     * @return int
     */
    public int getType() {
        return type;
    }

    public void setNumOfHosts(int value) {
        numOfHosts = value;
    }

    public int getNumOfHosts() {
        return numOfHosts;
    }

    public void setSubnetGroup(int value) {
        subnetGroup = value;
    }

    public int getSubnetGroup() {
        return subnetGroup;
    }

    public void setAddress(String value) {
        addr = value;
    }

    public String getAddress() {
        return addr;
    }

    public void setSrcIp(String value) {
        srcIp = value;
    }

    public String getSrcIp() {
        return srcIp;
    }
    
    public void setDstIp(String value) {
        dstIp = value;
    }

    public String getDstIp() {
        return dstIp;
    }

    public void setSrcPort(int value) {
        srcPort = value;
    }

    public int getSrcPort() {
        return srcPort;
    }
    
    public void setDstPort(int value) {
        dstPort = value;
    }

    public int getDstPort() {
        return dstPort;
    }
    
    public void setService(int value) {
        service = value;
    }

    public int getService() {
        return service;
    }
    /**
     * Get DS0 bundle number
     * @return String
     */
    public String getDs0Bundle() {
    	return ds0Bundle;
    }

    /**
     * Set DS0 bundle number
     * @param value String
     */
    public void setDs0Bundle(String value) {
    	ds0Bundle = value;
    }
    
    /**
     * Is this a CESIP
     * @return boolean
     */
    public boolean isCesIp() {
        return cesIp;
    }
    
    /**
     * Set to true if this is a CESIP
     * @param value
     */
    public void setCesIp(boolean value) {
        cesIp = value;
    }


    public void setVlanId(int id) {
        vlanId = id;
    }

    public int getVlanId() {
        return vlanId;
    }


    public void setSlanId(int id) {
        slanId = id;
    }

    public int getSlanId() {
        return slanId;
    }


    /**
     * Extracts nothing from the attribute list.
     * 
     * @param valueHash
     *            Hashtable
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
    }

    /**
     * Components are ignored; the getter always returns a new empty Vector.
     */
    public void setComponents(Vector list) {
    }

    public Vector getComponents() {
        return new Vector();
    }

    /**
     * Get DataBase Layer handle Instance
     */
    protected CSBLOper createBL() {
        // Each host data object gets its own host business-layer object.
        return new CSIpHostBL();
    }

    /**
     * Returns a copy of this object made with the copy constructor.
     */
    public Object clone() {
        // Uses the copy constructor, which also copies the fields declared in this class.
        return new CSIpHostData(this);
    }
}
