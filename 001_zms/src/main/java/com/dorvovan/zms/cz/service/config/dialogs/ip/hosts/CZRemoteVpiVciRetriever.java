/*
 * Looks up, on the device that owns a near-end IP entity, the ATM endpoint whose vpi, vci and line
 * group match that IP, and then the endpoint tied to it, and hands that second one to the
 * listener. The lookup is a chain of two asynchronous list calls: retrieve() starts the first
 * query, listReceived() builds and starts the second from the first result, and processRemoteVCL()
 * notifies the caller. Both queries use the same device handle. localVCL keeps the first match.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.hosts;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.List;

public class CZRemoteVpiVciRetriever
{
	private BaseHandle deviceHandle;
	private BaseFilter filter;
	private CZSListDelegate listDelegate;
	private CZFWComponentContainer container;
	private CZFWNotifyListener listener;
	private CSVclAtmEndPointData localVCL;
	
	public CZRemoteVpiVciRetriever(CSIpLogicalData nearEndIp, CZFWNotifyListener listener)
	{
		this.listener = listener;
		// The device is the parent of the IP entity's handle, and both queries are run against
		// that device.
		deviceHandle = ((EntityHandle) ((nearEndIp).getHandle())).getParentHandle();
		filter = new BaseFilter("Vcl_AtmEndPoint");
		filter.setQueryElement("vpi",  ((nearEndIp.getVpi()).getCurrentValueAsString()));
		filter.setQueryElement("vci",  ((nearEndIp.getVci()).getCurrentValueAsString()));
		filter.setQueryElement("lineGroupId",  ((nearEndIp.getLgId()).getCurrentValueAsString()));
		listDelegate = new CZSListDelegate(deviceHandle,filter);
		listDelegate.setNotifyOnError(true);
		// This callback chains into listReceived, so the second query starts only after the first
		// list has arrived.
		listDelegate.addNotificationListener(new CZFWNotifyListener()
				{
					public void notify(Object list)
					{
						listReceived((List)list);
					}
				});
		
	}
	
	public void retrieve()
	{
	    if (listDelegate != null)
	    {
		listDelegate.list();
	    }
	    
	}
	
	protected void processRemoteVCL(List list)
	{
		CSVclAtmEndPointData foundVCL = null;
		
		// A null or empty result, or a null first element, ends the chain without notifying the
		// listener; only the first element is passed on.
		if(list != null && list.size() > 0)
		{
			foundVCL = (CSVclAtmEndPointData)list.get(0);
			if(foundVCL != null)
			{
				if(listener != null)
				{
					listener.notify(foundVCL);
				}
			}
			
		}
		
	}
	

	protected void listReceived(List list)
    {
    	// If the first query finds nothing, no second query is made and the listener is never
    	// called.
    	if(list != null && list.size() > 0)
    	{
	    	localVCL = (CSVclAtmEndPointData)list.get(0); 	
	    	
	    	BaseFilter filter = new BaseFilter("Vcl_AtmEndPoint");
	    	filter.setQueryElement("crossConnId", (localVCL.getCrossConnId()).getCurrentValueAsString());
	    	// The second query matches on the cross-connect id of the local endpoint, and its line
	    	// group element takes an extra third argument that the first query's filter does not
	    	// use.
	    	filter.setQueryElement("lineGroupId",  ((localVCL.getLineGroupId()).getCurrentValueAsString()), "\u0011");
	    	
	    	CZSListDelegate remoteListDelegate = new CZSListDelegate(deviceHandle,filter);
	    	remoteListDelegate.setNotifyOnError(true);
	    	remoteListDelegate.addNotificationListener(new CZFWNotifyListener()
			{
				public void notify(Object list)
				{
					processRemoteVCL((List)list);
				}
			});
	    	
	    	remoteListDelegate.list();
    	}

    }

}
