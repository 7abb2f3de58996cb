/*
 * Holds the resource bundle name for list service error messages.
 */
package com.dorvovan.zms.cz.service.list;

public interface CZSLResources 
{

   /*
    * Resource bundle file 
    */
   public static final String ERROR = "properties.error";
      
}
