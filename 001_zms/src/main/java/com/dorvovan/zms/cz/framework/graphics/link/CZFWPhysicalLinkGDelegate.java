/*
 * Physical link drawn with a SONET state set to Active and a green foreground. getLinkType returns
 * null, so the media starts null. setDestination resets the media to null whenever it differs.
 */
package com.dorvovan.zms.cz.framework.graphics.link;

import ilog.cpl.IlpSystem;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleManager;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltSONET;
import ilog.tgo.model.IltSONETObjectState;

import java.awt.Color;

public class CZFWPhysicalLinkGDelegate extends CZFWLinkGDelegate
{
   protected IltLink tgoLink;

   public CZFWPhysicalLinkGDelegate()
   {
   }

   public CZFWPhysicalLinkGDelegate(IltObject source)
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
       return null;
    }


   /**
    * Called from the base constructor, so the style is applied before any endpoint is set.
    */
   protected IltLink createTgoLink()
   {
      IltLink tgoLink = new IltLink(new IltSONETObjectState(), getLinkType());
      tgoLink.setState(IltSONET.State.Active);

      // physical links are drawn in green
      IlpStyleManager sm = IlpSystem.GetDefaultContext().getStyleManager();
      IlpStyle style = sm.getStyle(tgoLink);
      style.setValue(IltObject.ForegroundColor, new Color(0, 217, 54));
      return tgoLink;
   }
}
