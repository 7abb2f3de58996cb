/*
 * Controls a card window whose client data is a physical container. It builds the card frame and
 * its first viewport, reports the container's parent as the starting object, and expands the
 * container when the context is set up. On dispose it deletes the container's children, then lets
 * the base class clean up.
 */
package com.dorvovan.zms.cz.nv.views.card;

import com.dorvovan.zms.cz.app.CZAAppFrame;
import com.dorvovan.zms.cz.app.view.CZAViewController;
import com.dorvovan.zms.cz.app.viewport.CZAViewport;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.nv.views.common.NVMainController;
import com.dorvovan.zms.cz.nv.views.managedDevice.NVManagedDeviceMainController;

public class NVCardMainController extends NVMainController {
	private CZAViewController viewController;
	private NVManagedDeviceMainController deviceCtrlr;

	public NVCardMainController(NVManagedDeviceMainController deviceCtrlr,
			CZFWPhysicalContainer obj) {
		super(deviceCtrlr, obj);
	}

	public Object getIntialBaseObject() {
		// The cast assumes the client data is a CZFWBaseObject. Its parent is the object whose
		// name the frame title shows.
		CZFWBaseObject obj = (CZFWBaseObject) getClientData();
		return obj.getParent();
	}

	public void initializeContext(CZFWBaseObject physicalContainer) {
		// Expand the physical model
		physicalContainer.expand();
	}

	public CZAAppFrame createAppFrame() {
		NVCardViewAppFrame view = new NVCardViewAppFrame(getClientData());
		view.setAppController(this);
		return view;
	}

	protected CZAViewport createFirstViewport() {
		return new NVCardViewport(this);
	}

	public void dispose() {
		((CZFWBaseObject) getClientData()).deleteChildren();
		super.dispose();
	}
}
