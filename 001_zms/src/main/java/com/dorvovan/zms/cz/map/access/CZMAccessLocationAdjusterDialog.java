/*
 * Adapts the location adjuster dialog to access views: it builds a CZMAccessView, draws each
 * device and, for access devices, its uplink, and writes moved positions back into the device's
 * stored location. Every read and write of a stored location goes through getLocation. That method
 * picks the secondary point when the device's graphic delegate has a valid secondary location, and
 * the primary point otherwise, which is the same choice CZMAccessView makes when placing the
 * device. The old value works as a snapshot: updateOldLocation copies current into old,
 * resetCurrentLocation copies old back, and isRepositioned asks the ZString whether it has
 * changed.
 */
package com.dorvovan.zms.cz.map.access;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.model.CZFWAccessDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.map.components.CZMLocationAdjusterDialog;
import com.dorvovan.zms.cz.map.view.CZMCartographicView;

public class CZMAccessLocationAdjusterDialog
   extends CZMLocationAdjusterDialog
{
   protected CZMCartographicView createCartoView()
   {
      // The view is kept in a field typed as CZMAccessView so later calls can use its
      // graphic-delegate overloads.
      view = new CZMAccessView();
      return view;
   }


   protected void addObject(CZFWBaseObject object)
   {
      // Every object is cast to CZFWBaseDevice, so any other kind throws ClassCastException here.
      view.add(((CZFWBaseDevice)object).getDeviceGDelegate());

      if (object instanceof CZFWAccessDevice)
      {
         // The uplink goes through CZMAccessView.add(link), which draws nothing unless the link
         // has both endpoints.
         view.add(((CZFWAccessDevice)object).
            getAccessDeviceGDelegate().getDeviceUplink());
      }
   }


   protected void resetLocation(CZFWBaseObject object)
   {
      view.update(((CZFWBaseDevice)object).getDeviceGDelegate());
   }


   protected void updateOldLocation(CZFWBaseObject object)
   {
      getLocation(object).setOldValue(getLocation(object).getCurrentValue());
   }


   protected void updateCurrentLocation(CZFWBaseObject object)
   {
      CZFWLog.level2Trace(new StringBuffer().append("Updating=").
         append(object.getName()).toString());

      // The device's position as shown in the view is turned into a string and stored as the
      // current value of whichever point getLocation selects.
      String loc = view.getLocation(((CZFWBaseDevice)object).
         getDeviceGDelegate()).toString();

      getLocation(object).setCurrentValue(loc);

      CZFWLog.level2Trace(new StringBuffer().append("with=").
         append(loc).toString());
   }


   protected void resetCurrentLocation(CZFWBaseObject object)
   {
      getLocation(object).setCurrentValue(getLocation(object).getOldValue());
   }


   protected boolean isRepositioned(CZFWBaseObject object)
   {
      return getLocation(object).hasChanged();
   }


   // PRIVATES
   // ********

   private ZString getLocation(CZFWBaseObject object)
   {
      // The object's data must be a CSDeviceData; the cast fails otherwise.
      CSDeviceData device = (CSDeviceData)(object.getData());

      CZFWLog.level3Trace(new StringBuffer().
         append("Name=").append(device.getName().getCurrentValue()).toString());

      // The branch tests the same condition as CZMAccessView.add and update, so the value read or
      // written is the point the device was drawn at.
      if (((CZFWBaseDevice)object).getDeviceGDelegate().
         getSecondaryLocation().isValid())
      {
         CZFWLog.level3Trace("SECONDARY");

         if (device.getSecondaryPoint() != null)
         {
            CZFWLog.level3Trace(device.getSecondaryPoint().toString());
         }
         else
         {
            CZFWLog.level3Trace("null");
         }
         CZFWLog.level3Trace("");

          return device.getSecondaryPoint();
      }
      else
      {
         CZFWLog.level3Trace("PRIMARY");

         if (device.getPoint() != null)
         {
            CZFWLog.level3Trace(device.getPoint().toString());
         }
         else
         {
            CZFWLog.level3Trace("null");
         }
         CZFWLog.level3Trace("");

          return device.getPoint();
      }
   }


   // MEMBERS
   // *******

   private CZMAccessView view;
}
