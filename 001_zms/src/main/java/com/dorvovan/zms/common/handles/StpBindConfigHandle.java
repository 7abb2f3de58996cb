/*
 * Identifies an STP bind configuration of type "StpBindConfig" under a BridgeLogicalHandle.
 * appendAttrList writes type, group and id into an attribute table. extractSelfFromAttrList reads
 * only the id from such a table and takes the group from the parent chain instead. getId and
 * getHandleId both expose StpBindConfigId.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class StpBindConfigHandle extends EntityHandle {
    public StpBindConfigHandle() {
        // Null parent, group 0 and id 0. With no parent, extractSelfFromAttrList leaves the group
        // as it is.
        this(null,0,0);
    }
    
    public StpBindConfigHandle(BridgeLogicalHandle parent, int group, 
            int id) {
        super("StpBindConfig", group, parent);
        
        this.StpBindConfigId = id;        
    }

    // Copy constructor
    protected StpBindConfigHandle( StpBindConfigHandle handle )
    {
        super( handle );
        this.StpBindConfigId = handle.getHandleId();
    }
   
    protected Hashtable appendAttrList(Hashtable ht) {
        if(ht == null) {
            ht = new Hashtable(); // create new hashtable
        }
        
        ZString s = getType();
        ht.put( s.getAttrName(), s );
        ZInteger i = getGroupId();
        ht.put( i.getAttrName(), i );
        i = getStpBindConfigId();
        ht.put(i.getAttrName(), i );
        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht) {
    	// the group comes from the parent device, not from the attr list
    	if (this.parent != null) {
    		if (this.parent instanceof DeviceHandle) {
    			// A DeviceHandle parent supplies its own group.
    			this.groupId = this.parent.getGroup();
    		} else
    		if (this.parent instanceof BridgeLogicalHandle) {
    			// A BridgeLogicalHandle parent supplies its own parent's group, so that
    			// grandparent must be set. Any other parent type leaves groupId unchanged.
    			this.groupId = this.parent.parent.getGroup();
    		}
    	}
        // The id is read under "StpBindConfig_Id"; if the key is absent, the id is kept.
        ZInteger i = (ZInteger) ht.get(StpBindConfigIdAttrName);
        if(i != null)
            this.StpBindConfigId = i.getCurrentValue();
    }

    
    public void setStpBindConfigId(int id) 
    {
        this.StpBindConfigId = id;        
    }
    
    public ZInteger getStpBindConfigId() 
    {
        ZInteger z = new ZInteger(StpBindConfigIdAttrName);
        z.setCurrentValue(this.StpBindConfigId);
        return ( z );
    }    
    
    public ZAnyType getId() {        
        return getStpBindConfigId();
    }

    public int getHandleId() {        
        return this.StpBindConfigId;
    }

    public void setHandleId(int id) {
        setStpBindConfigId(id);
    }

    public Object clone() {
        return new StpBindConfigHandle(this);
    }
    
  
    //fields
    private int StpBindConfigId = 0;
    
    //attr names
    private final static String StpBindConfigIdAttrName = "StpBindConfig_Id";

    static final long serialVersionUID = 5331788105664580911L;
}
