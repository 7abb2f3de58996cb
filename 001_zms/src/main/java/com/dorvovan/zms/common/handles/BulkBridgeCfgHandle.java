/*
 * Identifies bulk bridge configuration data by type, group id and an int bulk id, and converts
 * that state to and from a Hashtable of attributes. setHandleId and setBulkBridgeCfgId both write
 * the same field, and getHandleId returns it as an int. getId and getBulkBridgeCfgId wrap it in a
 * new ZInteger.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
*
* the bulk handle implementation for bulk bridge cfg
* 
*/

public class BulkBridgeCfgHandle extends EntityHandle {
    public BulkBridgeCfgHandle() {
        this(null,0,0);
    }
    
    public BulkBridgeCfgHandle(DeviceHandle parent,int group, int id) {
        super("BulkBridgeCfg",group,parent);
        this.bulkBridgeCfgId = id;
    }
    
    public BulkBridgeCfgHandle(BulkBridgeCfgHandle h) {
        // Superclass state is copied, then bulkBridgeCfgId, so clone keeps the id.
        super(h);
        this.bulkBridgeCfgId = h.bulkBridgeCfgId;
    }
    
    public void setParentHandle(DeviceHandle h) {
        // setLevel reads this.parent, so the field is set first.
        this.parent=h;
        this.setLevel(this.parent);
    }
    
    public void setHandleId(int id) {
        this.setBulkBridgeCfgId(id);
    }
    
    public void setBulkBridgeCfgId(int id) {
        this.bulkBridgeCfgId = id;
    }
    
    public int getHandleId() {
        return this.bulkBridgeCfgId;
    }
    
    public ZAnyType getId() {
        return this.getBulkBridgeCfgId();
    }
    
    public Object clone() {
        return new BulkBridgeCfgHandle(this);
    }
    
    
    public void extractSelfFromAttrList(Hashtable ht) {
        // ht must not be null; z is reused for both lookups, and each missing key leaves its field
        // as it was.
        ZInteger z = (ZInteger)ht.get("BulkBridgeCfg_Group");
        if(z!=null) {
            this.groupId = z.getCurrentValue();
        }
        
        z = (ZInteger)ht.get("BulkBridgeCfg_Id");
        if(z!=null) {
            this.bulkBridgeCfgId = z.getCurrentValue();
        }

    }
    
    protected Hashtable appendAttrList(Hashtable ht) {
        // A null table is replaced by a new one; entries put here replace any with the same names.
        if(ht==null) {
            ht = new Hashtable();
        }
        
        ZString s = this.getType();
        ht.put(s.getAttrName(), s);
        
        ZInteger z = this.getGroupId();
        ht.put(z.getAttrName(), z);
        
        z = getBulkBridgeCfgId();
        ht.put(z.getAttrName(), z);
        
        return ht;
    }
    
    /**
     *  The bulk id for bridge configuration data.
     */
    public ZInteger getBulkBridgeCfgId() {
        // Named with the same string that extractSelfFromAttrList looks up for the id.
        ZInteger z = new ZInteger("BulkBridgeCfg_Id");
        z.setCurrentValue(bulkBridgeCfgId);
        return z;
    }
    
    protected int bulkBridgeCfgId = 0;
}
