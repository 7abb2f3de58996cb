/*
 * Wires a stand-alone card delegate to the single shared MALC_100_T1Uni descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100T1UniCard extends CZFWStandAloneCardGDelegate
{
    public CZFWMalc100T1UniCard()
    {
        super(CZFWMalc100T1UniCardGDescriptor.instance());
    }
}
