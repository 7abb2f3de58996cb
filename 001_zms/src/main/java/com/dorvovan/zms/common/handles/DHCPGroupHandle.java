/*
 * Identifies a DHCPGroup entity under a device by group id and DHCP group id, and converts that
 * identity to and from a Hashtable of typed values keyed by attribute name. appendAttrList adds
 * the type, group and id entries; extractSelfFromAttrList reads DHCPGroup_Group and DHCPGroup_Id
 * back.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * DHCPGroup class handle definition
 */
public class DHCPGroupHandle extends EntityHandle {
	public DHCPGroupHandle() {
		this(null, 0, 0);
	}

	public DHCPGroupHandle(DeviceHandle p, int gId, int id) {
		super("DHCPGroup", gId, p);
		this.dhcpGroupId = id;
	}

	public DHCPGroupHandle(DHCPGroupHandle h) {
		super(h);
		this.dhcpGroupId = h.getHandleId();
	}

	public Hashtable appendAttrList(Hashtable ht) {
		ZInteger zi;
		ZString zs;

		// A null table is replaced by a new one; otherwise entries go into the caller's table,
		// replacing same-named keys.
		if (ht == null) {
			ht = new Hashtable();
		}

		zs = getType();
		ht.put(zs.getAttrName(), zs);

		zi = getGroupId();
		ht.put(zi.getAttrName(), zi);

		zi = getDHCPGroupId();
		ht.put(zi.getAttrName(), zi);

		return ht;
	}

	public void extractSelfFromAttrList(Hashtable ht) {
		ZInteger zi;

		// Missing keys leave fields unchanged, so extracting from an empty table changes nothing.
		zi = (ZInteger) ht.get("DHCPGroup_Group");
		if (zi != null) {
			this.groupId = zi.getCurrentValue();
		}

		zi = (ZInteger) ht.get("DHCPGroup_Id");
		if (zi != null) {
			this.dhcpGroupId = zi.getCurrentValue();
		}

	}

	public void setDHCPGroupId(int id) {
		this.dhcpGroupId = id;
	}

	public ZInteger getDHCPGroupId() {
		ZInteger z = new ZInteger("DHCPGroup_Id");
		z.setCurrentValue(dhcpGroupId);
		return z;
	}

	public ZAnyType getId() {
		return getDHCPGroupId();
	}

	public int getHandleId() {
		return dhcpGroupId;
	}

	public void setHandleId(int id) {
		setDHCPGroupId(id);
	}

	public void setParentHandle(DeviceHandle p) {
		this.parent = p;
	}

	public Object clone() {
		return new DHCPGroupHandle(this);
	}

	private int dhcpGroupId = 0;
	static final long serialVersionUID = -5867446099974379601L;
}
