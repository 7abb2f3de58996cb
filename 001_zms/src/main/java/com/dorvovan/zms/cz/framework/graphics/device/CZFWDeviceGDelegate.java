/*
 * Base graphics delegate for a device, wrapping one TGO network element. The constructor builds
 * that element from the descriptor's device type and marks its usage active; labels are read and
 * written straight on the element, and the delegate also keeps a primary and a secondary location.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation;

import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltOSI;
import ilog.tgo.model.IltOSIObjectState;
import ilog.tgo.model.IltObject;

abstract public class CZFWDeviceGDelegate extends CZFWGDelegate {
	
	protected IltNetworkElement tgoDevice;
	private CZFWLocation location;
	private CZFWLocation secondaryLocation;

	public CZFWDeviceGDelegate(CZFWDeviceGDescriptor deviceGDescriptor) {
		// createTgoDevice is overridable and runs here, before any subclass fields are
		// initialized.
		this.tgoDevice = createTgoDevice(deviceGDescriptor.getDeviceType());
		this.tgoDevice.setState(IltOSI.State.Usage.Active);
		// The secondary location starts as an empty CZFWLocation, while the primary location stays
		// null until setLocation is called.
		secondaryLocation = new CZFWLocation();
	}
	
	// TGO object
	
	public IltNetworkElement getTgoDevice() {
		return this.tgoDevice;
	}
	
	// location
	
	public void setLocation(CZFWLocation location) {
		this.location = location;
	}
	
	public CZFWLocation getSecondaryLocation() {
    return secondaryLocation;
  }

  public void setSecondaryLocation(CZFWLocation secondaryLocation) {
    this.secondaryLocation = secondaryLocation;
  }

	public CZFWLocation getLocation() {
		return this.location;
	}
	
	public void setLabel(String label) {
		getTgoDevice().setLabel(label);
	}
	
	public String getLabel() {
		return getTgoDevice().getLabel();
	}
	
	// common interface methods
	
	public IltObject getTgoObject() {
		return getTgoDevice();
	}
	
	// protected
	
	protected IltNetworkElement createTgoDevice(IltNetworkElement.Type type) {
		return
			new IltNetworkElement("", type, createTgoDeviceState());
	}
	
	protected IltOSIObjectState createTgoDeviceState() {
		return new IltOSIObjectState();
	}

}
