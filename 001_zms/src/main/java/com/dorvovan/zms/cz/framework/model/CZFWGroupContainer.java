package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.ImageIcon;

/**
 * CZFWGroupContainer - Model container for all existing groups
 * 
 * 
 */
public class CZFWGroupContainer extends CZFWContainer
{
    /**
     * 
     * Constructor.
     * 
     * @param parent Parent for this container.
     */
    public CZFWGroupContainer(CZFWBaseObject parent)
    {
        // "Group" is used both as the container type and as the permission key.
        super("Group", parent);
    }

    /**
     * Determines if adding an object instance is applicable.
     * 
     * @return true if the add operation is applicable.
     */
    public boolean isAddApplicable()
    {
        // Only a super user may add a group, which matches the checks on the group instances
        // themselves.
        if (CZUser.instance.isSuperUser())
        {
            return true;
        }
        return false;
    }

    /**
     * Determines if this container with auto-expand or not.
     * 
     * @return true The container will auto-expand.
     */
    public boolean autoExpandMe()
    {
        // The groups container always expands itself in the tree.
        return true;
    }

    /**
     * Instantiates an instance of the model object CZFWGroup.
     * 
     * @param data BaseData instance for the new instance.
     * @return CZFWBaseObject for new instance.
     */
    public CZFWBaseObject createInstance(BaseData data)
    {
        CZFWGroup group = new CZFWGroup(data, this);
        return (group);
    }

    /**
     * Get the key that should be used to check permissions for this Node.
     * 
     * @return String key
     */
    public String getPermissionKey()
    {
        return ("Group");
    }

    /**
     * Get the ZMS service this object belongs to.
     * 
     * @return service type.
     */
    public String getServiceType()
    {
        return ("Admin");
    }

    /**
     * A null template type means no configuration template is linked to this container.
     */
    public String getTemplateType()
    {
        return (null);
    }

    /**
     * Get the notification type string for this container.
     * 
     * @return null.
     */
    public String getNotificationTypeString()
    {
        // The notification type is null because group notifications are turned off.
        return (null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWNode#initSmallIcon()
     */
    protected ImageIcon initSmallIcon()
    {
        ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "group.gif");
        return (icon);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWNode#initLargeIcon()
     */
    protected ImageIcon initLargeIcon()
    {
        ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "group32.gif");
        return (icon);
    }

    /**
     * Determines if Notification and AlarmView is applicable or not.
     * 
     * @return false.
     */
    public boolean isNotificationServiceEnabled()
    {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createName()
     */
    public String createName()
    {
        return (CZRResBundle.getString("properties.framework", "Groups"));
    }

    /**
     * Return the attribute to use for sorting newly added children to the
     * container.
     * 
     * @return - The name of the attribute.
     */
    public String getSortAttr()
    {
        // Sorting uses GroupName, the same attribute that createName shows on each group.
        return ("GroupName");
    }

}
