/*
 * Electrical link that the factory uses for any map link type other than 1 or 2. After each
 * destination change it resets the media to Electrical if it differs.
 */
package com.dorvovan.zms.cz.framework.graphics.link;

import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltObject;

public class CZFWDefaultLinkGDelegate extends CZFWLinkGDelegate
{
   protected IltLink tgoLink;


   /**
    * Leaves both ends null; the factory uses this when either endpoint is missing.
    */
   public CZFWDefaultLinkGDelegate()
   {
   }

   public CZFWDefaultLinkGDelegate(IltObject source)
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

   protected IltLink.Media getLinkType()
   {
      return IltLink.Media.Electrical;
   }
}
