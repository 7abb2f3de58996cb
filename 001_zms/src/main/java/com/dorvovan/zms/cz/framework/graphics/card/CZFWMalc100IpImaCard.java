/*
 * Wires a stand-alone card delegate to the single shared MALC_100_IpIma descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100IpImaCard extends CZFWStandAloneCardGDelegate
{
    public CZFWMalc100IpImaCard()
    {
        super(CZFWMalc100IpImaCardGDescriptor.instance());
    }
}
