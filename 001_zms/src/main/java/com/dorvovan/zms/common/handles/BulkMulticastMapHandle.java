/*
 * Identifies a bulk multicast map by type, group id and an int map id, and copies that state into
 * and out of a Hashtable of attributes. appendAttrList writes type, group and id, but
 * extractSelfFromAttrList reads back only group and id, so the type comes from construction. clone
 * goes through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class BulkMulticastMapHandle extends EntityHandle {
    public BulkMulticastMapHandle() {
        // Uses a null parent, group 0 and id 0.
        this(null, 0, 0);
    }
    
    public BulkMulticastMapHandle(DeviceHandle parent, int group, int id) {
        super("BulkMulticastMap", group, parent);
        this.bulkMulticastMapId = id;
    }
    
    public BulkMulticastMapHandle(BulkMulticastMapHandle h) {
        // Superclass state is copied, then bulkMulticastMapId, so clone keeps the id.
        super(h);
        this.bulkMulticastMapId = h.bulkMulticastMapId;
    }
    
    public void setParentHandle(DeviceHandle h) {
        // setLevel reads this.parent, so the assignment comes first.
        this.parent = h;
        this.setLevel(this.parent);
    }
    
    public void setHandleId(int id) {
        // Routes through setBulkMulticastMapId, so both setters change the same field.
        this.setBulkMulticastMapId(id);
    }
    
    public void setBulkMulticastMapId(int id) {
        this.bulkMulticastMapId = id;
    }
    
    public int getHandleId() {
        return this.bulkMulticastMapId;
    }
    
    public ZAnyType getId() {
        return this.getBulkMulticastMapId();
    }
    
    public Object clone() {
        return new BulkMulticastMapHandle(this);
    }
    
    public void extractSelfFromAttrList(Hashtable ht) {
        // Example: a table with "BulkMulticastMap_Group" 2 and no id entry sets groupId to 2 and
        // keeps the current map id; ht must not be null.
        ZInteger z = (ZInteger) ht.get("BulkMulticastMap_Group");
        if(z != null) {
            this.groupId = z.getCurrentValue();
        }
        
        z = (ZInteger) ht.get("BulkMulticastMap_Id");
        if(z != null) {
            this.bulkMulticastMapId = z.getCurrentValue();
        }
    }
    
    protected Hashtable appendAttrList(Hashtable ht) {
        if(ht == null) {
            ht = new Hashtable();
        }
        
        ZString s = this.getType();
        ht.put(s.getAttrName(), s);
        
        ZInteger z = this.getGroupId();
        ht.put(z.getAttrName(), z);
        
        z = getBulkMulticastMapId();
        ht.put(z.getAttrName(), z);
        
        return ht;
    }
    
    public ZInteger getBulkMulticastMapId() {
        ZInteger z = new ZInteger("BulkMulticastMap_Id");
        z.setCurrentValue(bulkMulticastMapId);
        return z;
    }
    
    /**
     * Starts at 0; it is protected, so subclasses can write it directly.
     */
    protected int bulkMulticastMapId = 0;
}
