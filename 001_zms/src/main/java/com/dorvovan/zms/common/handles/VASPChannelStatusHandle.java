/*
 * Identifies one VASPChannelStatus entity by group and integer id under a VASPCardHandle, and
 * converts those values to and from a Hashtable of typed attributes. appendAttrList adds the type,
 * group and id entries; extractSelfFromAttrList reads group and id under VASPChannelStatus_Group
 * and VASPChannelStatus_Id. The id label set in getVASPChannelStatusId matches the key read back,
 * and getId, getHandleId and setHandleId all use the same vASPChannelStatusId field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class VASPChannelStatusHandle extends EntityHandle {

    public VASPChannelStatusHandle() {
        // Group 0, id 0 and a null parent.
        this(0, 0, null);
    }

    public VASPChannelStatusHandle(final int group, final int id,
            final VASPCardHandle parent) {
        super("VASPChannelStatus", group, parent);
        vASPChannelStatusId = id;
    }

    protected VASPChannelStatusHandle(final VASPChannelStatusHandle handle) {
        super(handle);
        // The copy's id comes from the source's getHandleId, which returns its field.
        vASPChannelStatusId = handle.getHandleId();
    }

    @Override
    protected Hashtable appendAttrList(final Hashtable ht) {
        Hashtable ht2 = ht;

        // Passing null starts a new table; a given table is added to in place, replacing entries
        // with the same names.
        if (ht2 == null) {
            ht2 = new Hashtable();
        }

        ZString s = getType();
        ht2.put(s.getAttrName(), s);

        ZInteger i = getGroupId();
        ht2.put(i.getAttrName(), i);

        i = getVASPChannelStatusId();
        ht2.put(i.getAttrName(), i);

        return ht2;
    }

    @Override
    public void extractSelfFromAttrList(final Hashtable ht) {
        // When a key is missing the field keeps its value; an entry of another type throws
        // ClassCastException at the cast.
        ZInteger i = (ZInteger) ht.get("VASPChannelStatus_Group");

        if (i != null) {
            groupId = i.getCurrentValue();
        }

        i = (ZInteger) ht.get("VASPChannelStatus_Id");

        if (i != null) {
            vASPChannelStatusId = i.getCurrentValue();
        }
    }

    public void setVASPChannelStatusId(final String id) {
        // Integer.parseInt rejects non-numeric text with NumberFormatException; "3" sets the id to
        // 3.
        vASPChannelStatusId = Integer.parseInt(id);
    }

    public void setVASPChannelStatusId(final int id) {
        vASPChannelStatusId = id;
    }

    public ZInteger getVASPChannelStatusId() {
        // Returns a fresh ZInteger each call, so callers changing it do not touch this handle.
        ZInteger z = new ZInteger("VASPChannelStatus_Id");
        z.setCurrentValue(vASPChannelStatusId);

        return z;
    }

    @Override
    public ZAnyType getId() {
        return getVASPChannelStatusId();
    }

    @Override
    public int getHandleId() {
        return vASPChannelStatusId;
    }

    @Override
    public void setHandleId(final int id) {
        setVASPChannelStatusId(id);
    }

    public void setParentHandle(final VASPCardHandle parent) {
        this.parent = parent;
    }

    @Override
    public Object clone() {
        // Clones via the copy constructor rather than Object.clone.
        return new VASPChannelStatusHandle(this);
    }

    // //////////////////////////////////////////////////////////
    // ' Member Variables
    // //////////////////////////////////////////////////////////
    private int vASPChannelStatusId = 0;

    static final long serialVersionUID = -2327404930741092609L;
}
