/*
 * Card graphic whose descriptor is the shared NTP descriptor for its inversion flag; it is drawn
 * with an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxBondedGShdslNtpCard extends CZFWCardGDelegate {
    public CZFWMxBondedGShdslNtpCard(boolean isInverted) {
        super(CZFWMxBondedGShdslNtpCardGDescriptor.instance(isInverted));
    }

    protected String getLabel() {
        return "";
    }
}
