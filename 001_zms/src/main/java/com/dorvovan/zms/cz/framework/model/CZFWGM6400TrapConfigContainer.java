/*
 * Groups GM6400 trap configuration entries. createInstance wraps each record in a
 * CZFWGM6400TrapConfig with this container as parent, and does not initialize graphics as the
 * device containers do. The container shares the Config service type with its entries and uses the
 * same icon at both sizes.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWGM6400TrapConfigContainer extends CZFWContainer
{
    public CZFWGM6400TrapConfigContainer(CZFWBaseObject parent)
    {
        super("GM6400TrapConfig",parent);
    }
    public CZFWBaseObject createInstance(BaseData data)
    {
        CZFWGM6400TrapConfig instance = 
            new CZFWGM6400TrapConfig(data, this);
        return instance;
    }
    public String getTemplateType()
    {
        return "GM6400TrapConfigTemplate";
    }
    public String getPermissionKey()
    {
        return "GM6400TrapConfig";
    }
    public String getServiceType()
    {
        return "Config";
    }
    protected ImageIcon initLargeIcon()
    {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
    }
    protected ImageIcon initSmallIcon()
    {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
    }
    /**
     * The name is looked up in the framework resource bundle on every call rather than cached as
     * the device containers do.
     */
    public String createName()
    {
        return CZRResBundle.getString("properties.framework","TrapConfig");
    }
    /**
     * Entries are sorted by their hostIndex attribute.
     */
    public String getSortAttr()
    {
        return "hostIndex";
    
    }
}
