/*
 * Tree node for a DS3 card whose children are one channel-choice node per T3_Physical port. Each
 * child gets the card's slot text and a channel count read from the ig properties, under a key
 * built from the card's type value. That count is kept in a static field shared by all instances,
 * so createChildNode reloads it from this container's own card just before handing it to the
 * child.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DS3CardHandle;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZST3PortContainer extends CZSPortContainer  {

  public CZST3PortContainer(CZSNodeContainer nodeContainer, 
                      CZFWHierarchy nodeHierarchy, 
                      DS3CardHandle card) {
    super(nodeContainer,
          nodeHierarchy,
          getLabel(card),
          card);
    // This is the static helper, not the per-node channel setter; it only loads the shared count.
    setNumberOfChannels(card);
  }

  public DS3CardHandle getCardHandle() {
    return (DS3CardHandle)getData();
  }

  protected String getPortType() {
    return "T3_Physical";
  }

  protected CZSBaseContainer createChildNode(CSPhysicalData data,
                                             CZSLineMapList lineMapList) {
    CZSPortChannelChoiceContainer cont = new CZSPortChannelChoiceContainer(getNodeContainer(), 
                                                            getNodeHierarchy(),                          
                                                            data,
                                                            lineMapList);
    // Uses the count looked up from this container's card type.
    setNumberOfChannels(getCardHandle());
    // This is the child's own setter, which takes a count; it is separate from the static helper
    // in this class.
    cont.setNumberOfChannels(NUM_CHANS);
    
// slot
    String slot = (new StringBuffer().append(SLOT).append(" ").
        append(getCardHandle().getCardIdToDisplay())).toString();
        // The slot text is the localized "Slot" word, a space and the card's display id.
        cont.setSlotName(slot);
        
    return cont;
  }

  /**
   * The label has the form "<localized Slot> <handle id> - <localized card type>".
   */
  private static String getLabel(CardHandle card) {
    return (new StringBuffer().append(CZRResBundle.getString("properties.framework", "Slot")).append(" ").
            append(card.getHandleId()).append(" - ").
            append(CZRResBundle.getString("properties.framework", card.getTypeAsString()))).toString();
  }

  private static void setNumberOfChannels(CardHandle card) {
    // The key is "Number_Of_Channels_" followed by the card type value, so type value 7 looks up
    // "Number_Of_Channels_7". The result overwrites NUM_CHANS for every instance.
    NUM_CHANS = CZRResBundle.getInt("com.dorvovan.zms.cz.service.config.", "properties.ig",
                                  (new StringBuffer().append("Number_Of_Channels_")).append(card.getType().getCurrentValue()).toString());
  }

  private static final String SLOT = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.ig", "Slot");
  private static int NUM_CHANS;
}
