/*
 * Wraps a graphics-library polygon group so that a region can be drawn. The constructor builds the
 * group from the descriptor's image and marks it Active. Label reads and writes go straight to
 * that group, while the area location is held in a separate field. Subclasses may override the two
 * creation hooks.
 */
package com.dorvovan.zms.cz.framework.graphics.region;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWArea;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;

import ilog.tgo.model.IltOSI;
import ilog.tgo.model.IltOSIObjectState;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltPolyGroup;

import java.awt.Image;

public abstract class CZFWRegionGDelegate extends CZFWGDelegate {

	public CZFWRegionGDelegate(CZFWRegionGDescriptor regionGDescriptor) {
		// This overridable hook is called from the constructor, so an override runs before any
		// subclass fields are set.
		tgoRegion = createTgoRegion(regionGDescriptor.getImage());
		tgoRegion.setState(IltOSI.State.Usage.Active);
	}

	public IltPolyGroup getTgoRegion() {
		return tgoRegion;
	}

	public void setLocation(CZFWArea location) {
		this.location = location;
	}

	public CZFWArea getLocation() {
		return location;
	}

	public void setLabel(String label) {
		getTgoRegion().setLabel(label);
	}

	public String getLabel() {
		return getTgoRegion().getLabel();
	}

	public IltObject getTgoObject() {
		return getTgoRegion();
	}

	protected IltPolyGroup createTgoRegion(Image image) {
		IltPolyGroup object = new IltPolyGroup(createTgoRegionState(), "");
		object.setIcon(image);
		return object;
	}

	protected IltOSIObjectState createTgoRegionState() {
		return new IltOSIObjectState();
	}

	private CZFWArea location;
	protected IltPolyGroup tgoRegion;
}
