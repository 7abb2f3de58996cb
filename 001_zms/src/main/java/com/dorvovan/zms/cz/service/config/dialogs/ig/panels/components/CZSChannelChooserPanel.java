/*
 * Wraps the channel chooser in a dialog panel, with the tree in the centre and the labelled
 * primary and secondary control channel choosers in a row panel at the bottom. Most methods pass
 * straight through to the chooser. initialize builds the tree from the Ig's parent device, so
 * setIgHandle must come first. Validation reports one error when both control channels pick the
 * same channel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.components.CZFWPanel;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The content panel for choosing channels.
 */

public class CZSChannelChooserPanel
        extends CZFWPanel
{
   /////////////////////////////////////////////////////////////////////////////////////
   //
   // Public Methods.
   //
   /////////////////////////////////////////////////////////////////////////////////////

   /**
    * Creates a new instance of this class;
    */
   public CZSChannelChooserPanel(CZFWComponentContainer container)
   {
      super(container);
      // The panel name is looked up by key in the container's display strings.
      setPanelName(container.getDisplayString("Channels"));
      // createLayout must run before addAttributes, which adds rows to the layout that
      // createLayout creates.
      createLayout();
      addAttributes();
      setPreferredSize(new Dimension(437,321));
   } // constructor

   //-------------------------------------------------------------------------------------------------

   public void initialize()
   {
      // The Ig's parent handle is cast to DeviceHandle, and the Ig handle must already be set or
      // this call has nothing to read.
      channelChooser.createTree((DeviceHandle)channelChooser.getIgHandle().getParentHandle());
      repaint();
   } // initialize

   //-------------------------------------------------------------------------------------------------

   public void setCChannelSelectable(boolean selectable)
   {
      channelChooser.setCChannelSelectable(selectable);
   } // setCChannelSelectable

   //-------------------------------------------------------------------------------------------------

   public void showLMapTable(boolean show)
   {
      channelChooser.showLMapTable(show);
   } // showLMapTable

   //-------------------------------------------------------------------------------------------------

   public void setIgHandle(Gr303IgHandle igHandle)
   {
      channelChooser.setIgHandle(igHandle);
   } // setIgHandle

   //-------------------------------------------------------------------------------------------------

   public void setIgNameProvider(CZSIgNameProvider igName)
   {
      channelChooser.setIgNameProvider(igName);
   } // setIgNameProvider

   //-------------------------------------------------------------------------------------------------

   public void setViewOnly(boolean viewOnly)
   {
      // View-only maps onto read-only, and only a true value disables the tree and the control
      // channel choosers.
      channelChooser.setReadOnly(viewOnly);
   } // setViewOnly

   //-------------------------------------------------------------------------------------------------

   public Vector getAdditions()
   {
      return channelChooser.getAdditions();
   } // getAdditions

   //-------------------------------------------------------------------------------------------------

   public void processChoices()
   {
      channelChooser.processChoices();
   } // processChoices


   /////////////////////////////////////////////////////////////////////////////////////
   //
   // Overridden CZFWComponent Methods.
   //
   /////////////////////////////////////////////////////////////////////////////////////

   protected Vector doValidation()
   {
      // Capacity is 1 because at most one message is added. An empty vector means the panel passed
      // validation.
      Vector validationMsgs = new Vector(1);
      if (channelChooser.areControlChannelsEqual())
         validationMsgs.add(getContainer().getDisplayString("Control_Channels_Equal_Error"));
      return validationMsgs;
   } // doValidation


   /////////////////////////////////////////////////////////////////////////////////////
   //
   // Private Methods for This Class.
   //
   /////////////////////////////////////////////////////////////////////////////////////

   private void createLayout()
   {
      setLayout(new BorderLayout());
      JPanel attrPanel = new JPanel();
      // The 5 pixel empty border adds space below the attribute rows.
      attrPanel.setBorder( BorderFactory.createEmptyBorder(0, 0, 5, 0));
      layout = new CZFWAttributeLayout(attrPanel);
      // The attribute rows sit at the bottom, and addAttributes puts the chooser in the centre.
      add(attrPanel, BorderLayout.SOUTH);
   } // createLayout

   //-------------------------------------------------------------------------------------------------

   private void addAttributes()
   {
      // The chooser builds both control channel choosers in its constructor, so they exist for the
      // rows added below.
      channelChooser = new CZSChannelChooser(getContainer());
      add(channelChooser, BorderLayout.CENTER);
      layout.addAttribute(getContainer().getDisplayString("Primary_Control_Channel_ID"),
                          channelChooser.getPrimaryControlChannel());
      layout.addAttribute(getContainer().getDisplayString("Secondary_Control_Channel_ID"),
                          channelChooser.getSecondaryControlChannel(), 0.0, 1.0);
   } // addAttributes


   /////////////////////////////////////////////////////////////////////////////////////
   //
   // Member Vars.
   //
   /////////////////////////////////////////////////////////////////////////////////////

   private CZSChannelChooser channelChooser;
   /**
    * Holds the attribute rows beneath the chooser; it is set in createLayout and used in
    * addAttributes.
    */
   private CZFWAttributeLayout layout;

} // class CZSChannelChooserPanel
