/*
 * Carries the identity of one DynOmciCpeSipDialPlan entity: EntityHandle holds type, group and
 * parent, and a private int holds the id. appendAttrList serializes these three values into a
 * Hashtable keyed by attribute name. extractSelfFromAttrList applies group and id from such a
 * table onto an existing handle. getId, getHandleId and the type-specific accessors all read the
 * same field.
 */
package com.dorvovan.zms.common.handles.dynOmci;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class DynOmciCpeSipDialPlanHandle extends EntityHandle {

    public DynOmciCpeSipDialPlanHandle() {
        super("DynOmciCpeSipDialPlan", 0, null);
    }

    /**
     * Reads the group from parentHandle, so passing null throws NullPointerException. The id is
     * set to 0.
     */
    public DynOmciCpeSipDialPlanHandle(DeviceHandle parentHandle) {
        super("DynOmciCpeSipDialPlan", parentHandle.getGroup(), parentHandle);
        DynOmciCpeSipDialPlanId = 0;
    }

    public DynOmciCpeSipDialPlanHandle(DeviceHandle parent, int group, int id) {
        super("DynOmciCpeSipDialPlan", group, parent);
        DynOmciCpeSipDialPlanId = id;
    }

    /**
     * Takes the id through getHandleId, so an override of that method in a subclass decides what
     * gets copied.
     */
    public DynOmciCpeSipDialPlanHandle(DynOmciCpeSipDialPlanHandle handle) {
        super(handle);
        DynOmciCpeSipDialPlanId = handle.getHandleId();
    }

    /**
     * Writes into the caller's table when one is given, replacing entries with the same names, and
     * returns it. A null argument gets a fresh Hashtable.
     */
    protected Hashtable appendAttrList(Hashtable ht) {
        if (ht == null)
            ht = new Hashtable();
        ZString s = getType();
        ht.put(s.getAttrName(), s);

        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);

        i = getDynOmciCpeSipDialPlanId();
        ht.put(i.getAttrName(), i);
        return ht;
    }

    /**
     * For example, a table holding only DynOmciCpeSipDialPlan_Id set to 5 changes the id to 5 and
     * leaves groupId as it was.
     */
    public void extractSelfFromAttrList(Hashtable ht) {
        ZInteger i = (ZInteger) ht.get("DynOmciCpeSipDialPlan_Group");
        if (i != null)
            groupId = i.getCurrentValue();
        i = (ZInteger) ht.get("DynOmciCpeSipDialPlan_Id");
        if (i != null)
            DynOmciCpeSipDialPlanId = i.getCurrentValue();
    }

    /**
     * Returns a new ZInteger on each call. Mutating it has no effect on the handle.
     */
    public ZInteger getDynOmciCpeSipDialPlanId() {
        ZInteger z = new ZInteger("DynOmciCpeSipDialPlan_Id");
        z.setCurrentValue(DynOmciCpeSipDialPlanId);
        return z;
    }

    public void setDynOmciCpeSipDialPlanId(int i) {
        DynOmciCpeSipDialPlanId = i;
    }

    public ZAnyType getId() {
        return getDynOmciCpeSipDialPlanId();
    }

    public int getHandleId() {
        return DynOmciCpeSipDialPlanId;
    }

    public void setHandleId(int i) {
        setDynOmciCpeSipDialPlanId(i);
    }

    public void setParentHandle(DeviceHandle h) {
        super.parent = h;
    }

    public Object clone() {
        return new DynOmciCpeSipDialPlanHandle(this);
    }

    private int DynOmciCpeSipDialPlanId = 0;
}
