package com.dorvovan.zms.cs.CsOper;

/**
 * Business logic class that provides methods to add, modify, delete, list, 
 * and manipulate relationships among the CardDsl entities in the Configuration 
 * Service.
 *
 * 
 *
 */

public class CSDSLCardBL extends CSXdslCardBL
{
    /**
     * Category: all
     *
     * 
     * @return The port entity names on this card.
     */
    protected String[] getPortList()
    {
        // The DSL card creates and lists two kinds of port entities.
        String[] list = {"DSL_Physical", "Aal5Proxy_Physical"};
        return (list);
    }

}//end class CSDSLCardBL
