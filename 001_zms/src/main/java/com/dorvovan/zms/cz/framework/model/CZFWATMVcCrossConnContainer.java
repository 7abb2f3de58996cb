package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/* Virtual container for all FW ATM PVC Cross Connects */
public class CZFWATMVcCrossConnContainer extends CZFWContainer
{
  public CZFWATMVcCrossConnContainer(CZFWBaseObject parent)
  {
    super("ATMVcCrossConn", parent);
  }

  /**
   * Children are created without a graphicsInit call, unlike the PVC and logical containers.
   */
  public CZFWBaseObject createInstance(BaseData data)
  {
    return new CZFWATMVcCrossConn(data, this);
  }

  public BaseHandle getTemplateListHandle()
  {
    // A non-null handle is needed, but there is no entity handle holding
    // the PVCs on the chassis. A new root handle lets every template be
    // considered a valid option.
    return new RootHandle();
  }

  /**
   * New cross connects are built from bulk cross connect templates.
   */
  public String getTemplateType()
  {
    return "BulkVcCrossConnTemplate";
  }

  public String getPermissionKey()
  {
    return "BulkVcCrossConn";
  }

  public String createName()
  {
    return CZRResBundle.getString("properties.framework", "CrossConnects");
  }

  /**
   * Notifications are switched off, so this container gets no notification handling.
   */
  public boolean isNotificationServiceEnabled()
  {
    return false;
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
