/*
 * Base of all link wrappers: each instance owns one tgo IltLink, created in the constructor and
 * exposed as its tgo object. Source is stored on the link's "to" end and destination on its "from"
 * end. Callers must therefore use setSource/setDestination and the matching getters rather than
 * the raw ends. Subclasses choose the media through getLinkType and may replace how the link and
 * its state are created.
 */
package com.dorvovan.zms.cz.framework.graphics.link;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;

import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltOSI;
import ilog.tgo.model.IltOSIObjectState;
import ilog.tgo.model.IltObject;

public abstract class CZFWLinkGDelegate extends CZFWGDelegate
{
   protected IltLink tgoLink;


   /**
    * createTgoLink, and so getLinkType, run here before subclass constructors and field
    * initializers, so overrides must not rely on subclass fields.
    */
   public CZFWLinkGDelegate()
   {
      tgoLink = createTgoLink();
   }

   public CZFWLinkGDelegate(IltObject source)
   {
      this();
      setSource(source);
   }

   public IltLink getTgoLink()
   {
      return tgoLink;
   }

   /**
    * True only after both ends have been set to non-null objects.
    */
   public boolean hasBothEndpoints()
   {
      return ((IltAbstractLink) getTgoLink()).getFrom() != null &&
         ((IltAbstractLink) getTgoLink()).getTo() != null;
   }

   /**
    * Source maps to the "to" end; the getter below reads the same end.
    */
   protected void setSource(IltObject source)
   {
      ((IltAbstractLink) getTgoLink()).setTo(source);
   }

   protected IltObject getSource()
   {
      return ((IltAbstractLink) getTgoLink()).getTo();
   }

   /**
    * Destination maps to the "from" end, which the getter below reads back.
    */
   protected void setDestination(IltObject destination)
   {
      ((IltAbstractLink) getTgoLink()).setFrom(destination);
   }

   protected IltObject getDestination()
   {
      return ((IltAbstractLink) getTgoLink()).getFrom();
   }

   protected IltLink createTgoLink()
   {
      // The link starts with a fresh state from createTgoLinkState and is marked Active usage.
      IltLink tgoLink = new IltLink(createTgoLinkState(), getLinkType());
      tgoLink.setState(IltOSI.State.Usage.Active);
      return tgoLink;
   }

   protected IltOSIObjectState createTgoLinkState()
   {
      return new IltOSIObjectState();
   }

   public IltObject getTgoObject()
   {
      return getTgoLink();
   }

   protected abstract IltLink.Media getLinkType();
}
