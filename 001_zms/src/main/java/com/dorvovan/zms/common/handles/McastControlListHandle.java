/*
 * Identifies one multicast control list, whose parent is typed as a McastControlListsHandle, by
 * its group and an integer id kept in a local field. The handle writes its type, group and id into
 * a Hashtable keyed by each value's attribute name. It restores group and id from
 * "McastControlList_Group" and "McastControlList_Id". getId, getHandleId and setHandleId all use
 * the same field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class McastControlListHandle extends EntityHandle {
    /** Creates a new instance of McastControlListHandle */
    public McastControlListHandle() {
        // Yields a null parent with group and id both 0.
        this(null, 0, 0);
    }

    public McastControlListHandle(McastControlListsHandle parent, int group, int id) {
        super("McastControlList", group, parent);
        // The id is held here and is not passed to the superclass.
        mcastControlListId = id;
    }

    public McastControlListHandle(McastControlListHandle handle) {
        super(handle);
        // Reads the source id through getHandleId to copy it.
        mcastControlListId = handle.getHandleId();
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
        i = getMcastControlListId();
        ht.put(i.getAttrName(), i);

        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht) {
        // Each key is optional: when one is absent, the matching field keeps its current value.
        ZInteger i = (ZInteger) ht.get("McastControlList_Group");
        if (i != null) {
            groupId = i.getCurrentValue();
        }

        i = (ZInteger) ht.get("McastControlList_Id");

        if (i != null) {
            mcastControlListId = i.getCurrentValue();
        }
    }

    public void setMcastControlListId(int id) {
        mcastControlListId = id;
    }
    
    public ZInteger getMcastControlListId() {
        // Each call returns a fresh ZInteger, so changing it never changes the stored id.
        ZInteger z = new ZInteger("McastControlList_Id");
        z.setCurrentValue(mcastControlListId);
        return z;
    }

    public ZAnyType getId() {
        return getMcastControlListId();
    }
    
    public int getHandleId() {
       return mcastControlListId;
    }
    
    public void setHandleId(int id) {
       // Delegates to the setter so that both entry points change the id in one place.
       setMcastControlListId(id);
    }

    public Object clone() {
        return new McastControlListHandle(this);
    }

    private int mcastControlListId = 0;
}
