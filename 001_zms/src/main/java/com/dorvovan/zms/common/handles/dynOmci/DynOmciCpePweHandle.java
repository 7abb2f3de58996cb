/*
 * Holds the identity of a DynOmciCpePwe entity: EntityHandle keeps type, group and parent, and
 * this class adds an int id. Callers turn a handle into a Hashtable of attribute objects with
 * appendAttrList and fill a handle from such a table with extractSelfFromAttrList. The
 * type-specific accessors and getHandleId or setHandleId read and write one shared field.
 */
package com.dorvovan.zms.common.handles.dynOmci;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class DynOmciCpePweHandle extends EntityHandle {

    public DynOmciCpePweHandle() {
        super("DynOmciCpePwe", 0, null);
    }

    /**
     * parentHandle must be non-null, because its group seeds this handle's group. The id starts at
     * 0.
     */
    public DynOmciCpePweHandle(DeviceHandle parentHandle) {
        super("DynOmciCpePwe", parentHandle.getGroup(), parentHandle);
        DynOmciCpePweId = 0;
    }

    public DynOmciCpePweHandle(DeviceHandle parent, int group, int id) {
        super("DynOmciCpePwe", group, parent);
        DynOmciCpePweId = id;
    }

    public DynOmciCpePweHandle(DynOmciCpePweHandle handle) {
        super(handle);
        DynOmciCpePweId = handle.getHandleId();
    }

    /**
     * Adds three entries in order: type, group, id. A null argument yields a newly created table.
     */
    protected Hashtable appendAttrList(Hashtable ht) {
        if (ht == null)
            ht = new Hashtable();
        ZString s = getType();
        ht.put(s.getAttrName(), s);

        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);

        i = getDynOmciCpePweId();
        ht.put(i.getAttrName(), i);
        return ht;
    }

    /**
     * Missing keys are skipped rather than reset to zero, so an empty table leaves the handle
     * unchanged. ht must be non-null.
     */
    public void extractSelfFromAttrList(Hashtable ht) {
        ZInteger i = (ZInteger) ht.get("DynOmciCpePwe_Group");
        if (i != null)
            groupId = i.getCurrentValue();
        i = (ZInteger) ht.get("DynOmciCpePwe_Id");
        if (i != null)
            DynOmciCpePweId = i.getCurrentValue();
    }

    /**
     * Wraps the current id in a new ZInteger named DynOmciCpePwe_Id. This name matches the key
     * that extractSelfFromAttrList reads.
     */
    public ZInteger getDynOmciCpePweId() {
        ZInteger z = new ZInteger("DynOmciCpePwe_Id");
        z.setCurrentValue(DynOmciCpePweId);
        return z;
    }

    public void setDynOmciCpePweId(int i) {
        DynOmciCpePweId = i;
    }

    public ZAnyType getId() {
        return getDynOmciCpePweId();
    }

    public int getHandleId() {
        return DynOmciCpePweId;
    }

    public void setHandleId(int i) {
        setDynOmciCpePweId(i);
    }

    public void setParentHandle(DeviceHandle h) {
        super.parent = h;
    }

    public Object clone() {
        return new DynOmciCpePweHandle(this);
    }

    private int DynOmciCpePweId = 0;
}
