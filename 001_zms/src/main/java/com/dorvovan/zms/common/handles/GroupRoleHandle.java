package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Entity handle for a group role, identified by a role name rather than a number.
 */
public class GroupRoleHandle extends EntityHandle {
    public GroupRoleHandle() {
        // The default role name is the type string "GroupRole".
        this(0, "GroupRole", null);
    } 

    public GroupRoleHandle(int groupId, String name, EntityHandle parent) {
        super("GroupRole", groupId, parent);
        roleName = name;
    }

    /**
     * Constructor that takes a reference as input. This constructor
     * makes a deep copy of the object.
     * @param handle the reference handle.
     */
    public GroupRoleHandle(GroupRoleHandle handle) {
        super(handle);
        // The role name is copied by reference; String is immutable, so the copy does not share
        // mutable state.
        roleName = handle.getRole();
    }

    /**
     * Adds the attributes associated with this object to the passed in
     * Hashtable, creating a new Hashtable if none is given.
     * @param ht the Hashtable that should be appended.
     * @return the updated Hashtable. 
     */
    protected Hashtable appendAttrList (Hashtable ht) {
        if (ht == null)
            ht = new Hashtable();
        ZString s = getType();
        ht.put(s.getAttrName(), s);

        // append the extra attributes for this class
        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);
        // The role name is written as a string attribute under "GroupRole_Id".
        s = getRoleName();
        ht.put(s.getAttrName(), s);
        return ht;
    }

    /**
     * Extracts the attributes associated with this class from the 
     * passed in Hashtable.
     * @param ht the Hashtable the attributes should be extracted from.
     */
    public void extractSelfFromAttrList (Hashtable ht) {    
        ZInteger i;
        ZString s;

        // get the groupId for this object
        i = (ZInteger)ht.get("GroupRole_Group");
        if (i != null)
            this.groupId = i.getCurrentValue(); 

        // get the extra attributes for this class
        s = (ZString)ht.get("GroupRole_Id");
        if (s != null)
            this.roleName = s.getCurrentValue();
    }

    public void setRoleName(String name) {
        roleName = name;
    }
    
    public ZString getRoleName() {
        ZString z = new ZString("GroupRole_Id");
        z.setCurrentValue(roleName);
        return z;
    }

    public String getRole() {
        return roleName;
    }

    public ZAnyType getId() {
        return getRoleName();
    }
    
    /**
     * The role has no numeric id, so this always returns 0.
     */
    public int getHandleId() {
        return 0;
    }
    
    /**
     * Does nothing, since the role is keyed by name; use setRoleName to change it.
     */
    public void setHandleId(int id) {

    }

    /**
     * Make a deep copy of the object.
     * 
     * @return a deep copy of the object.
     */
    public Object clone() 
    {
        return new GroupRoleHandle(this);
    }
    
    
    public void finalize () 
    throws Throwable 
    {
    	super.finalize();
        roleName = null;
    }


    private String    roleName = null;
   
    static final long serialVersionUID = 3108785185840355060L;
}
