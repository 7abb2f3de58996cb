/*
 * Cartographic view for access devices that accepts graphic delegates: each overload unwraps the
 * delegate's Tgo device or link and calls the base view's method with it. A device is placed at
 * its secondary location when that location is valid, and at its primary location otherwise. It is
 * paired with CZMAccessViewController and identified by the "access" view type constant.
 */
package com.dorvovan.zms.cz.map.access;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWDeviceGDelegate;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWLinkGDelegate;
import com.dorvovan.zms.cz.map.view.CZMAbstractController;
import com.dorvovan.zms.cz.map.view.CZMCartographicView;
import com.dorvovan.zms.cz.map.view.CZMViewType;

import ilog.tgo.model.IltObject;

public class CZMAccessView extends CZMCartographicView
{
   public CZMAbstractController createController()
   {
      return new CZMAccessViewController(this);
   }


   public CZMViewType getType()
   {
      return TYPE;
   }


   public void add(CZFWDeviceGDelegate device)
   {
      if (device.getSecondaryLocation().isValid())
      {
         add(device.getTgoDevice(), device.getSecondaryLocation());
      }
      else
      {
         add(device.getTgoDevice(), device.getLocation());
      }
   }


   public void add(CZFWLinkGDelegate link)
   {
      // A link missing an endpoint is silently skipped; its graphic is computed only when both
      // ends exist.
      if (!link.hasBothEndpoints())
      {
         return;
      }
      ((IltObject)link.getTgoLink()).computeGraphic(getTgoGrapher());
   }


   /**
    * Update uses the same secondary-then-primary choice as add, so a reset puts the device back on
    * the point it was first drawn at.
    */
   public void update(CZFWDeviceGDelegate device)
   {
      if (device.getSecondaryLocation().isValid())
      {
         update(device.getTgoDevice(), device.getSecondaryLocation());
      }
      else
      {
         update(device.getTgoDevice(), device.getLocation());
      }
   }


   public void remove(CZFWDeviceGDelegate device)
   {
      remove(device.getTgoDevice());
   }


   public CZFWLocation getLocation(CZFWDeviceGDelegate device)
   {
      return getLocation(device.getTgoDevice());
   }


   public void centerOn(CZFWDeviceGDelegate device)
   {
      centerOn(device.getTgoDevice());
   }


   // CONSTANTS
   // *********

   public static final CZMViewType TYPE = new CZMViewType("access");
}
