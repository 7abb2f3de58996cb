package com.dorvovan.zms.cz.map.control;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.map.access.CZMAccessViewFactory;
import com.dorvovan.zms.cz.map.card.CZMCardViewFactory;
import com.dorvovan.zms.cz.map.chassis.CZMChassisViewFactory;
import com.dorvovan.zms.cz.map.global.CZMGlobalViewFactory;
import com.dorvovan.zms.cz.map.regional.CZMRegionalViewFactory;
import com.dorvovan.zms.cz.map.subscriber.access.CZMSubscriberAccessViewFactory;
import com.dorvovan.zms.cz.map.subscriber.card.CZMSubscriberCardViewFactory;
import com.dorvovan.zms.cz.map.subscriber.chassis.CZMSubscriberChassisViewFactory;
import com.dorvovan.zms.cz.map.subscriber.regional.CZMSubscriberRegionalViewFactory;
import com.dorvovan.zms.cz.map.view.CZMAbstractViewFactory;
import com.dorvovan.zms.cz.map.view.CZMNullView;
import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.map.view.CZMViewable;
import com.dorvovan.zms.cz.map.view.action.CZMActionMgr;

import java.util.HashMap;
import java.util.Map;

/**
 * CZMViewFactory - singleton that creates particular cartographic view objects.
 * Used to help map the context to the appropriate view with the appropriate
 * view controller.
 */
public class CZMViewFactory {
    /**
     * Retrieve singleton instance of this factory.
     *
     * @return the factory
     */
    public static CZMViewFactory instance() {
        return instance;
    }

    /**
     * Returns the view type that is supported by the given context.  A view
     * type of CZMViewType.NULL is used when the given context is not supported
     * by any of the known factories.
     *
     * @param context the context
     * @return the corresponding view type or CZMViewType.NULL if the context
     * implies no supported view is available
     */
    public CZMViewType getViewType(CZFWContext context) {
        // The first factory in list order that displays the context wins, so list order decides
        // the view type when several match.
        CZMAbstractViewFactory factory = null;

        CZMViewType type = CZMViewType.NULL;
        // An empty selection always maps to CZMViewType.NULL.
        if (context.getSelections().size() != 0) {
            for (int i = 0; i < factoryList.length; i++) {
                if (factoryList[i].displays(context)) {
                    factory = factoryList[i];
                    type = factoryList[i].getViewType(context);
                    break;
                }
            }
        }

        // Remembers which factory produced each type, for later use by createView. The first
        // mapping stays, and NULL is pre-mapped to null.
        if (!viewFactories.containsKey(type)) {
            viewFactories.put(type, factory);
        }

        return type;
    }

    /**
     * Creates the actual view for a particular view type.
     *
     * @param type the view type as retrieved from the getViewType() call
     * @return the corresponding view
     */
    public CZMViewable createView(CZMViewType type) {
        // Types never returned by getViewType, and NULL itself, fall back to a null view.
        CZMAbstractViewFactory factory = (CZMAbstractViewFactory) viewFactories.get(
            type);
        if (factory == null) {
            return new CZMNullView();
        } else {
            return factory.createView(type);
        }
    }

    public boolean isZoomable(CZFWContext context) {
        for (int i = 0; i < factoryList.length; i++) {
            if (factoryList[i].isViewZoomable() &&
                factoryList[i].displays(context)) {
                return true;
            }
        }
        return false;
    }

    public boolean isRepositionable(CZFWContext context) {
        for (int i = 0; i < factoryList.length; i++) {
            if (factoryList[i].isViewRepositionable() &&
                factoryList[i].displays(context)) {
                return true;
            }
        }
        return false;
    }

    public boolean isAddLinkApplicable(CZFWContext context) {
        for (int i = 0; i < factoryList.length; i++) {
            if (factoryList[i].isAddLinkApplicableOnView() &&
                factoryList[i].displays(context)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each factory creates its actions once, when the singleton is built.
     */
    private CZMViewFactory() {
        viewFactories.put(CZMViewType.NULL, null);
        // create the actions of each factory.
        for (int i = 0; i < factoryList.length; i++) {
            factoryList[i].createActions(CZMActionMgr.instance());
        }
    }

    /**
     *
     * IMPORTANT NOTE: Don't change the order of the elements in the array,
     * if changes are necessary add elements to hold compatibility with
     * getViewType
     */
    private static CZMAbstractViewFactory[] factoryList = {
        CZMGlobalViewFactory.instance(),
        CZMRegionalViewFactory.instance(),
        CZMChassisViewFactory.instance(),
        CZMCardViewFactory.instance(),
        CZMAccessViewFactory.instance(),
        CZMSubscriberRegionalViewFactory.instance(),
        CZMSubscriberAccessViewFactory.instance(),
        CZMSubscriberChassisViewFactory.instance(),
        CZMSubscriberCardViewFactory.instance()
    };

    /**
     * Declared after factoryList so the list is already populated when the constructor loops over
     * it.
     */
    private static CZMViewFactory instance = new CZMViewFactory();
    private Map viewFactories = new HashMap();
}
