package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * This class is Handle of Location.
 * 
 */

public class LocationHandle extends EntityHandle {

	/**
	 * Builds a handle with location ID 0 and no parent, so the group ID is also 0.
	 */
	public LocationHandle() {
		this(0, null);
	}

	/**
	 * Constructor for LocationHandle.
	 * @param locationId Location ID.
	 * @param parent Parent DeviceHandle.
	 */
	public LocationHandle(int locationId, DeviceHandle parent) {
		// A null parent gives group 0; otherwise the location takes the group of its device.
		super("Location", (parent == null ? 0 : parent.getGroup()), parent);
		this.locationId = locationId;
	}

	/**
	 * Constructor for LocationHandle. Accepts locationId in a String format.
	 * 
	 * @param locationId
	 *            This is a String containing the ID associated with the
	 *            location's regular handle.
	 * @param parent
	 *            This is the physical device's handle to which this location
	 *            belongs.
	 * 
	 */
	public LocationHandle(String locationId, DeviceHandle parent) {
		super("Location", (parent == null ? 0 : parent.getGroup()), parent);
		// A non-numeric string throws NumberFormatException before the handle is usable.
		this.locationId = Integer.parseInt(locationId);
	}

	public LocationHandle(LocationHandle handle) {
		super(handle);
		// Copies the ID through getHandleId, which returns the raw location ID.
		locationId = handle.getHandleId();
	}

	/**
	 * Adds type, group and location ID under their attribute names; a null list is replaced by a
	 * new Hashtable and returned.
	 */
	protected Hashtable appendAttrList(Hashtable list) {

		if (list == null)
			list = new Hashtable();

		ZString type = this.getType();
		list.put(type.getAttrName(), type);

		ZInteger gid = this.getGroupId();
		list.put(gid.getAttrName(), gid);

		gid = this.getLocationId();
		list.put(gid.getAttrName(), gid);

		return list;
	}

	/**
	 * Reads the fixed keys "Location_Group" and "Location_Id"; a missing key leaves the current
	 * value as it was.
	 */
	public void extractSelfFromAttrList(Hashtable list) {
		ZInteger gid = (ZInteger) list.get("Location_Group");
		if (gid != null)
			groupId = gid.getCurrentValue();

		gid = (ZInteger) list.get("Location_Id");
		if (gid != null)
			locationId = gid.getCurrentValue();
	}

	/**
	 * Returns a new ZInteger named "Location_Id" on every call, so changing it does not alter this
	 * handle.
	 */
	public ZInteger getLocationId() {
		ZInteger aid = new ZInteger("Location_Id");
		aid.setCurrentValue(locationId);
		return aid;
	}

	public void setLocationId(String locationId) {
		this.locationId = Integer.parseInt(locationId);
	}

	public void setLocationId(int locationId) {
		this.locationId = locationId;
	}

	@Override
	public ZAnyType getId() {
		return getLocationId();
	}

	@Override
	public int getHandleId() {
		return locationId;
	}

	@Override
	public void setHandleId(int handleId) {
		setLocationId(handleId);
	}

	public void setParentHandle(DeviceHandle parent) {
		this.parent = parent;
	}

	@Override
	public Object clone() {
		return new LocationHandle(this);
	}

	/**
	 * Starts at -1, but every constructor shown sets it, so -1 is only seen if a subclass skips
	 * them.
	 */
	private int locationId = -1;

	static final long serialVersionUID = 9070265889525981117L;
}
