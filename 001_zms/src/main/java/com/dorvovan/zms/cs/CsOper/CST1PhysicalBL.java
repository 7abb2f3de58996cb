package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;

/**
 * This is the business logic class for CTC data object CST1Physical
 * 
 */

public class CST1PhysicalBL extends CSDS1PhysicalBL {

    public CST1PhysicalBL() {
    	super();
    	
    }
    
    /**
     * Empty override: adding a T1 physical creates no related objects here.
     */
    protected void processAddRelatives() {
    }


    /**
     * Empty override: no line type check is made for T1.
     */
    protected void lineTypeValidate(CSDS1PhysicalData grataDS1Physical) throws ZMSException{
       
    }
    
}
