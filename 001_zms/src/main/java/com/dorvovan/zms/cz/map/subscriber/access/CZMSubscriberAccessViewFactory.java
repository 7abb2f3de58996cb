package com.dorvovan.zms.cz.map.subscriber.access;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.map.subscriber.base.CZMSubscriberViewContextUtils;
import com.dorvovan.zms.cz.map.view.CZMAbstractViewFactory;
import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.map.view.CZMViewable;
import com.dorvovan.zms.cz.map.view.action.CZMActionMgr;
import com.dorvovan.zms.cz.map.view.action.CZMRepositionObjectsAction;

/**
 * Singleton factory that decides when the subscriber access view applies to a context.
 */
public class CZMSubscriberAccessViewFactory extends CZMAbstractViewFactory {
    /** Accessor method
     * @return an instance of this singleton */
    public static CZMSubscriberAccessViewFactory instance() {
	return _instance;
    }

    /** Overridden method */
    public boolean displays(CZFWContext context) {
	// Accepted device graphics types; areContainedDevicesOfType requires every contained device to
	// match one of these.
	String[] graphicsTypes = new String[] {"Subscriber_Device", "Subscriber_MALC", "Subscriber_RAPTOR", "Subscriber_ZEdge"};

	// Make sure the context belongs to a subscriber
	if (!context.getContainer().getParentInstance().getObjectType().equals("Subscriber"))
	    return false;

	// Make sure the selected objects share a common parent
	if (!context.isParentCommon())
	    return false;

	// This view works when the contained devices or the selected objects are all of the device types
	return (CZMSubscriberViewContextUtils.areContainedDevicesOfType(context, graphicsTypes) || context.containsOnlyGraphicsTypes(graphicsTypes));
    }

    /** Overridden method */
    public CZMViewType getViewType(CZFWContext context) {
	return CZMSubscriberAccessView.TYPE;
    }

    /** Overridden method */
    public CZMViewable createView(CZMViewType type) {
	// Reference comparison: only the shared TYPE instance matches, and any other type gets null.
	if (type == CZMSubscriberAccessView.TYPE) return new CZMSubscriberAccessView();
	else return null;
    }

    /** Overridden method */
    public void createActions(CZMActionMgr actionMgr) {
	CZMRepositionObjectsAction roAction = new CZMRepositionObjectsAction();
	roAction.setView(CZMSubscriberAccessView.TYPE);
	actionMgr.addAction(roAction);
    }

    /** Overridden method */
    public boolean isViewZoomable() {
	return true;
    }

    /** Overridden method */
    public boolean isViewRepositionable() {
	return true;
    }

    // Private constructor because of singleton
    private CZMSubscriberAccessViewFactory() {}

    private static CZMSubscriberAccessViewFactory _instance = new CZMSubscriberAccessViewFactory();
}
