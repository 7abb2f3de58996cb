/*
 * Container that groups STP bind configuration nodes, building a CZFWStpBindConfig for each data
 * item and giving the permission key, template type, Config service type, localized name and
 * icons.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWStpBindConfigContainer extends CZFWContainer
{

    public CZFWStpBindConfigContainer(CZFWBaseObject baseObject)
    {
         super("StpBindConfig",baseObject);
    }


	public CZFWBaseObject createInstance(BaseData data)
	{
		return new CZFWStpBindConfig(data,this);
	}

	public String getTemplateType()
	{
		return "StpBindConfigTemplate";
	}



   public String getPermissionKey()
   {
       return "StpBindConfig";
   }

  /**
   * The container reports the Config service type, matching the nodes it creates.
   */
  public String getServiceType()
  {
       return "Config";
  }



   /**
    * Both icon initializers load the same image file from the shared images folder, so the large
    * and small icons are identical.
    */
   protected ImageIcon initLargeIcon()
   {
       ImageIcon img;
       img = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
       return img;
   }

   protected ImageIcon initSmallIcon()
   {
       ImageIcon img;
       img = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
       return img;
   }


	public String createName()
	{
       return CZRResBundle.getString("properties.framework","StpBindConfig");
	}


}
