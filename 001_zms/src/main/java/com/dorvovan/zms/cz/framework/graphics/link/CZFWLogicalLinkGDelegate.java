/*
 * Logical link whose tgo link uses a SONET state set to Inactive instead of the base OSI state.
 * getLinkType returns null, so the link is created with a null media. setDestination keeps the
 * media null and writes it only if something else has changed it.
 */
package com.dorvovan.zms.cz.framework.graphics.link;

import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltSONET;
import ilog.tgo.model.IltSONETObjectState;

public class CZFWLogicalLinkGDelegate extends CZFWLinkGDelegate
{
   protected IltLink tgoLink;

   public CZFWLogicalLinkGDelegate()
   {

   }

   public CZFWLogicalLinkGDelegate(IltObject source)
   {
      super(source);
   }

   public void setDestination(IltObject destination)
   {
      super.setDestination(destination);
      IltLink.Media media=getLinkType();
      if(getTgoLink().getMedia() != media)
      {
         getTgoLink().setMedia(media);
      }
   }

   protected IltLink createTgoLink()
   {
      // Runs during the base constructor and replaces the OSI state and Active usage that the base
      // createTgoLink would set.
      IltLink tgoLink = new IltLink(new IltSONETObjectState(), getLinkType());
      tgoLink.setState(IltSONET.State.Inactive);
      return tgoLink;
   }

   protected IltLink.Media getLinkType()
   {
      return null;
   }
}
