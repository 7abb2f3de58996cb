/*
 * Identifies a physical port description by a group id and an integer id under an optional parent
 * entity handle. appendAttrList writes type, group and id into an attribute table.
 * extractSelfFromAttrList reads the group back from "PhysicalPortDescription_Group" and the id
 * from "PhysicalPortDescription_Id", the same name getPhysicalPortDescriptionId gives its
 * ZInteger. getHandleId, setHandleId and getId all work on the same int field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class PhysicalPortDescriptionHandle extends EntityHandle {
    private static final long serialVersionUID = 1L;

    /**
     * Defaults to no parent, group 0 and id 0.
     */
    public PhysicalPortDescriptionHandle() {
        this(null, 0, 0);
    }

    /**
     * Takes the parent first; the superclass receives it last.
     */
    public PhysicalPortDescriptionHandle(EntityHandle parent, int groupId, int id) {
        super("PhysicalPortDescription", groupId, parent);
        physicalPortDescription_id = id;
    }

    public PhysicalPortDescriptionHandle(PhysicalPortDescriptionHandle handle) {
        super(handle);
        physicalPortDescription_id = handle.getHandleId();
    }

    /**
     * If the table is null a new one is created. Entries with the same attribute name are
     * overwritten.
     */
    protected Hashtable appendAttrList(Hashtable ht) {

        if (ht == null) {
            ht = new Hashtable();
        }

        ZString s = getType();
        ht.put(s.getAttrName(), s);

        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);

        i = getPhysicalPortDescriptionId();
        ht.put(i.getAttrName(), i);

        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht) {
        // Either entry may be missing, and the matching field then keeps its value. A value that
        // is not a ZInteger throws ClassCastException.
        ZInteger i = (ZInteger)ht.get("PhysicalPortDescription_Group");
        if (i != null) {
            this.groupId = i.getCurrentValue();
        }

        i = (ZInteger)ht.get("PhysicalPortDescription_Id");
        if (i != null) {
            this.physicalPortDescription_id = i.getCurrentValue();
        }
    }

    public void setPhysicalPortDescriptionId(int id) {
        this.physicalPortDescription_id = id;
    }
    public ZInteger getPhysicalPortDescriptionId() {
        ZInteger z = new ZInteger("PhysicalPortDescription_Id");
        z.setCurrentValue(physicalPortDescription_id);
        return z;
    }
    public ZAnyType getId() {
        return getPhysicalPortDescriptionId();
    }
    
    public int getHandleId() {
        return physicalPortDescription_id;
    }

    /**
     * Assigns the field directly; there is no separate validation step.
     */
    public void setHandleId(int id) {
        this.physicalPortDescription_id = id;
    }

    public Object clone() {
        // create a new instance of this object (a copy)
        return new PhysicalPortDescriptionHandle(this);
    }

    private int physicalPortDescription_id = 0;
}
