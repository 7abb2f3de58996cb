/*
 * Represents the VclRate entity of a device, taking its group and id from the DeviceHandle it is
 * built under, and converts them to and from a Hashtable of typed attributes under the keys
 * VclRate_Group and VclRate_Id. The id lives in the single vclRateId field shared by getId,
 * getHandleId, setHandleId and the attribute methods.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class VclRateHandle extends EntityHandle {

    public VclRateHandle() {
        // Builds a handle with group 0, id 0 and no parent, without reading any device.
        super("VclRate", 0, null);
    }

    public VclRateHandle(final DeviceHandle parentHandle) {
        // The parent must be non-null because its group and handle id are read here; a parent
        // whose handle id is 12 gives vclRateId 12.
        super("VclRate", parentHandle.getGroup(), parentHandle);
        vclRateId = parentHandle.getHandleId();
    }

    public VclRateHandle(final VclRateHandle handle) {
        super(handle);
        vclRateId = handle.getHandleId();
    }

    protected Hashtable appendAttrList(final Hashtable ht) {
        Hashtable ht2 = ht;

        // Null input starts a new table; otherwise entries are added to the caller's table,
        // replacing any with the same names.
        if (ht2 == null) {
            ht2 = new Hashtable();
        }

        ZString s = getType();
        ht2.put(s.getAttrName(), s);

        ZInteger i = getGroupId();
        ht2.put(i.getAttrName(), i);

        i = getVclRateId();
        ht2.put(i.getAttrName(), i);

        return ht2;
    }

    public void extractSelfFromAttrList(final Hashtable ht) {
        // Each key is optional: a missing one keeps the current value, and a non-ZInteger entry
        // throws ClassCastException at the cast.
        ZInteger i = (ZInteger) ht.get("VclRate_Group");

        if (i != null) {
            groupId = i.getCurrentValue();
        }

        i = (ZInteger) ht.get("VclRate_Id");

        if (i != null) {
            vclRateId = i.getCurrentValue();
        }
    }

    public ZInteger getVclRateId() {
        // Labeled with the same key extractSelfFromAttrList reads, and rebuilt on every call so
        // the caller cannot change this handle through it.
        ZInteger z = new ZInteger("VclRate_Id");
        z.setCurrentValue(vclRateId);

        return z;
    }

    public void setVclRateId(final int id) {
        vclRateId = id;
    }

    @Override
    public ZAnyType getId() {
        return getVclRateId();
    }

    @Override
    public int getHandleId() {
        return vclRateId;
    }

    @Override
    public void setHandleId(final int id) {
        setVclRateId(id);
    }

    public void setParentHandle(final DeviceHandle parent) {
        this.parent = parent;
    }

    @Override
    public Object clone() {
        // Clones via the copy constructor, which copies the id through getHandleId.
        return new VclRateHandle(this);
    }

    // *****************************************************
    // * Member Variables
    // *****************************************************
    private int vclRateId = 0;

    static final long serialVersionUID = 2399466093885412599L;

}
