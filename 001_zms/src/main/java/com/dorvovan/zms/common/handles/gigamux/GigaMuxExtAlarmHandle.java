package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxExtAlarmData;

import java.util.Hashtable;

/**
 *
 * File:     gigamux/GigaMuxExtAlarmHandle.java<br>
 * Desc:     Handle for GigaMux external alarm objects<br>
 *
 ***************************************************************************
 */
public class GigaMuxExtAlarmHandle extends EntityHandle {

    /**
     * The key "sysExtAlarmInputId" is used both to write and to read the input ID.
     */
    private String INPUT_ID = "sysExtAlarmInputId";
    private int    deviceId = -1;
    /**
     * -1 until an input ID is given. The default and device-only constructors leave it at -1.
     */
    private int    inputId  = -1;
    
    /**
     * S/N compatibility.
     */
    static final long serialVersionUID      = -217891804870167798L;
    
    /**
     * Default constructor.
     */
    public GigaMuxExtAlarmHandle() {
        super("GigaMuxExtAlarm", 0, null);
    }
    
    /**
     * Constructs a handle under the given device handle.
     * 
     * @param deviceHandle The parent device handle.
     */
    public GigaMuxExtAlarmHandle(DeviceHandle deviceHandle) {
        super("GigaMuxExtAlarm", deviceHandle.getGroup(), deviceHandle);
        
        deviceId = deviceHandle.getHandleId();
        groupId  = deviceHandle.getGroup();
    }    
    
    /**
     * Constructs a handle under the given device handle.
     * 
     * @param deviceHandle The parent device handle.
     * @param inputId The external alarm input ID.
     */
    public GigaMuxExtAlarmHandle(DeviceHandle deviceHandle, int inputId) {
        super("GigaMuxExtAlarm", deviceHandle.getGroup(), deviceHandle);
        
        deviceId = deviceHandle.getHandleId();
        groupId  = deviceHandle.getGroup();
        
        this.inputId = inputId;
    }    

    /**
     * Copy constructor.
     * 
     * @param handle The handle to copy.
     */
    public GigaMuxExtAlarmHandle(GigaMuxExtAlarmHandle handle) {
        super(handle);
        // deviceId and inputId are copied here.
        this.deviceId = handle.deviceId;
        this.inputId = handle.inputId;
    }    
    
    /**
     * Creates a fully specified external alarm handle.
     * 
     * @param deviceHandle
     * @param groupId
     * @param deviceId
     * @param id
     */
    public GigaMuxExtAlarmHandle(DeviceHandle deviceHandle, int groupId, int deviceId, int id) {
        // The group and device IDs are taken as given rather than from deviceHandle.
        super("GigaMuxExtAlarm", groupId, deviceHandle);
        
        this.groupId  = groupId;
        this.deviceId = deviceId;
        
        inputId = id;
    }

    public CSEntityData createData() {
        return new CSGigaMuxExtAlarmData();
    }
    
    public Object clone() {
        return new GigaMuxExtAlarmHandle(this);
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
        
        // External alarm input ID is part of the handle
        
        ZInteger id = new ZInteger("sysExtAlarmInputId");
        id.setCurrentValue(inputId);
        // The input ID is added after the device ID, so the table identifies both the device and
        // the input.
        ht.put(INPUT_ID, id);
        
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
     * Get the external alarm ID.
     * 
     * @return The external alarm ID (index) as an int.
     */
    public int getHandleId() {
        return inputId;
    }

    /**
     * Set the external alarm index ID.
     * 
     * @param handleId The external alarm index ID as an int.
     */
    public void setHandleId(int handleId) {
        this.inputId = handleId;
    }
    
    /**
     * Extract the device and external alarm ID.
     * 
     * @param ht The attribute list hashtable.
     */
    public void extractSelfFromAttrList(Hashtable ht) {
        // Each missing key leaves its field unchanged.
        ZInteger i = (ZInteger)ht.get("Device_Id");
        if (i != null) {
            deviceId = i.getCurrentValue();
        }
        
        ZInteger j = (ZInteger)ht.get(INPUT_ID);
        if (j != null) {
            inputId = j.getCurrentValue();
        }
    }
    
    /**
     * Gets the external alarm input ID.
     * 
     * @return The input ID wrapped in a ZInteger.
     */
    public ZAnyType getId() {
        // Builds a ZInteger whose name is the decimal input ID text, for example "3" for input 3,
        // and whose current value is the input ID.
        ZInteger z = new ZInteger(Integer.toString(getHandleId()));
        z.setCurrentValue(getHandleId());
        return z;
    }
    
    /**
     * True if the passed in handle matches this one as far as type, parent ID and input ID.
     * 
     * @param passedHandle The passed in handle.
     * 
     * @return True if match.
     */    
    public boolean equals(Object passedHandle) {
        if( !(passedHandle instanceof GigaMuxExtAlarmHandle) ){
            return false;
        }
        GigaMuxExtAlarmHandle passedTestHandle = (GigaMuxExtAlarmHandle)passedHandle;
        
        // Equality requires the same type string, the same parent ID string and the same input ID.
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
        if (inputId != passedTestHandle.getHandleId()) {
            return false;
        }

        return true;
     }    
   
}
