/*
 * Electrical link between two devices: the constructor fixes the source to the
 * CZFWSechtor100ADevice's tgo device, and setBan later sets the destination to the CZFWBanDevice's
 * tgo device.
 */
package com.dorvovan.zms.cz.framework.graphics.link;

import com.dorvovan.zms.cz.framework.graphics.device.CZFWBanDevice;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWSechtor100ADevice;

import ilog.tgo.model.IltLink;

public class CZFWBanS100ALink extends CZFWLinkGDelegate
{
   public CZFWBanS100ALink(CZFWSechtor100ADevice s100A)
   {
      super(s100A.getTgoDevice());
   }

   public void setBan(CZFWBanDevice ban)
   {
      setDestination(ban.getTgoDevice());
   }

   protected IltLink.Media getLinkType()
   {
      return IltLink.Media.Electrical;
   }
}
