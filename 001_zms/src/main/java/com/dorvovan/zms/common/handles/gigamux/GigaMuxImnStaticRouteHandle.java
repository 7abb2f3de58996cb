/*
 * Identifies one static route of a GigaMux device by the integer form of its destination IP
 * address, with the device handle as parent. Address strings passed to the constructors go through
 * a ZIPAddress to give handleId, which getId, getHandleId and equals use. The device id and, on
 * reading, the route address move between the handle and an attribute Hashtable.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxImnStaticRouteData;

import java.util.Hashtable;

public class GigaMuxImnStaticRouteHandle extends EntityHandle {

	/**
	 * Stays -1 until a parent device or an attribute table supplies an id.
	 */
	private int deviceId = -1;

	private int handleId;

	public static final String HANDLE_ID = "Handle_Id";

	/**
	 * Names the ZIPAddress used for conversion, and is the table key that extractSelfFromAttrList
	 * reads the route address from.
	 */
	public static final transient String ROUTE_IP = "imnStaticRouteIpDest";

	public GigaMuxImnStaticRouteHandle() {
		// No parent, group 0 and handleId 0; setParentHandle and setHandleId can fill them in
		// later.
		super("GigaMuxImnStaticRoute", 0, null);
	}
	public GigaMuxImnStaticRouteHandle(DeviceHandle parentHandle) {
		super("GigaMuxImnStaticRoute", parentHandle.getGroup(), parentHandle);
		this.deviceId = parentHandle.getHandleId();
		this.groupId = parentHandle.getGroup();
	}
	public GigaMuxImnStaticRouteHandle(DeviceHandle parentHandle, String imnRouteIP) {
		super("GigaMuxImnStaticRoute", parentHandle.getGroup(), parentHandle);
		this.deviceId = parentHandle.getHandleId();
		// The address text is parsed by a ZIPAddress and its integer form becomes handleId, so the
		// same destination text gives the same id.
		ZIPAddress routeIP = new ZIPAddress(ROUTE_IP);
		routeIP.setCurrentValue(imnRouteIP);
		handleId = routeIP.getCurrentValueAsInt();
		this.groupId = parentHandle.getGroup();
	}
	/**
	 * Copies handleId and deviceId from the given handle.
	 */
	public GigaMuxImnStaticRouteHandle(GigaMuxImnStaticRouteHandle handle) {
		super(handle);
		this.handleId= handle.getHandleId(); 
		this.deviceId = handle.deviceId;
	}
	public GigaMuxImnStaticRouteHandle(DeviceHandle parentHandle, int groupId,
            int deviceId, String imnRouteIP) {
		super("GigaMuxImnStaticRoute", groupId, parentHandle);
		this.deviceId = deviceId;
		// Group and device id come from the arguments, not from parentHandle.
		this.groupId = groupId;

		ZIPAddress routeIP = new ZIPAddress(ROUTE_IP);
		routeIP.setCurrentValue(imnRouteIP);
		handleId = routeIP.getCurrentValueAsInt();
	}

	public CSEntityData createData() {
		return new CSGigaMuxImnStaticRouteData();
	}

	public Object clone() {
		// Returns a new instance of this class through the copy constructor.
		return new GigaMuxImnStaticRouteHandle(this);
	}
	public void setParentHandle(DeviceHandle handle) {
		parent = handle;
	}
	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null) {
			ht = new Hashtable();
		}
		// A null table is replaced by a new one; only the Device_Id entry is added, and the table
		// is returned.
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
        // The table must contain a ZIPAddress under ROUTE_IP, since it is cast and read with no
        // null test, unlike Device_Id.
        ZIPAddress ip = (ZIPAddress)ht.get(ROUTE_IP);
        int passedHandleId = ip.getCurrentValueAsInt();
        this.handleId = passedHandleId;
    }

    public ZAnyType getId() {
        // The ZInteger is named by handleId as decimal text and holds handleId as its value.
        ZInteger z = new ZInteger(Integer.toString(handleId));
        z.setCurrentValue(handleId);
        return z;
    }

    /**
     * Equal when type, parent id string and route handle id all match. Any other class and null give
     * false, and both handles need a parent.
     */
    public boolean equals(Object passedHandle){
        if( !(passedHandle instanceof GigaMuxImnStaticRouteHandle) ){
            return false;
        }
        GigaMuxImnStaticRouteHandle passedTestHandle = (GigaMuxImnStaticRouteHandle)passedHandle;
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

    static final long serialVersionUID = -217891804870167798L;
}
