package com.dorvovan.zms.cs.CsOper;

/**
 * The port list matches CSVdsl2CardBL; only Vdsl_Physical ports are used.
 */
public class CSVdslCardBL extends CSXdslCardBL
{
    /**
     * This method is used to get the list of portBean(s)
     * of this card.
     * 
     * @return - String[] containing list of portBeans
     */
    protected String[] getPortList()
    {
        // create list
        String[] ports = {"Vdsl_Physical"};
        
        // return list
        return ports;
    }
}
