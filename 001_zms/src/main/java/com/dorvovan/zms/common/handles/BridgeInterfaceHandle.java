/*
 * Identifies a bridge interface by type, group and an int id stored in ipInterfaceId, which starts
 * at 0. Only the copy constructor, setHandleId and extractSelfFromAttrList assign that id.
 * appendAttrList puts type, group and id into a Hashtable, and getId and getBulkId each return the
 * id as a new ZInteger named "Bridge_Logical_Id".
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * The entity handle implementation for managing bridge interfaces.
 */
public class BridgeInterfaceHandle extends EntityHandle {

    public BridgeInterfaceHandle() {
        // Starts with no parent and group 0.
        super("BridgeInterface", 0, null);
    }

    protected BridgeInterfaceHandle(String type,int group_id,EntityHandle parent) {
        super(type, 0, parent);
    }

    public BridgeInterfaceHandle(DeviceHandle parent_handle, int group) {
        super("BridgeInterface",group,parent_handle);
    }

    public BridgeInterfaceHandle(BridgeInterfaceHandle h) {
        // The superclass state and ipInterfaceId are copied, so a clone keeps the id.
        super(h);
        this.ipInterfaceId = h.ipInterfaceId;
    }

    public void setParentHandle(DeviceHandle handle) {
        // setLevel reads this.parent, so the field must be assigned before the call.
        this.parent = handle;
        this.setLevel(this.parent);
    }

    public void setHandleId(int id) {
        this.ipInterfaceId = id;
    }

    protected Hashtable appendAttrList(Hashtable ht) {
        // A null table is replaced with a new one, which is returned.
        if(ht==null) {
            ht = new Hashtable();
        }

        ZString type = getType();
        ht.put(type.getAttrName(), type);

        ZInteger group = getGroupId();
        ht.put(group.getAttrName(), group);

        ZInteger br = getBulkId();
        ht.put(br.getAttrName(), br);

        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht) {
        // ht must not be null; each absent key leaves its field unchanged, and a value that is not
        // a ZInteger raises ClassCastException.
        ZInteger group = (ZInteger)ht.get("BridgeInterface_Group");
        if(group!=null) {
            this.groupId =  group.getCurrentValue();
        }

        ZInteger br = (ZInteger)ht.get("BridgeInterface_Id");
        if(br!=null) {
            this.ipInterfaceId = br.getCurrentValue();
        }
    }

    public int getHandleId() {
        return this.ipInterfaceId;
    }

    public ZAnyType getId() {
        // A new object is built on each call, so callers can change it without touching
        // ipInterfaceId.
        ZInteger br = new ZInteger("Bridge_Logical_Id");
        br.setCurrentValue(this.ipInterfaceId);

        return br;
    }

    public ZInteger getBulkId() {
        ZInteger br = new ZInteger("Bridge_Logical_Id");
        br.setCurrentValue(this.ipInterfaceId);

        return br;
    }

    public Object clone() {
        return new BridgeInterfaceHandle(this);
    }

    private int ipInterfaceId = 0;
}
