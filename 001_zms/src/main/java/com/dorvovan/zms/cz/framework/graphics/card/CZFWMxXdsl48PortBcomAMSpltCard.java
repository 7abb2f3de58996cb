package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * 48 Port Broadcom ADSL2 card with M annex
 */
public class CZFWMxXdsl48PortBcomAMSpltCard extends CZFWCardGDelegate {

	/**
	 * Uses the shared splitter descriptor for the given orientation.
	 */
	public CZFWMxXdsl48PortBcomAMSpltCard(boolean isInverted) {
		super(CZFWMxXdsl48PortBcomAMSpltCardGDescriptor.instance(isInverted));
	    
	}
    
    /**
     * An empty label means no text is drawn for this card.
     */
    protected String getLabel() {
        return "";
    }
}
