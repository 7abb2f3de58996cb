/*
 * Cartographic view for the global map. Each public method unwraps a region graphic delegate into
 * its underlying region object and, for add and update, its location, then passes them to the
 * inherited view methods. The view creates a CZMGlobalViewController for itself and identifies
 * itself through the shared TYPE constant.
 */
package com.dorvovan.zms.cz.map.global;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWArea;
import com.dorvovan.zms.cz.framework.graphics.region.CZFWRegionGDelegate;
import com.dorvovan.zms.cz.map.view.CZMAbstractController;
import com.dorvovan.zms.cz.map.view.CZMCartographicView;
import com.dorvovan.zms.cz.map.view.CZMViewType;

/**
 * The global MCP cartographic view implementation
 */

public class CZMGlobalView
	extends CZMCartographicView {


	/**
	 * Construct
	 */
	public CZMGlobalView() {
	}

	public CZMAbstractController createController() {
		return new CZMGlobalViewController(this);
	}

	public void add(CZFWRegionGDelegate region) {
		add(region.getTgoRegion(),region.getLocation());
	}

	public void update(CZFWRegionGDelegate region) {
		update(region.getTgoRegion(),region.getLocation());
	}

	public void remove(CZFWRegionGDelegate region) {
		remove(region.getTgoRegion());
	}

	/**
	 * Get the region area
	 * @param region the region
	 */
	public CZFWArea getArea(CZFWRegionGDelegate region) {
		return getArea(region.getTgoRegion());
	}

	public CZMViewType getType() {
		// CZMGlobalViewFactory.createView compares view types with ==, so this method must return
		// this same TYPE instance for those checks to match.
		return TYPE;
	}




	/** The global map view type */
	public final static CZMViewType TYPE = new CZMViewType("global");


}
