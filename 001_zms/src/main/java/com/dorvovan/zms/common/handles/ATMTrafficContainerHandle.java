/*
 * Names an ATMTrafficContainer entity under a DeviceHandle by a group and an integer id, and
 * converts that identity to and from a Hashtable of Z-typed attributes keyed by attribute name.
 * appendAttrList writes the type, group and id, and extractSelfFromAttrList reads the group and id
 * back. The id key ATMTrafficContainer_Id produced by getATMTrafficContainerId is the one the
 * reader looks up.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class ATMTrafficContainerHandle extends EntityHandle {
    public ATMTrafficContainerHandle() {
        this(null, 0, 0);
    }

    public ATMTrafficContainerHandle(DeviceHandle parent, int group, int id) {
        super("ATMTrafficContainer", group, parent);
        atmTrafficContainerId = id;
    }

    public ATMTrafficContainerHandle(ATMTrafficContainerHandle handle) {
        super(handle);
        atmTrafficContainerId = handle.getHandleId();
    }

    /**
     * A null table is replaced with a new one; otherwise entries are added to, and may overwrite,
     * the caller's table, which is returned.
     */
    protected Hashtable appendAttrList(Hashtable ht) {
        if(ht == null) {
            ht = new Hashtable();
        }

        ZString objectType = this.getType();
        ht.put(objectType.getAttrName(), objectType);

        ZInteger groupId = this.getGroupId();
        ht.put(groupId.getAttrName(), groupId);
        groupId = this.getATMTrafficContainerId();
        ht.put(groupId.getAttrName(), groupId);
        
        return ht;
    }

    /**
     * Absent keys leave the current field unchanged, a null table throws NullPointerException, and
     * a value that is not a ZInteger throws ClassCastException.
     */
    public void extractSelfFromAttrList(Hashtable ht) {
        // extract group id
        ZInteger gid = (ZInteger)ht.get("ATMTrafficContainer_Group");

        if (gid != null) {
            this.groupId = gid.getCurrentValue();
        }

        gid = (ZInteger)ht.get("ATMTrafficContainer_Id");
        if (gid != null) {
            atmTrafficContainerId = gid.getCurrentValue();
        }
    }

    public void setATMTrafficContainerId(int atmTrafficContainerId) {
        this.atmTrafficContainerId = atmTrafficContainerId;
    }

    /**
     * Builds a fresh ZInteger on each call, so changing the returned value does not change the
     * stored id; id 7 gives a value of 7 named ATMTrafficContainer_Id.
     */
    public ZInteger getATMTrafficContainerId() {
        ZInteger objId = new ZInteger("ATMTrafficContainer_Id");
        objId.setCurrentValue(atmTrafficContainerId);
        return objId;
    }

    public ZAnyType getId() {
        return this.getATMTrafficContainerId();
    }
    
    public int getHandleId() {
        return atmTrafficContainerId;
    }

    public void setHandleId(int id) {
        this.setATMTrafficContainerId(id);
    }

    public Object clone() {
    	return new ATMTrafficContainerHandle(this);
    }

    private int atmTrafficContainerId = 0;

}
