/*
 * Holds the resource bundle names for keep-alive settings and keep-alive error messages.
 */
package com.dorvovan.zms.cz.service.keepAlive;

public interface CZSKResources {

   /*
    * Resource bundle file 
    */
   public static final String KEEP_ALIVE = "properties.keepAlive";  
   public static final String ERROR = "properties.error";
   
}
