/*
 * Adapts the location adjuster to the regional map, which holds both regions and devices. Each
 * method branches on whether the object is a CZFWRegion. Regions keep their polygon points as an
 * old and a current value, and any other object is treated as a device whose point is kept the
 * same way. The current value is read back from the view as the region's area or the device's
 * location in text form. The old value is copied from the current one to accept a move and copied
 * back to undo one. The dialog is opened at a fixed size.
 */
package com.dorvovan.zms.cz.map.regional;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWRegion;
import com.dorvovan.zms.cz.map.components.CZMLocationAdjusterDialog;
import com.dorvovan.zms.cz.map.view.CZMCartographicView;

/**
 * The regional region location adjuster dialog
 */

public class CZMRegionalLocationAdjusterDialog
	extends CZMLocationAdjusterDialog {



	/**
	 * Construct
	 */
	public CZMRegionalLocationAdjusterDialog() {
		super();
		// The dialog is fixed at 937 by 480 pixels, and setResizable(false) keeps it at that size.
		setSize(937,480);
		
		setResizable(false);
	}



	////// CZMLocationAdjusterDialog Abstract Interface //////

	protected CZMCartographicView createCartoView() {
		view = new CZMRegionalView();
		return view;
	}

	protected void addObject(CZFWBaseObject object) {
		// The base graphic delegate is passed as a CZFWGDelegate, and CZMRegionalView.add chooses
		// the device or region path by its runtime type.
		view.add(object.getBaseGDelegate());
	}

	protected void resetLocation(CZFWBaseObject object) {
		view.update(object.getBaseGDelegate());
	}

	protected void updateOldLocation(CZFWBaseObject object) {
		if (object instanceof CZFWRegion) {
			CSRegionData region = (CSRegionData)object.getData();
			region.getPolygonPoints().setOldValue
				(region.getPolygonPoints().getCurrentValue());
		}
		else {
			// Any object that is not a CZFWRegion is cast to CSDeviceData, so an object with other
			// data throws ClassCastException here.
			CSDeviceData device = (CSDeviceData)object.getData();
			device.getPoint().setOldValue
				(device.getPoint().getCurrentValue());
		}
	}

	protected void updateCurrentLocation(CZFWBaseObject object) {
		if (object instanceof CZFWRegion) {
			CSRegionData region = (CSRegionData)object.getData();
			region.getPolygonPoints().setCurrentValue
				(view.getArea(((CZFWRegion)object).getGDelegate()).toString());
		}
		else {
			CSDeviceData device = (CSDeviceData)object.getData();
			// Devices store a single point taken from the view's location, while regions store the
			// whole polygon area.
			device.getPoint().setCurrentValue
				(view.getLocation(((CZFWBaseDevice)object).getDeviceGDelegate()).toString());
		}
	}

	protected void resetCurrentLocation(CZFWBaseObject object) {
		if (object instanceof CZFWRegion) {
			CSRegionData region = (CSRegionData)object.getData();
			region.getPolygonPoints().setCurrentValue
				(region.getPolygonPoints().getOldValue());
		}
		else {
			CSDeviceData device = (CSDeviceData)object.getData();
			device.getPoint().setCurrentValue
				(device.getPoint().getOldValue());
		}
	}

	protected boolean isRepositioned(CZFWBaseObject object) {
		if (object instanceof CZFWRegion) {
			CSRegionData region = (CSRegionData)object.getData();
			return (region.getPolygonPoints().hasChanged());
		}
		// This is reached only for non-regions, which are read as devices in the same way as in
		// the other methods.
		CSDeviceData device = (CSDeviceData)object.getData();
		return device.getPoint().hasChanged();
	}






	////// Data Members //////

	private CZMRegionalView view;

}
