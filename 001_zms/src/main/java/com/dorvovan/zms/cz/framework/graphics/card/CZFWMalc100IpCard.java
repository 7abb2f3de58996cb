/*
 * Wires a stand-alone card delegate to the single shared MALC_100_IP descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100IpCard extends CZFWStandAloneCardGDelegate
{
    public CZFWMalc100IpCard()
    {
        super(CZFWMalc100IpCardGDescriptor.instance());
    }
}
