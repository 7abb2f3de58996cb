/*
 * Card graphic for the NTWC Ext type; its constructor takes the matching shared descriptor, and
 * getLabel() supplies an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxBondedGShdslNtwcExtCard extends CZFWCardGDelegate {
    public CZFWMxBondedGShdslNtwcExtCard(boolean isInverted) {
        super(CZFWMxBondedGShdslNtwcExtCardGDescriptor.instance(isInverted));
    }

    protected String getLabel() {
    	return "";
    }
}
