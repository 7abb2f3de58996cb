package com.dorvovan.zms.cz.framework.model.templates;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;

/**
 * Defines a template data
 *
 */
public class CZFWTemplate extends CZFWInstance
{
    /**
     * Create an instance of CZFWTemplate.
     * @param data a reference to the data.
     * @param parent a reference to the parent object.
     */
    public CZFWTemplate(BaseData data, CZFWBaseObject parent)
    {
        super(data, parent);
    }

    /**
     * Create an instance of CZFWTemplate.
     */
    public CZFWTemplate()
    {
        
    }
    
    /**
     * Returns the name of this instance to be used in the GUI.
     * @return template name.
     */
    public String createName()
    {
        // The data must be a CSTemplateData, or the cast throws ClassCastException.
        CSTemplateData template = (CSTemplateData)getData();
        return template.getTemplateName().getCurrentValueAsString();
    }

    /**
     * Returns the service name the should handle actions, such as Modify and Delete, for the object.
	 * @return service name
	 */
	public String getServiceType()
	{
		return "Config";
	}
    
    /**
     * Returns the permission key name to detemine what the user can do with
     * this object.
     * @return permission key name.
     */
    public String getPermissionKey()
    {
        return "Device";
    }

    /**
     * Determines if this object is modifiable.
     * @return <code>true</code> if this object is modifiable; otherwise cannot be modified.
     */
    public boolean isModifyApplicable()
    {
        // A template is modifyable only if it is a user created template.
        // Built-in templates are not modifyable at all.
        return ((CSTemplateData)getData()).getTemplateCategory().getCurrentValue() == 2;
    }

    /**
     * Determines if this object is deleteable.
     * @return <code>true</code> if this object can be deleted; otherwise cannot be deleted.
     */
    public boolean isDeleteApplicable()
    {
        // For template, delete is only enabled if it was created (meaning the
        // user added it) either from basic or advanced template
        return ((CSTemplateData)getData()).getTemplateCategory().getCurrentValue() == 2;
    }

    /**
     * Determines if this object can be viewed.
     * @return <code>true</code> if this object is viewable; otherwise it cannot be viewed.
     */
    public boolean isViewApplicable()
    {
        return true;
    }

    /**
     * Initializes graphics for this object.
     */
    protected void initGraphics()
    {
    }
    
    /**
     * Override this method to determine if this object supports the notification service. 
     * @return if this object supports the notification service.
     */
	public boolean isNotificationServiceEnabled()
	{
		return false;
	}

}
