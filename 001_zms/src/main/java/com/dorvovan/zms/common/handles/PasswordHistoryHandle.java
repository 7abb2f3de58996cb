/*
 * Identifies a password history entry by a group id and an integer id, under an optional parent
 * entity handle. appendAttrList puts the type, group and id into a table. extractSelfFromAttrList
 * takes the group from "PasswordHistory_Group" and the id from "PasswordHistory_Id". getHandleId
 * and getId expose the same int, the second as a ZInteger named "PasswordHistory_Id".
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class PasswordHistoryHandle extends EntityHandle {

    /**
     * Zero group, zero id and no parent.
     */
    public PasswordHistoryHandle() {
        this(0, 0, null);
    }

    public PasswordHistoryHandle(int groupId, int id, EntityHandle parentHandle) {
        super("PasswordHistory", groupId, parentHandle);
        PasswordHistory_Id = id;
    }

    public PasswordHistoryHandle(PasswordHistoryHandle handle) {
        super(handle);
        PasswordHistory_Id = handle.getHandleId();
    }

    /**
     * Starts a new table when given null; later puts replace earlier entries that share an
     * attribute name.
     */
    protected Hashtable appendAttrList(Hashtable ht) {
        if (ht == null) {
            ht = new Hashtable();
        }

        ZString s = getType();
        ht.put(s.getAttrName(), s);

        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);

        i = getPasswordHistoryId();
        ht.put(i.getAttrName(), i);

        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht) {
        // Absent entries leave groupId and the id unchanged.
        ZInteger i = (ZInteger)ht.get("PasswordHistory_Group");
        if (i != null) {
            this.groupId = i.getCurrentValue();
        }

        i = (ZInteger)ht.get("PasswordHistory_Id");
        if (i != null) {
            this.PasswordHistory_Id = i.getCurrentValue();
        }
    }

    /**
     * Throws NumberFormatException for text that is not a decimal int, leaving the id untouched.
     */
    public void setPasswordHistoryId(String id) {
        PasswordHistory_Id = Integer.parseInt(id);
    }

    public void setPasswordHistoryId(int id) {
        this.PasswordHistory_Id = id;
    }

    public ZInteger getPasswordHistoryId() {
        ZInteger zop = new ZInteger("PasswordHistory_Id");
        zop.setCurrentValue(PasswordHistory_Id);
        return zop;
    }

    public int getHandleId() {
        return PasswordHistory_Id;
    }

    public void setHandleId(int id) {
        setPasswordHistoryId(id);
    }
   
    public ZAnyType getId() {
        return getPasswordHistoryId();
    }

    public Object clone() {
        // create a new instance of this object (a copy)
        return new PasswordHistoryHandle(this);
    }
    
    private int PasswordHistory_Id = 0;
}
