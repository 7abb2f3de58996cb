/*
 * Controller for the global map view that keeps it in step with the cached region objects.
 * populateView sets the global map, adds every cached region and registers a contents listener on
 * each. Later, added objects get both a graphic and a listener, while deleted ones lose both, and
 * changed ones are redrawn. For repositioning it creates the global adjuster dialog and fills it
 * only with regions whose group the current user passes validateGroupId for.
 */
package com.dorvovan.zms.cz.map.global;

import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.region.CZFWRegionGDelegate;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWRegion;
import com.dorvovan.zms.cz.map.components.CZMLocationAdjusterDialog;
import com.dorvovan.zms.cz.map.view.CZMCartographicController;
import com.dorvovan.zms.cz.map.view.CZMCartographicView;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Logic for the global MCP cartographic view
 */

public class CZMGlobalViewController
	extends CZMCartographicController {


	/**
	 * Construct
	 * @param view the global view
	 */
	public CZMGlobalViewController(CZMGlobalView view) {
		super(view);
		// A second reference typed as CZMGlobalView lets calls reach the region-delegate overloads
		// without casting.
		this.view = view;
	}

	protected void populateView() {
		((CZMCartographicView)view).setMap(CZFWRegion.getGlobalMap());
		// true registers a contents listener for each region; repopulateView passes false, so that
		// listeners already registered in populateView are not registered again.
		addRegions(CZAppDataMgr.instance.listCached(getObjectContainer()),true);
	}

	protected void repopulateView() {
		addRegions(CZAppDataMgr.instance.listCached(getObjectContainer()),false);
	}

	protected void objectsAdded(List objects) {
		addRegions(objects,true);
	}

	protected void objectDeleted(CZFWGDelegate gd) {
		view.remove((CZFWRegionGDelegate)gd);
		// The listener is dropped together with the graphic, so a deleted region no longer reports
		// content changes.
		removeObjectContentsListener(gd);
	}

	protected void objectChanged(CZFWGDelegate gd) {
		view.update((CZFWRegionGDelegate)gd);
	}

	protected List getObjectContentsListenerSources() {
		return CZAppDataMgr.instance.listCached(getObjectContainer());
	}

	/*
	 * @see com.dorvovan.zms.cz.map.view.CZMCartographicController#createLocationAdjuster()
	 */
	protected CZMLocationAdjusterDialog createLocationAdjuster() {
		return new CZMGlobalLocationAdjusterDialog();
	}

	/**
	 * Fill the adjuster with the regions whose group the user may configure
	 */
	protected void populate(CZMLocationAdjusterDialog dlg) {
		CZMGlobalLocationAdjusterDialog glad = (CZMGlobalLocationAdjusterDialog)dlg;
		List regions = CZAppDataMgr.instance.listCached(getObjectContainer());
		List configurableRegions = new ArrayList();
		for (int i = 0; i < regions.size(); i++) {
			CZFWBaseObject obj = (CZFWBaseObject)regions.get(i);
			// Regions whose group the user fails validateGroupId for stay on the map but are left
			// out of the adjuster, so they cannot be moved.
			if (CZUser.instance.validateGroupId(obj.getGroupId())) {
				configurableRegions.add(obj);
			}
		}
		glad.setObjects(configurableRegions);
	}



	/**
	 * Add regions
	 * @param regions the list of regions
	 */
	private void addRegions(List regions,boolean addListener) {
		for (int i = 0; i < regions.size(); i++) {
			// Every object in the list must be a CZFWRegion, or the cast throws
			// ClassCastException.
			CZFWRegionGDelegate gd = ((CZFWRegion)regions.get(i)).getGDelegate();
			view.add(gd);
			if (addListener)
				addObjectContentsListener(gd);
		}
	}





	private CZMGlobalView view;

}
