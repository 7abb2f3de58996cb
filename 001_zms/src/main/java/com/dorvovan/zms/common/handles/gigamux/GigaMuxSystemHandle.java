/*
 * Identifies the system entity of a GigaMux device, with the device handle as parent. The device
 * id doubles as the handle id, so getHandleId, setHandleId and getId all read or write deviceId.
 * appendAttrList and extractSelfFromAttrList carry only that device id through an attribute
 * Hashtable.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxSystemData;

import java.util.Hashtable;

public class GigaMuxSystemHandle extends EntityHandle {
    /**
     * Stays -1 until a parent device, the explicit constructor, setHandleId or an attribute table
     * sets it.
     */
    private int deviceId = -1;

    public GigaMuxSystemHandle() {
        super("GigaMuxSystem", 0, null);
    }

    public GigaMuxSystemHandle(DeviceHandle parentHandle) {
        super("GigaMuxSystem", parentHandle.getGroup(), parentHandle);
        this.deviceId = parentHandle.getHandleId();
        this.groupId = parentHandle.getGroup();
    }

    /**
     * The base state is copied, and deviceId is taken from the given handle.
     */
    public GigaMuxSystemHandle(GigaMuxSystemHandle handle) {
        super(handle);
        this.deviceId = handle.deviceId;
    }

    public GigaMuxSystemHandle(DeviceHandle parentHandle, int groupId,
            int deviceId) {
        super("GigaMuxSystem", groupId, parentHandle);
        // The device id comes from the argument, so it can differ from the parent's own handle id.
        this.deviceId = deviceId;
        this.groupId = groupId;
    }

    public CSEntityData createData() {
        return new CSGigaMuxSystemData();
    }

    public Object clone() {
        // Returns a new instance of this class through the copy constructor.
        return new GigaMuxSystemHandle(this);
    }

    public void setParentHandle(DeviceHandle handle) {
        parent = handle;
    }

    protected Hashtable appendAttrList(Hashtable ht) {
        if (ht == null) {
            ht = new Hashtable();
        }
        // A null table is replaced by a new one, and the single Device_Id entry is added and
        // returned, so extractSelfFromAttrList can read it back.
        ZInteger i = getDeviceId();
        ht.put(i.getAttrName(), i);

        return ht;
    }

    public ZInteger getDeviceId() {
        ZInteger z = new ZInteger("Device_Id");
        z.setCurrentValue(deviceId);
        return z;
    }
	public ZInteger getGroupId() {
		// Wraps the inherited groupId in a ZInteger named Group_Id; appendAttrList does not write
		// this value.
		ZInteger z = new ZInteger("Group_Id");
		z.setCurrentValue(groupId);
		return z;
	}
	
    public int getHandleId(){
        return deviceId;
    }

    /**
     * Setting the handle id changes deviceId, and with it getId and the Device_Id table entry.
     */
    public void setHandleId(int deviceId){
        this.deviceId = deviceId;
    }

    public void extractSelfFromAttrList(Hashtable ht) {
        ZInteger i = (ZInteger) ht.get("Device_Id");
        // A missing Device_Id leaves deviceId unchanged.
        if (i != null) {
            this.deviceId = i.getCurrentValue();
        }
    }

    public ZAnyType getId() {
        return getDeviceId();
    }

    /**
     * Only the type and the parent id are compared, since one device has a single system entity.
     * Other classes and null give false.
     */
    public boolean equals(Object passedHandle){
        if( !(passedHandle instanceof GigaMuxSystemHandle) ){
            return false;
        }
        GigaMuxSystemHandle passedTestHandle = (GigaMuxSystemHandle)passedHandle;
        String thisType = getTypeAsString();
        String thatType = passedTestHandle.getTypeAsString();
        if( !thisType.equals(thatType) ){
            return false;
        }
        String thisId =
                getParentHandle().getId().getCurrentValueAsString();
            String passedId =
                passedTestHandle.getParentHandle().getId().getCurrentValueAsString();
            if( !thisId.equals(passedId) ){
                return false;
            }
        
        return true;
    }


    
static final long serialVersionUID = -217891804870167798L;
}
