/*
 * Runs channel choosing for a whole device. It lists the device's T1 physical ports, then its
 * Gr303 line maps, builds channel choices from both and then tells the node container that
 * initialization is complete. Channel indexes start at 1 and point into the sorted port list.
 * Saving runs as a chain: processSelections deletes, deleteComplete validates and modifies,
 * modifyComplete validates and adds, and addComplete updates the choices and marks the control
 * channels chosen. A failed line map validation stops the chain at that step.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CST1PhysicalData;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWPhysicalDataObjectSorter;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.List;
import java.util.Vector;

/**
 * CZSBaseContainer that manages choosing a device's channels
 * and related container functions.
 */

public class CZSDeviceChannelChoiceContainer
                      extends CZSChannelChoiceContainer
{
   /////////////////////////////////////////////////////////////////////////////////////
   //
   // Public Methods.
   //
   /////////////////////////////////////////////////////////////////////////////////////

   /**
    * Create a new instance of this class.
    * <br>
    * @param parent   The CZSNodeContainer to send requests to.
    * @param hier     The CZFWHierarchy for this tree. Used to find handles of nodes' children.
    * @param device   The DeviceHandle associated with this node.
   */
   public CZSDeviceChannelChoiceContainer(
                CZSNodeContainer parent,
                CZFWHierarchy hier,
                DeviceHandle device)
   {
      // getLabel is static, so it can be called in the super arguments before the object exists.
      super(parent, hier, getLabel(device), device);
      // The channel count comes from the resource bundle for this device type, not from the number
      // of ports listed.
      setNumberOfChannels(getNumberOfChannels(device));
   } // constructor

   //-------------------------------------------------------------------------------------------------

   public void initialize()
   {
      // First of two lists. listReceived asks for the line maps once the ports arrive.
      list(getDevice(), "T1_Physical");
   }

   //-------------------------------------------------------------------------------------------------

   public DeviceHandle getDevice()
   {
      return (DeviceHandle)getHandleObject();
   } // getDevice

   //-------------------------------------------------------------------------------------------------

   public void processSelections()
   {
      Vector deletions = new Vector();
      getDeletions(deletions);
      // Deletions go first, and deleteComplete carries the chain on.
      delete(deletions);
   } // processSelections


   /////////////////////////////////////////////////////////////////////////////////////
   //
   // CZSChannelChoiceContainer.
   //
   /////////////////////////////////////////////////////////////////////////////////////

   protected void deleteComplete(CZSLineMapList lineMaps)
   {
     // Applies the deleted line maps before the modifications and additions are gathered.
     updateDeleted(lineMaps);
     // With the line map table hidden, modifications are skipped and the chain goes straight to
     // additions.
     if ( showLMapTable ){
          Vector mods = new Vector();
          getModifications(mods);
          boolean state = true;
          Vector adds = new Vector();
          getAdditions(adds);
          // The pending additions are validated before anything is modified. If they fail, neither
          // modify nor add runs.
          state = validateLineMaps(adds);
          // With no modifications there is no modify request, so modifyComplete is called directly
          // with null.
          if (state && mods.size() > 0)
             modify(mods);
          else if (state && mods.size() == 0)
             modifyComplete(null);
     } // if showLMapTable
     else
       modifyComplete(null);
   } // deleteComplete

   //-------------------------------------------------------------------------------------------------

   protected void modifyComplete(CZSLineMapList lineMaps)
   {
      // lineMaps is null when modifyComplete was called directly, so there is nothing to update.
      if ( (showLMapTable) && (lineMaps != null) )
              updateModified(lineMaps);

      Vector adds = new Vector();
      getAdditions(adds);
      boolean state = true;
      // Validation runs again because this method is reached both after a modify request and
      // directly. With the table hidden, additions go through unchecked.
      if ( showLMapTable )
          state = validateLineMaps(adds);
      if (state)
          add(adds);
   } // modifyComplete

   //-------------------------------------------------------------------------------------------------

   protected void addComplete(CZSLineMapList lineMaps)
   {
      updateAdded(lineMaps);
      // Last step of the chain, which marks both control channels chosen through the node
      // container.
      getNodeContainer().setControlChannelsChosen();
   } // addComplete

   //-------------------------------------------------------------------------------------------------

   protected CZSLineMapList getLineMapList()
   {
      return lineMaps;
   } // getLineMapList

   //-------------------------------------------------------------------------------------------------

   protected List getPortList()
   {
      return ports;
   } // getPortList

   //-------------------------------------------------------------------------------------------------

   protected void listReceived(String typeString, List list)
   {
      // Any type other than T1_Physical is treated as the line map list.
      if (typeString.equals("T1_Physical"))
      {
         CZFWPhysicalDataObjectSorter sorter = new CZFWPhysicalDataObjectSorter();
         // Channel indexes refer to this sorted order.
         ports = sorter.sort(list);
         // Line maps are requested only after the ports are stored, because the channel choices
         // need both.
         list(getDevice(), "Gr303LineMap");
      } // if
      else
      {
         lineMaps = new CZSLineMapList(list);
         // Choices are built from the line maps first, and then the node container builds its tree
         // and layout.
         createChannelChoices(getLineMapList());
         getNodeContainer().intializationComplete();
      } // else
   } // listReceived

   //-------------------------------------------------------------------------------------------------

   protected int getChannelId(int chanIdx)
   {
      // The port's entity id is read as a ZInteger, so the cast needs that id type.
      return ((ZInteger)getPort(chanIdx).getEntityHandle().getId()).getCurrentValue();
   } // getChannelId

   //-------------------------------------------------------------------------------------------------

   protected int getChannelNumber(int chanIdx)
   {
      return getPort(chanIdx).getChannelNumber().getCurrentValue();
   } // getChannelNumber

   //-------------------------------------------------------------------------------------------------

   protected String getChannelName(int chanIdx)
   {
      CST1PhysicalData port = getPort(chanIdx);
      // Builds the label as the port type's display string, " - ", the Physical display string, a
      // space and the port id.
      return (
              new StringBuffer().
                    append(CZRResBundle.getString("properties.framework", port.getHandle().getTypeAsString())).
                    append(" - ").
                    append(CZRResBundle.getString("properties.framework", "Physical")).
                    append(" ").
                    append(port.getIfTypePortId().getCurrentValueAsString()).
                    toString()
             );
   } // getChannelName

   //-------------------------------------------------------------------------------------------------

   protected int getLgId(int chanIdx)
   {
      // The line group id pairs with the channel number when a channel is looked up in the line
      // map list.
      return getPort(chanIdx).getLineGroupId().getCurrentValue();
   } // getLgId

   //=================================================================================================
   //-------------------------------------------------------------------------------------------------
   // Private Methods for This Class.
   //-------------------------------------------------------------------------------------------------
   //=================================================================================================

   private CST1PhysicalData getPort(int chanIdx)
   {
      // Channel indexes start at 1: index 1 reads list element 0, and index 0 would fall outside
      // the list.
      return (CST1PhysicalData)getPortList().get(chanIdx-1);
   } // getPort

   //-------------------------------------------------------------------------------------------------

   /**
    * Utility method to return a label (usually just the device's name)
    * for this object.
    * <br>
    * @param device     The associated DeviceHandle.
    */
   private static final String getLabel(DeviceHandle device)
   {
      return device.getObjectName();
   } // getLabel

   //-------------------------------------------------------------------------------------------------

   private static int getNumberOfChannels(DeviceHandle device)
   {
      // The key is Number_Of_Channels_ followed by the device type value. For a type value of 5,
      // the key is Number_Of_Channels_5.
      return CZRResBundle.getInt("com.dorvovan.zms.cz.service.config.",
                                 "properties.ig",
                                 (new StringBuffer()).
                                        append("Number_Of_Channels_").
                                        append(device.getType().getCurrentValue()).
                                        toString()
                                );
   } // getNumberOfChannels

   public int getMaxLineMaps()
   {
      // Defaults to 8 line maps. A device whose type string contains MALC anywhere gets 32.
      int maxLinemaps = 8;
      
      if( getDevice().getTypeString().indexOf( "MALC" ) > -1 )
      {
    	   maxLinemaps = 32;
      }
      
      return maxLinemaps;
   }


   /////////////////////////////////////////////////////////////////////////////////////
   //
   // Member Vars.
   //
   /////////////////////////////////////////////////////////////////////////////////////

   private List ports;
   /**
    * The device's line maps, null until the second list arrives. The channel choices are built
    * from it.
    */
   private CZSLineMapList lineMaps;
} // class CZSDeviceChannelChoiceContainer
