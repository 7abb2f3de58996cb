/*
 * Supplies this CSXdslCardBL card's port list, Adsl_Physical and Aal5Proxy_Physical; everything
 * else is inherited.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSAdslCardBL extends CSXdslCardBL
{
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cs.CsOper.CSCardBL#getPortList()
     */
    protected String[] getPortList()
    {
        String[] list = {"Adsl_Physical", "Aal5Proxy_Physical"};

        return list;
    }

}
