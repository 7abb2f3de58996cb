/*
 * Identifies one VASPDefaultConfig entity by group and integer id under a DeviceHandle, and moves
 * those values to and from a Hashtable of typed attributes. appendAttrList writes the type, group
 * and id; extractSelfFromAttrList reads group and id under VASPDefaultConfig_Group and
 * VASPDefaultConfig_Id. The id label used in getVASPDefaultConfigId equals the key read back, and
 * getId, getHandleId and setHandleId all share the vASPDefaultConfigId field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class VASPDefaultConfigHandle extends EntityHandle {

    public VASPDefaultConfigHandle() {
        // Group 0, id 0, no parent.
        this(0, 0, null);
    }

    public VASPDefaultConfigHandle(final int group, final int id,
            final DeviceHandle parent) {
        super("VASPDefaultConfig", group, parent);
        vASPDefaultConfigId = id;
    }

    protected VASPDefaultConfigHandle(final VASPDefaultConfigHandle handle) {
        super(handle);
        // Reads the id through the source's getHandleId, which returns its field unchanged.
        vASPDefaultConfigId = handle.getHandleId();
    }

    @Override
    protected Hashtable appendAttrList(final Hashtable ht) {
        Hashtable ht2 = ht;

        // A null table is replaced by a new one; a non-null table is filled in place and returned.
        if (ht2 == null) {
            ht2 = new Hashtable();
        }

        ZString s = getType();
        ht2.put(s.getAttrName(), s);

        ZInteger i = getGroupId();
        ht2.put(i.getAttrName(), i);

        i = getVASPDefaultConfigId();
        ht2.put(i.getAttrName(), i);

        return ht2;
    }

    @Override
    public void extractSelfFromAttrList(final Hashtable ht) {
        // Missing keys leave the values as they were; a non-ZInteger value under a key throws
        // ClassCastException.
        ZInteger i = (ZInteger) ht.get("VASPDefaultConfig_Group");

        if (i != null) {
            groupId = i.getCurrentValue();
        }

        i = (ZInteger) ht.get("VASPDefaultConfig_Id");

        if (i != null) {
            vASPDefaultConfigId = i.getCurrentValue();
        }
    }

    public void setVASPDefaultConfigId(final String id) {
        // NumberFormatException comes from Integer.parseInt for non-numeric text; "9" sets the id
        // to 9.
        vASPDefaultConfigId = Integer.parseInt(id);
    }

    public void setVASPDefaultConfigId(final int id) {
        vASPDefaultConfigId = id;
    }

    public ZInteger getVASPDefaultConfigId() {
        // A new ZInteger per call keeps the returned value detached from this handle.
        ZInteger z = new ZInteger("VASPDefaultConfig_Id");
        z.setCurrentValue(vASPDefaultConfigId);

        return z;
    }

    @Override
    public ZAnyType getId() {
        return getVASPDefaultConfigId();
    }

    @Override
    public int getHandleId() {
        return vASPDefaultConfigId;
    }

    @Override
    public void setHandleId(final int id) {
        setVASPDefaultConfigId(id);
    }

    public void setParentHandle(final DeviceHandle parent) {
        this.parent = parent;
    }

    @Override
    public Object clone() {
        // Copies through the copy constructor instead of Object.clone.
        return new VASPDefaultConfigHandle(this);
    }

    // //////////////////////////////////////////////////////////
    // ' Member Variables
    // //////////////////////////////////////////////////////////
    private int vASPDefaultConfigId = 0;

    static final long serialVersionUID = -135774996332852942L;
}
