/*
 * Wires a stand-alone card delegate to the single shared MALC_100_Splt_IP descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100SpltIpCard extends CZFWStandAloneCardGDelegate
{
    public CZFWMalc100SpltIpCard()
    {
        super(CZFWMalc100SpltIpCardGDescriptor.instance());
    }
}
