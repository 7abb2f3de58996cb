/*
 * Identifies an access list on a DeviceHandle by group and an integer list id, and converts that
 * identity to and from a Hashtable of attributes. No constructor takes the id, so it starts at 0
 * and is set by setHandleId, setAccessListId or extractSelfFromAttrList.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class AccessListHandle extends EntityHandle {
	static final long serialVersionUID = -8280113385212070661L;

	public AccessListHandle() {
        this(null, 0);
    }

    public AccessListHandle(DeviceHandle parent, int group) {
        super("AccessList", group, parent);
    }

    protected AccessListHandle(AccessListHandle handle) {
    	super(handle);
        accessListId = handle.getHandleId();
    }

    public Object clone() {       
    	return new AccessListHandle(this);
    }
        
    /**
     * Returns the caller's table with type, group and id entries added, or a new table when null
     * is passed; existing entries with the same names are replaced.
     */
    protected Hashtable appendAttrList(Hashtable ht) {
        if(ht == null) {
            ht = new Hashtable();
        }

        ZString objectType = this.getType();
        ht.put(objectType.getAttrName(), objectType);

        ZInteger groupId = this.getGroupId();
        ht.put(groupId.getAttrName(), groupId);
        groupId = this.getAccessListId();
        ht.put(groupId.getAttrName(), groupId);

        return ht;
    }

    /**
     * Absent keys leave the fields as they are, and a null table throws NullPointerException.
     */
    public void extractSelfFromAttrList(Hashtable ht) {
        // extract group id
        ZInteger gid = (ZInteger)ht.get("AccessList_Group");

        if (gid != null) {
            this.groupId = gid.getCurrentValue();
        }
		// extract list id
        gid = (ZInteger)ht.get("AccessList_Id");

        if (gid != null) {
            accessListId = gid.getCurrentValue();
        }
    }

    public void setAccessListId(int accessId) {
        accessListId = accessId;
    }

    /**
     * The attribute name AccessList_Id matches the key that extractSelfFromAttrList reads, so
     * writing and then reading restores the id.
     */
    public ZInteger getAccessListId() {
        ZInteger objId = new ZInteger("AccessList_Id");
        objId.setCurrentValue(accessListId);
        return objId;
    }

    public int getHandleId() {
        return accessListId;
    }

    public void setHandleId(int id) {
        this.setAccessListId(id);
    }

    public ZAnyType getId() {
        return this.getAccessListId();
    }

    private int accessListId = 0;
}
