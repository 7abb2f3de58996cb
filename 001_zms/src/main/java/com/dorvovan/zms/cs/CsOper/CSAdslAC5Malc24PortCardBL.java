/*
 * Supplies CSCardBL with this card's port list, a single Adsl_Physical entry; everything else is
 * inherited.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSAdslAC5Malc24PortCardBL extends CSCardBL
{
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cs.CsOper.CSCardBL#getPortList()
     */
    protected String[] getPortList()
    {
        String[] list = {"Adsl_Physical"};

        return list;
    }

}
