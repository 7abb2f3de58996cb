/*
 * Describes one DynOmciCpeTrafficMgmt entity by the type, group and parent kept in EntityHandle,
 * plus a local int id. appendAttrList flattens type, group and id into a Hashtable of attribute
 * objects. extractSelfFromAttrList copies group and id from such a table, matching them by name.
 * Copies come from the copy constructor, which clone also uses.
 */
package com.dorvovan.zms.common.handles.dynOmci;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class DynOmciCpeTrafficMgmtHandle extends EntityHandle {

    public DynOmciCpeTrafficMgmtHandle() {
        super("DynOmciCpeTrafficMgmt", 0, null);
    }

    /**
     * A null parentHandle fails on getGroup. Otherwise the new handle shares the parent's group
     * and has id 0.
     */
    public DynOmciCpeTrafficMgmtHandle(DeviceHandle parentHandle) {
        super("DynOmciCpeTrafficMgmt", parentHandle.getGroup(), parentHandle);
        DynOmciCpeTrafficMgmtId = 0;
    }

    public DynOmciCpeTrafficMgmtHandle(DeviceHandle parent, int group, int id) {
        super("DynOmciCpeTrafficMgmt", group, parent);
        DynOmciCpeTrafficMgmtId = id;
    }

    public DynOmciCpeTrafficMgmtHandle(DynOmciCpeTrafficMgmtHandle handle) {
        super(handle);
        DynOmciCpeTrafficMgmtId = handle.getHandleId();
    }

    /**
     * A null ht becomes a new Hashtable. Otherwise this adds to, and may overwrite entries in, the
     * table passed in, which is then returned.
     */
    protected Hashtable appendAttrList(Hashtable ht) {
        if (ht == null)
            ht = new Hashtable();
        ZString s = getType();
        ht.put(s.getAttrName(), s);

        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);

        i = getDynOmciCpeTrafficMgmtId();
        ht.put(i.getAttrName(), i);
        return ht;
    }

    /**
     * Both lookups are optional: a missing key keeps the current value. A present value that is
     * not a ZInteger throws ClassCastException, and a null ht throws NullPointerException.
     */
    public void extractSelfFromAttrList(Hashtable ht) {
        ZInteger i = (ZInteger) ht.get("DynOmciCpeTrafficMgmt_Group");
        if (i != null)
            groupId = i.getCurrentValue();
        i = (ZInteger) ht.get("DynOmciCpeTrafficMgmt_Id");
        if (i != null)
            DynOmciCpeTrafficMgmtId = i.getCurrentValue();
    }

    /**
     * The returned ZInteger is newly created and named DynOmciCpeTrafficMgmt_Id, the same key that
     * extractSelfFromAttrList reads.
     */
    public ZInteger getDynOmciCpeTrafficMgmtId() {
        ZInteger z = new ZInteger("DynOmciCpeTrafficMgmt_Id");
        z.setCurrentValue(DynOmciCpeTrafficMgmtId);
        return z;
    }

    public void setDynOmciCpeTrafficMgmtId(int i) {
        DynOmciCpeTrafficMgmtId = i;
    }

    public ZAnyType getId() {
        return getDynOmciCpeTrafficMgmtId();
    }

    public int getHandleId() {
        return DynOmciCpeTrafficMgmtId;
    }

    public void setHandleId(int i) {
        setDynOmciCpeTrafficMgmtId(i);
    }

    public void setParentHandle(DeviceHandle h) {
        super.parent = h;
    }

    /**
     * Built by the copy constructor, not Object.clone.
     */
    public Object clone() {
        return new DynOmciCpeTrafficMgmtHandle(this);
    }

    private int DynOmciCpeTrafficMgmtId = 0;
}
