/*
 * Wires a stand-alone card delegate to the single shared MALC_100_Splt_48V_Gshdsl descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100Splt48VGshdslCard extends CZFWStandAloneCardGDelegate
{
    public CZFWMalc100Splt48VGshdslCard()
    {
        super(CZFWMalc100Splt48VGshdslCardGDescriptor.instance());
    }
}
