package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400SysData;

import java.util.Hashtable;

/**
 *
 * File:     gigamux/GM6400SysHandle.java<br>
 * Desc:     Handle for GigaMux System Configuration object<br>
 *
 ***************************************************************************
 */
public class GM6400SysHandle extends EntityHandle {

    /**
     * Stays -1 until a constructor or extractSelfFromAttrList supplies a device ID. The default
     * constructor leaves it at -1.
     */
    private int       deviceId               = -1;

    /**
     * S/N compatibility.
     */
    static final long serialVersionUID      = -217891804870167798L;

    /**
     * Default constructor.
     */
    public GM6400SysHandle() {
        super("GM6400_Sys", 0, null);
    }

    /**
     * Constructs a handle under the given device handle.
     *
     * @param deviceHandle The parent device handle.
     */
    public GM6400SysHandle(DeviceHandle deviceHandle) {
        // The group comes from the parent device and is also written to groupId below.
        super("GM6400_Sys", deviceHandle.getGroup(), deviceHandle);

        deviceId = deviceHandle.getHandleId();
        groupId  = deviceHandle.getGroup();
    }

    /**
     * Copy constructor.
     *
     * @param handle The handle to copy.
     */
    public GM6400SysHandle(GM6400SysHandle handle) {
        super(handle);
        deviceId = handle.deviceId;
    }

    /**
     * @param deviceHandle
     * @param groupId
     * @param deviceId
     */
    public GM6400SysHandle(DeviceHandle deviceHandle, int groupId, int deviceId) {
        // The group and device IDs are taken as given, not read from deviceHandle, so they can
        // differ from the parent's own values.
        super("GM6400_Sys", groupId, deviceHandle);
        this.deviceId = deviceId;
        this.groupId  = groupId;
    }

    public CSEntityData createData() {
        return new CSGM6400SysData();
    }

    public Object clone() {
        return new GM6400SysHandle(this);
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
     * Append the device id to the HashTable
     *
     * @param ht The hashtable
     * @return The updated Hashtable.
     */
    protected Hashtable appendAttrList(Hashtable ht) {
        // A null table is allowed. A new one is created, so callers must use the returned table.
        if (ht == null) {
            ht = new Hashtable();
        }

        ZInteger i = getDeviceId();
        // Stored under "Device_Id", the same key extractSelfFromAttrList reads back.
        ht.put(i.getAttrName(), i);

        return ht;
    }

    /**
     * Gets the device ID.
     *
     * @return The device ID as a ZInteger.
     */
    public ZInteger getDeviceId() {
        // A new ZInteger is built on each call, so changing the result does not change this
        // handle.
        ZInteger z = new ZInteger("Device_Id");
        z.setCurrentValue(deviceId);
        return z;
    }

    /**
     * Gets the group ID.
     *
     * @return The group ID as a ZInteger.
     */
    public ZInteger getGroupId() {
        ZInteger z = new ZInteger("Group_Id");
        z.setCurrentValue(groupId);
        return z;
    }

    /**
     * Get the device ID.
     *
     * @return The handle ID as an int.
     */
    public int getHandleId() {
        // This handle's ID is the device ID, so getHandleId and getDeviceId report the same
        // number.
        return deviceId;
    }

    /**
     * Set the handle ID.
     *
     * @param deviceId
     */
    public void setHandleId(int deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Extract the device ID.
     *
     * @param ht The attribute list hashtable.
     */
    public void extractSelfFromAttrList(Hashtable ht) {
        // If the key is absent, deviceId keeps its current value.
        ZInteger i = (ZInteger)ht.get("Device_Id");
        if (i != null) {
            deviceId = i.getCurrentValue();
        }
    }

    /**
     * Gets the device ID
     *
     * @return The device ID as a ZInteger.
     */
    public ZAnyType getId() {
        return getDeviceId();
    }

    /**
     * True if the passed in handle matches this one as far as type and parent ID.
     *
     * @param passedHandle The passed in handle.
     *
     * @return True if match.
     */
    public boolean equals(Object passedHandle) {
        if( !(passedHandle instanceof GM6400SysHandle) ){
            return false;
        }
        GM6400SysHandle passedTestHandle = (GM6400SysHandle)passedHandle;

        // Equality uses only the type string and the parent's ID string. Two handles of the same
        // type under parents with the same ID compare equal whatever their own device IDs.
        String thisType      = this.getTypeAsString();
        String thatType      = passedTestHandle.getTypeAsString();

        // First check type
        if (!thisType.equals(thatType)) {
            return false;
        }

        // Check with parent
        String thisId    = getParentHandle().getId().getCurrentValueAsString();
        String passedId  = passedTestHandle.getParentHandle().getId().getCurrentValueAsString();

        if (!thisId.equals(passedId)) {
            return false;
        }

        return true;
    }
}
