/*
 * Identifies a Vdsl_PhysicalStatus entity by group and a phySide value that also serves as its
 * handle id, and converts both to and from a Hashtable of typed attributes. The phySide attribute
 * is labeled Vdsl_PhysicalStatus_Id, the key extractSelfFromAttrList reads, so getId, getHandleId
 * and getPhySide all report the one phySide field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class VdslPhysicalStatusHandle extends EntityHandle {
    public VdslPhysicalStatusHandle() {
        // Unlike the group-then-id constructor order, this one takes the parent first, then group,
        // then the id stored as phySide.
        this(null, 0, 0);
    }

    public VdslPhysicalStatusHandle(final VdslPhysicalHandle parent,
            final int group, final int id) {
        super("Vdsl_PhysicalStatus", group, parent);

        phySide = id;
    }

    public VdslPhysicalStatusHandle(final VdslPhysicalStatusHandle handle) {
        super(handle);
        phySide = handle.getHandleId();
    }

    public Object clone() {
        return new VdslPhysicalStatusHandle(this);
    }

    public void setParentHandle(final DeviceHandle parent) {
        // Takes a DeviceHandle rather than the VdslPhysicalHandle type the constructor takes.
        this.parent = parent;
    }

    protected Hashtable appendAttrList(final Hashtable ht) {
        Hashtable ht2 = ht;

        // A null table is replaced by a new one; a given table is filled in place and returned.
        if (ht2 == null) {
            ht2 = new Hashtable();
        }

        ZString s = getType();
        ht2.put(s.getAttrName(), s);

        ZInteger i = getGroupId();
        ht2.put(i.getAttrName(), i);

        i = getPhySide();
        ht2.put(i.getAttrName(), i);

        return ht2;
    }

    public int getHandleId() {
        return phySide;
    }

    /**
     * setHandleId and setPhySide write the same field, so either changes the value getId reports.
     */
    public void setHandleId(final int phySide) {
        this.phySide = phySide;
    }

    public void extractSelfFromAttrList(final Hashtable ht) {
        // Missing keys leave group and phySide unchanged; a non-ZInteger entry throws
        // ClassCastException at the cast.
        ZInteger i = (ZInteger) ht.get("Vdsl_PhysicalStatus_Group");

        if (i != null) {
            groupId = i.getCurrentValue();
        }

        i = (ZInteger) ht.get("Vdsl_PhysicalStatus_Id");

        if (i != null) {
            phySide = i.getCurrentValue();
        }
    }

    public ZAnyType getId() {
        return getPhySide();
    }

    public void setPhySide(final int side) {
        this.phySide = side;
    }

    public ZInteger getPhySide() {
        // Labeled with the Id key rather than a side name so that extractSelfFromAttrList finds
        // it; a new object is built on every call.
        ZInteger z = new ZInteger("Vdsl_PhysicalStatus_Id");
        z.setCurrentValue(phySide);

        return z;
    }

    private int phySide;

    static final long serialVersionUID = -217891804870167798L;
}
