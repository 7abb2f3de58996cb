/*
 * Card view for a subscriber card; CZMSubscriberCardViewController fills in its front and back
 * images and its ports.
 */
package com.dorvovan.zms.cz.map.subscriber.card;

import com.dorvovan.zms.cz.map.card.CZMCardView;
import com.dorvovan.zms.cz.map.view.CZMAbstractController;
import com.dorvovan.zms.cz.map.view.CZMViewType;

public class CZMSubscriberCardView extends CZMCardView {
    /** Overridden method */
    public CZMAbstractController createController() {
	return new CZMSubscriberCardViewController(this);
    }

    /** Overridden method */
    public CZMViewType getType() {
	return TYPE;
    }

    /**
     * CZMSubscriberCardViewFactory.createView matches on this exact instance (==), so this
     * constant is the key for the view type.
     */
    public static final CZMViewType TYPE = new CZMViewType("subscriber card");
}
