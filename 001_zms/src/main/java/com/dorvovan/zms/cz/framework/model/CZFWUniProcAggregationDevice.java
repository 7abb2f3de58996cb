package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWBaseCardGDelegate;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWCardGDelegateFactory;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWStandAloneCard;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWStandAloneCardGDelegate;

/**
 * This is a device that also acts as its own stand-alone card and delegates card drawing to a
 * CZFWStandAloneCardGDelegate.
 */
public abstract class CZFWUniProcAggregationDevice extends CZFWAggregationDevice implements CZFWStandAloneCard {

    /** <code>CZFWStandAloneCardGDelegate</code> in charge of card graphics**/
    private CZFWStandAloneCardGDelegate cardGDelegate;

    /**
     * Concrete constructor implementation for initialization by subclasses.
     * 
     * @param data BaseData for the object.
     * @param parent CZFWBaseObject that is the parent for this object.
     */
    public CZFWUniProcAggregationDevice(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }

    public CZFWUniProcAggregationDevice() {
    }
    
    /**
     * Override to return false because this Card does not have stats
     */
    public boolean areStatsApplicable() {
        return false;
    }

    /**
     * This returns null until initGraphics has run.
     */
    public CZFWBaseCardGDelegate getCardGDelegate() {
        return cardGDelegate;
    }

    /**
     * Sets up the graphics for the device
     */
    protected void initGraphics() {
        super.initGraphics();
        // super.initGraphics() must run first, so the card delegate is built after the device
        // graphics it relies on.
        cardGDelegate = CZFWCardGDelegateFactory.instance().createStandAlone(this, getFactoryGraphicsType());
    }
}
