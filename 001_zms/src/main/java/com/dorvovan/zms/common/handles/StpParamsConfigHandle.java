/*
 * Identifies an STP parameters configuration of type "StpParamsConfig" under a DeviceHandle, by
 * group and id. appendAttrList writes type, group and id into an attribute table, and
 * extractSelfFromAttrList reads the group and id back from such a table. getId and getHandleId
 * both expose StpParamsConfigId.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class StpParamsConfigHandle extends EntityHandle {
    public StpParamsConfigHandle() {
        // Null parent, group 0 and id 0.
        this(null,0,0);
    }
    
    public StpParamsConfigHandle(DeviceHandle parent, int group, 
            int id) {
        super("StpParamsConfig", group, parent);
        
        this.StpParamsConfigId = id;        
    }

    // Copy constructor
    protected StpParamsConfigHandle( StpParamsConfigHandle handle ) {
        super( handle );
        this.StpParamsConfigId = handle.getHandleId();
    }
   
    protected Hashtable appendAttrList(Hashtable ht) {
        if(ht == null) {
            ht = new Hashtable(); // create new hashtable
        }

        // Type and group keys come from the inherited getType and getGroupId. The id goes under
        // "StpParamsConfig_Id".
        ZString s = getType();
        ht.put( s.getAttrName(), s );
        ZInteger i = getGroupId();
        ht.put( i.getAttrName(), i );
        i = getStpParamsConfigId();
        ht.put(i.getAttrName(), i );
        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht) {
        // The group is read under "StpParamsConfig_Group". Absent keys keep the current values.
        ZInteger i = (ZInteger) ht.get("StpParamsConfig_Group");
        if(i != null)
            groupId = i.getCurrentValue();
        i = (ZInteger) ht.get(StpParamsConfigIdAttrName);
        if(i != null)
            this.StpParamsConfigId = i.getCurrentValue();
    }

    
    public void setStpParamsConfigId(int id) {
        this.StpParamsConfigId = id;        
    }
    
    public ZInteger getStpParamsConfigId() {
        ZInteger z = new ZInteger(StpParamsConfigIdAttrName);
        z.setCurrentValue(this.StpParamsConfigId);
        return ( z );
    }    
    
    public ZAnyType getId() {        
        return getStpParamsConfigId();
    }

    public int getHandleId() {        
        return this.StpParamsConfigId;
    }

    public void setHandleId(int id) {
        setStpParamsConfigId(id);
    }

    public Object clone() {
        return new StpParamsConfigHandle(this);
    }
    
  
    //fields
    private int StpParamsConfigId = 0;
    
    //attr names
    private final static String StpParamsConfigIdAttrName = "StpParamsConfig_Id";

    static final long serialVersionUID = 5331788105664580911L;
}
