/*
 * Container node for line groups. It turns each data record into a CZFWLineGroup child, whose own
 * createName returns an empty string. It supplies the template type, permission key, a dedicated
 * pair of line group icons and the localized group label.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * An CZFW line group container is an CZFW container.
 * <br>
 *-----------------------------------------------------------------------------
 * Class name:             CZFWLineGroupContainer
 * <br>
 * Description:            CZFW line group container
 * <br>
 *-----------------------------------------------------------------------------
 */

public class CZFWLineGroupContainer extends CZFWContainer
{
    public CZFWLineGroupContainer(CZFWBaseObject parent)
    {
        // "LineGroup" serves as the type key, the permission key and the bundle key for the label.
        super("LineGroup", parent);
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createInstance()
     */
    public CZFWBaseObject createInstance(BaseData data)
    {
        // The new line group gets this container as its parent.
        return new CZFWLineGroup(data, this);
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateType()
     */
    public String getTemplateType()
    {
        // Template type reported for this group.
        return "LineGroupTemplate";
    }
    
    public String getPermissionKey()
    {
        return "LineGroup";
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initSmallIcon()
     */
    protected ImageIcon initSmallIcon()
    {
        // The small icon is lg.gif and the large icon is lg32.gif.
        ImageIcon icon = CZRImageLoader.getImageIcon(
                "com/dorvovan/zms/cz/resources/images/",
                "lg.gif");
        return icon;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initLargeIcon()
     */
    protected ImageIcon initLargeIcon()
    {
        ImageIcon icon = CZRImageLoader.getImageIcon(
                "com/dorvovan/zms/cz/resources/images/",
                "lg32.gif");
        return icon;
    }
    
    public String createName()
    {
        // The label is looked up under key "LineGroup" in the "properties.framework" bundle.
        return CZRResBundle.getString("properties.framework",
                "LineGroup");
    }
}
