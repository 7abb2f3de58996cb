/*
 * Cartographic view for a regional map that shows devices, regions and links. Its add, update and
 * remove methods take a general graphic delegate and choose the underlying object by runtime type
 * before calling the inherited view methods. Links are drawn through their own add overload, and
 * only when both endpoints are present. The view also reads device locations and region areas
 * back, creates a CZMRegionalViewController, and identifies itself through the shared TYPE
 * constant.
 */
package com.dorvovan.zms.cz.map.regional;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWArea;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWDeviceGDelegate;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWLinkGDelegate;
import com.dorvovan.zms.cz.framework.graphics.region.CZFWRegionGDelegate;
import com.dorvovan.zms.cz.map.view.CZMAbstractController;
import com.dorvovan.zms.cz.map.view.CZMCartographicView;
import com.dorvovan.zms.cz.map.view.CZMViewType;

import ilog.tgo.model.IltObject;

/**
 * The regional MCP cartographic view implementation
 */

public class CZMRegionalView
	extends CZMCartographicView {


	/**
	 * Construct
	 */
	public CZMRegionalView() {
	}

	public CZMAbstractController createController() {
		return new CZMRegionalViewController(this);
	}

	public void add(CZFWGDelegate delegate) {
		
		// A delegate that is neither a device nor a region is ignored. A link whose static type is
		// CZFWGDelegate therefore reaches this method and is not drawn, so links must be passed as
		// CZFWLinkGDelegate.
		if (delegate instanceof CZFWDeviceGDelegate)
			add(((CZFWDeviceGDelegate)delegate).getTgoDevice(),((CZFWDeviceGDelegate)delegate).getLocation());
		else if (delegate instanceof CZFWRegionGDelegate)
			add(((CZFWRegionGDelegate)delegate).getTgoRegion(),((CZFWRegionGDelegate)delegate).getLocation());
		
	}
	
	/**
	 * Show a link; links missing an endpoint are skipped
	 */
	public void add(CZFWLinkGDelegate link) {
		// A link missing either endpoint is skipped entirely, with no graphic created.
		if (!link.hasBothEndpoints())
			return;
		
		((IltObject)link.getTgoLink()).createGraphic(getTgoGrapher());
		((IltObject)link.getTgoLink()).setVisible(getTgoGrapher(),true);
		
	}
	
	public void update(CZFWGDelegate delegate) {
		
		// Links have no branch here, so updating a link delegate does nothing.
		if (delegate instanceof CZFWDeviceGDelegate)
			update(((CZFWDeviceGDelegate)delegate).getTgoDevice(),((CZFWDeviceGDelegate)delegate).getLocation());
		else if (delegate instanceof CZFWRegionGDelegate)
			update(((CZFWRegionGDelegate)delegate).getTgoRegion(),((CZFWRegionGDelegate)delegate).getLocation());
		
	}

	public void remove(CZFWGDelegate delegate) {
		
		if (delegate instanceof CZFWDeviceGDelegate)
			remove(((CZFWDeviceGDelegate)delegate).getTgoDevice());
		else if (delegate instanceof CZFWRegionGDelegate)
			remove(((CZFWRegionGDelegate)delegate).getTgoRegion());
		else if (delegate instanceof CZFWLinkGDelegate)
			remove(((CZFWLinkGDelegate)delegate).getTgoObject());
		
	}

	
	/**
	 * Get a device location
	 * @param device the device
	 */
	public CZFWLocation getLocation(CZFWDeviceGDelegate device) {
		// The location is read from the view's device object, so it reflects any move made on the
		// map.
		return getLocation(device.getTgoDevice());
	}

	/**
	 * Get the subregion area
	 * @param subregion the subregion
	 */
	public CZFWArea getArea(CZFWRegionGDelegate subregion) {
		return getArea(subregion.getTgoRegion());
	}

	public CZMViewType getType() {
		// Callers that compare view types by reference need this same TYPE instance.
		return TYPE;
	}





	/** The regional map view type */
	public final static CZMViewType TYPE = new CZMViewType("regional");


}
