/*
 * Identifies a ping under a device handle by a group id and a ping id. appendAttrList adds type,
 * group and ping id to an attribute table. getPingId names its ZInteger "Shelf_Id", and
 * extractSelfFromAttrList reads the id from that same key and the group from "Shelf_Group".
 * getHandleId, setHandleId and getId all go through the same pingId field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class PingHandle extends EntityHandle {
    
    public PingHandle() {
        this(0, 0, null);
    }
    
    /**
     * Accepts only a DeviceHandle as parent, unlike the EntityHandle parents of other handles.
     */
    public PingHandle(int groupId, int id, DeviceHandle handle) {
        super("Ping", groupId, handle);
        this.pingId = id;
    }
    
    public PingHandle(PingHandle handle) {
        super(handle);
        this.pingId = handle.getHandleId();
    }
    
    /**
     * A null table is replaced by a new one; puts overwrite entries with the same attribute name.
     */
    protected Hashtable appendAttrList(Hashtable ht) {
        if (ht == null) {
            ht = new Hashtable();
        }
        
        ZString s = getType();
        ht.put(s.getAttrName(), s);
        
        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);
        
        i = getPingId();
        ht.put(i.getAttrName(), i);

        return ht;
    }
    
    public void extractSelfFromAttrList(Hashtable ht) {
        // Missing entries leave groupId and pingId as they were.
        ZInteger i = (ZInteger)ht.get("Shelf_Group");
        if (i != null) {
            this.groupId = i.getCurrentValue();
        }
        
        i = (ZInteger)ht.get("Shelf_Id");
        if (i != null) {
            this.pingId = i.getCurrentValue();
        }
        
    }

    
    public ZInteger getPingId() {
        ZInteger z = new ZInteger("Shelf_Id");
        z.setCurrentValue(pingId);
        return z;
    }
    
    /**
     * Integer.parseInt throws NumberFormatException on null or non-numeric text, and pingId is
     * then left unchanged.
     */
    public void setPingId(String id) {
        pingId = Integer.parseInt(id);
    }

    public void setPingId(int id) {
        this.pingId = id;
    }

    public ZAnyType getId() {
        return getPingId();
    }
    
    public int getHandleId() {
        return pingId;
    }

    public void setHandleId(int id) {
        setPingId(id);
    }

    /**
     * Only the parent reference changes; unlike PlaceHolderCardHandle, nothing is recomputed from
     * the new parent.
     */
    public void setParentHandle(DeviceHandle handle) {
        parent = handle;
        // No need to set anything else here.
    }

    public Object clone() {
        // create a new instance of this object (a copy)
        return new PingHandle(this);
    }
    
    private int pingId = 0;
    static final long serialVersionUID = 236454217754360853L;
}
