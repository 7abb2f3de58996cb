/*
 * Finds the single physical port of a given type under a device and enables or disables the device
 * from it. The constructor and revalidate each send an asynchronous list request on the device
 * handle, filtered by the type string. The PortRetriever callback hands enableDevice the port when
 * exactly one comes back, and null otherwise. enableDevice stores that port, switches the device
 * and its first descendant on or off, and fires modify events. validatePort later applies the same
 * checks, plus an assigned-port check for ZEdge and ZRG devices. getPort stays null until a
 * response has arrived.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSXdslPhysicalData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;

public class CZSPortValidator {

	private CZFWBaseObject device;
	private CSPhysicalData port;
	private String filter;

	/**
	 * Creates a new instance of CZSPortValidator.
	 */
	public CZSPortValidator(CZFWBaseObject device, String filter) {
		// Both fields must be set before retrievePort, because the request reads the device handle
		// and the filter.
		this.device = device;
		this.filter = filter;
		retrievePort();
	}

	public void revalidate() {
		retrievePort();
	}

	protected void retrievePort() {
		PortRetriever retriever = new PortRetriever(this);
		retriever.retrievePort(filter);
	}

	public void enableDevice(BaseData data) {
		port = (CSPhysicalData) data;
		// Enabled only for a port in a nonzero line group. For example, line group 4 enables the
		// device, while line group 0 or a null port disables it.
		boolean valid = ((port != null) && (port.getLineGroupId().getCurrentValue() != 0));
		device.setEnabled(valid);
		device.fireModifyEvent();
		// Also enable the single cpe object underneath the ZEdge or ZRG device
		CZFWBaseObject cpeContainer = (CZFWBaseObject) device.getDescendants().get(0);
		cpeContainer.setEnabled(valid);
		cpeContainer.fireModifyEvent();
	}

	public CSPhysicalData getPort() {
		return port;
	}

	public BaseHandle getHandle() {
		return device.getHandle();
	}

	public boolean validatePort() {
		boolean valid = true;
		// Rejects a missing port or one in line group 0. For ZEdge and ZRG devices the port is
		// also cast to xDSL data and rejected when isAssigned is 1. For example, a ZEdge port in
		// line group 5 with isAssigned 0 passes, and the same port with isAssigned 1 fails.
		if ((port == null) || (port.getLineGroupId().getCurrentValue() == 0) || 
			// if it's zedge device and port is assigned to subscriber
			(((CZFWModelUtils.isZEdge(device.getData()) || TypeUtils.isZRG(device.getData())) 
					&& ((CSXdslPhysicalData)port).getIsAssigned().getCurrentValue() == 1))) {
			valid = false;
		}
		return valid;
	}

	private class PortRetriever implements CZSServiceResponseListener {

		private CZSPortValidator validator;

		protected PortRetriever(CZSPortValidator validator) {
			this.validator = validator;
		}

		protected void retrievePort(String filterString) {
			BaseFilter filter = new BaseFilter();
			filter.setType(filterString);
			CZSListServiceRequest listRequest = new CZSListServiceRequest(validator.getHandle(), filter);
			// Asks the list service to deliver the response on the main thread, where update then
			// changes model objects and fires events.
			listRequest.setReturnOnMainThread(true);
			CZSListService.instance().list(listRequest, this);
		}

		public void update(CZSServiceResponse response) {
			// Zero ports and several ports both disable the device; only exactly one port is
			// handed on.
			if (response.getResponse().size() == 0) {
				System.out.println("No ports under the device");
				validator.enableDevice(null);
			}
			else if (response.getResponse().size() > 1) {
				System.out.println("More than one port under the device");
				// more than one port is treated as no usable port
				validator.enableDevice(null);
			}
			else { // only one port found
				validator.enableDevice(response.getData(0));
			}
		}
	}
}
