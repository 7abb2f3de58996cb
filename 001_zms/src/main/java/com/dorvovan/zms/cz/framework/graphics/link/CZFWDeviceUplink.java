/*
 * Base for uplinks from an access device to an aggregator, which is either another device or a
 * region. The constructor fixes the source to the access device's tgo device. setAggregator then
 * sets the destination and syncs the link media from getNewLinkType, which subclasses can override
 * for each aggregator type. Both default hooks fall back to getLinkType.
 */
package com.dorvovan.zms.cz.framework.graphics.link;

import com.dorvovan.zms.cz.framework.graphics.device.CZFWAccessDeviceGDelegate;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWDeviceGDelegate;
import com.dorvovan.zms.cz.framework.graphics.region.CZFWRegionGDelegate;

import ilog.tgo.model.IltLink;

public abstract class CZFWDeviceUplink extends CZFWLinkGDelegate
{
   public CZFWDeviceUplink(CZFWAccessDeviceGDelegate accessDevice)
   {
      super(accessDevice.getTgoDevice());
   }

   public void setAggregator(CZFWDeviceGDelegate aggregationDevice)
   {
      setDestination(aggregationDevice.getTgoDevice());
      // Media is recomputed after the destination is set and is written only on change.
      IltLink.Media media=getNewLinkType(aggregationDevice);
      if(getTgoLink().getMedia() != media)
         getTgoLink().setMedia(media);
   }


   public void setAggregator(CZFWRegionGDelegate aggregationRegion)
   {
      setDestination(aggregationRegion.getTgoObject());
      IltLink.Media media=getNewLinkType(aggregationRegion);
      if(getTgoLink().getMedia() != media)
         getTgoLink().setMedia(media);
   }

   /**
    * Java picks the overload from the argument's declared type, so a region aggregator always goes
    * through the region hook.
    */
   protected IltLink.Media getNewLinkType(CZFWDeviceGDelegate aggDevice)
   {
      return getLinkType();
   }

   protected IltLink.Media getNewLinkType(CZFWRegionGDelegate aggRegion)
   {
      return getLinkType();
   }

}
