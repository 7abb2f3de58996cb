/*
 * Singleton factory that decides when the subscriber regional view applies, and builds it.
 * displays accepts a context only when three checks pass in order, stopping at the first failure:
 * the container's parent instance has object type "Subscriber", the parent is common, and either
 * the contained devices are of type "Subscriber_S100A" or the context holds only graphics of that
 * type. The view type and the created view do not depend on the arguments passed in.
 */
package com.dorvovan.zms.cz.map.subscriber.regional;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.map.subscriber.base.CZMSubscriberViewContextUtils;
import com.dorvovan.zms.cz.map.view.CZMAbstractViewFactory;
import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.map.view.CZMViewable;
import com.dorvovan.zms.cz.map.view.action.CZMActionMgr;
import com.dorvovan.zms.cz.map.view.action.CZMRepositionObjectsAction;

public class CZMSubscriberRegionalViewFactory extends CZMAbstractViewFactory {
	public static CZMSubscriberRegionalViewFactory instance()
	{
		return instance;
	}

	public boolean displays(CZFWContext context)
	{
		if(!context.getContainer().getParentInstance().getObjectType().equals("Subscriber"))
			return false;
		if(!context.isParentCommon())
			return false;
		return CZMSubscriberViewContextUtils.areContainedDevicesOfType(context, "Subscriber_S100A") || context.containsOnlyGraphicsTypes("Subscriber_S100A");
	}

	public CZMViewType getViewType(CZFWContext context)
	{
		return CZMSubscriberRegionalView.TYPE;
	}

	public CZMViewable createView(CZMViewType type)
	{
		return new CZMSubscriberRegionalView();
	}

	/**
	 * Registers one reposition action, tied to this view's type, with the given action manager.
	 */
	public void createActions(CZMActionMgr actionMgr)
	{
		CZMRepositionObjectsAction roAction = new CZMRepositionObjectsAction();
		roAction.setView(CZMSubscriberRegionalView.TYPE);
		actionMgr.addAction(roAction);
	}

	public boolean isViewZoomable()
	{
		return true;
	}

	public boolean isViewRepositionable()
	{
		return true;
	}

	private CZMSubscriberRegionalViewFactory()
	{
	}

	private static CZMSubscriberRegionalViewFactory instance = new CZMSubscriberRegionalViewFactory();
}
