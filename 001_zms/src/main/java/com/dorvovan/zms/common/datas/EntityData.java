package com.dorvovan.zms.common.datas;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.EntityHandle;

import java.util.Hashtable;


/**
 * Base for entity objects whose handle is an EntityHandle.
 */
public abstract class EntityData extends BaseData
{
    static final long serialVersionUID = -2420207950336885598L;
    
    protected EntityData(EntityHandle handle, Hashtable ht)
    {
        super(handle, ht);
    }
    
 
    public EntityData()
    {
        super();
    }

    public EntityData(EntityData data)
    {
        super(data);
    }
    
   /** Returns the attribute list for the Nws object.
   		<br>Override if the attribute list for Data object and Nws object are different
   		<br>
	@return attribute list for Nws object
   */
    public Hashtable makeAttrListForNws(){
    	// Returns the attribute table itself, so callers changing it change this object's
    	// attributes.
    	return attrList;
        
    }
    
    public EntityHandle getEntityHandle() {
    	if (handle != null)
    		return (EntityHandle)(handle);
    	else
    		return null;
    }
    
    /**
     * Hook called after polling; subclasses override it, and the default does nothing.
     */
    public void postPoll () {
      // Do nothing
    }
}
