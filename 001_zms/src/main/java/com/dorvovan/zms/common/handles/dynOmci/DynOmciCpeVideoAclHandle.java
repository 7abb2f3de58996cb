/*
 * Models a DynOmciCpeVideoAcl entity's identity as type, group and parent from EntityHandle plus
 * an int id stored here. appendAttrList emits type, group and id as attribute objects in a
 * Hashtable. extractSelfFromAttrList reads group and id back from a table in the same form. The
 * generic id methods delegate to the type-specific ones, so both views stay consistent.
 */
package com.dorvovan.zms.common.handles.dynOmci;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class DynOmciCpeVideoAclHandle extends EntityHandle {

    public DynOmciCpeVideoAclHandle() {
        super("DynOmciCpeVideoAcl", 0, null);
    }

    /**
     * The group is copied from parentHandle, which therefore must not be null.
     */
    public DynOmciCpeVideoAclHandle(DeviceHandle parentHandle) {
        super("DynOmciCpeVideoAcl", parentHandle.getGroup(), parentHandle);
        DynOmciCpeVideoAclId = 0;
    }

    public DynOmciCpeVideoAclHandle(DeviceHandle parent, int group, int id) {
        super("DynOmciCpeVideoAcl", group, parent);
        DynOmciCpeVideoAclId = id;
    }

    public DynOmciCpeVideoAclHandle(DynOmciCpeVideoAclHandle handle) {
        super(handle);
        DynOmciCpeVideoAclId = handle.getHandleId();
    }

    /**
     * Three entries are put into the table: type, then group, then id. Supplying null creates a
     * new table. Otherwise the caller's table is changed and returned.
     */
    protected Hashtable appendAttrList(Hashtable ht) {
        if (ht == null)
            ht = new Hashtable();
        ZString s = getType();
        ht.put(s.getAttrName(), s);

        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);

        i = getDynOmciCpeVideoAclId();
        ht.put(i.getAttrName(), i);
        return ht;
    }

    /**
     * Only keys that are present are applied. An empty table therefore changes nothing, and values
     * under either key must be ZInteger.
     */
    public void extractSelfFromAttrList(Hashtable ht) {
        ZInteger i = (ZInteger) ht.get("DynOmciCpeVideoAcl_Group");
        if (i != null)
            groupId = i.getCurrentValue();
        i = (ZInteger) ht.get("DynOmciCpeVideoAcl_Id");
        if (i != null)
            DynOmciCpeVideoAclId = i.getCurrentValue();
    }

    /**
     * Each call builds a separate ZInteger, so callers cannot change the id through it.
     */
    public ZInteger getDynOmciCpeVideoAclId() {
        ZInteger z = new ZInteger("DynOmciCpeVideoAcl_Id");
        z.setCurrentValue(DynOmciCpeVideoAclId);
        return z;
    }

    public void setDynOmciCpeVideoAclId(int i) {
        DynOmciCpeVideoAclId = i;
    }

    public ZAnyType getId() {
        return getDynOmciCpeVideoAclId();
    }

    public int getHandleId() {
        return DynOmciCpeVideoAclId;
    }

    /**
     * Routes through setDynOmciCpeVideoAclId, so both setters write the same field.
     */
    public void setHandleId(int i) {
        setDynOmciCpeVideoAclId(i);
    }

    public void setParentHandle(DeviceHandle h) {
        super.parent = h;
    }

    public Object clone() {
        return new DynOmciCpeVideoAclHandle(this);
    }

    private int DynOmciCpeVideoAclId = 0;
}
