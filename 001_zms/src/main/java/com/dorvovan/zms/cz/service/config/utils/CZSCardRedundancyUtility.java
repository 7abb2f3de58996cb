/*
 * Finds cards on one device that can be paired for redundancy, and files the card group entries
 * that pair them. The constructor counts once how many non-empty cards in the device's card
 * container share each card group key, and candidateCard reads those counts. pairRedundantCards
 * either sends two new entries in one add request, or, when one card is already grouped, keeps the
 * ungrouped card's entry in noCardGroupEntry and lists the grouped card's entry. listReceived then
 * copies that entry's group id over before adding it. The counts are never rebuilt after
 * construction, and a second mixed pairing must not start before the first list reply arrives.
 */
package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.CardGroupEntryHandle;
import com.dorvovan.zms.common.handles.CardGroupHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSCardGroupEntryData;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class CZSCardRedundancyUtility {

  /**
   * Set as the request container on every add and list delegate, and told receivedPanelResponse
   * after each add reply and each list reply.
   */
  private CZFWPanelContainer container;
  /**
   * Pending entry for the ungrouped card of a mixed pair: created in processExistingCardGroup,
   * completed and added in listReceived, and overwritten by the next mixed pairing.
   */
  private CSCardGroupEntryData noCardGroupEntry;
  private CZFWBaseObject deviceObj;
  /**
   * Maps the String form of a card group key to an Integer count of non-empty cards with that key;
   * key 0 is counted too.
   */
  private Hashtable cardGroupHash;

  public CZSCardRedundancyUtility( CZFWPanelContainer container,
                                   CZFWBaseObject deviceObj ) {
    this.container = container;
    this.deviceObj = deviceObj;
    // Counting must come after the card container is found, because the counts are built from its
    // children.
    CZFWBaseObject cardContainer = getCardContainer();
    initializeCardGroupMembers( cardContainer );
  }

  /**
   * Returns the first child whose super type is "Card". If none matches, the loop leaves the last
   * child examined in container, and null when the device has no children.
   */
  private CZFWBaseObject getCardContainer() {
    CZFWBaseObject container = null;
    Vector vec = deviceObj.getChildren();
    for ( int i = 0; i < vec.size(); i++ ) {
      container = ( CZFWBaseObject ) vec.get( i );
      if ( container.getSuperType().equals( "Card" ) )
        break;
    }
    return container;
  }

  private void initializeCardGroupMembers( CZFWBaseObject cardContainer ) {
    cardGroupHash = new Hashtable();
    Vector vec = cardContainer.getChildren();
    for ( int i = 0; i < vec.size(); i++ ) {
      // Every child is cast to CZFWCard, so the card container must hold only cards.
      CZFWCard card = ( CZFWCard ) vec.get( i );
      if ( card.isEmpty() )
        continue;
      // Appending "" turns the numeric key into the same String form that candidateCard looks up.
      String key = card.getCardGroupKey() + "";
      // A key seen for the first time stores 1, and later hits add one; cards keyed 4, 4 and 0
      // give "4" to 2 and "0" to 1.
      if ( cardGroupHash.get( key ) != null ) {
        Integer ct = ( Integer ) cardGroupHash.get( key );
        Integer newCt = new Integer( ct.intValue() + 1 );
        cardGroupHash.put( key, newCt );
      }
      else
        cardGroupHash.put( key, new Integer( 1 ) );
    }
  }

  /**
   * Accepts a non-empty card whose key is 0, was not counted, or was counted once; key 4 counted
   * twice is rejected, key 4 counted once is accepted.
   */
  private boolean candidateCard( CZFWCard card ) {
    if ( card.isEmpty() )
      return false;

    boolean candidate = false;
    String key = card.getCardGroupKey() + "";
    // Null when the card's key was not seen at construction, for example because the card was
    // empty then.
    Integer ct = ( Integer ) cardGroupHash.get( key );

    // May just have one--just needs to be the right type.
    // Any extras are the problem.
    if ( card.getCardGroupKey() == 0 || ct == null || ct.intValue() == 1 )
      candidate = true;

    return candidate;
  }

  /**
   * Must have a valid CZFWCard object. Give it the card and type and it
   * returns a key and value pair of redundant candidates as a CZFWHashtable,
   * keyed by slot id. type is a card type String. A found card counts as a
   * candidate when it has no card group, or is the only member of its group.
   */
  public CZFWHashtable retrieveRedundantCardCandidates( CZFWCard card, String type ) {
    CZFWHashtable map = new CZFWHashtable();

    // MALC T1/E1 voice gateway cards: check the whole chassis for possible
    // redundant card candidates. There is no prev or adjacent scheme for these
    if ( type.equals( "MalcT1E1VG_Card" ) ) {
      // The card must sit in a CZFWCardContainer for this cast to hold.
      CZFWCardContainer cardContainer = ( CZFWCardContainer ) card.getParent();
      CZFWCard othercard = null;
      // Slots are numbered from 1, so i + 1 walks slots 1 through getNumSlots; an empty slot gives
      // null and is skipped.
      for ( int i = 0; i < cardContainer.getNumSlots(); i++ ) {
        othercard = cardContainer.getCardInSlot( i + 1 );
        if ( othercard != null && type.equals( othercard.getType() )
          && candidateCard( othercard ) )
          map.put( new Integer( othercard.getSlotId() ), othercard.getName() );
      }
      return map;
    }

    // For any other type only the previous and adjacent slots are checked, so the map holds at
    // most two entries, and the passed card itself is never checked.
    CZFWCard adj = card.getAdjacentSlot();
    CZFWCard prev = card.getPreviousSlot();

    if ( prev != null && type.equals( prev.getType() ) && candidateCard( prev ) )
      map.put( new Integer( prev.getSlotId() ), prev.getName() );
    if ( adj != null && type.equals( adj.getType() ) && candidateCard( adj ) )
      map.put( new Integer( adj.getSlotId() ), adj.getName() );

    return map;
  }

  /**
   * Argument order does not matter: keys 0 and 0 start a new group, 0 and 5 join group 5, and 5
   * and 3 only trace. Nothing is returned; replies reach the container asynchronously.
   */
  public void pairRedundantCards( CZFWCard card1, CZFWCard card2 ) {
    // Scenarios: a new group for both cards, or an existing group for one.
    // If both cards already belong to a group, nothing is done.
    if ( card1.getCardGroupKey() == 0 && card2.getCardGroupKey() == 0 )
      processNewCardGroup( card1, card2 );
    else if ( card1.getCardGroupKey() != 0 && card2.getCardGroupKey() != 0 )
      CZFWLog.level3Trace( " Both already part of a card group" );
    else
      processExistingCardGroup( card1, card2 );
  }

  /**
   * Builds one entry per card with CG id 0 and that card's shelf and slot, and adds both.
   */
  private void processNewCardGroup( CZFWCard card1, CZFWCard card2 ) {
    // Shelf and slot come from each card's CSCardData current values.
    CSCardData data = ( CSCardData ) card1.getData();
    CSCardGroupEntryData cardEntry1 = createCardGroupEntry( data
      .getCardShelfIndex().getCurrentValue(), data.getSlotIndex()
      .getCurrentValue() );

    data = ( CSCardData ) card2.getData();
    CSCardGroupEntryData cardEntry2 = createCardGroupEntry( data
      .getCardShelfIndex().getCurrentValue(), data.getSlotIndex()
      .getCurrentValue() );

    CZFWLog.level3Trace( "In processNewCardGroup" );
    CZFWLog.level3Trace( cardEntry1.getCGId().getCurrentValue() );
    CZFWLog.level3Trace( cardEntry1.getShelfIndex().getCurrentValue() );
    CZFWLog.level3Trace( cardEntry1.getSlotIndex().getCurrentValue() );
    CZFWLog.level3Trace( cardEntry2.getCGId().getCurrentValue() );
    CZFWLog.level3Trace( cardEntry2.getShelfIndex().getCurrentValue() );
    CZFWLog.level3Trace( cardEntry2.getSlotIndex().getCurrentValue() );

    Vector vec = new Vector();
    vec.add( cardEntry1 );
    vec.add( cardEntry2 );
    // Both entries go in a single add request, so the pair is submitted together.
    makeAddRequest( vec );
  }

  /**
   * The ungrouped card's entry is kept in noCardGroupEntry. The grouped card's group id is then
   * looked up asynchronously, and listReceived copies it into that entry and adds it.
   */
  private void processExistingCardGroup( CZFWCard card1, CZFWCard card2 ) {
    CZFWLog.level2Trace( "In processExistingCardGroup" );

    // Whichever card has key 0 gets the pending entry, and the other card's entry is the one
    // looked up.
    if ( card1.getCardGroupKey() == 0 ) {
      CSCardData data = ( CSCardData ) card1.getData();
      noCardGroupEntry = createCardGroupEntry( data.getCardShelfIndex()
        .getCurrentValue(), data.getSlotIndex().getCurrentValue() );
      CZFWLog.level3Trace( noCardGroupEntry.getCGId().getCurrentValue() );
      CZFWLog.level3Trace( noCardGroupEntry.getShelfIndex().getCurrentValue() );
      CZFWLog.level3Trace( noCardGroupEntry.getSlotIndex().getCurrentValue() );
      // Returns as soon as the list request is made; the pending entry is added only when
      // listReceived runs.
      getCardGroupEntry( card2 );
    }
    else {
      CSCardData data = ( CSCardData ) card2.getData();
      noCardGroupEntry = createCardGroupEntry( data.getCardShelfIndex()
        .getCurrentValue(), data.getSlotIndex().getCurrentValue() );
      CZFWLog.level3Trace( noCardGroupEntry.getCGId().getCurrentValue() );
      CZFWLog.level3Trace( noCardGroupEntry.getShelfIndex().getCurrentValue() );
      CZFWLog.level3Trace( noCardGroupEntry.getSlotIndex().getCurrentValue() );
      getCardGroupEntry( card1 );
    }
  }

  private void makeAddRequest( Vector cardGroupEntries ) {
    // A fresh add delegate is made per request; its listener ignores the returned list and only
    // tells the container a response came.
    CZSAddDelegate addDelegate = new CZSAddDelegate();
    addDelegate.setRequestContainer( container );
    addDelegate.setNotifyOnError( true );
    addDelegate.addNotificationListener( new CZFWNotifyListener() {
      @Override
      public void notify( Object list ) {
        container.receivedPanelResponse();
      }
    } );
    addDelegate.add( cardGroupEntries );
  }

  private void getCardGroupEntry( CZFWCard card ) {
    CSCardData cardData = ( CSCardData ) card.getData();
    // Values are taken as strings because the filter query elements are set from strings.
    String shelf = cardData.getCardShelfIndex().getCurrentValueAsString();
    String slot = cardData.getSlotIndex().getCurrentValueAsString();

    // Put together a filter where shelf==shelf && where slot==slot
    BaseFilter filter = new BaseFilter();
    // Restricts CardGroupEntry objects under this device to the grouped card's shelf and slot.
    filter.setType( "CardGroupEntry" );
    filter.setQueryElement( "shelfIndex", shelf );
    filter.setQueryElement( "slotIndex", slot );

    CZSListDelegate listDelegate = new CZSListDelegate();
    listDelegate.setNotifyOnError( true );
    listDelegate.setRequestContainer( container );
    listDelegate.addNotificationListener( new CZFWNotifyListener() {
      @Override
      public void notify( Object list ) {
        listReceived( ( List ) list );
      }
    } );
    listDelegate.setParent( deviceObj.getHandle() );
    listDelegate.setObjectType( "CardGroupEntry" );
    listDelegate.setFilter( filter );
    CZFWLog.level3Trace( "Making list request" );
    listDelegate.list();
  }

  /**
   * receivedPanelResponse runs before the empty check, so the container hears the reply even when
   * nothing was found. On a null or empty list the pending entry is dropped without being added,
   * and only the first element of a longer list is used.
   */
  protected void listReceived( List list ) {
    CZFWLog.level2Trace( "List received" );
    container.receivedPanelResponse();
    if ( list == null || list.size() == 0 )
      return;

    CSCardGroupEntryData data = ( CSCardGroupEntryData ) list.get( 0 );
    // Takes the listed entry's group id; a listed id of 12 turns the pending entry's 0 into 12
    // while its own shelf and slot stay.
    noCardGroupEntry.setCGId( data.getCGId().getCurrentValue() );
    CZFWLog.level3Trace( noCardGroupEntry.getCGId().getCurrentValue() );
    CZFWLog.level3Trace( noCardGroupEntry.getShelfIndex().getCurrentValue() );
    CZFWLog.level3Trace( noCardGroupEntry.getSlotIndex().getCurrentValue() );
    Vector vec = new Vector();
    vec.add( noCardGroupEntry );
    makeAddRequest( vec );
  }

  /**
   * Both handles are built from the device's group id with 0 as the second value. CG id starts at
   * 0: listReceived overwrites it for a mixed pair, while processNewCardGroup sends it as 0.
   */
  private CSCardGroupEntryData createCardGroupEntry( int shelf, int slot ) {
    CardGroupHandle cardGroupHandle = new CardGroupHandle( deviceObj
      .getGroupId(), 0, ( DeviceHandle ) deviceObj.getHandle() );
    CardGroupEntryHandle entryHandle = new CardGroupEntryHandle(
      cardGroupHandle.getGroupId().getCurrentValue(), 0, cardGroupHandle );
    CSCardGroupEntryData entry = new CSCardGroupEntryData( entryHandle );
    entry.setCGId( 0 );
    entry.setShelfIndex( shelf );
    entry.setSlotIndex( slot );
    return entry;
  }
}
