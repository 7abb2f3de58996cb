package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxFanData;

import java.util.Hashtable;

/**
 *
 * File:     gigamux/GigaMuxFanHandle.java<br>
 * Desc:     Handle for GigaMux Device Monitoring Fan objects<br>
 *
 ***************************************************************************
 */
public class GigaMuxFanHandle extends EntityHandle {

    /**
     * The key "fnPerfID" is used both to write and to read the fan ID.
     */
    private String FAN_ID = "fnPerfID";
    private int    deviceId = -1;
    /**
     * -1 until a fan ID is given. The default and device-only constructors leave it at -1.
     */
    private int    fnId  = -1;
    
    /**
     * S/N compatibility.
     */
    static final long serialVersionUID      = -217891804870167798L;
    
    /**
     * Default constructor.
     */
    public GigaMuxFanHandle() {
        super("GigaMuxFan", 0, null);
    }
    
    /**
     * Constructs a handle under the given device handle.
     * 
     * @param deviceHandle The parent device handle.
     */
    public GigaMuxFanHandle(DeviceHandle deviceHandle) {
        super("GigaMuxFan", deviceHandle.getGroup(), deviceHandle);
        
        deviceId = deviceHandle.getHandleId();
        groupId  = deviceHandle.getGroup();
    }    
    
    /**
     * Constructs a handle under the given device handle.
     * 
     * @param deviceHandle The parent device handle.
     * @param fnId The fan ID.
     */
    public GigaMuxFanHandle(DeviceHandle deviceHandle, int fnId) {
        super("GigaMuxFan", deviceHandle.getGroup(), deviceHandle);
        
        deviceId = deviceHandle.getHandleId();
        groupId  = deviceHandle.getGroup();
        
        this.fnId = fnId;
    }    

    /**
     * Copy constructor.
     * 
     * @param handle The handle to copy.
     */
    public GigaMuxFanHandle(GigaMuxFanHandle handle) {
        super(handle);
        // fnId and deviceId are copied here.
        this.fnId = handle.fnId;
        this.deviceId = handle.deviceId;
    }    
    
    /**
     * Creates a fully specified fan handle.
     * 
     * @param deviceHandle
     * @param groupId
     * @param deviceId
     * @param id
     */
    public GigaMuxFanHandle(DeviceHandle deviceHandle, int groupId, int deviceId, int id) {
        // The group and device IDs are taken as given rather than from deviceHandle.
        super("GigaMuxFan", groupId, deviceHandle);
        
        this.groupId  = groupId;
        this.deviceId = deviceId;
        
        fnId = id;
    }

    public CSEntityData createData() {
        return new CSGigaMuxFanData();
    }
    
    public Object clone() {
        return new GigaMuxFanHandle(this);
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
        // Null is allowed. The new table is returned, so callers must use the result.
        if (ht == null) {
            ht = new Hashtable();
        }
        
        ZInteger i = getDeviceId();
        ht.put(i.getAttrName(), i);
        
        // Fan ID is part of the handle
        
        ZInteger id = new ZInteger("fnPerfID");
        id.setCurrentValue(fnId);
        // The fan ID is added after the device ID, so both identify the fan.
        ht.put(FAN_ID, id);
        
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
     * Get the Fan ID.
     * 
     * @return The fan ID (index) as an int.
     */
    public int getHandleId() {
        return fnId;
    }

    /**
     * Set the fan index ID.
     * 
     * @param handleId The fan index ID as an int.
     */
    public void setHandleId(int handleId) {
        this.fnId = handleId;
    }
    
    /**
     * Extract the device and fan ID.
     * 
     * @param ht The attribute list hashtable.
     */
    public void extractSelfFromAttrList(Hashtable ht) {
        // Each missing key leaves its field unchanged.
        ZInteger i = (ZInteger)ht.get("Device_Id");
        if (i != null) {
            deviceId = i.getCurrentValue();
        }
        
        ZInteger j = (ZInteger)ht.get(FAN_ID);
        if (j != null) {
            fnId = j.getCurrentValue();
        }
    }
    
    /**
     * Gets the fan ID.
     * 
     * @return The fan ID wrapped in a ZInteger.
     */
    public ZAnyType getId() {
        // Builds a ZInteger named by the decimal fan ID text, for example "2" for fan 2, with the
        // fan ID as its current value.
        ZInteger z = new ZInteger(Integer.toString(getHandleId()));
        z.setCurrentValue(getHandleId());
        return z;
    }
    
    /**
     * True if the passed in handle matches this one as far as type, parent ID and fan ID.
     * 
     * @param passedHandle The passed in handle.
     * 
     * @return True if match.
     */    
    public boolean equals(Object passedHandle) {
        if( !(passedHandle instanceof GigaMuxFanHandle) ){
            return false;
        }
        GigaMuxFanHandle passedTestHandle = (GigaMuxFanHandle)passedHandle;
        
        // Equality requires the same type string, the same parent ID string and the same fan ID.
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
        if (fnId != passedTestHandle.getHandleId()) {
            return false;
        }

        return true;
     }    
   
}
