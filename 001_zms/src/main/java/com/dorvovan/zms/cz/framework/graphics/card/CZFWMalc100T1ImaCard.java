/*
 * Wires a stand-alone card delegate to the single shared MALC_100_T1Ima descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100T1ImaCard extends CZFWStandAloneCardGDelegate
{
    public CZFWMalc100T1ImaCard()
    {
        super(CZFWMalc100T1ImaCardGDescriptor.instance());
    }
}
