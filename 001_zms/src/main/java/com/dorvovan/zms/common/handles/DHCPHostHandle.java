/*
 * Identifies a DHCPHost entity under a device by group id and host id, and writes or reads that
 * identity as a Hashtable of typed values keyed by attribute name, using the DHCPHost_Group and
 * DHCPHost_Id keys for the two numbers.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * DHCPHost class handle definition
 */
public class DHCPHostHandle extends EntityHandle {
	public DHCPHostHandle() {
		this(null, 0, 0);
	}

	public DHCPHostHandle(DeviceHandle p, int gId, int id) {
		super("DHCPHost", gId, p);
		this.dhcpHostId = id;
	}

	public DHCPHostHandle(DHCPHostHandle h) {
		super(h);
		this.dhcpHostId = h.getHandleId();
	}

	public Hashtable appendAttrList(Hashtable ht) {
		ZInteger zi;
		ZString zs;

		// Null starts a new table; a supplied table is added to in place and returned, with
		// same-named entries overwritten.
		if (ht == null) {
			ht = new Hashtable();
		}

		zs = getType();
		ht.put(zs.getAttrName(), zs);

		zi = getGroupId();
		ht.put(zi.getAttrName(), zi);

		zi = getDHCPHostId();
		ht.put(zi.getAttrName(), zi);

		return ht;
	}

	public void extractSelfFromAttrList(Hashtable ht) {
		ZInteger zi;

		zi = (ZInteger) ht.get("DHCPHost_Group");
		if (zi != null) {
			this.groupId = zi.getCurrentValue();
		}

		zi = (ZInteger) ht.get("DHCPHost_Id");
		if (zi != null) {
			this.dhcpHostId = zi.getCurrentValue();
		}

	}

	public void setDHCPHostId(int id) {
		this.dhcpHostId = id;
	}

	public ZInteger getDHCPHostId() {
		// Builds a fresh ZInteger per call, so changes to the returned value do not reach this
		// handle.
		ZInteger z = new ZInteger("DHCPHost_Id");
		z.setCurrentValue(dhcpHostId);
		return z;
	}

	public ZAnyType getId() {
		return getDHCPHostId();
	}

	public int getHandleId() {
		return dhcpHostId;
	}

	public void setHandleId(int id) {
		setDHCPHostId(id);
	}

	public void setParentHandle(DeviceHandle p) {
		this.parent = p;
	}

	public Object clone() {
		return new DHCPHostHandle(this);
	}

	private int dhcpHostId = 0;
	static final long serialVersionUID = -1080848573466211964L;
}
