/*
 * Card node holding one CZFWSubscriberPhysical child, built from the CSPhysicalData given at
 * construction or through setPhysicalData. The first forceRefresh creates and registers that child
 * and marks loading done; later calls reuse it, load the stored data and fire a modify event.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestMgr;

import java.util.Vector;

public class CZFWSubscriberCard extends CZFWCard {

    private CSPhysicalData physicalData;
    
    private CZFWSubscriberPhysical port;
        
    public CZFWSubscriberCard(CSPhysicalData pdata, int slot) {
        super(slot);
        physicalData = pdata;
    }

    /**
     * Only stores the data; the child picks it up on the next forceRefresh.
     */
    public void setPhysicalData(CSPhysicalData pdata) {
        physicalData = pdata;
    }
    
    public String getGraphicsType() {
        return "Subscriber_Card";
    }

    public boolean isDeleteApplicable() {
        return false;
    }
    
    public boolean isRefreshSubtreeApplicable() {
        return true;
    }
    
    public void refreshSubtree() {
        CZFWListRequestMgr listMgr = getListRequestMgr();
        // The card refreshes itself through the list manager first, then updates its child from
        // the stored data.
        listMgr.refreshSelf(this);
        forceRefresh();    
    }
        
    /**
     * Once the child exists, loading is finished and expand does nothing further.
     */
    public void expand() {
        if (!isFinishedLoading())
            forceRefresh();  
    }

    public void forceRefresh() {
        if (port == null) {
            port = new CZFWSubscriberPhysical();
            port.setData(physicalData);
            port.setParent(this);
            port.graphicsInit();
            Vector vec = new Vector();
            vec.add(port);
            CZAppDataMgr dm = (CZAppDataMgr) getListRequestMgr();
            dm.addCZObjects(this, vec);
            setIsFinishedLoading(true);    
        }
        else {
            port.setData(physicalData);
            port.fireModifyEvent();
        }        
    }
    
    public void modify() {
    }
}
