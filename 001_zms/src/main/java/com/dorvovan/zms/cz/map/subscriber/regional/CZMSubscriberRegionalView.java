/*
 * Defines the subscriber regional map view. It is a regional view whose type is one shared
 * CZMViewType, and its controller is a new CZMSubscriberRegionalViewController bound to it.
 */
package com.dorvovan.zms.cz.map.subscriber.regional;

import com.dorvovan.zms.cz.map.regional.CZMRegionalView;
import com.dorvovan.zms.cz.map.view.CZMAbstractController;
import com.dorvovan.zms.cz.map.view.CZMViewType;

public class CZMSubscriberRegionalView extends CZMRegionalView {
	public CZMAbstractController createController() {
		return new CZMSubscriberRegionalViewController(this);
	}

	public CZMViewType getType() {
		return TYPE;
	}

	public static final CZMViewType TYPE = new CZMViewType("subscriber regional");
}
