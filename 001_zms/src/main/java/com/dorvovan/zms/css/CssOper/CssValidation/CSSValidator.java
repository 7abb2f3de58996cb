package com.dorvovan.zms.css.CssOper.CssValidation;

import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

/**
 * CSSValidator holds the records from the most recently processed parsed.cfg file for validation.
 */

public class CSSValidator
{

   private Vector updatedRecords;


   public CSSValidator( Vector updatedRecords )
   {
      // The vector is stored as given and is not copied.
      this.updatedRecords = updatedRecords;
   }


   /**
    * Consumers should always call validate() to validate the updated records
    * 
    * @throws CSSException
    */
   public void validate() throws CSSException
   {}
}
