package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Models an "OC3 Uplink" card and resource bundle descriptor.
 */
public class CZFWMalcOc3UplinkCard extends CZFWCardGDelegate {
    /**
     * This card has no inversion option and always uses the one shared descriptor.
     */
    public CZFWMalcOc3UplinkCard() {
        super(CZFWMalcOc3UplinkCardGDescriptor.instance());
    }

    /**
     * An empty label means no text is drawn for this card.
     */
    protected String getLabel() {
        return "";
    }
}
