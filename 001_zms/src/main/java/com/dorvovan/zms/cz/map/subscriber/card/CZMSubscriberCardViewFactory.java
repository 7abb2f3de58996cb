/*
 * Singleton factory that offers the subscriber card view when every selected object is
 * Subscriber_Physical and they share one parent. It builds that view for its TYPE, adds no
 * actions, and marks the view neither zoomable nor repositionable.
 */
package com.dorvovan.zms.cz.map.subscriber.card;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.map.view.CZMAbstractViewFactory;
import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.map.view.CZMViewable;
import com.dorvovan.zms.cz.map.view.action.CZMActionMgr;

public class CZMSubscriberCardViewFactory extends CZMAbstractViewFactory {
    /** Accessor method
     * @return an instance of this singleton */
    public static CZMSubscriberCardViewFactory instance() {
	return _instance;
    }

    /** Overridden method */
    public boolean displays(CZFWContext context) {
	// Both checks must pass; a mixed selection, or objects under different parents, returns false.
	return (context.containsOnlyGraphicsTypes("Subscriber_Physical") && context.isParentCommon());
    }

    /** Overridden method */
    public CZMViewType getViewType(CZFWContext context) {
	return CZMSubscriberCardView.TYPE;
    }

    /** Overridden method */
    public CZMViewable createView(CZMViewType type) {
	// Any other type yields null, since only the TYPE constant itself matches.
	if (type == CZMSubscriberCardView.TYPE) return new CZMSubscriberCardView();
	else return null;
    }

    /** Overridden method */
    public void createActions(CZMActionMgr actionMgr) {}

    /** Overridden method */
    public boolean isViewZoomable() {
	return false;
    }

    /** Overridden method */
    public boolean isViewRepositionable() {
	return false;
    }

    // Private constructor because of singleton
    private CZMSubscriberCardViewFactory() {}

    /**
     * Created eagerly when the class loads, so instance() never returns null.
     */
    private static CZMSubscriberCardViewFactory _instance = new CZMSubscriberCardViewFactory();
}
