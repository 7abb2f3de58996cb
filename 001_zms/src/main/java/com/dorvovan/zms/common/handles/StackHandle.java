/*
 * Identifies a stack entity of type "Stack" under a DeviceHandle. When built from a device, it
 * takes both its group and its id from that device. appendAttrList writes type, group and id into
 * an attribute table, and extractSelfFromAttrList reads the group and id back under "Stack_Group"
 * and "Stack_Id". getId returns the id as a ZInteger named "Stack_Id".
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class StackHandle extends EntityHandle {
    // constructors
    public StackHandle() {
        // Parentless form with group 0 and stack id 0.
        super("Stack", 0, null);
    }

    public StackHandle(DeviceHandle parentHandle) {
        super("Stack", parentHandle.getGroup(), parentHandle);
        // A device with handle id 4 yields stack id 4. A null parent throws NullPointerException
        // at getGroup.
        stackId = parentHandle.getHandleId(); // use parent device's handle id
    }

    //copy constructor
    public StackHandle(StackHandle handle) {
        super(handle);
        stackId = handle.getHandleId();
    }

    protected Hashtable appendAttrList(Hashtable ht) {
        if(ht == null) {
            ht = new Hashtable(); // create new hashtable
        }

        ZString s = getType();
        ht.put( s.getAttrName(), s );
        ZInteger i = getGroupId();
        ht.put( i.getAttrName(), i );
        i = getStackId();
        ht.put(i.getAttrName(), i );
        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht) {
        ZInteger i = (ZInteger) ht.get("Stack_Group");
        if(i != null)
            groupId = i.getCurrentValue();
        // Absent keys leave the current group or id unchanged.
        i = (ZInteger) ht.get("Stack_Id");
        if(i != null)
            stackId = i.getCurrentValue();
    }

    public ZInteger getStackId() {
        ZInteger z = new ZInteger("Stack_Id");
        z.setCurrentValue( stackId );
        return( z );
    }

    public void setStackId(int id) {
        stackId = id;
    }

    public ZAnyType getId() {
        return getStackId();
    }

    public int getHandleId() {
        return stackId;
    }

    public void setHandleId(int id) {
        setStackId(id);
    }

    public void setParentHandle( DeviceHandle handle )
    {
        this.parent = handle;
    }

    public Object clone() {
        return new StackHandle( this );
    }

    //fields
    private int stackId = 0;

    static final long serialVersionUID = 2399466093885412599L;
}
