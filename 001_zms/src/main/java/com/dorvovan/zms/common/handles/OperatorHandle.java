/*
 * Identifies an operator by a group from EntityHandle and an integer operator id, and copies both
 * to and from a Hashtable of typed attribute values. appendAttrList keys each entry by that
 * value's attribute name. extractSelfFromAttrList reads "Operator_Group" and "Operator_Id" and
 * leaves a field unchanged when its key is absent.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class OperatorHandle extends EntityHandle {

    private int operatorId = 0;

    public OperatorHandle() {
        this(0, 0, null);
    }

    public OperatorHandle(int group, int id, EntityHandle parentHandle) {
        super("Operator", group, parentHandle);
        operatorId = id;
    }

    protected Hashtable appendAttrList(Hashtable attrList) {
        if (attrList == null)
            attrList = new Hashtable();
        ZString type = this.getType();
        attrList.put(type.getAttrName(), type);
        ZInteger i = this.getGroupId();
        attrList.put(i.getAttrName(), i);
        i = this.getOperatorId();
        attrList.put(i.getAttrName(), i);
        return attrList;
    }

    public void extractSelfFromAttrList(Hashtable attrList) {
        ZInteger i = (ZInteger) attrList.get("Operator_Group");
        if (i != null)
            this.groupId = i.getCurrentValue();
        // The key matches the attribute name given to the id's ZInteger in getOperatorId, so a
        // list built by appendAttrList returns the same id.
        i = (ZInteger) attrList.get("Operator_Id");
        if (i != null)
            this.operatorId = i.getCurrentValue();

    }

    /**
     * Integer.parseInt throws NumberFormatException for null or non-numeric text, so the id keeps
     * its old value.
     */
    public void setOperatorId(String id) {
        operatorId = Integer.parseInt(id);
    }

    public void setOperatorId(int id) {
        operatorId = id;
    }

    public ZInteger getOperatorId() {
        // create a new ZInteger to avoid external modification alter
        // internal data;
        ZInteger zop = new ZInteger("Operator_Id");
        zop.setCurrentValue(operatorId);
        return zop;
    }

    /**
     * Same value as getOperatorId but as a plain int; the copy constructor reads it.
     */
    public int getHandleId() {
        return operatorId;
    }

    public void setHandleId(int id) {
        setOperatorId(id);
    }

    public ZAnyType getId() {
        return getOperatorId();
    }

    /**
     * Copies the id after super(handle) has handled the inherited state, so clone yields another
     * OperatorHandle with the same id.
     */
    public OperatorHandle(OperatorHandle handle) {
        super(handle);
        this.operatorId = handle.getHandleId();
    }

    public Object clone() {
        return new OperatorHandle(this);
    }

    static final long serialVersionUID = 5798784844015251676L;
}
