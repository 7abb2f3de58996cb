/*
 * Identifies a SONET global configuration entity of type "SonetGlobalConfig" under a DeviceHandle,
 * by group and id. appendAttrList writes type, group and id into an attribute table.
 * extractSelfFromAttrList reads the group and id back, and getId returns the id as a ZInteger
 * named "SonetGlobalConfig_Id".
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class SonetGlobalConfigHandle extends EntityHandle {
    //constructors
    public SonetGlobalConfigHandle() {
        // The argument order here is group, id, parent, unlike handles that take the parent first;
        // all three are zero or null.
        this(0, 0, null);
    }

    public SonetGlobalConfigHandle(int groupId, int id, DeviceHandle parent) {
        super("SonetGlobalConfig", groupId, parent);
        sonetGlobalConfigId = id;
    }

    // copy constructor
    public SonetGlobalConfigHandle(SonetGlobalConfigHandle handle)
    {
        super( handle );
        sonetGlobalConfigId = handle.getHandleId();
    }

    protected Hashtable appendAttrList(Hashtable ht) {
        if(ht == null) {
            ht = new Hashtable(); // create new hashtable
        }
        
        // Type and group entries come from getType and getGroupId inherited from EntityHandle, so
        // their key names are set there. The id goes under "SonetGlobalConfig_Id".
        ZString s = getType();
        ht.put( s.getAttrName(), s );
        ZInteger i = getGroupId();
        ht.put( i.getAttrName(), i );
        i = getSonetGlobalConfigId();
        ht.put(i.getAttrName(), i );
        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht) {
        // The group is read under "SonetGlobalConfig_Group". Absent keys leave the fields
        // unchanged.
        ZInteger i = (ZInteger) ht.get("SonetGlobalConfig_Group");
        if(i != null)
            groupId = i.getCurrentValue();
        i = (ZInteger) ht.get(sonetGlobalConfigIdAttrName);
        if(i != null)
            sonetGlobalConfigId = i.getCurrentValue();
    }

    public void setSonetGlobalConfigId(String id)
    {
        // Non-numeric or null text makes Integer.parseInt throw NumberFormatException.
        sonetGlobalConfigId = Integer.parseInt( id );
    }
    
    public void setSonetGlobalConfigId(int id)
    {
        sonetGlobalConfigId = id;
    }
    
    public ZInteger getSonetGlobalConfigId() {
        ZInteger z = new ZInteger(sonetGlobalConfigIdAttrName);
        z.setCurrentValue( sonetGlobalConfigId );
        return( z );
    }
    
    public ZAnyType getId() {
        return getSonetGlobalConfigId();
    }
    
    public int getHandleId() {
        return sonetGlobalConfigId;
    }
    
    public void setHandleId(int id) {
        setSonetGlobalConfigId(id);
    }

    public void setParentHandle( DeviceHandle handle )
    {
        // Only the parent is replaced; the group and id are kept.
        this.parent = handle;
    }
    
    public Object clone() {
        return new SonetGlobalConfigHandle( this );
    }
    
    //fields
    private int sonetGlobalConfigId = 0;
    
    //attr names
    private final static String sonetGlobalConfigIdAttrName = "SonetGlobalConfig_Id";
    
    // serial version id
    static final long serialVersionUID = -2644008659142022897L;
}
