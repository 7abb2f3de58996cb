/*
 * Wires a stand-alone card delegate to the single shared MALC_100_Splt_T1Ima descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100SpltT1ImaCard extends CZFWStandAloneCardGDelegate
{
    public CZFWMalc100SpltT1ImaCard()
    {
        super(CZFWMalc100SpltT1ImaCardGDescriptor.instance());
    }
}
