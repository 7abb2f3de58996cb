/*
 * Identifies a RADIUS server entry of a GigaMux device, of type GigaMuxRadiusSecTemplate, by the
 * integer form of the server IP address, with the device handle as parent. Address strings given
 * to the constructors pass through a ZIPAddress to get handleId. appendAttrList writes only the
 * device id. extractSelfFromAttrList reads the device id when it is present and always reads the
 * server address from the table.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxRadiusSecData;

import java.util.Hashtable;

public class GigaMuxRadiusSecHandle extends EntityHandle {

    static final long serialVersionUID = -217891804870167798L;

    /**
     * Stays -1 until a parent device or an attribute table supplies it.
     */
    private int deviceId = -1;

	private int handleId;

	public static final String HANDLE_ID = "Handle_Id";

	/**
	 * Attribute name for the server address: it names the ZIPAddress that converts the address and
	 * is the key read from the attribute table.
	 */
	public static final transient String IP_ADDRESS = "radiusServerAddress";

	public GigaMuxRadiusSecHandle() {
		// No parent, group 0 and handleId 0; setParentHandle and setHandleId can fill them in
		// later.
		super("GigaMuxRadiusSecTemplate", 0, null);
	}

	public GigaMuxRadiusSecHandle(DeviceHandle parentHandle) {
		super("GigaMuxRadiusSecTemplate", parentHandle.getGroup(), parentHandle);
		this.deviceId = parentHandle.getHandleId();
		this.groupId = parentHandle.getGroup();
	}

	public GigaMuxRadiusSecHandle(DeviceHandle parentHandle, String radiusServerIP) {
		super("GigaMuxRadiusSecTemplate", parentHandle.getGroup(), parentHandle);
		this.deviceId = parentHandle.getHandleId();
		this.groupId = parentHandle.getGroup();
		// The address text is parsed by a ZIPAddress and its integer form becomes handleId, so the
		// same address text always gives the same id.
		ZIPAddress rsIP = new ZIPAddress(IP_ADDRESS);
		rsIP.setCurrentValue(radiusServerIP);
		handleId = rsIP.getCurrentValueAsInt();
	}

	/**
	 * Copies handleId and deviceId.
	 */
	public GigaMuxRadiusSecHandle(GigaMuxRadiusSecHandle handle) {
		super(handle);
		this.handleId= handle.getHandleId(); 
		this.deviceId = handle.deviceId;
	}
   
	public GigaMuxRadiusSecHandle(DeviceHandle parentHandle, int groupId,
            int deviceId, String radiusServerIP) {
		// Group and device id come from the arguments, not from parentHandle.
		super("GigaMuxRadiusSecTemplate", groupId, parentHandle);
		this.deviceId = deviceId;
		ZIPAddress rsIP = new ZIPAddress(IP_ADDRESS);
		rsIP.setCurrentValue(radiusServerIP);
		handleId = rsIP.getCurrentValueAsInt();
	}

	public CSEntityData createData() {
		return new CSGigaMuxRadiusSecData();
	}

	public Object clone() {
		return new GigaMuxRadiusSecHandle(this);
	}
	public void setParentHandle(DeviceHandle handle) {
		parent = handle;
	}
	/**
	 * A null table is replaced by a new one; only the Device_Id entry is added, and the table is
	 * returned.
	 */
	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null) {
			ht = new Hashtable();
		}
		ZInteger i = getDeviceId();
		ht.put(i.getAttrName(), i);

		return ht;
	}
    public ZInteger getDeviceId() {
		ZInteger z = new ZInteger("Device_Id");
		z.setCurrentValue(deviceId);
		return z;
	}

    public int getHandleId(){
        return handleId;
    }

    public void setHandleId(int handleId){
        this.handleId = handleId;
    }

    public void extractSelfFromAttrList(Hashtable ht) {
        ZInteger i = (ZInteger) ht.get("Device_Id");
        if (i != null) {
            this.deviceId = i.getCurrentValue();
        }
        // The table must contain a ZIPAddress under IP_ADDRESS, since it is cast and read with no
        // null test, unlike Device_Id.
        ZIPAddress ip = (ZIPAddress)ht.get(IP_ADDRESS);
        int passedHandleId = ip.getCurrentValueAsInt();
        this.handleId = passedHandleId;
    }

    public ZAnyType getId() {
        // The ZInteger is named by handleId as decimal text and holds handleId as its value.
        ZInteger z = new ZInteger(Integer.toString(getHandleId()));
        z.setCurrentValue(getHandleId());
        return z;
    }

    /**
     * Equal when type, parent id string and server handle id match. Other classes and null give
     * false.
     */
    public boolean equals(Object passedHandle){
        if( !(passedHandle instanceof GigaMuxRadiusSecHandle) ){
            return false;
        }
        GigaMuxRadiusSecHandle passedTestHandle = (GigaMuxRadiusSecHandle)passedHandle;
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
            
            if( handleId != passedTestHandle.getHandleId() ){
                return false;
            }
        
        return true;
    }



}
