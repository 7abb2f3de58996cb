/*
 * Card graphic for the NTP Ext type that borrows the shared descriptor for its inversion flag and
 * shows no label text.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxBondedGShdslNtpExtCard extends CZFWCardGDelegate {
    public CZFWMxBondedGShdslNtpExtCard(boolean isInverted) {
        super(CZFWMxBondedGShdslNtpExtCardGDescriptor.instance(isInverted));
    }

    protected String getLabel() {
    	return "";
    }
}
