/*
 * Fills an access view from an aggregation device. The parent object itself is drawn first, then
 * every cached object of the object container is treated as an access device, drawn, and joined to
 * the aggregator through its uplink. Content listeners are registered on the first populate and
 * for newly added objects, while repopulateView draws the same content without registering any.
 * Deleted devices are removed along with their listener, and changed ones are re-placed. Location
 * adjustment uses a CZMAccessLocationAdjusterDialog filled with the parent and the same cached
 * list.
 */
package com.dorvovan.zms.cz.map.access;

import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWAccessDeviceGDelegate;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWDeviceGDelegate;
import com.dorvovan.zms.cz.framework.model.CZFWAccessDevice;
import com.dorvovan.zms.cz.framework.model.CZFWAggregationDevice;
import com.dorvovan.zms.cz.map.components.CZMLocationAdjusterDialog;
import com.dorvovan.zms.cz.map.view.CZMCartographicController;

import java.util.List;

public class CZMAccessViewController extends CZMCartographicController
{
   public CZMAccessViewController(CZMAccessView view)
   {
      super(view);
      // The view is kept with its concrete type so the access-specific add, update and remove
      // overloads can be called.
      this.view = view;
   }


   // PROTECTEDS
   // **********

   protected void populateView()
   {
      CZFWAggregationDevice aggDevice =
         (CZFWAggregationDevice)getParentObject();

      view.add(aggDevice.getGDelegate());
      addObjectContentsListener(aggDevice.getGDelegate());
      // Passing true registers a content listener on each access device as it is drawn.
      addAccessDevices(CZAppDataMgr.instance.
         listCached(getObjectContainer()), true);
   }


   protected void repopulateView()
   {
      view.add(((CZFWAggregationDevice)getParentObject()).getGDelegate());
      // Passing false draws the devices again without adding listeners.
      addAccessDevices(CZAppDataMgr.instance.
         listCached(getObjectContainer()), false);
   }


   protected void objectsAdded(List objects)
   {
      addAccessDevices(objects, true);
   }


   protected void objectDeleted(CZFWGDelegate gd)
   {
      // The delegate is cast to a device delegate, so only device deletions are expected here.
      view.remove((CZFWDeviceGDelegate)gd);
      removeObjectContentsListener(gd);
   }


   protected void objectChanged(CZFWGDelegate gd)
   {
      view.update((CZFWDeviceGDelegate)gd);
   }

   protected List getObjectContentsListenerSources()
   {
      List list = CZAppDataMgr.instance.listCached(getObjectContainer());
      // The parent is appended so that it is a listener source together with the container's
      // cached contents.
      list.add(getParentObject());
      return list;
   }


   protected CZMLocationAdjusterDialog createLocationAdjuster()
   {
      return new CZMAccessLocationAdjusterDialog();
   }


   protected void populate(CZMLocationAdjusterDialog dlg)
   {
      CZMAccessLocationAdjusterDialog alad =
         (CZMAccessLocationAdjusterDialog)dlg;

      alad.setObject(getParentObject());
      alad.setObjects(CZAppDataMgr.instance.listCached(getObjectContainer()));
   }


   // PRIVATES
   // ********

   private void addAccessDevices(List accDevs, boolean addListener)
   {
      CZFWAggregationDevice aggDevice =
         (CZFWAggregationDevice)getParentObject();

      // Each element must be a CZFWAccessDevice; any other type makes the cast throw.
      for (int i = 0; i < accDevs.size(); i++)
      {
         CZFWAccessDeviceGDelegate accessGD = (
            (CZFWAccessDevice)accDevs.get(i)).getAccessDeviceGDelegate();

         view.add(accessGD);
         if (addListener)
         {
            addObjectContentsListener(accessGD);
         }

         // The aggregator is set on the uplink before the link is added, because CZMAccessView
         // draws a link only when it has both endpoints.
         accessGD.getDeviceUplink().setAggregator(aggDevice.getGDelegate());
         view.add(accessGD.getDeviceUplink());
      }
   }


   // MEMBERS
   // *******

   protected CZMAccessView view;
}
