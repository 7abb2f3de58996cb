/*
 * Electrical uplink from a CZFWZEdgeDevice to an aggregator device or region, which is attached
 * later through setAggregator.
 */
package com.dorvovan.zms.cz.framework.graphics.link;

import com.dorvovan.zms.cz.framework.graphics.device.CZFWZEdgeDevice;

import ilog.tgo.model.IltLink;

public class CZFWZEdgeUplink extends CZFWDeviceUplink
{
   public CZFWZEdgeUplink(CZFWZEdgeDevice zEdge)
   {
      super(zEdge);
   }

   protected IltLink.Media getLinkType()
   {
      return IltLink.Media.Electrical;
   }
}
