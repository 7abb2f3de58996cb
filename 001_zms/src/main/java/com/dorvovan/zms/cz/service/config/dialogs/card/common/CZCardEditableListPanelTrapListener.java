/*
 * Tracks hardware trap notifications for the cards shown in an editable card list panel and keeps
 * the panel's card-type column current. onEvent reads the slot and card status from a trap. It
 * acts only when that slot holds a card in the shared card vector and the card is empty. Status 2
 * starts a card-entry retrieval with this object as the callback, so the results come back through
 * notify. Status 1 clears the card's retrieved state and redraws its row. notify labels each
 * retrieved card by type and subtype and redraws the matching row.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.common;

import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.handles.AnyCardHandle;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class CZCardEditableListPanelTrapListener
                                                 implements
                                                    EventListenerItf, CZFWNotifyListener
{
  /**
   * Keeps the panel and card vector that both onEvent and notify use to find and redraw rows.
   */
  public CZCardEditableListPanelTrapListener( CZFWCardContainer cardContainer, Vector cards, CZCardEditableListPanel panel)
  {
	  this.panel = panel;
	  this.cards = cards;
  }

  public void onEvent( Object response)
  {
	// Only the first response element is read, and its object must be a trap event.
	NotificationResponse test = (NotificationResponse) response;
    BaseResponseElement elem = test.getResponseElement( 0);
    FSTrapEventData trapEvent = (FSTrapEventData) elem.getObject();

    FSTrapVarBindsData varBinds =
      trapEvent.getVarBindsAsData();
    // get other data, like slot number
    int slotId =
      varBinds.getSlotId();
    int cardStatus =
      varBinds.getCardStatus();
    // make sure it relates to one of our cards
    CZFWCard card = getCardInSlot( slotId);
    // Traps for slots with no matching card, or for a card that is not empty, are ignored.
    if ((card != null) && (card.isEmpty()))
    {
    	// Status 2 asks the card to fetch its entry, passing this listener so the result arrives
    	// in notify.
    	if ( (card.isEmpty()) && (cardStatus == 2))
    	{
    		card.retrieveCardEntry(this);
    	}
    	else if ( (card.isEmpty()) && (cardStatus == 1))
        {
        	// Status 1 drops what was retrieved, so the column falls back to the card's own
        	// display string.
        	card.clearRetrievedState();
        	// Rows are indexed from zero and slots from one, so slot 3 updates row 2.
        	panel.updateCardStateColumn(slotId -1, card.getDisplayStringForCardType());
        }
    }
  }
  /**
   * Linear scan that returns the first card whose slot matches, or null when none does.
   */
  private CZFWCard getCardInSlot( int slot)
  {
	  for(int i=0;i<cards.size();i++)
      {
          CZFWCard card = (CZFWCard)cards.get(i);
		  if(card.getSlotId() == slot)
			  return card;
      }
	  return null;
  }
@Override
public void notify(Object list) {
    // the retrieved card entries
    List vec = (List)list;
    // A null result list is ignored, leaving the panel unchanged.
    if (vec == null)
    {
       return;
    }
    PSData data = null;
    Hashtable attrList = null;
    ZInteger attr = null;
    String type = null;
    String subtype = null;

    AnyCardHandle handle;
    int slotId = 0;
    for (int i=0;i<vec.size();i++)
    {
      data = (PSData)vec.get( i);
      attrList = data.makeAttrList();
      // get type and subtype
      attr = (ZInteger)attrList.get(  "cardType");
      type = attr.getCurrentValueAsString();
      attr = (ZInteger)attrList.get( "cardSubType");
      subtype = attr.getCurrentValueAsString();
      // the slot to update comes from the card handle
      handle = (AnyCardHandle) data.getEntityHandle();
      // The slot comes from the entry's card handle, not from the trap that started the retrieval.
      slotId = handle.getCardId().getCurrentValue();
      CZFWCard card = getCardInSlot(slotId);
      if(card != null)
      {
    	// Type and subtype are joined with a slash; type 5 and subtype 2 give "5/2".
    	card.setRetrievedType(type+"/"+subtype);
        panel.updateCardStateColumn(slotId -1, card.getDisplayStringForCardType());
      }
    }
}
  private CZCardEditableListPanel panel = null;
  private Vector cards = null;
}
