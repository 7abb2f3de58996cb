/*
 * Identifies a password blacklist entry by a group id and an integer id, with an optional parent
 * entity handle. appendAttrList adds the type, group and id to an attribute table.
 * extractSelfFromAttrList reads the group back from "PasswordBlacklist_Group" and the id from
 * "PasswordBlacklist_Id". getHandleId returns the id as an int, and getId returns it wrapped as a
 * ZInteger.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class PasswordBlacklistHandle extends EntityHandle {

    /**
     * The defaults are group 0, id 0 and no parent.
     */
    public PasswordBlacklistHandle() {
        this(0, 0, null);
    }

    public PasswordBlacklistHandle(int groupId, int id, EntityHandle parentHandle) {
        super("PasswordBlacklist", groupId, parentHandle);
        PasswordBlacklist_Id = id;
    }

    public PasswordBlacklistHandle(PasswordBlacklistHandle handle) {
        super(handle);
        PasswordBlacklist_Id = handle.getHandleId();
    }

    /**
     * A null table is replaced by a new one. Entries are keyed by attribute name, so an existing
     * entry with the same name is overwritten.
     */
    protected Hashtable appendAttrList(Hashtable ht) {
        if (ht == null) {
            ht = new Hashtable();
        }

        ZString s = getType();
        ht.put(s.getAttrName(), s);

        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);

        i = getPasswordBlacklistId();
        ht.put(i.getAttrName(), i);

        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht) {
        // A missing entry leaves the matching field as it is. An entry that is not a ZInteger
        // throws ClassCastException.
        ZInteger i = (ZInteger)ht.get("PasswordBlacklist_Group");
        if (i != null) {
            this.groupId = i.getCurrentValue();
        }

        i = (ZInteger)ht.get("PasswordBlacklist_Id");
        if (i != null) {
            this.PasswordBlacklist_Id = i.getCurrentValue();
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for null or non-numeric text, and the id then
     * keeps its old value.
     */
    public void setPasswordBlacklistId(String id) {
        PasswordBlacklist_Id = Integer.parseInt(id);
    }

    public void setPasswordBlacklistId(int id) {
        this.PasswordBlacklist_Id = id;
    }

    public ZInteger getPasswordBlacklistId() {
        ZInteger zop = new ZInteger("PasswordBlacklist_Id");
        zop.setCurrentValue(PasswordBlacklist_Id);
        return zop;
    }

    public int getHandleId() {
        return PasswordBlacklist_Id;
    }

    public void setHandleId(int id) {
        setPasswordBlacklistId(id);
    }
   
    public ZAnyType getId() {
        return getPasswordBlacklistId();
    }

    public Object clone() {
        // create a new instance of this object (a copy)
        return new PasswordBlacklistHandle(this);
    }
    
    private int PasswordBlacklist_Id = 0;
}
