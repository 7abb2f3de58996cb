/*
 * Record type for DSOne interfaces that returns Ds1_Profile as its profile name; create and
 * execute follow the shared factory-plus-action pattern of the InterfaceRecord subclasses.
 */
package com.dorvovan.zms.css.CssParser.physical;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class DSOneRecord extends InterfaceRecord {
	
   public DSOneRecord() { }
   
   public DSOneRecord(LineNumberReader reader) {
      super(reader);
   }

   /**
    * Each call returns a fresh record that reads from the supplied reader and leaves the receiving
    * instance unchanged.
    */
   public Record create(LineNumberReader reader) {
         return new DSOneRecord(reader);
      }

   public void execute(RecordAction action) throws CSSException{
	   action.execute(this);
   }
   
   public String getRecordName() {
      return "DSOneRecord";
   }
   
   public String getProfileName(){
      return "Ds1_Profile";
   }

}
