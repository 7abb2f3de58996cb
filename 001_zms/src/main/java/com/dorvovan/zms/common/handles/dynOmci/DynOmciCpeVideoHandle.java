/*
 * Keeps the identity of a DynOmciCpeVideo entity: type, group and parent live in EntityHandle, and
 * an int id lives here. appendAttrList writes the three values into a Hashtable under attribute
 * names. extractSelfFromAttrList reads group and id back under DynOmciCpeVideo_Group and
 * DynOmciCpeVideo_Id. The copy constructor, which clone uses, copies the id.
 */
package com.dorvovan.zms.common.handles.dynOmci;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class DynOmciCpeVideoHandle extends EntityHandle {

    public DynOmciCpeVideoHandle() {
        super("DynOmciCpeVideo", 0, null);
    }

    /**
     * Calls getGroup on parentHandle, so it must be non-null. The id is reset to 0.
     */
    public DynOmciCpeVideoHandle(DeviceHandle parentHandle) {
        super("DynOmciCpeVideo", parentHandle.getGroup(), parentHandle);
        DynOmciCpeVideoId = 0;
    }

    public DynOmciCpeVideoHandle(DeviceHandle parent, int group, int id) {
        super("DynOmciCpeVideo", group, parent);
        DynOmciCpeVideoId = id;
    }

    public DynOmciCpeVideoHandle(DynOmciCpeVideoHandle handle) {
        super(handle);
        DynOmciCpeVideoId = handle.getHandleId();
    }

    /**
     * A null ht causes a new table to be created. A non-null table is filled in place and
     * returned.
     */
    protected Hashtable appendAttrList(Hashtable ht) {
        if (ht == null)
            ht = new Hashtable();
        ZString s = getType();
        ht.put(s.getAttrName(), s);

        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);

        i = getDynOmciCpeVideoId();
        ht.put(i.getAttrName(), i);
        return ht;
    }

    /**
     * For example, a table with DynOmciCpeVideo_Group set to 3 and no id entry sets groupId to 3
     * and keeps the old id. ht must be non-null.
     */
    public void extractSelfFromAttrList(Hashtable ht) {
        ZInteger i = (ZInteger) ht.get("DynOmciCpeVideo_Group");
        if (i != null)
            groupId = i.getCurrentValue();
        i = (ZInteger) ht.get("DynOmciCpeVideo_Id");
        if (i != null)
            DynOmciCpeVideoId = i.getCurrentValue();
    }

    /**
     * A new ZInteger is built on every call, and changes to it never reach this handle.
     */
    public ZInteger getDynOmciCpeVideoId() {
        ZInteger z = new ZInteger("DynOmciCpeVideo_Id");
        z.setCurrentValue(DynOmciCpeVideoId);
        return z;
    }

    public void setDynOmciCpeVideoId(int i) {
        DynOmciCpeVideoId = i;
    }

    public ZAnyType getId() {
        return getDynOmciCpeVideoId();
    }

    public int getHandleId() {
        return DynOmciCpeVideoId;
    }

    public void setHandleId(int i) {
        setDynOmciCpeVideoId(i);
    }

    public void setParentHandle(DeviceHandle h) {
        super.parent = h;
    }

    public Object clone() {
        return new DynOmciCpeVideoHandle(this);
    }

    private int DynOmciCpeVideoId = 0;
}
