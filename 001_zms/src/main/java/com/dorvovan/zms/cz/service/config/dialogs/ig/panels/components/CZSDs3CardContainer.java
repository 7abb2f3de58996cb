/*
 * Card container for DS3 cards in the channel tree. It reports DS3_Card as its card type and makes
 * each child a CZST3PortContainer that shares this tree's hierarchy and the card data's
 * DS3CardHandle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components;

import com.dorvovan.zms.common.handles.DS3CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;

/**
 * The container that displays the DS3 Card's ports in the choose channels panel.   
 */

public class CZSDs3CardContainer
                   extends CZSCardContainer
{
   /////////////////////////////////////////////////////////////////////////////////////
   //
   // Public Methods.
   //
   /////////////////////////////////////////////////////////////////////////////////////

   /**
    * Creates a new instance of this class;
    */
   public CZSDs3CardContainer(CZSNodeContainer parent,
                                CZFWHierarchy hier,
                                DeviceHandle device)
   {
      super(parent, hier, device);
   } // constructor

   //-------------------------------------------------------------------------------------------------

   public DeviceHandle getDeviceHandle()
   {
      // The cast expects the node's data to be a DeviceHandle.
      return (DeviceHandle)getData();
   } // getDeviceHandle


   /////////////////////////////////////////////////////////////////////////////////////
   //
	// Overridden CZSCardContainer Methods.
	//
   /////////////////////////////////////////////////////////////////////////////////////

   protected String getCardType()
   {
      return "DS3_Card";
   } // getCardType

   //-------------------------------------------------------------------------------------------------

   protected CZSBaseContainer createChildNode(CSCardData data)
   {
      // The cast requires each card data's handle to be a DS3CardHandle.
      return new CZST3PortContainer(this, getNodeHierarchy(), (DS3CardHandle)data.getHandle());
   } // createChildNode

} // class CZSDs3CardContainer
