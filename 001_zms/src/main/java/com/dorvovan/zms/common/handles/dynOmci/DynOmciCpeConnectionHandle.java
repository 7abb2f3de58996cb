/*
 * Identifies one DynOmciCpeConnection entity by a type string, a group and a parent DeviceHandle
 * kept by EntityHandle, plus an int id held here. appendAttrList writes type, group and id into a
 * Hashtable of attribute objects. extractSelfFromAttrList reads group and id back from such a
 * table, so a handle can be rebuilt from its attributes. The copy constructor and clone produce a
 * new handle carrying the same id.
 */
package com.dorvovan.zms.common.handles.dynOmci;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class DynOmciCpeConnectionHandle extends EntityHandle {

    public DynOmciCpeConnectionHandle() {
        super("DynOmciCpeConnection", 0, null);
    }

    /**
     * The group is taken from the parent, so parentHandle must not be null.
     */
    public DynOmciCpeConnectionHandle(DeviceHandle parentHandle) {
        super("DynOmciCpeConnection", parentHandle.getGroup(), parentHandle);
        DynOmciCpeConnectionId = 0;
    }

    public DynOmciCpeConnectionHandle(DeviceHandle parent, int group, int id) {
        super("DynOmciCpeConnection", group, parent);
        DynOmciCpeConnectionId = id;
    }

    public DynOmciCpeConnectionHandle(DynOmciCpeConnectionHandle handle) {
        super(handle);
        DynOmciCpeConnectionId = handle.getHandleId();
    }

    /**
     * A null table is replaced by a new one. Otherwise entries go into the caller's table,
     * overwriting keys with the same names, and that same table is returned.
     */
    protected Hashtable appendAttrList(Hashtable ht) {
        if (ht == null)
            ht = new Hashtable();
        ZString s = getType();
        ht.put(s.getAttrName(), s);

        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);

        i = getDynOmciCpeConnectionId();
        ht.put(i.getAttrName(), i);
        return ht;
    }

    /**
     * Either key may be missing, which leaves that value as it was. ht itself must be non-null,
     * and any value stored under these keys must be a ZInteger.
     */
    public void extractSelfFromAttrList(Hashtable ht) {
        ZInteger i = (ZInteger) ht.get("DynOmciCpeConnection_Group");
        if (i != null)
            groupId = i.getCurrentValue();
        i = (ZInteger) ht.get("DynOmciCpeConnection_Id");
        if (i != null)
            DynOmciCpeConnectionId = i.getCurrentValue();
    }

    /**
     * Builds a fresh ZInteger on each call, so changing the returned object does not touch this
     * handle's id.
     */
    public ZInteger getDynOmciCpeConnectionId() {
        ZInteger z = new ZInteger("DynOmciCpeConnection_Id");
        z.setCurrentValue(DynOmciCpeConnectionId);
        return z;
    }

    public void setDynOmciCpeConnectionId(int i) {
        DynOmciCpeConnectionId = i;
    }

    public ZAnyType getId() {
        return getDynOmciCpeConnectionId();
    }

    public int getHandleId() {
        return DynOmciCpeConnectionId;
    }

    public void setHandleId(int i) {
        setDynOmciCpeConnectionId(i);
    }

    public void setParentHandle(DeviceHandle h) {
        super.parent = h;
    }

    /**
     * Goes through the copy constructor instead of Object.clone.
     */
    public Object clone() {
        return new DynOmciCpeConnectionHandle(this);
    }

    private int DynOmciCpeConnectionId = 0;
}
