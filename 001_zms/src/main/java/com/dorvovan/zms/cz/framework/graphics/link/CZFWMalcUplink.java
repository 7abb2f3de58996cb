/*
 * Electrical uplink from a CZFWMalcDevice to an aggregator device or region, which is attached
 * later through setAggregator.
 */
package com.dorvovan.zms.cz.framework.graphics.link;

import com.dorvovan.zms.cz.framework.graphics.device.CZFWMalcDevice;

import ilog.tgo.model.IltLink;

public class CZFWMalcUplink extends CZFWDeviceUplink
{
   public CZFWMalcUplink(CZFWMalcDevice malc)
   {
      super(malc);
   }

   protected IltLink.Media getLinkType()
   {
      return IltLink.Media.Electrical;
   }
}
