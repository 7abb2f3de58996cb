/*
 * Container node for LEA controllers. It wraps each data record in a CZFWLeaController child and
 * gives the group its template type, localized label and icons. It opts out of notifications in
 * two ways: it supplies no notification type string, and it reports the notification service as
 * off. No permission key is overridden here, so whatever CZFWContainer provides applies.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 *
 * <b>LeaControllerContainer</b> <br>
 *
 *-----------------------------------------------------------------------------
 * Class name:             CZFWLeaControllerContainer
 * <br>
 * Description:            cz framework LEA controller container.
 * <br>
 *-----------------------------------------------------------------------------
 */

public class CZFWLeaControllerContainer extends CZFWContainer
{
    public CZFWLeaControllerContainer(CZFWBaseObject parent)
    {
        // "LeaController" is the type key passed to CZFWContainer, and the same string is the
        // resource bundle key for the label.
        super("LeaController", parent);
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createInstance()
     */
    public CZFWBaseObject createInstance(BaseData data)
    {
        // The new controller gets this container as its parent.
        return new CZFWLeaController(data, this);
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateType()
     */
    public String getTemplateType()
    {
        return "LeaControllerTemplate";
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
     */
    public String createName()
    {
        return CZRResBundle.getString("properties.framework", "LeaController");
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getNotificationTypeString()
     */
    public String getNotificationTypeString()
    {
        // Returns null instead of a type string, so any caller of getNotificationTypeString on
        // this container has to cope with null.
        return null;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#isNotificationServiceEnabled()
     */
    public boolean isNotificationServiceEnabled()
    {
        // Together with the null type string above, this marks the container as taking no part in
        // notifications.
        return false;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initLargeIcon()
     */
    protected ImageIcon initLargeIcon()
    {
        // These icons are JPEG files, leacom32.jpg for large and leacom15.jpg for small, unlike
        // the GIF images used by the neighbouring containers.
        ImageIcon icon = CZRImageLoader.getImageIcon(
                "com/dorvovan/zms/cz/resources/images/",
                "leacom32.jpg");
        return icon;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initSmallIcon()
     */
    protected ImageIcon initSmallIcon()
    {
        ImageIcon icon = CZRImageLoader.getImageIcon(
                "com/dorvovan/zms/cz/resources/images/",
                "leacom15.jpg");
        return icon;
    }
}
