/*
 * Keeps a device's GR303 and V52 interface-group folders in line with the cards the device holds,
 * and records a voice type on the device. The constructor looks up the three child containers,
 * registers for the card container's data-loaded events and runs processCards once. dataLoaded and
 * notify rerun it later. Each run reads the card container's child data, hides the folder that
 * does not match the capable card found and sets the voice type. On a MALC device whose cards are
 * still loading and show neither capable kind, it sends two list requests whose callbacks hide any
 * folder whose list comes back empty.
 */
package com.dorvovan.zms.cz.framework.model.utils;

import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInterfaceGroupContainer;
import com.dorvovan.zms.cz.framework.model.event.CZFWDataLoadedListener;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.List;
import java.util.Vector;

public class CZFWInterfaceGroupManager implements CZFWNotifyListener, CZFWDataLoadedListener {
	private CZFWBaseDevice device = null;
	private CZFWInterfaceGroupContainer v52Ig = null;
	private CZFWInterfaceGroupContainer gr303Ig = null;
	private CZFWCardContainer cardContainer = null;
	
	public CZFWInterfaceGroupManager(CZFWBaseDevice device) {
		super();
		this.device = device;
		init();
	}

	
	private void init(){
		// processCards guards both interface-group fields against null before each hide, while the
		// card container is used directly.
		gr303Ig = (CZFWInterfaceGroupContainer) device.getChildContainer("GR303IG");
		v52Ig = (CZFWInterfaceGroupContainer) device.getChildContainer("V52IG");
		
		cardContainer = (CZFWCardContainer) device.getChildContainer("card");
		// Registering before the first run means later card loads rerun processCards.
		cardContainer.addDataLoadedListener(this);
		
		processCards(cardContainer.getChildren());
	}
	
	@Override
	public void notify(Object obj) {
		processCards(cardContainer.getChildren());
	}
	

	/**
	 * process the cards to decide which interface group (ig) to show in the tree
	 */
	private void processCards(Vector cards){
		Vector cardDatas = cardContainer.getChildDatas();
		// V52 is tested first, so data holding both capable card kinds gives voice type 2 and
		// hides the GR303 folder.
		if (CZFWModelUtils.containsAV52CapableCard(cardDatas)){
			if (gr303Ig != null) {
				gr303Ig.hide(true);
			}
			device.setVoiceType(2);
		} else if (CZFWModelUtils.containsAGR303CapableCard(cardDatas)){
			if (v52Ig != null) {
				v52Ig.hide(true);
			}
			device.setVoiceType(1);
		} else {
			device.setVoiceType(0);
			// The MALC list requests below go out only while the card container is still loading.
			if (cardContainer.isFinishedLoading() == true) {
				// cards finished loading without a V52 or GR303 capable card; nothing more to check
				return;
			}
			if (CZFWModelUtils.isMALC(device.getType())) {
				// Every run that reaches here sends new requests. Each callback hides its folder
				// only when its list is null or empty, and hide is only ever called with true.
				CZSListDelegate listDelegate = new CZSListDelegate();
				listDelegate.setParent(device.getHandle());
				listDelegate.setObjectType("Gr303_Ig");
				listDelegate.addNotificationListener(new CZFWNotifyListener() {
					@Override
					public void notify(Object l) {
		                List list = (List)l;
		                // check if the GR303_IG list actually contained anything
		                if ((list == null) || (list.size() == 0)) {
		                	// the list is empty, hide the GR303 folder for MALC
		                	if (gr303Ig != null) {
		        				gr303Ig.hide(true);
		        			}
		                }  					
					}
				});
				listDelegate.list();
				listDelegate = new CZSListDelegate();
				listDelegate.setParent(device.getHandle());
				listDelegate.setObjectType("V52_Ig");
				listDelegate.addNotificationListener(new CZFWNotifyListener() {
					@Override
					public void notify(Object l) {
		                List list = (List)l;
		                // check if the V52_IG list actually contained anything
		                if ((list == null) || (list.size() == 0)) {
		                	// the list is empty, hide the V52 folder for MALC
		                	if (v52Ig != null) {
		        				v52Ig.hide(true);
		        			}
		                }  					
					}
				});
				listDelegate.list();
			}
		}
	}


	@Override
	public void dataLoaded(CZFWBaseObject cardContainer) {
		processCards(cardContainer.getChildren());		
	}
		
}
