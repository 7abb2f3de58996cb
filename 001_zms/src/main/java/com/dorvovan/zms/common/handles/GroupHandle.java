package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Entity handle for a group; the group number is the handle id, separate from the inherited
 * groupId.
 */
public class GroupHandle extends EntityHandle {
    public GroupHandle() {
        this(0, 0, null);
    } 

    /**
     * The first argument goes to EntityHandle as groupId, and the second is stored as groupNumber.
     */
    public GroupHandle(int groupId, int group, EntityHandle parentHandle) {
        super("Group", groupId, parentHandle);
        groupNumber = group;
    }

    /**
     * Constructor that takes a reference as input. This constructor
     * makes a deep copy of the object.
     * @param handle the reference handle.
     */
    protected GroupHandle(GroupHandle handle) {
        super(handle);
        // The group number is copied through getHandleId, which returns groupNumber.
        groupNumber = handle.getHandleId();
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
        // groupNumber is written under "Group_Id", while groupId goes under "Group_Group".
        i = getGroupNumber();
        ht.put(i.getAttrName(), i);
        return ht;
    }

    /**
     * Extracts the attributes associated with this class from the 
     * passed in Hashtable.
     * @param ht the Hashtable the attributes should be extracted from.
     */
    public void extractSelfFromAttrList (Hashtable ht) {    
        ZInteger i;
        // A missing key leaves that field unchanged; a value of another type raises
        // ClassCastException.
        i = (ZInteger)ht.get("Group_Group");
        if (i != null)
            this.groupId = i.getCurrentValue(); 

        // get the extra attributes for this class
        i = (ZInteger)ht.get("Group_Id");
        if (i != null)
            this.groupNumber = i.getCurrentValue();
    }
    
    public void setGroupNumber(int group) {
        groupNumber = group;
    }
    
    public void setGroupNumber(String group) {
        // Throws NumberFormatException on text that is not an int.
        groupNumber = Integer.parseInt(group);
    }

    public int getHandleId() {
        return groupNumber;
    }
    
    public void setHandleId(int id) {
        setGroupNumber(id);
    }
     
    public ZInteger getGroupNumber() {
        ZInteger zg = new ZInteger("Group_Id");
        zg.setCurrentValue(groupNumber);
        return zg;
    }
    
    public ZAnyType getId() {
        return getGroupNumber();
    }
    
    /**
     * Make a deep copy of the object.
     * 
     * @return a deep copy of the object.
     */
    public Object clone() 
    {
        return new GroupHandle(this);
    }
    
    private int groupNumber = 0;
    static final long serialVersionUID = -6585260252632400289L;
}
