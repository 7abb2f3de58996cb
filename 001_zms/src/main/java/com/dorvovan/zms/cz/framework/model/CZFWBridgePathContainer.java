/*
 * Tree container for bridge path config nodes in the Framework view. createInstance wraps each
 * BaseData in a CZFWBridgePath parented to this container; the other methods supply fixed
 * template, permission and service strings, one shared icon and a localized label.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Title: CZFWBridgePathContainer
 * <p>Description: Abstracted Bridge PathContainer object for the Framework view.
 */
public class CZFWBridgePathContainer extends CZFWContainer
{
    public CZFWBridgePathContainer(CZFWBaseObject parent)
    {
        super("BridgePath", parent);
    }

    /**
     * Each call builds a new node and nothing is cached, so the same data passed twice yields two
     * distinct nodes.
     */
    public CZFWBaseObject createInstance(BaseData data)
    {
        return new CZFWBridgePath(data, this);
    }

    public String getTemplateType()
    {
        return "BridgePathTemplate";
    }

    /**
     * The permission key is "Logical", not the "BridgePath" type string given to the superclass.
     */
    public String getPermissionKey()
    {
        return "Logical";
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

    public String createName()
    {
        return CZRResBundle.getString("properties.framework", "BridgePath");
    }
}
