package com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components;

import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.cz.framework.server.CZFWRequestContainer;
import com.dorvovan.zms.cz.service.config.components.ig.CZSControlChannel;

import java.awt.Component;

/**
 * Provides a means for CZSBaseContainers to send 
 * requests and share references.
 */

public interface  CZSNodeContainer
               extends CZFWRequestContainer
{
   /////////////////////////////////////////////////////////////////////////////////////
   //
   // Public Interface.
   //
   /////////////////////////////////////////////////////////////////////////////////////

   public void intializationComplete();

   //-------------------------------------------------------------------------------------------------

   /**
    * Return the component providing the request container.
    */
   public Component getComponent();

   //-------------------------------------------------------------------------------------------------

   /**
    * Returns a reference to an Ig associated with the containing
    * panel. Can be used by node containers to share Ig-related
    * information with one another.
    */
   public Gr303IgHandle getIgHandle();

   //-------------------------------------------------------------------------------------------------

   /**
    * Returns the name of an Ig associated with the containing
    * panel. Can be used by node containers to share Ig-related
    * information with one another.
    */
   public String getIgName();

   //-------------------------------------------------------------------------------------------------

   /**
    * Returns a reference to an instance of the channel
    * mapping table associated with the panel.
    */
   public CZSChannelChoicePanel getChanChoicePanel();

   //-------------------------------------------------------------------------------------------------

   /**
    * Return the primary control channel chooser for the
    * panel.
    */
   public CZSControlChannel getPrimaryControlChannel();

   //-------------------------------------------------------------------------------------------------

   /**
    * Return the secondary control channel chooser for the
    * panel.
    */
   public CZSControlChannel getSecondaryControlChannel();

   //-------------------------------------------------------------------------------------------------

   /**
    * Tells the panel that the control channels have been set.
    * Used to keep other nodes synchronized.
    */
   public void setControlChannelsChosen();
} // interface CZSNodeContainer
