/*
 * Builds a stand-alone card delegate from the one shared EtherXtendGshdsl descriptor instance.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWEtherXtendGshdslCard extends CZFWStandAloneCardGDelegate
{
	public CZFWEtherXtendGshdslCard()
    {
        super(CZFWEtherXtendGshdslCardGDescriptor.instance());
    }
}
