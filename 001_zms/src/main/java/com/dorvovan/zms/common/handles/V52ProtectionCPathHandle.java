/*
 * Identifies one V52ProtectionCPath entity by a group number and an integer id under a V52IgHandle
 * parent, and moves those values to and from a Hashtable of typed attributes. appendAttrList
 * writes the type, group and id entries. extractSelfFromAttrList reads group and id back under the
 * fixed keys V52ProtectionCPath_Group and V52ProtectionCPath_Id, so the label used in
 * getV52ProtectionCPathId must stay equal to the key read there. getId, getHandleId and
 * setHandleId all go through the one v52ProtectionCPathId field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class V52ProtectionCPathHandle extends EntityHandle {

    public V52ProtectionCPathHandle() {
        // Starts with group 0, id 0 and no parent.
        this(0, 0, null);
    }

    public V52ProtectionCPathHandle(final int group, final int id,
            final V52IgHandle parent) {
        super("V52ProtectionCPath", group, parent);
        v52ProtectionCPathId = id;
    }

    protected V52ProtectionCPathHandle(final V52ProtectionCPathHandle handle) {
        super(handle);
        // Takes the id through the source's getHandleId, which returns its field directly, so the
        // copy holds the same id.
        v52ProtectionCPathId = handle.getHandleId();
    }

    @Override
    protected Hashtable appendAttrList(final Hashtable ht) {
        Hashtable ht2 = ht;

        // A null table is replaced by a new one, so a caller can pass null to start a fresh
        // attribute list; otherwise entries go into the caller's table and replace any with the
        // same names.
        if (ht2 == null) {
            ht2 = new Hashtable();
        }

        ZString s = getType();
        ht2.put(s.getAttrName(), s);

        ZInteger i = getGroupId();
        ht2.put(i.getAttrName(), i);

        i = getV52ProtectionCPathId();
        ht2.put(i.getAttrName(), i);

        return ht2;
    }

    @Override
    public void extractSelfFromAttrList(final Hashtable ht) {
        // A missing key leaves the current value unchanged; an entry of another type under this
        // key throws ClassCastException at the cast.
        ZInteger i = (ZInteger) ht.get("V52ProtectionCPath_Group");

        if (i != null) {
            groupId = i.getCurrentValue();
        }

        i = (ZInteger) ht.get("V52ProtectionCPath_Id");

        if (i != null) {
            v52ProtectionCPathId = i.getCurrentValue();
        }
    }

    public void setV52ProtectionCPathId(final String id) {
        // Integer.parseInt throws NumberFormatException for text such as "abc"; "7" sets the id to
        // 7.
        v52ProtectionCPathId = Integer.parseInt(id);
    }

    public void setV52ProtectionCPathId(final int id) {
        v52ProtectionCPathId = id;
    }

    public ZInteger getV52ProtectionCPathId() {
        // A new ZInteger is built on every call, so changing the returned object never changes
        // this handle.
        ZInteger z = new ZInteger("V52ProtectionCPath_Id");
        z.setCurrentValue(v52ProtectionCPathId);

        return z;
    }

    @Override
    public ZAnyType getId() {
        return getV52ProtectionCPathId();
    }

    @Override
    public int getHandleId() {
        return v52ProtectionCPathId;
    }

    @Override
    public void setHandleId(final int id) {
        setV52ProtectionCPathId(id);
    }

    public void setParentHandle(final V52IgHandle handle) {
        parent = handle;
    }

    @Override
    public Object clone() {
        // Copies through the copy constructor rather than Object.clone.
        return new V52ProtectionCPathHandle(this);
    }

    // //////////////////////////////////////////////////////////
    // ' Member Variables
    // //////////////////////////////////////////////////////////
    private int v52ProtectionCPathId = 0;

    static final long serialVersionUID = 1938405366316410647L;
}
