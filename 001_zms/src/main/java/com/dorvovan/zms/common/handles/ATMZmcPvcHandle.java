/*
 * Identifies an ATMZmcPvc entity under a DeviceHandle by group and an integer id, and writes and
 * reads that identity as Z-typed entries in a Hashtable. appendAttrList emits the type, the group
 * and the id named ATMZmcPvc_Id. extractSelfFromAttrList takes the group and id back from
 * ATMZmcPvc_Group and ATMZmcPvc_Id.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class ATMZmcPvcHandle extends EntityHandle {
    public ATMZmcPvcHandle() {
        this(null, 0, 0);
    }

    public ATMZmcPvcHandle(DeviceHandle parent, int group, int id) {
        super("ATMZmcPvc", group, parent);
        zmcId = id;
    }

    public ATMZmcPvcHandle(ATMZmcPvcHandle handle) {
        super(handle);
        zmcId = handle.getHandleId();
    }

    /**
     * Adds to the caller's table when one is given and returns it; with null, a new Hashtable is
     * created and returned.
     */
    protected Hashtable appendAttrList(Hashtable ht) {
        if (ht == null) {
            ht = new Hashtable();
        }

        ZString objectType = this.getType();
        ht.put(objectType.getAttrName(), objectType);

        ZInteger groupId = this.getGroupId();
        ht.put(groupId.getAttrName(), groupId);
        groupId = this.getZmcId();
        ht.put(groupId.getAttrName(), groupId);
        
        return ht;
    }


    /**
     * A missing key keeps the current value, while a null table or a non-ZInteger value throws.
     */
    public void extractSelfFromAttrList(Hashtable ht) {
        // extract group id
        ZInteger gid = (ZInteger)ht.get("ATMZmcPvc_Group");

        if (gid != null) {
            this.groupId = gid.getCurrentValue();
        }

        gid = (ZInteger)ht.get("ATMZmcPvc_Id");
        if (gid != null) {
            zmcId = gid.getCurrentValue();
        }
    }

    public void setZmcId(int zmcId) {
        this.zmcId = zmcId;
    }

    public ZInteger getZmcId() {
        ZInteger objId = new ZInteger("ATMZmcPvc_Id");
        objId.setCurrentValue(zmcId);
        return objId;
    }

    public ZAnyType getId() {
        return this.getZmcId();
    }

    public int getHandleId() {
        return zmcId;
    }

    public void setHandleId(int id) {
        this.setZmcId(id);
    }

    /**
     * Only assigns the parent field; setLevel is not called here.
     */
    public void setParentHandle(DeviceHandle parent) {
        this.parent = parent;
    }

    
    public Object clone() {
    	return new ATMZmcPvcHandle(this);
    }

    private int zmcId = 0;

	static final long serialVersionUID = 2614107217723278179L;

}
