/*
 * Wires a stand-alone card delegate to the single shared MALC_100_Splt_Gshdsl descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100SpltGshdslCard extends CZFWStandAloneCardGDelegate
{
    public CZFWMalc100SpltGshdslCard()
    {
        super(CZFWMalc100SpltGshdslCardGDescriptor.instance());
    }
}
