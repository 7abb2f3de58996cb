/*
 * Identifies an ATMTrafficDesc entity under a DeviceHandle by group and integer id, and turns that
 * identity into Hashtable entries keyed by attribute name and back again. The id travels under
 * ATMTrafficDesc_Id in both directions, and getId returns a ZInteger built the same way as the one
 * appendAttrList stores.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class ATMTrafficDescHandle extends EntityHandle {
    public ATMTrafficDescHandle() {
        this(null, 0, 0);
    }

    public ATMTrafficDescHandle(DeviceHandle parent, int group, int id) {
        super("ATMTrafficDesc", group, parent);
        atmTrafficDescId = id;
    }

    public ATMTrafficDescHandle(ATMTrafficDescHandle handle) {
    	super(handle);
        atmTrafficDescId = handle.getHandleId();
    }

    /**
     * A null argument yields a fresh table; otherwise the caller's table gains or overwrites the
     * three entries and is returned.
     */
    protected Hashtable appendAttrList(Hashtable ht) {
        if(ht == null) {
            ht = new Hashtable();
        }

        ZString objectType = this.getType();
        ht.put(objectType.getAttrName(), objectType);

        ZInteger groupId = this.getGroupId();
        ht.put(groupId.getAttrName(), groupId);
        // The local named groupId is reused here to hold the id attribute.
        groupId = this.getATMTrafficDescId();
        ht.put(groupId.getAttrName(), groupId);

        return ht;
    }

    /**
     * Missing keys keep the current values, a null table throws NullPointerException, and a
     * non-ZInteger value throws ClassCastException.
     */
    public void extractSelfFromAttrList(Hashtable ht) {
        // extract group id
        ZInteger gid = (ZInteger)ht.get("ATMTrafficDesc_Group");
        if (gid != null) {
            this.groupId = gid.getCurrentValue();
        }

        gid = (ZInteger)ht.get("ATMTrafficDesc_Id");
        if (gid != null) {
            atmTrafficDescId = gid.getCurrentValue();
        }
    }

    public void setATMTrafficDescId(int atmTrafficDescId) {
        this.atmTrafficDescId = atmTrafficDescId;
    }

    /**
     * Wraps the int in a new ZInteger on each call; for example, id 4 yields a value of 4 named
     * ATMTrafficDesc_Id.
     */
    public ZInteger getATMTrafficDescId() {
        ZInteger objId = new ZInteger("ATMTrafficDesc_Id");
        objId.setCurrentValue(atmTrafficDescId);
        return objId;
    }

    public ZAnyType getId() {
        return this.getATMTrafficDescId();
    }

    public int getHandleId() {
        return atmTrafficDescId;
    }

    public void setHandleId(int id) {
        this.setATMTrafficDescId(id);
    }


    public Object clone() {
    	return new ATMTrafficDescHandle(this);
    }

    private int atmTrafficDescId = 0;

    static final long serialVersionUID = 3985030270001326446L;

}
