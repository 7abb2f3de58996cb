/*
 * Identifies a "PAT" entity under a device by a group and an integer id, and moves both to and
 * from a Hashtable of typed attributes. appendAttrList keys each entry by that value's attribute
 * name, with the id named "PAT_Id". extractSelfFromAttrList reads "PAT_Group" and "PAT_Id" and
 * skips any key that is absent.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class PATHandle extends EntityHandle {

    private int patConfigId = 0;

    public PATHandle() {
        this(null, 0, 0);
    }

    public PATHandle(DeviceHandle parentHandle, int group, int id) {
        super("PAT", group, parentHandle);
        patConfigId = id;
    }

    public PATHandle(PATHandle PATHand) {
        super(PATHand);
        patConfigId = PATHand.getHandleId();
    }

    protected Hashtable appendAttrList(Hashtable attrList) {
        if (attrList == null)
            attrList = new Hashtable();
        ZString type = this.getType();
        attrList.put(type.getAttrName(), type);
        ZInteger i = this.getGroupId();
        attrList.put(i.getAttrName(), i);
        i = this.getPATId();
        attrList.put(i.getAttrName(), i);
        return attrList;
    }

    public void extractSelfFromAttrList(Hashtable attrList) {
        ZInteger i = (ZInteger) attrList.get("PAT_Group");
        if (i != null)
            this.groupId = i.getCurrentValue();
        i = (ZInteger) attrList.get("PAT_Id");
        if (i != null)
            this.patConfigId = i.getCurrentValue();
    }

    /**
     * Integer.parseInt throws NumberFormatException for null or non-numeric text, and the id stays
     * unchanged.
     */
    public void setPATId(String id) {
        patConfigId = Integer.parseInt(id);
    }

    public void setPATId(int id) {
        patConfigId = id;
    }

    public ZInteger getPATId() {
        ZInteger z = new ZInteger("PAT_Id");
        z.setCurrentValue(patConfigId);
        return z;
    }

    public ZAnyType getId() {
        return getPATId();
    }

    public int getHandleId() {
        return patConfigId;
    }

    public void setHandleId(int id) {
        setPATId(id);
    }

    /**
     * Only the parent field is assigned; setLevel is not called here, so the level is not
     * recomputed from the new device.
     */
    public void setParentHandle(DeviceHandle parentHand) {
        this.parent = (EntityHandle) parentHand;
    }

    /**
     * The copy constructor takes the id from getHandleId after the superclass constructor has run,
     * so the clone is a PATHandle with the same id.
     */
    public Object clone() {
        return new PATHandle(this);
    }

    static final long serialVersionUID = 2914553839609568452L;
}
