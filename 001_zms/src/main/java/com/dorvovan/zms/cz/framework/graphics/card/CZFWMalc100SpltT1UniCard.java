/*
 * Wires a stand-alone card delegate to the single shared MALC_100_Splt_T1Uni descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100SpltT1UniCard extends CZFWStandAloneCardGDelegate
{
    public CZFWMalc100SpltT1UniCard()
    {
        super(CZFWMalc100SpltT1UniCardGDescriptor.instance());
    }
}
