/*
 * Represents a DynOmciCpeIpServer entity as a type name, group and parent held by EntityHandle,
 * plus a local int id. appendAttrList converts the handle to attributes by adding type, group and
 * id to a Hashtable. extractSelfFromAttrList converts back by reading group and id under fixed key
 * names. getHandleId and setHandleId expose the same id through the generic handle interface.
 */
package com.dorvovan.zms.common.handles.dynOmci;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class DynOmciCpeIpServerHandle extends EntityHandle {

    public DynOmciCpeIpServerHandle() {
        super("DynOmciCpeIpServer", 0, null);
    }

    /**
     * getGroup is called on the parent first, so a null parent raises NullPointerException.
     */
    public DynOmciCpeIpServerHandle(DeviceHandle parentHandle) {
        super("DynOmciCpeIpServer", parentHandle.getGroup(), parentHandle);
        DynOmciCpeIpServerId = 0;
    }

    public DynOmciCpeIpServerHandle(DeviceHandle parent, int group, int id) {
        super("DynOmciCpeIpServer", group, parent);
        DynOmciCpeIpServerId = id;
    }

    public DynOmciCpeIpServerHandle(DynOmciCpeIpServerHandle handle) {
        super(handle);
        DynOmciCpeIpServerId = handle.getHandleId();
    }

    /**
     * The given table is modified and returned. Passing null starts a new one.
     */
    protected Hashtable appendAttrList(Hashtable ht) {
        if (ht == null)
            ht = new Hashtable();
        ZString s = getType();
        ht.put(s.getAttrName(), s);

        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);

        i = getDynOmciCpeIpServerId();
        ht.put(i.getAttrName(), i);
        return ht;
    }

    /**
     * Keys are looked up as DynOmciCpeIpServer_Group and DynOmciCpeIpServer_Id, and each one is
     * applied only when present. A non-ZInteger value under either key raises ClassCastException.
     */
    public void extractSelfFromAttrList(Hashtable ht) {
        ZInteger i = (ZInteger) ht.get("DynOmciCpeIpServer_Group");
        if (i != null)
            groupId = i.getCurrentValue();
        i = (ZInteger) ht.get("DynOmciCpeIpServer_Id");
        if (i != null)
            DynOmciCpeIpServerId = i.getCurrentValue();
    }

    /**
     * Each call returns a new object built from the current field. Edits to it never write back
     * here.
     */
    public ZInteger getDynOmciCpeIpServerId() {
        ZInteger z = new ZInteger("DynOmciCpeIpServer_Id");
        z.setCurrentValue(DynOmciCpeIpServerId);
        return z;
    }

    public void setDynOmciCpeIpServerId(int i) {
        DynOmciCpeIpServerId = i;
    }

    public ZAnyType getId() {
        return getDynOmciCpeIpServerId();
    }

    public int getHandleId() {
        return DynOmciCpeIpServerId;
    }

    public void setHandleId(int i) {
        setDynOmciCpeIpServerId(i);
    }

    public void setParentHandle(DeviceHandle h) {
        super.parent = h;
    }

    /**
     * Copies through the copy constructor, so Object.clone is never called.
     */
    public Object clone() {
        return new DynOmciCpeIpServerHandle(this);
    }

    private int DynOmciCpeIpServerId = 0;
}
