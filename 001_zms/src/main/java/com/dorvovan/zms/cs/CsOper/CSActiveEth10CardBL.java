/*
 * Supplies CSCardBL with this card's port list, a single Ether_Physical entry; everything else is
 * inherited.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSActiveEth10CardBL extends CSCardBL
{

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cs.CsOper.CSCardBL#getPortList()
     */
    protected String[] getPortList()
    {
        String[] list = {"Ether_Physical"};

        return list;
    }

}
