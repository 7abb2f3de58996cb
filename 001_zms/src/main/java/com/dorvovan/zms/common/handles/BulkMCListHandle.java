/*
 * Identifies a bulk MC list by type, group id and an int list id, and converts that state to and
 * from a Hashtable of attributes keyed by name. The id comes from the three-argument constructor,
 * setHandleId or setBulkMCListId, or from the "BulkMCList_Id" entry read by
 * extractSelfFromAttrList. getId and getBulkMCListId return it wrapped in a new ZInteger.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class BulkMCListHandle extends EntityHandle {
    public BulkMCListHandle() {
        this(null, 0, 0);
    }
    
    public BulkMCListHandle(DeviceHandle parent, int group, int id) {
        // The superclass gets the type name, group and parent; the id is kept in bulkMCListId.
        super("BulkMCList", group, parent);
        this.bulkMCListId = id;
    }
    
    public BulkMCListHandle(BulkMCListHandle h) {
        // Superclass state is copied, then the list id.
        super(h);
        this.bulkMCListId = h.bulkMCListId;
    }
    
    public void setParentHandle(DeviceHandle h) {
        // setLevel reads this.parent, so it must be assigned first.
        this.parent = h;
        this.setLevel(this.parent);
    }
    
    public void setHandleId(int id) {
        this.setBulkMCListId(id);
    }
    
    public void setBulkMCListId(int id) {
        this.bulkMCListId = id;
    }
    
    public int getHandleId() {
        return this.bulkMCListId;
    }
    
    public ZAnyType getId() {
        return this.getBulkMCListId();
    }
    
    public Object clone() {
        return new BulkMCListHandle(this);
    }
    
    public void extractSelfFromAttrList(Hashtable ht) {
        // ht must not be null; a missing key leaves its field unchanged.
        ZInteger z = (ZInteger) ht.get("BulkMCList_Group");
        if(z != null) {
            this.groupId = z.getCurrentValue();
        }
        
        z = (ZInteger) ht.get("BulkMCList_Id");
        if(z != null) {
            this.bulkMCListId = z.getCurrentValue();
        }
    }
    
    protected Hashtable appendAttrList(Hashtable ht) {
        // Null gives a new table.
        if(ht == null) {
            ht = new Hashtable();
        }
        
        ZString s = this.getType();
        ht.put(s.getAttrName(), s);
        
        ZInteger z = this.getGroupId();
        ht.put(z.getAttrName(), z);
        
        z = getBulkMCListId();
        ht.put(z.getAttrName(), z);
        
        return ht;
    }
    
    public ZInteger getBulkMCListId() {
        ZInteger z = new ZInteger("BulkMCList_Id");
        z.setCurrentValue(bulkMCListId);
        return z;
    }
    
    protected int bulkMCListId = 0;
}
