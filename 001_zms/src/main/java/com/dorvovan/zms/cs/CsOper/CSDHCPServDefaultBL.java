/*
 * Checks DHCP server default settings on add and modify. For each request element, when the lease,
 * minimum and maximum lease times are all present, they must satisfy min <= lease <= max, or the
 * request fails with CS_INVALID_LEASE.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSDHCPServDefaultData;

import java.util.Iterator;

public class CSDHCPServDefaultBL extends CSBLOper
{

    protected void addValidate() throws ZMSException{  
            validate();

    }
    protected void modifyValidate() throws ZMSException{
           validate();
    }

     /**
      * Uses getLeaseTime as the middle value. Elements lacking any of the three values are
      * skipped, and a data object of another type ends in COMMON_FAILURE.
      */
     public void validate() throws ZMSException{
    	
    	 CSDHCPServDefaultData data = null;
    	 CommonRequestElement reqElem = null;
         Integer next = null;


         
        for (Iterator iter = request.getKeys(); iter.hasNext();)
         {
             next = (Integer) iter.next();
             reqElem = request.getCommonRequestElement(next);
             try
             {
                 
                 data = (CSDHCPServDefaultData) reqElem.getData();
             }
             catch (Exception e)
             {
                 Debug.katch("ConfigService", e);
                 throw new ZMSException("COMMON_FAILURE");
             }
             
             ZInteger zlease=data.getLeaseTime();
             ZInteger zmin = data.getMinLeaseTime();
             ZInteger zmax = data.getMaxLeaseTime();
             
             if(zlease==null||zmin==null||zmax==null){
             	continue;
             }

             int lease = zlease.getCurrentValue();
             int min = zmin.getCurrentValue();
             int max = zmax.getCurrentValue();
            
             // For example, min 60, lease 600, max 300 fails because lease exceeds max, while
             // three equal values pass.
             if((min>lease)||(lease>max)||(min>max)){
             	throw new ZMSException("CS_INVALID_LEASE");
             }
            
          } 
    }

}
