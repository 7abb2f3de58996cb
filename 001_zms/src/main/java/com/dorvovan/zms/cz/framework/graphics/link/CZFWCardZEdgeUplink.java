/*
 * Card uplink whose fixed end is the back object of the given CZFWZEdgeDevice's access termination
 * device. setCard, inherited from the base class, attaches the card end.
 */
package com.dorvovan.zms.cz.framework.graphics.link;

import com.dorvovan.zms.cz.framework.graphics.device.CZFWZEdgeDevice;

import ilog.tgo.model.IltLink;

public class CZFWCardZEdgeUplink extends CZFWCardDeviceUplink
{
   public CZFWCardZEdgeUplink(CZFWZEdgeDevice zEdge)
   {
      super(zEdge.getTgoAccessTerminationDeviceBackObject());
   }

   protected IltLink.Media getLinkType()
   {
      return IltLink.Media.Electrical;
   }
}
