package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * An CZFW IUA server container is an CFW container.
 *<br>
 *-----------------------------------------------------------------------------
 * Class name:             CZFWIuaServerContainer
 *<br>
 * Description:            A CZFW IUA server container class
 *<br>
 *-----------------------------------------------------------------------------
 */

public class CZFWIuaServerContainer extends CZFWContainer 
{
    /**
     * Container for IUA servers; notifications are turned off at this level.
     */
    public CZFWIuaServerContainer(CZFWBaseObject parent)
    {
        super("IuaServer", parent);
    }

    public String getPermissionKey()
    {
        return "IuaServer";
    }

    public CZFWBaseObject createInstance(BaseData data)
    {
        return new CZFWIuaServer(data, this);
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateListHandle()
     */
    public BaseHandle getTemplateListHandle()
    {
        // Templates are listed from a fresh RootHandle rather than from this container's own
        // handle.
        return new RootHandle();
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateType()
     */
    public String getTemplateType()
    {
        // Templates for new servers are looked up under this type name.
        return "IuaServerTemplate";
    }

    public String createName()
    {
        return CZRResBundle.getString("properties.framework", "IuaServer");
    }
    
    /**
     *
     *<br><br>Description: Is the notification service enabled on this container?
     * return false
     */
    public boolean isNotificationServiceEnabled()
    {
        // Returning false keeps this container out of the notification service.
        return false;
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initLargeIcon()
     */
    protected ImageIcon initLargeIcon()
    {
        ImageIcon icon = CZRImageLoader.getImageIcon(
                "com/dorvovan/zms/cz/resources/images/",
                "device32.gif");
        return icon;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initSmallIcon()
     */
    protected ImageIcon initSmallIcon()
    {
        ImageIcon icon = CZRImageLoader.getImageIcon(
                "com/dorvovan/zms/cz/resources/images/",
                "device.gif");
        return icon;
    }
}
