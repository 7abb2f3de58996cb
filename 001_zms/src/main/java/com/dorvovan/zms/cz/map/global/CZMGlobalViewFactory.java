/*
 * Single shared factory for the global map view. It claims a context only when all of that
 * context's graphics types are Region, and it always reports the global view type. createView
 * builds a CZMGlobalView for that type and returns null for any other. createActions adds an up
 * action unless the user is a NetVision user, and it always adds a reposition action. The view is
 * declared both zoomable and repositionable.
 */
package com.dorvovan.zms.cz.map.global;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.map.view.CZMAbstractViewFactory;
import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.map.view.CZMViewable;
import com.dorvovan.zms.cz.map.view.action.CZMActionMgr;
import com.dorvovan.zms.cz.map.view.action.CZMRepositionObjectsAction;
import com.dorvovan.zms.cz.map.view.action.CZMUpAction;
import com.dorvovan.zms.cz.user.CZUser;

/**
 * Factory for the global MCP cartographic map view
 */

public class CZMGlobalViewFactory
	extends CZMAbstractViewFactory {

	
	
	
	/**
	 * Get the instance of the global map view factory
	 */
	public static CZMGlobalViewFactory instance() {
		return instance;
	}
	
	
	public boolean displays(CZFWContext context) {
		// A context that also holds devices or links is not shown by this factory.
		return context.containsOnlyGraphicsTypes("Region");
	}

	public CZMViewType getViewType(CZFWContext context) {
		return CZMGlobalView.TYPE;
	};

	/*
	 * @see com.dorvovan.zms.cz.map.view.CZMAbstractViewFactory#createView(com.dorvovan.zms.cz.map.view.CZMViewType)
	 */
	public CZMViewable createView(CZMViewType type) {
		// The type is compared by reference, so only the TYPE constant itself matches, not another
		// CZMViewType built with the same name.
		if (type == CZMGlobalView.TYPE) {
			return new CZMGlobalView();
		}
		return null;
	}
	
	/*
	 * @see com.dorvovan.zms.cz.map.view.CZMAbstractViewFactory#createActions(com.dorvovan.zms.cz.map.view.action.CZMActionMgr)
	 */
	public void createActions(CZMActionMgr actionMgr) {
		// NetVision users get no up action on the global view.
		if (!CZUser.instance.isNetVisionUser()){
			CZMUpAction upAction = new CZMUpAction();
			upAction.setView(CZMGlobalView.TYPE);
			actionMgr.addAction(upAction);
		}
		
		// The reposition action is added for every user, matching isViewRepositionable.
		CZMRepositionObjectsAction roAction = new CZMRepositionObjectsAction();
		roAction.setView(CZMGlobalView.TYPE);
		actionMgr.addAction(roAction);
		
	}
	
	/*
	 * @see com.dorvovan.zms.cz.map.view.CZMAbstractViewFactory#isViewZoomable()
	 */
	public boolean isViewZoomable() {
		return true;
	}
	
	
	/*
	 * @see com.dorvovan.zms.cz.map.view.CZMAbstractViewFactory#isViewRepositionable()
	 */
	public boolean isViewRepositionable() {
		return true;
	}
	


	/**
	 * Construct
	 */
	private CZMGlobalViewFactory() {
		
	}
	
	
	
	/**
	 * The instance is created eagerly when the class loads, and the private constructor prevents
	 * creating any other.
	 */
	private static CZMGlobalViewFactory instance = new CZMGlobalViewFactory();
}
