/*
 * Fills a GigaMux 3234 chassis view from the data model. It walks the descendants of the parent's
 * parent, loads each finished card list into the shelf delegate, then adds LEDs and restarts
 * polling. Cards still loading get this controller registered as their data-loaded listener
 * instead.
 */
package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.event.CZFWDataLoadedListener;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.perf.utils.CZSPollingDelegate;

import java.util.List;

public class CZMGigaMux3234ChassisViewController extends CZMChassisViewController implements CZFWDataLoadedListener, CZFWNotifyListener {
	
	
	public CZMGigaMux3234ChassisViewController(CZMGigaMux3234ChassisView view) {
		super(view);
		this.view = view;
	}

	protected void populateView() {
		// Searches from the grandparent, so every object beneath it is visited, not just the
		// parent's own children.
		List contList = CZAppDataMgr.instance.getModel().getDescendants(getParentObject().getParent());

		for (int i = 0; i < contList.size(); i++) {
			CZFWBaseObject child = (CZFWBaseObject)contList.get(i);
					
				if (child.getObjectType().equals("Card")) {
					// An unfinished card is skipped for now, and this controller is registered to
					// hear when its loading finishes.
					if (!child.isFinishedLoading()) {
						child.addDataLoadedListener(this);
					}
					else {
						List cardList = CZAppDataMgr.instance.listCached(child);
						getShelfGDelegate().addCards(cardList);
						view.setShelf(getShelfGDelegate());
						// Any existing poller is stopped and disposed before the LEDs are added
						// and a new poller is set up, so the older one is released before polling
						// restarts.
						if (poller != null) {
							stopPolling();
							poller.dispose();
							poller = null;
						}
						view.addLeds();
						setupPoller();
						startPolling();
					}
				}
				else if (child.getObjectType().equals("Fan") || child.getObjectType().equals("Power")) {
				}
		}
	}
	
	
	private CZSPollingDelegate poller;
	private CZMGigaMux3234ChassisView view;
}
