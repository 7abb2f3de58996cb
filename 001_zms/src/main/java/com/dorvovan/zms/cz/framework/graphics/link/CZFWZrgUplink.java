/*
 * Electrical uplink from a CZFWZrgDevice to an aggregator device or region, which is attached
 * later through setAggregator.
 */
package com.dorvovan.zms.cz.framework.graphics.link;

import com.dorvovan.zms.cz.framework.graphics.device.CZFWZrgDevice;

import ilog.tgo.model.IltLink;

public class CZFWZrgUplink extends CZFWDeviceUplink
{
   public CZFWZrgUplink(CZFWZrgDevice zrg)
   {
      super(zrg);
   }

   protected IltLink.Media getLinkType()
   {
      return IltLink.Media.Electrical;
   }
}
