package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * 48 Port Broadcom ADSL2 card with Annex B and POTS card
 */
public class CZFWMxXdsl48PortBcomBPotsCard extends CZFWCardGDelegate {

	/**
	 * Uses the shared Annex B POTS descriptor for the given orientation.
	 */
	public CZFWMxXdsl48PortBcomBPotsCard(boolean isInverted) {
		super(CZFWMxXdsl48PortBcomBPotsCardGDescriptor.instance(isInverted));
	    
	}
    
    /**
     * An empty label means no text is drawn for this card.
     */
    protected String getLabel() {
        return "";
    }
}
