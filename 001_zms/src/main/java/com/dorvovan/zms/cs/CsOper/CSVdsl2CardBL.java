package com.dorvovan.zms.cs.CsOper;

/**
 * The port list is the same as in CSVdslCardBL: a single Vdsl_Physical bean.
 */
public class CSVdsl2CardBL extends CSXdslCardBL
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
