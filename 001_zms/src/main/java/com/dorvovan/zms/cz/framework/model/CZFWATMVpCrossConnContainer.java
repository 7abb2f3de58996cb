/*
 * Container node of type "AtmVpCrossConn" that groups PVP cross connects. createInstance wraps
 * each data record in a CZFWATMVpCrossConn without calling graphicsInit. The permission key
 * matches the type name, the label comes from the CrossConnects resource, and both icons use the
 * device images. getTemplateType returns null, so no template type is named.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/** Virtual container for all FW ATM PVP Cross Connects */
public class CZFWATMVpCrossConnContainer extends CZFWContainer
{
  public CZFWATMVpCrossConnContainer(CZFWBaseObject parent)
  {
    super("AtmVpCrossConn", parent);
  }

  public CZFWBaseObject createInstance(BaseData data)
  {
    return new CZFWATMVpCrossConn(data, this);
  }

  public String getTemplateType()
  {
    return null;
  }

  public String getPermissionKey()
  {
    return "AtmVpCrossConn";
  }

  public String createName()
  {
    return CZRResBundle.getString("properties.framework", "CrossConnects");
  }

  protected ImageIcon initLargeIcon()
  {
    return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device32.gif");
  }

  protected ImageIcon initSmallIcon()
  {
    return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device.gif");
  }
}
