/*
 * Adapts the location adjuster to the global map, where every adjusted object is a region. It
 * builds a CZMGlobalView and places each region's graphic delegate on it. Each region's polygon
 * points are kept as an old and a current value. The current value is taken from the view's area
 * for the region as text, the old value is copied from the current one to accept a move, and it is
 * copied back to undo one. A region counts as repositioned when its polygon points report
 * hasChanged.
 */
package com.dorvovan.zms.cz.map.global;

import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWRegion;
import com.dorvovan.zms.cz.map.components.CZMLocationAdjusterDialog;
import com.dorvovan.zms.cz.map.view.CZMCartographicView;

/**
 * The global region location adjuster dialog
 */

public class CZMGlobalLocationAdjusterDialog
	extends CZMLocationAdjusterDialog {



	/**
	 * Construct
	 */
	public CZMGlobalLocationAdjusterDialog() {
		super();
	}



	////// CZMLocationAdjusterDialog Abstract Interface //////

	protected CZMCartographicView createCartoView() {
		// The view field is assigned only here, so the other methods need createCartoView to have
		// run first.
		view = new CZMGlobalView();
		return view;
	}

	protected void addObject(CZFWBaseObject object) {
		// The object is cast to CZFWRegion, so passing any other object type throws
		// ClassCastException.
		view.add(((CZFWRegion)object).getGDelegate());
	}

	protected void resetLocation(CZFWBaseObject object) {
		view.update(((CZFWRegion)object).getGDelegate());
	}

	protected void updateOldLocation(CZFWBaseObject object) {
		CSRegionData region = (CSRegionData)object.getData();
		region.getPolygonPoints().setOldValue
			(region.getPolygonPoints().getCurrentValue());
	}

	protected void updateCurrentLocation(CZFWBaseObject object) {
		CSRegionData region = (CSRegionData)object.getData();
		region.getPolygonPoints().setCurrentValue
			(view.getArea(((CZFWRegion)object).getGDelegate()).toString());
	}

	protected void resetCurrentLocation(CZFWBaseObject object) {
		CSRegionData region = (CSRegionData)object.getData();
		region.getPolygonPoints().setCurrentValue
			(region.getPolygonPoints().getOldValue());

	}

	protected boolean isRepositioned(CZFWBaseObject object) {
		CSRegionData region = (CSRegionData)object.getData();
		return (region.getPolygonPoints().hasChanged());
	}





	////// Data Members //////

	private CZMGlobalView view;


}
