/*
 * Container node for ISDN-SIG objects. It builds a CZFWIsdnSig child for each data record and
 * answers template requests with a freshly built RootHandle and the "IsdnSigTemplate" type. It
 * reports the notification service as off and supplies a localized label plus the generic device
 * icons.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * An CZFW ISDN-SIG container is an CFW container.
 *<br>
 *-----------------------------------------------------------------------------
 * Class name:             CZFWIsdnSigContainer
 *<br>
 * Description:            A CZFW ISDN-SIG container class
 *<br>
 *-----------------------------------------------------------------------------
 */

public class CZFWIsdnSigContainer extends CZFWContainer 
{
    public CZFWIsdnSigContainer(CZFWBaseObject parent)
    {
        // The type key and the permission key share the string "IsdnSig".
        super("IsdnSig", parent);
    }

    public String getPermissionKey()
    {
        return "IsdnSig";
    }

    public CZFWBaseObject createInstance(BaseData data)
    {
        // The child is created with this container as its parent.
        return new CZFWIsdnSig(data, this);
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateListHandle()
     */
    public BaseHandle getTemplateListHandle()
    {
        // A new RootHandle is built on every call, rather than a handle belonging to this node.
        return new RootHandle();
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateType()
     */
    public String getTemplateType()
    {
        return "IsdnSigTemplate";
    }

    public String createName()
    {
        return CZRResBundle.getString("properties.framework", "IsdnSig");
    }
    
    /**
     *
     *<br><br>Description: Is the notification service enabled on this container?
     * return false
     */
    public boolean isNotificationServiceEnabled()
    {
        // Reports the notification service as off for this container, whatever the CZFWContainer
        // default is.
        return false;
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initLargeIcon()
     */
    protected ImageIcon initLargeIcon()
    {
        // The large icon is device32.gif and the small one is device.gif, the same pair used by
        // the IUA server and LEA relay port containers.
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
