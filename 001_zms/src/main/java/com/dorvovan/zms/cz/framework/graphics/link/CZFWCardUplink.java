/*
 * Electrical link between two cards. setDownlink fills the source end and setUplink the
 * destination end, both through chooseEndpoint. That helper first brings the link's media in line
 * with getNewLinkType, then returns the card's front-panel or back-panel tgo object according to
 * where its ports reside.
 */
package com.dorvovan.zms.cz.framework.graphics.link;

import com.dorvovan.zms.cz.framework.graphics.card.CZFWCardGDelegate;

import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltObject;

public class CZFWCardUplink extends CZFWLinkGDelegate
{
   /**
    * Set the uplink card.
    */
   public void setUplink(CZFWCardGDelegate uplink)
   {
      setDestination(chooseEndpoint(uplink));
   }

   /**
    * Set the down link card.
    */
   public void setDownlink(CZFWCardGDelegate downlink)
   {
      setSource(chooseEndpoint(downlink));
   }

   protected IltLink.Media getLinkType()
   {
      return IltLink.Media.Electrical;
   }

   /**
    * Hook that lets subclasses vary the media by the card being attached; here it ignores the card
    * and returns getLinkType.
    */
   protected IltLink.Media getNewLinkType(CZFWCardGDelegate aggDevice)
   {
      return getLinkType();
   }

   private IltObject chooseEndpoint(CZFWCardGDelegate endpoint)
   {
      IltLink.Media media = getNewLinkType(endpoint);
      // Media is written only when it differs, so attaching an endpoint whose media already
      // matches leaves the link untouched.
      if(getTgoLink().getMedia() != media)
         getTgoLink().setMedia(media);
      if (endpoint.portsResideOnFrontFace())
      {
         return endpoint.getTgoFrontPanelCard();
      }
      else
      {
         return endpoint.getTgoBackPanelCard();
      }
   }
}
