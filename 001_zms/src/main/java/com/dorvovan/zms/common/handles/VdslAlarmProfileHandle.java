/*
 * Identifies one VdslAlarmProfile entity by group and integer id under a VdslPhysicalHandle, and
 * converts those values to and from a Hashtable of typed attributes. appendAttrList writes the
 * type, group and id; extractSelfFromAttrList reads group and id under VdslAlarmProfile_Group and
 * VdslAlarmProfile_Id. The label in getVdslAlarmProfileId equals the key read back, and getId,
 * getHandleId and setHandleId all use the VdslAlarmProfileId field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class VdslAlarmProfileHandle extends EntityHandle {

    public VdslAlarmProfileHandle() {
        // Group 0, id 0, no parent.
        this(0, 0, null);
    }

    public VdslAlarmProfileHandle(final int group, final int id,
            final VdslPhysicalHandle parent) {
        super("VdslAlarmProfile", group, parent);
        VdslAlarmProfileId = id;
    }

    public VdslAlarmProfileHandle(final VdslAlarmProfileHandle handle) {
        super(handle);
        // Takes the id from the source's getHandleId, which returns its field directly.
        VdslAlarmProfileId = handle.getHandleId();
    }

    @Override
    protected Hashtable appendAttrList(final Hashtable ht) {
        Hashtable ht2 = ht;

        // A null table is swapped for a new one; a given table gains the entries and is returned.
        if (ht2 == null) {
            ht2 = new Hashtable();
        }

        ZString s = getType();
        ht2.put(s.getAttrName(), s);

        ZInteger i = getGroupId();
        ht2.put(i.getAttrName(), i);

        i = getVdslAlarmProfileId();
        ht2.put(i.getAttrName(), i);

        return ht2;
    }

    @Override
    public void extractSelfFromAttrList(final Hashtable ht) {
        // Missing keys leave the field unchanged; a value of another type throws
        // ClassCastException at the cast.
        ZInteger i = (ZInteger) ht.get("VdslAlarmProfile_Group");

        if (i != null) {
            groupId = i.getCurrentValue();
        }

        i = (ZInteger) ht.get("VdslAlarmProfile_Id");

        if (i != null) {
            VdslAlarmProfileId = i.getCurrentValue();
        }
    }

    public void setVdslAlarmProfileId(final String id) {
        // Integer.parseInt throws NumberFormatException on text such as "x1"; "4" sets the id to
        // 4.
        VdslAlarmProfileId = Integer.parseInt(id);
    }

    public void setVdslAlarmProfileId(final int id) {
        VdslAlarmProfileId = id;
    }

    public ZInteger getVdslAlarmProfileId() {
        // Built anew on each call, so changes to the returned ZInteger do not reach this handle.
        ZInteger z = new ZInteger("VdslAlarmProfile_Id");
        z.setCurrentValue(VdslAlarmProfileId);

        return z;
    }

    @Override
    public ZAnyType getId() {
        return getVdslAlarmProfileId();
    }

    @Override
    public int getHandleId() {
        return VdslAlarmProfileId;
    }

    @Override
    public void setHandleId(final int id) {
        setVdslAlarmProfileId(id);
    }

    public void setParentHandle(final VdslPhysicalHandle parent) {
        this.parent = parent;
    }

    @Override
    public Object clone() {
        // Uses the copy constructor rather than Object.clone.
        return new VdslAlarmProfileHandle(this);
    }

    // //////////////////////////////////////////////////////////
    // ' Member Variables
    // //////////////////////////////////////////////////////////
    private int VdslAlarmProfileId = 0;

    static final long serialVersionUID = -8661427179598724819L;
}
