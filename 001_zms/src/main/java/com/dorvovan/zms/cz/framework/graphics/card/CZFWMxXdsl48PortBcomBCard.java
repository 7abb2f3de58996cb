package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * 48 Port Broadcom ADSL2 card with Annex B
 */
public class CZFWMxXdsl48PortBcomBCard extends CZFWCardGDelegate {

	/**
	 * Uses the shared Annex B descriptor for the given orientation.
	 */
	public CZFWMxXdsl48PortBcomBCard(boolean isInverted) {
		super(CZFWMxXdsl48PortBcomBCardGDescriptor.instance(isInverted));
	    
	}
    
    /**
     * An empty label means no text is drawn for this card.
     */
    protected String getLabel() {
        return "";
    }
}
