/*
 * Wires a stand-alone card delegate to the single shared MALC_100_Splt_IpIma descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100SpltIpImaCard extends CZFWStandAloneCardGDelegate
{
    public CZFWMalc100SpltIpImaCard()
    {
        super(CZFWMalc100SpltIpImaCardGDescriptor.instance());
    }
}
