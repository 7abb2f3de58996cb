package com.dorvovan.zms.dr.DrData;

/**
 * Holds the name, IP address and subnet mask of an IP interface.
 */

public class DRIpInterfaceData {
    
    private String name = "";
    private String ipAddress = "";
    private String subnetMask = "";
    
    public static final transient String IP_ADDRESS_ATTR = "ipAddress";
    public static final transient String SUBNET_MASK_ATTR = "subnetMask";
        
    
    public DRIpInterfaceData() {
    }
    
    public void setName(String name) { this.name = name; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public void setSubnetMask(String subnetMask) { this.subnetMask = subnetMask; }
    
    public String getIpAddress() { return ipAddress; }
    public String getSubnetMask() { return subnetMask; }
    public String getName() { return name; }
    
    /**
	 * Returns a String with format:
	 * Interface Record: Name - name IpAddress - ipAddress SubnetMask - subnetMask
	 */
	public String toString() {
		return new String("Interface Record: Name - " + name +
            " IpAddress - " + ipAddress + " SubnetMask - " + subnetMask);
	}
    
} // DRIpInterfaceData
