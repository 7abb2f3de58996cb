/*
 * Card uplink whose fixed end is the back object of the given CZFWZrgDevice's access termination
 * device. The card end is attached later through the inherited setCard.
 */
package com.dorvovan.zms.cz.framework.graphics.link;

import com.dorvovan.zms.cz.framework.graphics.device.CZFWZrgDevice;

import ilog.tgo.model.IltLink;

public class CZFWCardZrgUplink extends CZFWCardDeviceUplink
{
   public CZFWCardZrgUplink(CZFWZrgDevice zrg)
   {
      super(zrg.getTgoAccessTerminationDeviceBackObject());
   }

   protected IltLink.Media getLinkType()
   {
      return IltLink.Media.Electrical;
   }
}
