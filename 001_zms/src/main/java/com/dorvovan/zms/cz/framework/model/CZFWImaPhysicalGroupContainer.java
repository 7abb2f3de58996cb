package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZFWImaPhysicalGroupContainer - Model container for IMA physical group objects.
 * 
 */
public class CZFWImaPhysicalGroupContainer extends CZFWContainer
{
    /**
     * 
     * Constructor.
     * 
     * @param parent Parent for this container.
     */
    public CZFWImaPhysicalGroupContainer(CZFWBaseObject parent)
    {
        // The container type "Ima_PhysicalGroup" differs from the permission key "ImaGroup" and
        // from the model factory type "imaPhysicalGroup".
        super("Ima_PhysicalGroup", parent);
    }
        
    /**
     * Get the key that should be used to check permissions for this Node.
     * 
     * @return String key
     */
    public String getPermissionKey()
    {
        return( "ImaGroup" );
    }
    
    /**
     * Determines if this container with auto-expand or not.
     * 
     * @return true The container will auto-expand.
     */
    public boolean autoExpandMe()
    {
        return true;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createName()
     */
    public String createName()
    {
        String name = CZRResBundle.getString("properties.framework", "ImaPhysicalGroup");
        return( name );
    }

    /**
     * Instantiates an instance of the model object CZFWImaPhysicalGroup.
     * 
     * @param data BaseData instance for the new instance.
     * @return CZFWBaseObject for new instance.
     */
    public CZFWBaseObject createInstance(BaseData data)
    {
        CZFWImaPhysicalGroup obj = new CZFWImaPhysicalGroup( data, this );
        // Graphics are set up as soon as each instance is created, because the instances are
        // physical objects shown in the graphics view.
        obj.graphicsInit();
        return( obj );
    }

    /**
     * Get the type to use when getting a graphics model for a container of
     * model objects.
     * 
     * @return The graphics type.
     */
    public String getGraphicsType()
    {
        // Graphics are looked up under the "Physical" type, the same as the super type reported by
        // the instances.
        return ("Physical");
    }
    
    /**
     * IMA groups cannot be added from this container.
     */
    public boolean isAddApplicable()
    {
        return false;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWNode#initSmallIcon()
     */
    protected ImageIcon initSmallIcon()
    {
        ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ig.gif");
        return( icon );
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWNode#initLargeIcon()
     */
    protected ImageIcon initLargeIcon()
    {
        ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ig.gif");
        return( icon );
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWNode#getTemplateType()
     */
    public String getTemplateType()
    {
        // Both the template type and the notification type are null, so this container has no add
        // template and no notification type.
        return( null );
    }
    
    /**
     * getNotificationTypeString
     * 
     * @return null 
     */
    public String getNotificationTypeString()
    {
        return (null);
    }

    /**
     * Get the type to use when creating a model for a container of model
     * objects.
     * 
     * @return The model factory type.
     */
    public String getModelFactoryType()
    {
        return ("imaPhysicalGroup");
    }    

    /**
     * A non-null alarm state string makes the child instances alarmable, as checked by
     * CZFWInstance.isAlarmable.
     */
    public String getAlarmStateString()
    {
        return "Physical_AlarmState";
    }   
    
    /**
     * Return the attribute to use for sorting newly added children to the
     * container.
     * 
     * @return - The name of the attribute.
     */
    public String getSortAttr()
    {
        // New children are sorted by ifTypePortId.
        return ("ifTypePortId");
    }
    
}
