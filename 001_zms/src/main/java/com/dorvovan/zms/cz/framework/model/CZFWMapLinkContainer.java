/*
 * Container node whose instances are map links. createInstance wraps each data record in a
 * CZFWMapLink and sets up its graphics before returning it. The display name comes from a resource
 * bundle lookup that is cached in a static field. The other overrides return fixed strings for the
 * template, alarm state, graphics, model factory and permission types, plus the small and large
 * icons.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWMapLinkContainer extends CZFWContainer{
   public CZFWMapLinkContainer(CZFWBaseObject parent)
   {
      super("MapLink", parent);
   }
   
   public CZFWBaseObject createInstance(BaseData data){
      CZFWMapLink mapLink = new CZFWMapLink(data, this);
      // graphicsInit runs before the link is returned, so callers get an instance whose graphics
      // are already set up.
      mapLink.graphicsInit();
      return mapLink;
   }
   public String createName(){
      return getContainerName();
   }
   /**
    * Shared by all instances and filled on the first call of getContainerName; if the bundle
    * lookup returns null, the next call looks it up again.
    */
   private static String NAME;
   public static String getContainerName(){
      if(NAME == null){
         NAME = CZRResBundle.getString("properties.framework", "MapLink");
      }
      return NAME;
   }
   
   public String getTemplateType(){
      return "MapLinkTemplate";
   }
   
   public String getAlarmStateString()
   {
       return "MapLink_AlarmState";
   }   
   
   ////////////////////////////// CZFWContainer Implementation //////////////////////////////
   protected ImageIcon initSmallIcon() {
      return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "maplink.gif");
   }
   protected ImageIcon initLargeIcon() {
      return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "maplink32.gif");
   }
   
   public String getGraphicsType() { return "MapLink"; }
   public String getModelFactoryType() { return "MapLink"; }
   public String getPermissionKey() { return "MapLink"; }

}
