/*
 * Base for links that start at a device-level tgo object and end at a card. setCard attaches the
 * card's front-panel or back-panel tgo object, depending on where its ports reside; subclasses
 * still supply getLinkType.
 */
package com.dorvovan.zms.cz.framework.graphics.link;

import com.dorvovan.zms.cz.framework.graphics.card.CZFWCardGDelegate;

import ilog.tgo.model.IltObject;

public abstract class CZFWCardDeviceUplink extends CZFWLinkGDelegate
{
   public CZFWCardDeviceUplink(IltObject device)
   {
      super(device);
   }

   public void setCard(CZFWCardGDelegate card)
   {
      if (card.portsResideOnFrontFace())
      {
         setDestination(card.getTgoFrontPanelCard());
      }
      else
      {
         setDestination(card.getTgoBackPanelCard());
      }
   }
}
