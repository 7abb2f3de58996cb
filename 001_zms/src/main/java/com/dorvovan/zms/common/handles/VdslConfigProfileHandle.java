/*
 * Identifies one VdslConfigProfile entity by group and integer id under a VdslPhysicalHandle, and
 * moves those values to and from a Hashtable of typed attributes. appendAttrList puts in the type,
 * group and id; extractSelfFromAttrList reads group and id under VdslConfigProfile_Group and
 * VdslConfigProfile_Id. The label given in getVdslConfigProfileId matches the key read back, and
 * getId, getHandleId and setHandleId share the VdslConfigProfileId field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class VdslConfigProfileHandle extends EntityHandle {

    public VdslConfigProfileHandle() {
        // Group 0, id 0 and a null parent.
        this(0, 0, null);
    }

    public VdslConfigProfileHandle(final int group, final int id,
            final VdslPhysicalHandle parent) {
        super("VdslConfigProfile", group, parent);
        VdslConfigProfileId = id;
    }

    public VdslConfigProfileHandle(final VdslConfigProfileHandle handle) {
        super(handle);
        // The copy gets its id from the source's getHandleId, which returns the field as is.
        VdslConfigProfileId = handle.getHandleId();
    }

    @Override
    protected Hashtable appendAttrList(final Hashtable ht) {
        Hashtable ht2 = ht;

        // Null input starts a new table; otherwise the caller's table is extended in place,
        // replacing entries with the same names.
        if (ht2 == null) {
            ht2 = new Hashtable();
        }

        ZString s = getType();
        ht2.put(s.getAttrName(), s);

        ZInteger i = getGroupId();
        ht2.put(i.getAttrName(), i);

        i = getVdslConfigProfileId();
        ht2.put(i.getAttrName(), i);

        return ht2;
    }

    @Override
    public void extractSelfFromAttrList(final Hashtable ht) {
        // Each key may be absent, which keeps the current value; a non-ZInteger entry fails the
        // cast with ClassCastException.
        ZInteger i = (ZInteger) ht.get("VdslConfigProfile_Group");

        if (i != null) {
            groupId = i.getCurrentValue();
        }

        i = (ZInteger) ht.get("VdslConfigProfile_Id");

        if (i != null) {
            VdslConfigProfileId = i.getCurrentValue();
        }
    }

    public void setVdslConfigProfileId(final String id) {
        // Non-numeric text makes Integer.parseInt throw NumberFormatException; "21" sets the id to
        // 21.
        VdslConfigProfileId = Integer.parseInt(id);
    }

    public void setVdslConfigProfileId(final int id) {
        VdslConfigProfileId = id;
    }

    public ZInteger getVdslConfigProfileId() {
        // A fresh ZInteger per call, so callers editing it leave this handle unchanged.
        ZInteger z = new ZInteger("VdslConfigProfile_Id");
        z.setCurrentValue(VdslConfigProfileId);

        return z;
    }

    @Override
    public ZAnyType getId() {
        return getVdslConfigProfileId();
    }

    @Override
    public int getHandleId() {
        return VdslConfigProfileId;
    }

    @Override
    public void setHandleId(final int id) {
        setVdslConfigProfileId(id);
    }

    public void setParentHandle(final VdslPhysicalHandle parent) {
        this.parent = parent;
    }

    @Override
    public Object clone() {
        // Copies through the copy constructor rather than Object.clone.
        return new VdslConfigProfileHandle(this);
    }

    // //////////////////////////////////////////////////////////
    // ' Member Variables
    // //////////////////////////////////////////////////////////
    private int VdslConfigProfileId = 0;

    static final long serialVersionUID = 6452643350208851919L;
}
