/*
 * Electrical uplink from a CZFWRaptorDevice to an aggregator device or region, which is attached
 * later through setAggregator.
 */
package com.dorvovan.zms.cz.framework.graphics.link;

import com.dorvovan.zms.cz.framework.graphics.device.CZFWRaptorDevice;

import ilog.tgo.model.IltLink;

public class CZFWRaptorUplink extends CZFWDeviceUplink
{
   public CZFWRaptorUplink(CZFWRaptorDevice raptor)
   {
      super(raptor);
   }

   protected IltLink.Media getLinkType()
   {
      return IltLink.Media.Electrical;
   }
}
