package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;

import java.util.Vector;

/** Class CSDS1ATMPhysicalBL will have business logic for specific ATM
 * PhysicalAttachment. It overrides some methods of the DS1 physical BL.
 */
public class CSDS1ATMPhysicalBL extends CSDS1PhysicalBL
{
    /**
     * Adds the two ATM cell options to the DS1 sync attributes; a null list is left untouched.
     */
    protected void addAttrsToSync(Vector nwsAttrList)
    {
        if (nwsAttrList != null)
        {
            super.addAttrsToSync(nwsAttrList);
        	nwsAttrList.add("cosetPolynomial");
        	nwsAttrList.add("cellScramble");
	    }
    }	
    
    // IMA cards allow no physicals in a line group
    protected int maxPhysicalsInLineGroup(PhysicalHandle phyHandle)
    {
      // Returns 2 unless the card type name contains "Ima", in which case 0; with no card handle
      // it stays 2.
      EntityHandle cardHandle = phyHandle.getHandle("Card");
      int answer = 2;
                  
      if(cardHandle != null)
      {
      	String cardType = cardHandle.getTypeAsString();
      	if(cardType.indexOf("Ima")>=0)
      	{
      		answer = 0;
      	}
      }
     return answer;
    }
    
    public void setImaMode(boolean imaMode)
    {
    	isImaMode = imaMode;
  	}
  	  
	private boolean isImaMode = false;  	
}
