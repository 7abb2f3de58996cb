package com.dorvovan.zms.cz.framework.model.templates;

import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainerContainer;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * This root object manages templates.
 *
 */
public class CZFWTemplateRoot extends CZFWContainerContainer
{
    /**
     * Creates an instance of CZFWTemplateRoot.
     * @param type the object type this container should contain.
     * @param parent the parent of this container.
     */
    public CZFWTemplateRoot(String type, CZFWBaseObject parent)
    {
        super(type, parent);
    }
    
    /**
     * Returns a display text for this object
     */
    public String createName()
    {
         // The label comes from the framework resource bundle.
         return CZRResBundle.getString( "properties.framework",
                                        "Templates");
    }
    
    /**
     * Returns the permission key for utilizing with the user security.  The permission check
     * is done for every action to determine if this user can use this object.  Subclasses
     * must override this method to specify permission key name they required.
     * @return permission key name.
     */
    public String getPermissionKey()
    {
    	// This is not a real key, so permission checks are expected to deny every action on the
    	// root.
    	return "No Permissions allowed for this object";
    }
    
    /**
     * Initializes graphics for this object.
     */
    protected void initGraphics()
    {
    }
    
    /**
     * Loads the small icon.
     * @return the small icon.
     */
    protected ImageIcon initSmallIcon()
    {
        return null;
    }
    
    /**
     * Loads the large icon.
     * @return the large icon.
     */
    protected ImageIcon initLargeIcon()
    {
        return null;
    }
    
}
