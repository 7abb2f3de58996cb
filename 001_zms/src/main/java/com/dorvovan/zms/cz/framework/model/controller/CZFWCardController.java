/*
 * Highlights the redundant partners of a selected card in the tree. A single click on a non-empty
 * redundant card builds a Card filter on its card group key and asks a list delegate for matching
 * cards under the owning device. The delegate's notification hands the result to listReceived,
 * which marks each matching sibling other than the clicked card as redundant and remembers it.
 * singleClickCleanup later clears those marks, and dispose releases the shared state.
 */
package com.dorvovan.zms.cz.framework.model.controller;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CZFWCardController extends CZFWBaseObjectController {
	
	public void singleClick(Object node) {
		cardSelected = (CZFWCard)node;
		// An empty slot has nothing to compare, so the click stops here.
		if(cardSelected.isEmpty()) {
			return;
		}
		if(cardSelected.isRedundant()) {
			long cardGroupKey = cardSelected.getCardGroupKey();
			siblings = cardSelected.getSiblings();
			listDelegate = new CZSListDelegate();
			BaseFilter filter = new BaseFilter();
			filter.setType("Card");
			// The key is turned into a string, so a group key of 7 becomes the query element
			// cardGroupKey = "7".
			filter.setQueryElement("cardGroupKey",""+cardGroupKey+"");
			listDelegate.setNotifyOnError(true);
			listDelegate.addNotificationListener(new CZFWNotifyListener() {
					public void notify(Object list) {
						listReceived(listDelegate.getObjectType(), 
							 (List)list);
					}
				});
			
			CZFWBaseObject deviceObj = cardSelected.getParentInstance("Device");
			// The query is scoped to the Device object found above the clicked card.
			list(deviceObj.getHandle(), "Card", filter);
		}
	}
	
	private void list(BaseHandle parent, String objType, BaseFilter filter)
	{
	 	listDelegate.setParent(parent);
	 	listDelegate.setObjectType(objType);
	 	if (filter != null)
  			listDelegate.setFilter(filter);
  			// This call runs whether or not a filter was given; only setFilter depends on the null
  			// check.
  			listDelegate.list();
  	}
	
	protected void listReceived(String objectType, List list) {
		if(list == null) {
			return;
		}
		CSCardData cardData = null;
		for(int i = 0; i < list.size(); i++) {
			cardData = (CSCardData)list.get(i);
			// Skips the entry whose handle equals the clicked card's, so only its partners get
			// marked.
			if(!cardData.getHandle().equals(cardSelected.getHandle())) {
				CZFWCard treeCard  = findRedundantCardInTree(cardData);
				if(treeCard != null) {
					redundantCards.add(treeCard);
				}
			}
		}
	}
	
	
	protected CZFWCard findRedundantCardInTree(CSCardData cardDataToFind) {
		CZFWCard cardData = null;
		Iterator iter = siblings.iterator();
		while(iter.hasNext()) {
			cardData = (CZFWCard)iter.next();
			if(cardData.getHandle() != null &&
				   cardData.getHandle().equals(cardDataToFind.getHandle())) {
				// Marks the sibling and fires a modify event so listeners see the new state.
				cardData.setRedundantCard(true);
				cardData.fireModifyEvent();
				break;
			}
			
		}
		return cardData;
	}
	
	public void singleClickCleanup(Object node) {
		Iterator iter = redundantCards.iterator();
		while(iter.hasNext()) {
			CZFWCard cardData = (CZFWCard)iter.next();
			// Undoes the marks set in listReceived before the list is emptied, so the next click
			// starts with no highlighted cards.
			cardData.setRedundantCard(false);
			cardData.fireModifyEvent();
		}
		redundantCards.clear();
	}
	
	protected void printRedundantCards() {
		CZFWLog.level1Trace("PRINT REDUNDANT CARDS");
		CZFWCard cardData = null;
		Iterator iter = redundantCards.iterator();
		while(iter.hasNext()) {
			cardData = (CZFWCard)iter.next();
			CZFWLog.level1Trace("cardData.getName() = " + cardData.getName());
		}
	}
	
	public void dispose() {
		siblings = null;
		cardSelected = null;
		if(listDelegate != null) {
			listDelegate.dispose();
			listDelegate = null;
		}
		redundantCards.clear();
		redundantCards = null;
	}
	private Vector siblings;
	private CZFWCard cardSelected;
	private CZSListDelegate listDelegate;
	/**
	 * Cards marked during the last click; emptied by singleClickCleanup and dispose.
	 */
	private Vector redundantCards = new Vector();
}
