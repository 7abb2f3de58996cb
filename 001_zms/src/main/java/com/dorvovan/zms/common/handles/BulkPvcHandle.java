/*
 * Identifies the bulk PVC table by type, group id and an int bulkId, and moves that state to and
 * from a Hashtable of attributes. bulkId is private and starts at 0; only the copy constructor,
 * setHandleId and extractSelfFromAttrList change it.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * The bulk management handle for PVCs.
 */
public class BulkPvcHandle extends EntityHandle {

	static final long serialVersionUID = 3018182963881985379L;

    public BulkPvcHandle() {
        // No parent and group 0; the id stays 0 until it is set.
        super("BulkPvc",0,null);
    }

    public BulkPvcHandle(DeviceHandle parentHandle, int group) {
        super("BulkPvc",group, parentHandle);
    }

    public BulkPvcHandle(BulkPvcHandle h) {
        // Superclass state and the bulk id are copied.
        super(h);
        this.bulkId = h.bulkId;
    }

    public void setParentHandle(DeviceHandle h) {
        // setLevel reads this.parent, so this line must come first.
        this.parent = h;
        this.setLevel(this.parent);
    }

    public void setHandleId(int id) {
        this.bulkId = id;
    }

    protected Hashtable appendAttrList(Hashtable ht) {
        // Passing null gives a fresh table; a table that is passed in is filled in place and
        // returned.
        if(ht==null) {
            ht = new Hashtable();
        }

        ZString type = this.getType();
        ht.put(type.getAttrName(), type);

        ZInteger group = this.getGroupId();
        ht.put(group.getAttrName(), group);

        ZInteger sh = this.getBulkId();
        ht.put(sh.getAttrName(), sh);

        return ht;
     }

     public void extractSelfFromAttrList(Hashtable ht) {
         // ht must not be null; a missing key leaves its field unchanged, and a value that is not
         // a ZInteger throws ClassCastException.
         ZInteger group = (ZInteger)ht.get("BulkPvc_Group");
         if(group!=null) {
             this.groupId = group.getCurrentValue();
         }

         ZInteger bulk = (ZInteger)ht.get("BulkPvc_Id");
         if(bulk!=null) {
             this.bulkId = bulk.getCurrentValue();
         }
     }

     public int getHandleId() {
        return this.bulkId;
    }

    public ZAnyType getId() {
        return this.getBulkId();
    }

    /**
     * The bulk id of the pvc table.
     */
    public ZInteger getBulkId() {
        ZInteger z = new ZInteger("BulkPvc_Id");
        z.setCurrentValue(this.bulkId);
        return z;
    }

    public Object clone() {
        return new BulkPvcHandle(this);
    }

    private int bulkId = 0;
}
