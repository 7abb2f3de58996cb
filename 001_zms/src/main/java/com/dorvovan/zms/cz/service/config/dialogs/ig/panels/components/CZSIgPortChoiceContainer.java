/*
 * Runs channel choosing for one card. It lists the card's T1 physical ports, sets the channel
 * count to the number of ports, then lists Gr303 line maps under the card's device using a filter
 * built from the ports' line group ids. It then builds channel choices and tells the node
 * container that initialization is complete. Channel indexes start at 1 into the sorted port list.
 * Saving runs as a chain: processSelections deletes, deleteComplete validates and modifies,
 * modifyComplete validates and adds, and addComplete marks the control channels chosen. A failed
 * validation stops the chain.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CST1PhysicalData;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPhysicalDataObjectSorter;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.List;
import java.util.Vector;

/**
 * CZSBaseContainer that manages choosing ports for an Ig
 * and mapping them into lineMap objects.
 */

public class CZSIgPortChoiceContainer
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
    * @param card     The CardHandle associated with this node.
   */
   public CZSIgPortChoiceContainer(
                CZSNodeContainer parent,
                CZFWHierarchy hier,
                CardHandle card)
   {
      // getLabel is static so it can run in the super arguments. For MalcT1E1VG cards it uses the
      // parent's name.
      super(parent, hier, getLabel(card, parent), card);
   } // constructor

   //-------------------------------------------------------------------------------------------------

   public void initialize()
   {
      // First list. The line maps follow from listReceived once the ports arrive.
      list(getHandleObject(), "T1_Physical");
   }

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
      // Any type other than T1_Physical is treated as the line map list, including the result that
      // listLinemaps delivers.
      if (typeString.equals("T1_Physical"))
      {
         CZFWPhysicalDataObjectSorter sorter = new CZFWPhysicalDataObjectSorter();
         ports = sorter.sort(list);
         // The channel count is the number of ports returned, so 24 ports give channels 1 to 24.
         setNumberOfChannels(list.size());
         // The unsorted list is passed on, and only its line group ids are used there.
         listLinemaps(list);
      } // if
      else
      {
         // The line maps from the filtered list replace any earlier ones.
         lineMaps = new CZSLineMapList(list);
         createChannelChoices(getLineMapList());
         // Choices are built first, and then the node container builds its tree and layout.
         getNodeContainer().intializationComplete();
      } // else
   } // listReceived

   //-------------------------------------------------------------------------------------------------

   protected int getChannelId(int chanIdx)
   {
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
   private void listLinemaps(List list){
       // A Gr303LineMap filter gets one dsnLgId setQueryElement call per port, each with that
       // port's line group id and a tab argument.
       BaseFilter filter = new BaseFilter("Gr303LineMap");
       for(int h=0;h < list.size(); h++){
           CST1PhysicalData  port = (CST1PhysicalData)list.get(h);
           filter.setQueryElement("dsnLgId",
                               port.getLineGroupId().getCurrentValueAsString(),
                               "\t");
       }   // for

       // The delegate is given the chooser's component and the node container as its request
       // container.
       CZSListDelegate listDelegate = new CZSListDelegate();
       listDelegate.setComponent(getNodeContainer().getComponent());
       listDelegate.setRequestContainer(getNodeContainer());
       // The listener feeds the result back into listReceived as the Gr303LineMap list, which
       // builds the choices.
       listDelegate.addNotificationListener(
           new CZFWNotifyListener(){
               public void notify(Object list){
                   listReceived("Gr303LineMap", (List)list);
               } // notify
           }
       );
       // The list runs under the card's Device handle, not the card itself.
       listDelegate.setParent(((EntityHandle)getHandleObject()).getHandle("Device"));

       listDelegate.setFilter(filter);
       listDelegate.list();
   } // listLinemaps

   //-------------------------------------------------------------------------------------------------

   /**
    * Utility method to return a label (the card's slot and type)
    * for this object.
    * <br>
    * @param card       The associated CardHandle.
    * @param parent     The containing node, whose name is used for MalcT1E1VG cards.
    */
   private static final String getLabel(CardHandle card, CZSNodeContainer parent)
   {
      String cardTypeString = null;
      // MalcT1E1VG cards take their label from the parent container's name, so the parent must be
      // a CZSBaseContainer for the cast.
      if (card.getTypeAsString().equals("MalcT1E1VG_Card")){
         cardTypeString = ((CZSBaseContainer)parent).getName();
      }else{
         cardTypeString = card.getTypeAsString();
      }
      // Gives the Slot display string, a space, the handle id, " - " and the display string for
      // the card type.
      return (
              new StringBuffer().append(
                    CZRResBundle.getString("properties.framework", "Slot")).
                    append(" ").
                    append(card.getHandleId()).
                    append(" - ").
                    append(CZRResBundle.getString("properties.framework", cardTypeString)).
                    toString()
             );
   } // getLabel

   //-------------------------------------------------------------------------------------------------

   public int getMaxLineMaps()
   {
      int maxLinemaps = 8;
      
      // Only the exact type MalcT1E1VG_Card gets 32 line maps, and every other card gets 8.
      if( getHandleObject().getTypeAsString().equals("MalcT1E1VG_Card") )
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
    * Line maps from the filtered device list, null until it arrives.
    */
   private CZSLineMapList lineMaps;
} // class CZSIgPortChoiceContainer
