/*
 * Access view for a subscriber's devices; it pairs with CZMSubscriberAccessViewController and
 * reports the shared TYPE constant.
 */
package com.dorvovan.zms.cz.map.subscriber.access;

import com.dorvovan.zms.cz.map.access.CZMAccessView;
import com.dorvovan.zms.cz.map.view.CZMAbstractController;
import com.dorvovan.zms.cz.map.view.CZMViewType;

public class CZMSubscriberAccessView extends CZMAccessView {
    /** Overridden method */
    public CZMAbstractController createController() {
	return new CZMSubscriberAccessViewController(this);
    }

    /** Overridden method */
    public CZMViewType getType() {
	return TYPE;
    }

    /**
     * The factory's createView matches this instance with ==, so a new CZMViewType with the same
     * name would not match.
     */
    public static final CZMViewType TYPE = new CZMViewType("subscriber access");
}
