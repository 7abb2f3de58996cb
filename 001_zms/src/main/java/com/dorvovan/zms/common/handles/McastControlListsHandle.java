/*
 * Identifies a container of multicast control lists under a device, by group and by an integer id
 * kept in a local field. McastControlListHandle takes it as its parent. The handle writes type,
 * group and id into a Hashtable keyed by attribute name. It restores group and id from
 * "McastControlLists_Group" and "McastControlLists_Id". All of the id accessors share one field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class McastControlListsHandle extends EntityHandle {
    /** Creates a new instance of McastControlListsHandle */
    public McastControlListsHandle() {
        // Yields a null parent with group and id both 0.
        this(null, 0, 0);
    }

    public McastControlListsHandle(DeviceHandle parent, int group, int id) {
        super("McastControlLists", group, parent);
        // The id stays in this class and is not given to the superclass.
        mcastControlListsId = id;
    }

    public McastControlListsHandle(McastControlListsHandle handle) {
        super(handle);
        // Copies the id through getHandleId.
        mcastControlListsId = handle.getHandleId();
    }

    protected Hashtable appendAttrList(Hashtable ht) {
        // A null table is replaced, so the caller must use the returned table.
        if (ht == null) {
            ht = new Hashtable();
        }

        ZString s = getType();
        ht.put(s.getAttrName(), s);
        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);
        i = getMcastControlListsId();
        ht.put(i.getAttrName(), i);

        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht) {
        // Each key is optional: when one is absent, the matching field keeps its current value.
        ZInteger i = (ZInteger) ht.get("McastControlLists_Group");
        if (i != null) {
            groupId = i.getCurrentValue();
        }

        i = (ZInteger) ht.get("McastControlLists_Id");

        if (i != null) {
            mcastControlListsId = i.getCurrentValue();
        }
    }

    public void setMcastControlListsId(int id) {
        mcastControlListsId = id;
    }
    
    public ZInteger getMcastControlListsId() {
        // Each call returns a fresh ZInteger, so the stored id is never shared.
        ZInteger z = new ZInteger("McastControlLists_Id");
        z.setCurrentValue(mcastControlListsId);
        return z;
    }

    public ZAnyType getId() {
        return getMcastControlListsId();
    }
    
    public int getHandleId() {
       return mcastControlListsId;
    }
    
    public void setHandleId(int id) {
       // Routes through the named setter so that both paths change the same field.
       setMcastControlListsId(id);
    }

    public Object clone() {
        return new McastControlListsHandle(this);
    }

    private int mcastControlListsId = 0;
}
