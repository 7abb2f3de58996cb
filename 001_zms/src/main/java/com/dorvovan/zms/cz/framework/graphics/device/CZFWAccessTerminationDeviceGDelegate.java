/*
 * Delegate base for access termination devices, which show separate front and back images besides
 * the main device element. The constructor builds both extra network elements from the
 * descriptor's front and back types, marks them active, takes the descriptor's size and only then
 * creates the links, so link factories run after the images exist.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

import com.dorvovan.zms.cz.framework.graphics.link.CZFWCardDeviceUplink;

import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltOSI;

import java.awt.Dimension;

abstract public class CZFWAccessTerminationDeviceGDelegate 
extends CZFWAccessDeviceGDelegate {
	
	protected IltNetworkElement tgoAccessTerminationDeviceFront;
	protected IltNetworkElement tgoAccessTerminationDeviceBack;
	private Dimension accessTerminationDeviceSize;

	public CZFWAccessTerminationDeviceGDelegate(
		CZFWAccessTerminationDeviceGDescriptor descriptor) {
		
		super(descriptor);
		// create the front and back component images
		this.tgoAccessTerminationDeviceFront = 
			createTgoDevice(descriptor.getAccessTerminationDeviceFrontType());
		this.tgoAccessTerminationDeviceFront.setState(
			IltOSI.State.Usage.Active);
		this.tgoAccessTerminationDeviceBack = 
			createTgoDevice(descriptor.getAccessTerminationDeviceBackType());
		this.tgoAccessTerminationDeviceBack.setState(
			IltOSI.State.Usage.Active);
		setAccessTerminationDeviceSize(
			descriptor.getAccessTerminationDeviceSize());
		createLinks();
	}
	
	// TgoAccessTerminationDeviceObjects
	
	public IltNetworkElement getTgoAccessTerminationDeviceFrontObject() {
		return this.tgoAccessTerminationDeviceFront;
	}
	
	public IltNetworkElement getTgoAccessTerminationDeviceBackObject() {
		return this.tgoAccessTerminationDeviceBack;
	}
	
	// CardDeviceUplink

	public CZFWCardDeviceUplink getCardDeviceUplink() {
		// A null card link, as the EtherXtendGshdsl delegate creates, comes back as null; a card
		// link of another type throws ClassCastException.
		return (CZFWCardDeviceUplink)getCardLink();
	}
	
	// AccessTerminationDeviceSize

	public void setAccessTerminationDeviceSize(
		Dimension accessTerminationDeviceSize) {
			
		// Keeps the reference, so the constructor's value is the descriptor's own Dimension,
		// shared by every delegate built from that descriptor.
		this.accessTerminationDeviceSize = accessTerminationDeviceSize;
	}
	
	public Dimension getAccessTerminationDeviceSize() {
		return this.accessTerminationDeviceSize;
	}

}
