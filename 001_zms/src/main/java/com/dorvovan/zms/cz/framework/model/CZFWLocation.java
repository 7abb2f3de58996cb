/*
 * Model node for one bay location. Its label combines a localized "Bay" prefix with the location
 * id read from its LocationHandle. Its graphics come from a delegate built by
 * CZFWLocationGDelegateFactory during initGraphics, which is kept in a field and also registered
 * with the base class. The node auto-expands, and modify, delete and view are each reported as not
 * applicable.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.LocationHandle;
import com.dorvovan.zms.cz.framework.graphics.location.CZFWLocationGDelegate;
import com.dorvovan.zms.cz.framework.graphics.location.CZFWLocationGDelegateFactory;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * An CZFW location object is an CFW instance.
 * <br>
 *-----------------------------------------------------------------------------
 * Class name:             CZFWLocation
 * <br>
 * Description:            A CZFW location object class
 * <br>
 *-----------------------------------------------------------------------------
 */

public class CZFWLocation extends CZFWInstance 
{
	/**
	 * Stays null until initGraphics runs, so getGDelegate returns null before then.
	 */
	private CZFWLocationGDelegate gDelegate;
		
	public CZFWLocation(BaseData data, CZFWBaseObject parent)
    {
        super(data, parent);
    }
	
	public CZFWLocation()
    {
        super();
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
     */
    public String createName()
    {
    	// The prefix is fetched first so it serves both the handle-less label and the full one.
    	String bay = CZRResBundle.getString("properties.framework", "Bay");
        
        LocationHandle handle = (LocationHandle)getHandle();
        String id = null;
        // Without a handle there is no id to read, so the label falls back to the prefix alone.
        if (handle != null)
        {
            id = handle.getLocationId().getCurrentValueAsString();
        }
        else
        {
            return bay;
        }
        
        // For example, if the bundle gives "Bay" and the id reads 4, the label is "Bay 4".
        return bay + " " + id;
    }
    
    /* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getGDelegate()
	 */
	public CZFWLocationGDelegate getGDelegate()
	{
		// The covariant return type lets callers use the location-specific delegate without
		// casting.
		return gDelegate;
	}
	
	public String getServiceType()
    {
        return "Config";
    }
	
	public String getAlarmEventString()
    {
        return "Location_AlarmEvent";
    }
	
	/* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initGraphics()
     */
    protected void initGraphics()
    {
    	// The factory picks the delegate by this node's object type. Passing it to
    	// setBaseGDelegate lets the base class and getGDelegate share the same instance.
    	gDelegate = CZFWLocationGDelegateFactory.instance().create(this, getObjectType());
    	this.setBaseGDelegate(gDelegate);
    }
    
    public boolean autoExpandMe()
    {
        return true;
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#isModifyApplicable()
     */
    public boolean isModifyApplicable()
    {
        // This node reports modify as not applicable, and the two overrides below do the same for
        // delete and view.
        return false;
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#isDeleteApplicable()
     */
    public boolean isDeleteApplicable()
    {
        return false;
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#isViewApplicable()
     */
    public boolean isViewApplicable()
    {
        return false;
    }
}
