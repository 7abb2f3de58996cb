/*
 * Identifies an operator's role within a group. Besides the group kept by EntityHandle, it holds
 * an operator id, its own group number and a role name. appendAttrList writes type, group, role
 * name and operator id into a Hashtable under fixed keys, and extractSelfFromAttrList reads group,
 * id and role back from the same keys. The group is kept twice, as groupId and groupNumber; the
 * constructors and extractSelfFromAttrList set both, but setGroupNumber changes only groupNumber.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class OperatorGroupRoleHandle extends EntityHandle {

	private int operatorId = 0;
	private int groupNumber = 0;
	private String roleName;

	/*
	 * a OperatorGroupRoleHandle handle identifies a OperatorGroupRole entity
	 *with the given name at the given group under the given
	 *parent handle
	 */

	public OperatorGroupRoleHandle() {
		// The default handle has group 0, no parent and the role name "OperatorGroupRole", and its
		// operator id stays at 0.
		this(0, "OperatorGroupRole", null);
	}

	public OperatorGroupRoleHandle(int group, String role_name, EntityHandle parentHandle) {
		super("OperatorGroupRole", group, parentHandle);
		roleName = role_name;
		groupNumber = group;
	}

	public OperatorGroupRoleHandle(OperatorGroupRoleHandle handle) {
		super(handle);
		operatorId = handle.getHandleId();
		roleName = handle.getRole();
		groupNumber = handle.getGroup();
	}

	protected Hashtable appendAttrList(Hashtable attrList) {
		if (attrList == null)
			attrList = new Hashtable();
		attrList.put("OperatorGroupRole_Type", this.getType());

		ZInteger i = this.getGroupId();
		// Keys here are fixed strings rather than each value's attribute name. For example, the
		// operator id goes under "OperatorGroupRole_Id" although its ZInteger is named
		// "Operator_Id", and extraction looks it up by that same key.
		attrList.put("OperatorGroupRole_Group", i);

		ZAnyType z = this.getRoleName();
		attrList.put("Role_Name", z);

		i = this.getOperatorId();
		attrList.put("OperatorGroupRole_Id", i);

		return attrList;
	}

	public void extractSelfFromAttrList(Hashtable attrList) {
		ZInteger i = (ZInteger) attrList.get("OperatorGroupRole_Group");
		// The group read from the list updates both copies, so getGroup and the inherited group
		// agree afterwards.
		if (i != null) {
			this.groupId = i.getCurrentValue();
			this.groupNumber = this.groupId;
		}

		i = (ZInteger) attrList.get("OperatorGroupRole_Id");
		if (i != null) {
			this.operatorId = i.getCurrentValue();
		}

		ZString s = (ZString) attrList.get("Role_Name");
		if (s != null) {
			this.roleName = s.getCurrentValue();
		}
	}

	public ZString getRoleName() {
		ZString zname = new ZString("Role_Name");
		zname.setCurrentValue(roleName);
		return zname;
	}

	public String getRole() {
		return roleName;
	}

	public void setRoleName(String name) {
		roleName = name;
	}

	public ZInteger getGroupNumber() {
		ZInteger znum = new ZInteger("Group_Id");
		znum.setCurrentValue(groupNumber);
		return znum;
	}

	public int getGroup() {
		return groupNumber;
	}

	public void setGroupNumber(int group) {
		groupNumber = group;
	}

	/**
	 * Integer.parseInt throws NumberFormatException on null or non-numeric text, and the old group
	 * number stays.
	 */
	public void setGroupNumber(String group) {
		groupNumber = Integer.parseInt(group);
	}

	public ZInteger getOperatorId() {
		ZInteger zop = new ZInteger("Operator_Id");
		zop.setCurrentValue(operatorId);
		return zop;
	}

	/**
	 * Integer.parseInt throws NumberFormatException for null or non-numeric text, and operatorId
	 * keeps its previous value.
	 */
	public void setOperatorId(String id) {
		operatorId = Integer.parseInt(id);
	}

	public void setOperatorId(int id) {
		operatorId = id;
	}

	public ZAnyType getId() {
		return getOperatorId();
	}

	public int getHandleId() {
		return operatorId;
	}

	public void setHandleId(int id) {
		setOperatorId(id);
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(super.toString());
		buf.append(", operatorId=").append(operatorId);
		buf.append(", groupNumber=").append(groupNumber);
		buf.append(", roleName=").append(roleName);
		return buf.toString();
	}

	public Object clone() {
		return new OperatorGroupRoleHandle(this);
	}

	/**
	 * Drops the role name reference after the superclass finalizer has run.
	 */
	public void finalize() throws Throwable {
		super.finalize();
		roleName = null;
	}

	static final long serialVersionUID = -9186292448049322407L;
}
