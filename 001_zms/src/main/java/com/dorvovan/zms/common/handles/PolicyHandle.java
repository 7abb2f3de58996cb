/*
 * Identifies a policy by a group id and an integer id, optionally under a parent entity handle.
 * appendAttrList writes type, group and id into a table. extractSelfFromAttrList reads the group
 * from "Policy_Group" and the id from "Policy_Id", which is the name getPolicyId uses. getHandleId
 * returns the id as an int and getId returns it wrapped as a ZInteger.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class PolicyHandle extends EntityHandle {
	
    /**
     * Group 0, id 0 and no parent.
     */
    public PolicyHandle() {
        this(0, 0, null);
    }
    
    public PolicyHandle(int groupId, int id, EntityHandle parentHandle) {
        super("Policy", groupId, parentHandle);
        this.policyId = id;
    }
    
    public PolicyHandle(PolicyHandle handle) {
        super(handle);
        this.policyId = handle.getHandleId();
    }
    
    /**
     * Works on a new table when passed null; each put replaces any entry with the same attribute
     * name.
     */
    protected Hashtable appendAttrList(Hashtable ht) {
        if (ht == null) {
            ht = new Hashtable();
        }
        
        ZString s = getType();
        ht.put(s.getAttrName(), s);
        
        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);
        
        i = getPolicyId();
        ht.put(i.getAttrName(), i);

        return ht;
    }
    
    public void extractSelfFromAttrList(Hashtable ht) {
        // A missing entry leaves the field unchanged, and a non-ZInteger entry throws
        // ClassCastException.
        ZInteger i = (ZInteger)ht.get("Policy_Group");
        if (i != null) {
            this.groupId = i.getCurrentValue();
        }

        i = (ZInteger)ht.get("Policy_Id");
        if (i != null) {
            this.policyId = i.getCurrentValue();
        }
    }
    
    /**
     * NumberFormatException from parseInt leaves policyId at its previous value.
     */
    public void setPolicyId(String id) {
        policyId = Integer.parseInt(id);
    }

    public void setPolicyId(int id) {
        this.policyId = id;
    }

    public ZInteger getPolicyId() {
        ZInteger zop = new ZInteger("Policy_Id");
        zop.setCurrentValue(policyId);
        return zop;
    }

    public int getHandleId() {
        return policyId;
    }

    public void setHandleId(int id) {
        setPolicyId(id);
    }

    public ZAnyType getId() {
        return getPolicyId();
    }

    public Object clone() {
        // create a new instance of this object (a copy)
        return new PolicyHandle(this);
    }
    
    private int policyId = 0;
    
    static final long serialVersionUID = 5798784844015251676L;
}
