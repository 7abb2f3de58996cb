package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZFW LEA relay port container.
 *<br>
 *-----------------------------------------------------------------------------
 * Class name:             CZFWLeaRelayPortContainer
 *<br>
 * Description:            A class for CZFW LEA relay port container
 *<br>
 *-----------------------------------------------------------------------------
 */
public class CZFWLeaRelayPortContainer extends CZFWContainer
{
    /**
     * Container for LEA relay ports; it expands on its own, does not allow add, and has
     * notifications turned off.
     */
    public CZFWLeaRelayPortContainer(CZFWBaseObject parent)
    {
        super("LeaRelayPort", parent);
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createInstance()
     */
    public CZFWBaseObject createInstance(BaseData data)
    {
        // Each port gets this container as its parent.
        return new CZFWLeaRelayPort(data, this);
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#autoExpandMe()
     */
    public boolean autoExpandMe()
    {
        // Returning true opens this container in the tree without the user expanding it.
        return true;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateType()
     */
    public String getTemplateType()
    {
        // A template type is still given even though add is turned off.
        return "LeaRelayPortTemplate";
    }
    
    /**
     *
     *<br><br>Description: Relay ports cannot be added from this container.
     */
    public boolean isAddApplicable()
    {
        // Returning false hides the add action for relay ports here.
        return false;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
     */
    public String createName()
    {
        return CZRResBundle.getString("properties.framework",
                "LeaRelayPort");
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getNotificationTypeString()
     */
    public String getNotificationTypeString()
    {
        // No notification type string is given, which matches the disabled notification service
        // below.
        return null;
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
