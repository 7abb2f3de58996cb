/*
 * Subscriber physical node that is always a leaf and never expands itself. Refreshing its subtree
 * only reloads this node through the list manager, and its graphics type sets it apart for the
 * subscriber views.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestMgr;

public class CZFWSubscriberPhysical extends CZFWPhysical {
	
	public CZFWSubscriberPhysical() {
		super();
	}
	
	public boolean isRefreshSubtreeApplicable() {
        return true;
    }

	public void refreshSubtree() {
		CZFWListRequestMgr listMgr = getListRequestMgr();
		listMgr.refreshSelf(this);
	}
	
	public String getGraphicsType() {
		return "Subscriber_Physical";	
	}
	
	public void expand() {}
	
	public boolean isLeaf() {
	    return true;
	}
}
