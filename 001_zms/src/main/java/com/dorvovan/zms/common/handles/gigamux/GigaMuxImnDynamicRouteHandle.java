package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxImnDynamicRouteData;

import java.util.Hashtable;

/**
 *
 * File:     gigamux/GigaMuxImnDynamicRouteHandle.java<br>
 * Desc:     Handle for GigaMux IMN Dynamic Route Objects<br>
 *
 ***************************************************************************
 */
public class GigaMuxImnDynamicRouteHandle extends EntityHandle {

    private int             deviceId                   = -1;  
    
    /**
     * S/N compatibility.
     */
    static final long serialVersionUID      = -217891804870167798L;
    
    /**
     * Public key name "Handle_Id". The attribute table in this class is written and read with
     * "Device_Id" and "imnDynamicRouteIpDest".
     */
    static public final String HANDLE_ID = "Handle_Id";
    /**
     * Handle id is ipaddress
     */
    private int handleId;
        
    /**
	 * Default constructor.
	 */
    public GigaMuxImnDynamicRouteHandle() {
        super("GigaMuxImnDynamicRoute", 0, null);
    }
    
    /**
     * Constructs a handle under the given device handle.
     * 
     * @param deviceHandle The parent device handle.
     */
    public GigaMuxImnDynamicRouteHandle(DeviceHandle deviceHandle) {
        super("GigaMuxImnDynamicRoute", deviceHandle.getGroup(), deviceHandle);
        
        deviceId = deviceHandle.getHandleId();
        groupId  = deviceHandle.getGroup();
    }

    /**
     * Constructs a handle under the given device handle.
     * 
     * @param deviceHandle The parent device handle.
     * @param imnRouteIP The route destination IP address.
     */
    public GigaMuxImnDynamicRouteHandle(DeviceHandle deviceHandle, String imnRouteIP) {
        super("GigaMuxImnDynamicRoute", deviceHandle.getGroup(), deviceHandle);
        
        // The device ID is set before the route address is converted. groupId is set afterwards
        // from the same handle.
        deviceId = deviceHandle.getHandleId();
        
        // Handle id is ipaddress
        ZIPAddress routeIP = new ZIPAddress("imnDynamicRouteIpDest");
        routeIP.setCurrentValue(imnRouteIP);
        // The address text is parsed by ZIPAddress, and its int form becomes the handle ID.
        handleId = routeIP.getCurrentValueAsInt();
        groupId  = deviceHandle.getGroup();
    }
    
    /**
     * Copy constructor.
     * 
     * @param handle The handle to copy.
     */
    public GigaMuxImnDynamicRouteHandle(GigaMuxImnDynamicRouteHandle handle) {
        super(handle);
        
        // handleId and deviceId are copied here.
        this.handleId = handle.getHandleId();
        this.deviceId = handle.deviceId;
    }        
    
    /**
     * @param deviceHandle
     * @param groupId
     * @param deviceId
     * @param imnRouteIP
     */
    public GigaMuxImnDynamicRouteHandle(DeviceHandle deviceHandle, int groupId, int deviceId, String imnRouteIP) {
        // The group and device IDs are taken as given rather than from deviceHandle.
        super("GigaMuxImnDynamicRoute", groupId, deviceHandle);
        this.deviceId = deviceId;
        this.groupId  = groupId;

        // Handle id is ipaddress
        ZIPAddress routeIP = new ZIPAddress("imnDynamicRouteIpDest");
        routeIP.setCurrentValue(imnRouteIP);
        handleId = routeIP.getCurrentValueAsInt();
    }
    
    public CSEntityData createData() {
        return new CSGigaMuxImnDynamicRouteData();
    }
    
    public Object clone() {
        return new GigaMuxImnDynamicRouteHandle(this);
    }

    /**
     * Set the parent handle.
     * 
     * @param deviceHandle The parent handle.
     */
    public void setParentHandle(DeviceHandle deviceHandle) {
        parent = deviceHandle;
    }    
 
    /**
     * Append the device ID to the hashtable.
     * 
     * @param ht The hashtable... can be null.
     * 
     * @return The hashtable.
     */
    protected Hashtable appendAttrList(Hashtable ht) {
        // Null is allowed. The new table is returned. Only the device ID is appended.
        if (ht == null) {
            ht = new Hashtable();
        }
        
        ZInteger i = getDeviceId();
        ht.put(i.getAttrName(), i);
        
        return ht;
    }
    
    /**
     * Gets the device ID.
     * 
     * @return The device ID as a ZInteger.
     */
    public ZInteger getDeviceId() {
        ZInteger z = new ZInteger("Device_Id");
        z.setCurrentValue(deviceId);
        return z;
    }    

    /**
     * Get the handle ID.
     * 
     * @return The route destination IP address as an int.
     */
    public int getHandleId() {
        return handleId;
    }

    /**
     * Set the handle ID.
     * 
     * @param handleId
     */
    public void setHandleId(int handleId) {
        this.handleId = handleId;
    }
    
    /**
     * Extract the device and ID.
     * 
     * @param ht The attribute list hashtable.
     */
    public void extractSelfFromAttrList(Hashtable ht) {
        ZInteger i = (ZInteger)ht.get("Device_Id");
        if (i != null) {
            // A missing "Device_Id" leaves deviceId unchanged.
            deviceId = i.getCurrentValue();
        }
        
        // IP route is part of the handle
        int passedHandleId = ((ZIPAddress)ht.get("imnDynamicRouteIpDest")).getCurrentValueAsInt();
        handleId = passedHandleId;
    }
    
    /**
     * Gets the handle ID.
     * 
     * @return The handle ID wrapped in a ZInteger.
     */
    public ZAnyType getId() {
        // Builds a ZInteger named by the decimal text of the int address, with the address as its
        // current value.
        ZInteger z = new ZInteger(Integer.toString(handleId));
        z.setCurrentValue(handleId);
        return z;
    }
    
    /**
     * True if the passed in handle matches this one as far as type, parent ID and handle ID.
     * 
     * @param passedHandle The passed in handle.
     * 
     * @return True if match.
     */    
    public boolean equals(Object passedHandle) {
        if( !(passedHandle instanceof GigaMuxImnDynamicRouteHandle) ){
            return false;
        }
    	GigaMuxImnDynamicRouteHandle passedTestHandle = (GigaMuxImnDynamicRouteHandle)passedHandle;
        
        // Equality requires the same type string, the same parent ID string and the same route
        // address int.
        String thisType      = this.getTypeAsString();
        String thatType      = passedTestHandle.getTypeAsString();
        
        // First check type
        if (!thisType.equals(thatType)) {
            return false;
        }
            
        // Check with parent
        String thisDevId    = getParentHandle().getId().getCurrentValueAsString();
        String passedDevId  = passedTestHandle.getParentHandle().getId().getCurrentValueAsString();
            
        if (!thisDevId.equals(passedDevId)) {
            return false;
        }
        
        // Check with handle id
        if (handleId != passedTestHandle.getHandleId()) {
            return false;
        }

        return true;
     }    
   
}
