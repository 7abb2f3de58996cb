/*
 * Identifies one power supply of a GigaMux device by psId, with the device handle as parent. psId
 * serves as the handle id, and getHandleId, setHandleId, getId and equals all use it.
 * appendAttrList writes the device id and psId into an attribute Hashtable.
 * extractSelfFromAttrList reads the same two keys back and keeps a field's old value when its key
 * is missing.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxPowerSupplyData;

import java.util.Hashtable;

public class GigaMuxPowerSupplyHandle extends EntityHandle {

	/**
	 * Stays -1 until a parent device or an attribute table sets it.
	 */
	private int deviceId = -1;
	/**
	 * Key for psId in the attribute table, used both when writing and when reading, so the two
	 * stay matched.
	 */
	private String POWER_SUPPLY_ID = "psPerfID"; 
    /**
     * -1 means no supply number was given; the parent-only and no-argument constructors leave it
     * so.
     */
    private int psId = -1;

    public GigaMuxPowerSupplyHandle() {
		super("GigaMuxPowerSupply", 0, null);
	}
	public GigaMuxPowerSupplyHandle(DeviceHandle parentHandle) {
		super("GigaMuxPowerSupply", parentHandle.getGroup(), parentHandle);
		this.deviceId = parentHandle.getHandleId();
		this.groupId = parentHandle.getGroup();
	}
	public GigaMuxPowerSupplyHandle(DeviceHandle parentHandle, int psId) {
		super("GigaMuxPowerSupply", parentHandle.getGroup(), parentHandle);
		this.deviceId = parentHandle.getHandleId();
		this.groupId = parentHandle.getGroup();
		this.psId = psId; 
	}
	/**
	 * Copies psId and deviceId from the given handle.
	 */
	public GigaMuxPowerSupplyHandle(GigaMuxPowerSupplyHandle handle) {
		super(handle);
		this.psId = handle.psId;
		this.deviceId = handle.deviceId;
	}
	public GigaMuxPowerSupplyHandle(DeviceHandle parentHandle, int groupId,
            int deviceId, int psId) {
		// Group and device id come from the arguments rather than from parentHandle.
		super("GigaMuxPowerSupply", groupId, parentHandle);
		this.groupId = groupId;
		this.deviceId = deviceId;
		this.psId = psId; 
	}

	public CSEntityData createData() {
		return new CSGigaMuxPowerSupplyData();
	}

	public Object clone() {
		// Returns a new instance of this class through the copy constructor.
		return new GigaMuxPowerSupplyHandle(this);
	}
	public void setParentHandle(DeviceHandle handle) {
		parent = handle;
	}
	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null) {
			ht = new Hashtable();
		}
		// Example: deviceId 7 and psId 3 give a Device_Id entry holding 7 and a psPerfID entry
		// holding 3; a null table is first replaced by a new one, which is returned.
		ZInteger i = getDeviceId();
		ht.put(i.getAttrName(), i);
		ZInteger id = new ZInteger("psPerfID");
		id.setCurrentValue(psId); 

		ht.put(this.POWER_SUPPLY_ID,id);
		return ht;
	}
    public ZInteger getDeviceId() {
		ZInteger z = new ZInteger("Device_Id");
		z.setCurrentValue(deviceId);
		return z;
	}

    public int getHandleId(){
        return psId; 
    }

    public void setHandleId(int psId){
        this.psId = psId;
    }

    public void extractSelfFromAttrList(Hashtable ht) {
        ZInteger i = (ZInteger) ht.get("Device_Id");
        if (i != null) {
            this.deviceId = i.getCurrentValue();
        }
        // A missing entry leaves psId unchanged, so it keeps the value set earlier, -1 by default.
        ZInteger j= (ZInteger) ht.get(POWER_SUPPLY_ID);
        if (j!= null){
            this.psId=j.getCurrentValue(); 
        }
    }

    /**
     * The id is psId as text, for example psId 2 gives a ZInteger built from "2" that holds 2.
     */
    public ZAnyType getId() {
        ZInteger z = new ZInteger(Integer.toString(getHandleId()));
        z.setCurrentValue(getHandleId());
        return z;
    }

    /**
     * Equal when type, parent id string and psId all match. Any other class or null gives
     * false, and both handles need a parent.
     */
    public boolean equals(Object passedHandle){
        if( !(passedHandle instanceof GigaMuxPowerSupplyHandle) ){
            return false;
        }
        GigaMuxPowerSupplyHandle passedTestHandle = (GigaMuxPowerSupplyHandle)passedHandle;
        String thisType = getTypeAsString();
        String thatType = passedTestHandle.getTypeAsString();
        if( !thisType.equals(thatType) ){
            return false;
        }
        String thisDevId =
                getParentHandle().getId().getCurrentValueAsString();
            String passedDevId =
                passedTestHandle.getParentHandle().getId().getCurrentValueAsString();
            if( !thisDevId.equals(passedDevId) ){
                return false;
            }

            if( psId != passedTestHandle.getHandleId() ){
                return false;
            }

        return true;
    }



    static final long serialVersionUID = -217891804870167798L;
}
