/*
 * Abstract base for handles of physical entities placed under cards, devices or other physical
 * entities. Each instance records its depth in a run of nested physical handles as level. Every
 * attribute name it builds or reads for type, group and id ends with that level, for example
 * "Physical_Id_2", so nested physical handles use different keys. The id is stored in the
 * inherited interfaceId field. Each parent-taking constructor sets level right after the
 * superclass call, and the level-suffixed names depend on it.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public abstract class PhysicalHandle extends InterfaceHandle {

    /**
     * The constructor overloads differ only in the parent's static type. Each passes the parent up
     * and derives level from it.
     */
    protected PhysicalHandle(String type, int groupId, int physicalId, CardHandle handle) {
        super(type, groupId, physicalId, handle);
        setLevel(handle);
    }
    
    protected PhysicalHandle(String type, int groupId, int physicalId, DeviceHandle handle) {
        super(type, groupId, physicalId, handle);
        setLevel(handle);
    }
    
    protected PhysicalHandle(String type, int groupId, int physicalId, PhysicalHandle handle) {
        super(type, groupId, physicalId, handle);
        setLevel(handle);
    }
    
    protected PhysicalHandle(String type, int groupId, int physicalId, EntityHandle handle) {
        super(type, groupId, physicalId, handle);
        setLevel(handle);
    }

    protected PhysicalHandle(PhysicalHandle handle) {
        super(handle);
    }

    /**
     * Writes type, group and id under level-suffixed names; a null table is replaced by a new one.
     */
    protected Hashtable appendAttrList(Hashtable ht) {
        if (ht == null) {
            ht = new Hashtable();
        }

        ZString s = getType();
        ht.put(s.getAttrName(), s);

        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);

        i = getPhysicalId();
        ht.put(i.getAttrName(), i);

        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht) {

        // Get the physical group and id attribute names based on its level in the hierarchy
        StringBuffer buf = new StringBuffer();
        // With level 2 the keys read are "Physical_Group_2" and "Physical_Id_2". A missing entry
        // leaves groupId or interfaceId unchanged.
        buf.append("Physical").append("_Group");
        buf.append("_").append(level);

        ZInteger i = (ZInteger)ht.get(buf.toString());
        if (i != null) {
            this.groupId = i.getCurrentValue();
        }

        buf = new StringBuffer();
        buf.append("Physical").append("_Id");
        buf.append("_").append(level);
        i = (ZInteger)ht.get(buf.toString());
        if (i != null) {
            this.interfaceId = i.getCurrentValue();
        }
    }

    /**
     * Overrides the inherited type attribute so its name carries the level, e.g.
     * "Physical_Type_1".
     */
    public ZString getType() {
        StringBuffer buf = new StringBuffer();
        buf.append("Physical").append("_Type");
        buf.append("_").append(level);
        ZString z = new ZString(buf.toString());
        z.setCurrentValue(type);
        return z;
    }

    public ZInteger getGroupId() {
        StringBuffer buf = new StringBuffer();
        buf.append("Physical").append("_Group");
        buf.append("_").append(level);
        ZInteger z = new ZInteger(buf.toString());
        z.setCurrentValue(groupId);
        return z;
    }

    public ZInteger getPhysicalId() {
        StringBuffer buf = new StringBuffer();
        buf = new StringBuffer();
        buf.append("Physical").append("_Id");
        buf.append("_").append(level);
        ZInteger z = new ZInteger(buf.toString());
        z.setCurrentValue(interfaceId);
        return z;
    }

    /**
     * NumberFormatException from parseInt leaves interfaceId unchanged.
     */
    public void setPhysicalId(String id) {
        interfaceId = Integer.parseInt(id);
    }
    
    public void setPhysicalId(int physId) {
        this.interfaceId = physId;
    }

    public String getIdAttrName(){
        // A capacity of 13 fits "Physical_Id_" (12 characters) plus a one-digit level; the buffer
        // grows if the level has more digits.
        StringBuffer buf = new StringBuffer(13);
        buf.append("Physical").append("_Id");
        buf.append("_").append(level);
        return buf.toString();
    }
    
    public String getGroupAttrName(){
        // A capacity of 16 fits "Physical_Group_" (15 characters) plus a one-digit level.
        StringBuffer buf = new StringBuffer(16);
        buf.append("Physical").append("_Group");
        buf.append("_").append(level);
        return buf.toString();
    }

    public int getLevel() {
        return level;
    }

    protected void setLevel(EntityHandle parentHandle) {
        this.level = PhysicalHandle.getLevel(parentHandle);
    }

    /**
     * Starts at 1 for the new handle and adds one for each ancestor, beginning with eh, whose type
     * string contains "Physical", stopping at the first that does not. For a card parent the
     * result is 1. For a physical parent that sits under a card it is 2. A null eh gives 1.
     */
    public static int getLevel(EntityHandle eh) {

        int level = 1;
        EntityHandle parent = eh;
        if (parent != null) {
            while ( parent != null &&
                    parent.getTypeAsString().indexOf("Physical") > -1) {
                level++;
                parent = parent.getParentHandle();
            }
        }

        return level;
    }

    /**
     * Nesting depth used as the suffix of every attribute name; setLevel assigns it.
     */
    protected int level;
    static final long serialVersionUID = -7304808111594548819L;
}
