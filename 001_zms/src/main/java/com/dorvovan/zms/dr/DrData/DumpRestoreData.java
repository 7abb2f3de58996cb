/*
 * Holds one dump/restore record: file names, IP address, gateway, subnet mask, alternate address
 * and mask, and reboot and restore flags, on top of the DREntityData base attributes. Its own type
 * table is applied after the base table in createAllAttributes and extractFromAttrList, so the
 * record holds both sets. compareTo orders records by IP address or by save-as filename, depending
 * on this instance's sortBy, which the copy constructor and clone carry over.
 * setIpAddressFromFileName derives the IP attribute from the filename text.
 */
package com.dorvovan.zms.dr.DrData;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.DumpRestoreHandle;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class DumpRestoreData extends DREntityData implements Comparable {

	static final long serialVersionUID = 2758091735995231895L;
	
	public static final int RESTORE_DEVICE_AND_ZMS = 1;
    public static final int RESTORE_DEVICE_ONLY = 2;
    public static final int RESTORE_ZMS_ONLY = 3;
    /**
     * Defaults to ZMS-only. Nothing in this class checks a new value against the three constants.
     */
    private int restoreType = RESTORE_ZMS_ONLY;
    
	/**
	 * Uses this record's sortBy, not the argument's. IP addresses are compared as long values, so
	 * the lower numeric address sorts first. Any sortBy other than the two handled names returns
	 * 0, which makes all records compare equal.
	 */
	public int compareTo(Object o) throws ClassCastException{
    	int returnVal = 0;
    	try{
    	DumpRestoreData compareObj = (DumpRestoreData)o;
    	if(sortBy.equals("ipAddress")){
    	if(this.getIpAddress().getCurrentValueAsLong()==compareObj.getIpAddress().getCurrentValueAsLong()){
    		returnVal = 0;
    	}else if(this.getIpAddress().getCurrentValueAsLong()<compareObj.getIpAddress().getCurrentValueAsLong()){
    		returnVal = -1;
    	}else if(this.getIpAddress().getCurrentValueAsLong()>compareObj.getIpAddress().getCurrentValueAsLong()){
    		returnVal = 1;
    	}
    	}else if(sortBy.equals("saveAsFilename")){
    		// Compares file names case-insensitively, so "Backup" and "backup" compare equal.
    		returnVal = this.getSaveAsFilename().getCurrentValueAsString().compareToIgnoreCase(compareObj.getSaveAsFilename().getCurrentValueAsString());
    	}
    	
    	return returnVal;
    	}catch(ClassCastException e){
    		// An argument that is not a DumpRestoreData still ends in ClassCastException.
    		throw e;
    	}

    }
	
    /**
     * Counts the nine entries below and sizes both this type table and, through the base
     * constructor, the attribute table.
     */
    public static final transient int NUM_ATTRIBUTES = 9;
    
    public static final transient String FILENAME_ATTR = "filename";
    public static final transient String SAVE_AS_FILENAME_ATTR = "saveAsFilename";
    public static final transient String IP_ADDRESS_ATTR = "ipAddress";
    public static final transient String GATEWAY_IP_ADDRESS_ATTR = "gatewayIpAddress"; 
    public static final transient String SUBNET_MASK_ATTR = "subnetMask";
    public static final transient String DEVICE_REBOOT_ATTR = "deviceReboot";
    public static final transient String ALT_IP_ADDRESS_ATTR = "altIpAddress";
    public static final transient String ALT_SUBNET_MASK_ATTR = "altSubnetMask";
    public static final transient String RESTORE_ZMS_ATTR = "restoreZMS";
	
    private static Hashtable<String,String> attrTypeHash = null;
	
	static {
		attrTypeHash = new Hashtable<String,String>(NUM_ATTRIBUTES, 1.0f);
		
		attrTypeHash.put(FILENAME_ATTR, "ZString");
		attrTypeHash.put(SAVE_AS_FILENAME_ATTR, "ZString");
		attrTypeHash.put(IP_ADDRESS_ATTR, "ZIPAddress");
		attrTypeHash.put(GATEWAY_IP_ADDRESS_ATTR, "ZIPAddress");
		attrTypeHash.put(SUBNET_MASK_ATTR, "ZIPAddress");
        attrTypeHash.put(DEVICE_REBOOT_ATTR, "ZBoolean");
        attrTypeHash.put(ALT_IP_ADDRESS_ATTR, "ZIPAddress");
        attrTypeHash.put(ALT_SUBNET_MASK_ATTR, "ZIPAddress");
        // restoreZMS has no getter or setter here and can be reached only through the attribute
        // table.
        attrTypeHash.put(RESTORE_ZMS_ATTR, "ZBoolean");
	}
	
	public DumpRestoreData() {
		// Gives a new record its own new DumpRestoreHandle.
		super(new DumpRestoreHandle(), NUM_ATTRIBUTES);
	}
	
	public DumpRestoreData(DumpRestoreHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}
    
    public DumpRestoreData(DumpRestoreData data) {
        // The base copy constructor copies the attributes and nwsAttrList; restoreType and sortBy
        // have to be copied here.
        super(data);
        this.restoreType = data.restoreType;
        this.sortBy = data.sortBy;
    }
    
    protected void init() {
        super.init();
    }
    
    /**
     * Copies every entry without checking the type tables and overwrites values under the same
     * name, so names outside both tables are stored too.
     */
    public void addAttrList(Hashtable statusAttrList){
    	attrList.putAll(statusAttrList);
    }
    
	public ZString getFilename() {
		return (ZString)attrList.get(FILENAME_ATTR);
	}
    
    public ZString getSaveAsFilename() {
        return (ZString)attrList.get(SAVE_AS_FILENAME_ATTR);
    }
	
	public ZIPAddress getIpAddress() {
		return (ZIPAddress)attrList.get(IP_ADDRESS_ATTR);
	}
    
    public ZIPAddress getAltIpAddress() {
        return (ZIPAddress)attrList.get(ALT_IP_ADDRESS_ATTR);
    }
    
    public ZIPAddress getGatewayIpAddress() {
        return (ZIPAddress)attrList.get(GATEWAY_IP_ADDRESS_ATTR);
    }
	
	public ZIPAddress getSubnetMask() {
		return (ZIPAddress)attrList.get(SUBNET_MASK_ATTR);
	}
    
    public ZIPAddress getAltSubnetMask() {
        return (ZIPAddress)attrList.get(ALT_SUBNET_MASK_ATTR);
    }
    
    public ZBoolean getDeviceReboot() {
        return (ZBoolean)attrList.get(DEVICE_REBOOT_ATTR);
    }

	public void setFilename(String filename) {
		updateStringAttr(FILENAME_ATTR, filename);
	}
    
    public void setSaveAsFilename(String saveAsFilename) {
        updateStringAttr(SAVE_AS_FILENAME_ATTR, saveAsFilename);
    }
	
	public void setIpAddress(String ipAddress) {
		updateIPAddressAttr(IP_ADDRESS_ATTR, ipAddress);
	}
    
    public void setAltIpAddress(String altIpAddress) {
        updateIPAddressAttr(ALT_IP_ADDRESS_ATTR, altIpAddress);
    }
    
    public void setGatewayIpAddress(String gatewayIpAddress) {
        updateIPAddressAttr(GATEWAY_IP_ADDRESS_ATTR, gatewayIpAddress);
    }
    
	public void setSubnetMask(String subnetMask) {
		updateIPAddressAttr(SUBNET_MASK_ATTR, subnetMask);
	}
    
    public void setAltSubnetMask(String altSubnetMask) {
        updateIPAddressAttr(ALT_SUBNET_MASK_ATTR, altSubnetMask);
    }
    
    public void setDeviceReboot(boolean deviceReboot) {
        updateBooleanAttr(DEVICE_REBOOT_ATTR, deviceReboot);
    }
    
    public int getRestoreType() {
        return restoreType;
    }
    
    public void setRestoreType(int restoreType) {
        this.restoreType = restoreType;
    }

	/**
	 * Creates the base attributes first and then this class's nine, so the record holds all of
	 * them.
	 */
	public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}
		
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
    
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) {
			init();
		}
		
		// The base call clears the table when asked and reads the base attributes and handle
		// values. This class's attributes are then added with clearing off, so the base values
		// survive.
		super.extractFromAttrList(valueHash, clearAttrList);

		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	/**
	 * Sort key for compareTo; it starts as ipAddress.
	 */
	private String sortBy = "ipAddress";
	
	/**
	 * Only ipAddress and saveAsFilename change the ordering; any other value makes compareTo
	 * return 0.
	 */
	public void setSortBy(String attrName){
		sortBy = attrName;
	}
	
	/**
	 * For a filename of the form prefix_IP__devtype, the text before the first "__" is cut at its
	 * last "_", and the rest becomes the IP. With no "_" in that text, the whole of it is used.
	 */
	public void setIpAddressFromFileName() {
        try {
            
            String fileName = getFilename().getCurrentValueAsString();
            
            // now find the start of device type (delimited by "__")
            int devTypeStartIdx = fileName.indexOf("__");
            
            // extract the substring preceding the device type
            String subFileName = fileName.substring(0, devTypeStartIdx);
            
            // the ip address is the last "_"-delimited part of that substring
            int ipStartIdx =subFileName.lastIndexOf("_");
            
            String ipAddress = subFileName.substring(ipStartIdx+1);
            setIpAddress(ipAddress);
            
        }
        catch(Exception e) {
            // A missing filename attribute, or a name without "__", ends here. The failure is only
            // logged and the IP attribute is left unchanged.
            ZString zFileName = getFilename();
            if(zFileName == null) {
                Debug.trace("DumpRestoreService", 1,
                        "DumpRestoreData.setIpAddressFromFileName() was called with fileName=null");
            }
            else {
                Debug.trace("DumpRestoreService", 1,
                        new StringBuffer("DumpRestoreData.setIpAddressFromFileName() was unable to extract IP address for filename ")
                            .append(zFileName.getCurrentValueAsString()).toString());
            }
        }
	}

    /**
     * Builds the copy through the copy constructor, without calling Object.clone.
     */
    public Object clone() {
        return new DumpRestoreData(this);
    }
}
