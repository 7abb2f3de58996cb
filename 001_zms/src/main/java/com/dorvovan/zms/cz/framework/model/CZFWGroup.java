package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.ads.AdsData.ADSGroupData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.user.CZUser;

/**
 * CZFWGroup - Framework model object for a group
 * 
 * 
 */
public class CZFWGroup extends CZFWInstance
{
    /**
     * Default constructor. This should not be used except when creating an
     * object that requires a parameterless constructor.
     */
    public CZFWGroup()
    {
    }

    /**
     * Constructor. Initialize with the BaseData and related data objects.
     * 
     * @param data ADSGroupData BaseData
     * @param parent Parent of this object.
     */
    public CZFWGroup(BaseData data, CZFWBaseObject parent)
    {
        super(data, parent);
    }

    /**
     * getGroupId - Get the group id
     * 
     * @return int the group id
     */
    public int getGroupId()
    {
        // The data must be ADSGroupData. The id is read from the group number inside the group
        // handle.
        ADSGroupData deviceData = (ADSGroupData) getData();
        return(deviceData.getGroupHandle().getGroupNumber().getCurrentValue());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
     */
    public String createName()
    {
        ADSGroupData data = (ADSGroupData) getData();
        // The display name is the group name exactly as stored, with no prefix or suffix added.
        String name = data.getGroupName().getCurrentValueAsString();
        return (name);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getServiceType()
     */
    public String getServiceType()
    {
        return ("Admin");
    }
    
    /**
     * Groups can be viewed only by a super user. Every other user is refused, whatever the
     * permission key says.
     */
    public boolean isViewApplicable()
    {
        if (CZUser.instance.isSuperUser())
        {
            return true;
        }
        return false;
    }
    
    /**
     * Determines if Notification and AlarmView is applicable or not.
     * 
     * @return false.
     */
    public boolean isNotificationServiceEnabled()
    {
        // Groups take no part in notifications or the alarm view, which overrides the default of
        // true set in CZFWInstance.
        return false;
    }

    /**
     * Determines if modifying this object instance is applicable.
     * 
     * @return true if the modify operation is applicable.
     */
    public boolean isModifyApplicable()
    {
        // Modifying a group is also limited to super users.
        if (CZUser.instance.isSuperUser())
        {
            return true;
        }
        return false;
    }

    /**
     * Determines if deleting this object instance is applicable.
     * 
     * @return true if the deleting operation is applicable.
     */
    public boolean isDeleteApplicable()
    {
        // Deleting a group is likewise limited to super users.
        if (CZUser.instance.isSuperUser())
        {
            return true;
        }
        return false;
    }
    
    /**
     * @return the warning string for the delete operation.
     */
    public String getDeleteMessage()
    {
        // The warning text is looked up under the "DeleteGroup" key and shown before a delete goes
        // ahead.
        String warningStr = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                "properties.delete", "DeleteGroup");
        
        return warningStr;
    }


    protected void initGraphics()
    {
    }
}
