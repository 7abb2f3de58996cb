package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZFW location container.
 *<br>
 *-----------------------------------------------------------------------------
 * Class name:             CZFWLocationContainer
 *<br>
 * Description:            A class for CZFW location container
 *<br>
 *-----------------------------------------------------------------------------
 */
public class CZFWLocationContainer extends CZFWContainer
{
    /**
     * Container of bay locations; it has no template, does not allow add, and skips alarm state
     * registration here.
     */
    public CZFWLocationContainer(CZFWBaseObject parent)
    {
        // The "Location" type string matches the permission key below.
        super("Location", parent);
    }

    public String getPermissionKey()
    {
        return "Location";
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createInstance()
     */
    public CZFWBaseObject createInstance(BaseData data)
    {
        return new CZFWLocation(data, this);
    }

    public String getTemplateType()
    {
        // With no template type, no template applies to locations.
        return null;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
     */
    public String createName()
    {
        return CZRResBundle.getString("properties.framework",
                "Bays");
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getAlarmStateString()
     */
    public String getAlarmStateString()
    {
        // Alarm state is matched on this fixed string.
        return "Location_AlarmState";
    }
    
    /**
     *
     *<br><br>Description: Alarm state notifications are not registered at
     *this container level, so the method is overridden and left empty.
     */
    public void registerForAlarmStateNotifications()
    {
        // This empty body leaves out the alarm state registration the parent class would otherwise
        // do.
        return;
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#isAddApplicable()
     */
    public boolean isAddApplicable()
    {
        // Returning false hides the add action for bays.
        return false;
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initSmallIcon()
     */
    protected ImageIcon initSmallIcon()
    {
        ImageIcon icon = CZRImageLoader.getImageIcon(
                "com/dorvovan/zms/cz/resources/images/",
                "shelf.gif");
        return icon;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initLargeIcon()
     */
    protected ImageIcon initLargeIcon()
    {
        // The large icon reuses the small shelf image.
        ImageIcon icon = CZRImageLoader.getImageIcon(
                "com/dorvovan/zms/cz/resources/images/",
                "shelf.gif");
        return icon;
    }
}
