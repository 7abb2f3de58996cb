package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Handle for a role, carrying a numeric id and a name alongside the group id.
 */
public class RoleHandle extends EntityHandle
{

    /**
     * Default Constructor
     */
    public RoleHandle()
    {
        // The default name is the literal "Role", not null, and the role id starts at 0.
        this(0, "Role", null);
    } // end RoleHandle()

    /**
     * Constructor
     * 
     * @param groupId
     * @param roleName
     * @param parentHandle
     */
    public RoleHandle(int groupId, String roleName, EntityHandle parentHandle)
    {
        super("Role", groupId, parentHandle);

        // This constructor does not take a role id, so the id stays 0 until it is set or
        // extracted.
        this.roleName = roleName;
    } // end RoleHandle()

    /**
     * Constructor
     * 
     * @param handle
     */
    public RoleHandle(RoleHandle handle)
    {
        super(handle);

        // Both the id and the name are copied; the name String is shared with the source, which is
        // harmless because strings are immutable.
        this.roleId = handle.getHandleId();
        this.roleName = handle.getRole();
    }

    /**
     * Adds the type, role name, group id and role id entries, in that order, creating the table
     * when null.
     */
    protected Hashtable appendAttrList(Hashtable attrList)
    {
        if (null == attrList)
            attrList = new Hashtable();

        ZString z = getType();
        attrList.put(z.getAttrName(), z);

        z = getRoleName();
        attrList.put(z.getAttrName(), z);

        ZInteger zInt = getGroupId();
        attrList.put(zInt.getAttrName(), zInt);

        zInt = getRoleId();
        attrList.put(zInt.getAttrName(), zInt);

        return attrList;
    }

    /**
     * Each key is optional; a missing key keeps the current value, so extracting from an empty
     * table changes nothing.
     */
    public void extractSelfFromAttrList(Hashtable attrList)
    {
        ZInteger zInt = (ZInteger) attrList.get("Role_Group");
        if (null != zInt)
            groupId = zInt.getCurrentValue();

        zInt = (ZInteger) attrList.get("Role_Id");
        if (null != zInt)
            roleId = zInt.getCurrentValue();

        ZString z = (ZString) attrList.get("Role_Name");
        if (null != z)
            roleName = z.getCurrentValue();
    } // end extractSelfFromAttrList()

    /**
     * @param roleId
     *            the roleId to set
     */
    public void setRoleId(String roleId)
    {
        // Throws NumberFormatException on null or non-numeric input.
        this.roleId = Integer.parseInt(roleId);
    } // end setRoleId()

    /**
     * @param roleId
     *            The roleId to set
     */
    public void setRoleId(int roleId)
    {
        this.roleId = roleId;
    } // end setRoleId()

    /**
     * @return the roleId
     */
    public ZInteger getRoleId()
    {
        ZInteger z = new ZInteger("Role_Id");
        z.setCurrentValue(roleId);

        return z;
    } // end getRoleId()

    public ZAnyType getId()
    {
        return getRoleId();
    }

    public int getHandleId()
    {
        return roleId;
    }

    public void setHandleId(int roleId)
    {
        setRoleId(roleId);
    }

    /**
     * Wraps the name under the key "Role_Name", the same key that extractSelfFromAttrList reads.
     */
    public ZString getRoleName()
    {
        ZString role = new ZString("Role_Name");
        role.setCurrentValue(roleName);

        return role;
    } // end getRoleName()

    /**
     * @return the roleName
     */
    public String getRole()
    {
        return roleName;
    } // end getRole()

    /**
     * @param role
     *            The roleName to set
     */
    public void setRoleName(String role)
    {
        this.roleName = role;
    } // end setRoleName()

    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        // Starts with the parent class text, then appends the id and name, for example ",
        // roleId=3, roleName=admin".
        buf.append(super.toString());
        buf.append(", roleId=").append(roleId);
        buf.append(", roleName=").append(roleName);
        return buf.toString();
    }

    /**
     * Provides a copy of this object.
     * 
     * @return A copy of this object
     */
    public Object clone()
    {
        return new RoleHandle(this);
    }

    /**
     * Override standard finalize method to release the role name.
     * 
     * @throws java.lang.Throwable
     */
    public void finalize() throws Throwable
    {
        super.finalize();

        // Clears the name only after the parent cleanup has run.
        roleName = null;
    } // end finalize()

    private int roleId = 0;

    private String roleName = null;

    static final long serialVersionUID = -1258141378024077448L;
} // end class RoleHandle
