package com.dorvovan.zms.cz.framework.utils;

import com.dorvovan.zms.common.leases.LeaseId;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.cz.service.perf.event.CZSPerfServiceRequest;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * This class renews the lease with the given lease id. It does this by
 * periodically asking the perf service to renew the lease. 
 */

public class CZFWLeaseRenewer implements ActionListener {

	/**
	 * The request is built once here and reused on every timer tick.
	 */
	public CZFWLeaseRenewer(LeaseId lease, CZSServiceResponseListener context) {
		this.lease = lease;
		this.context = context;
		request = new CZSPerfServiceRequest(lease);
		
		try {
			/* half of the lease time out */
			int delay = ((lease.getTimeOut().intValue()) / 2);
			timer = new Timer(delay, this);
		} catch (Exception e) {
			timer = new Timer(10 * 1000, this);
		}	
	}
	
	public void start() {
		CZFWLog.level3Trace("Starting the timer to renew the lease");
		timer.start();
	}
	
	public void stop() {
		CZFWLog.level3Trace("Stopping the timer to renew the lease");
		timer.stop();
	}
	
	public void actionPerformed(ActionEvent e) {
		CZFWLog.level3Trace("Renewing the lease..." + lease);
		// Runs on the Swing event thread each time the repeating timer fires; responses go to the
		// given context.
		CZSPerfService.instance().renewLease(request, context);
		if( context instanceof CZFWBaseDialog ){
			((CZFWBaseDialog)context).sentPanelRequestNoWatchCursor();
		}
	}
	
	public LeaseId getLeaseId() {
		return lease;
	}
	
	
	private Timer timer;
	private CZSPerfServiceRequest request;
	private LeaseId lease;
	private CZSServiceResponseListener context;
}
