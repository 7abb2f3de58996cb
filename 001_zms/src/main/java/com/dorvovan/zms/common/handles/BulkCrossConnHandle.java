/*
 * Identifies the bulk VC cross-connect table by type, group id and an int bulkId, and moves that
 * state to and from a Hashtable of attributes. No constructor except the copy constructor sets
 * bulkId, so it stays 0 until setHandleId or extractSelfFromAttrList assigns it.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
*
* The bulk management handle for vc cross connect
*
*/

public class BulkCrossConnHandle extends EntityHandle {

	static final long serialVersionUID = -4174275545507486852L;

	public BulkCrossConnHandle() {
		super("BulkVcCrossConn",0,null);
	}

	public BulkCrossConnHandle(DeviceHandle parent_handle, int group) {
		super("BulkVcCrossConn",group,parent_handle);
	}

	public BulkCrossConnHandle(String type, DeviceHandle parent_handle, int group)
	{
		// The caller picks the type name, but extractSelfFromAttrList still looks up the
		// "BulkVcCrossConn_" keys.
		super(type, group,parent_handle);
	}

	public BulkCrossConnHandle(BulkCrossConnHandle h) {
		// Superclass state is copied, then the bulk id.
		super(h);
		this.bulkId = h.bulkId;
	}

	public void setParentHandle(DeviceHandle h) {
		// setLevel reads this.parent, so the field is assigned first.
		this.parent = h;
		this.setLevel(this.parent);
	}

	public void setHandleId(int id) {
		this.bulkId = id;
	}

	protected Hashtable appendAttrList(Hashtable ht) {
		// Null yields a new table that is returned to the caller.
		if(ht==null) {
			ht = new Hashtable();
		}

		ZString type = this.getType();
		ht.put(type.getAttrName(), type);

		ZInteger group = this.getGroupId();
		ht.put(group.getAttrName(), group);

		ZInteger sh = this.getBulkId();
		ht.put(sh.getAttrName(), sh);

		return ht;
	}

	public void extractSelfFromAttrList(Hashtable ht) {
		// ht must not be null; absent keys leave groupId and bulkId unchanged.
		ZInteger group = (ZInteger)ht.get("BulkVcCrossConn_Group");
		if(group!=null) {
			this.groupId = group.getCurrentValue();
		}

		ZInteger bulk = (ZInteger)ht.get("BulkVcCrossConn_Id");
		if(bulk!=null) {
			this.bulkId = bulk.getCurrentValue();
		}
	}

	public int getHandleId() {
		return this.bulkId;
	}

	public ZAnyType getId() {
		return this.getBulkId();
	}

	/**
	* The bulk id of the vc cross connect table.
	*/
	public ZInteger getBulkId() {
		// A fresh ZInteger is made on each call.
		ZInteger z = new ZInteger("BulkVcCrossConn_Id");
		z.setCurrentValue(this.bulkId);
		return z;
	}

	public Object clone() {
		return new BulkCrossConnHandle(this);
	}
	protected int bulkId = 0;
}
