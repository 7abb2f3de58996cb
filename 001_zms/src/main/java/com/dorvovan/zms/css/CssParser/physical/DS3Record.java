/*
 * Record type for DS3 interfaces with the same shape as its siblings: create wraps a reader in a
 * new DS3Record, and execute hands the record to a RecordAction.
 */
package com.dorvovan.zms.css.CssParser.physical;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class DS3Record extends InterfaceRecord {
	
   public DS3Record() { }
   
   public DS3Record(LineNumberReader reader) {
      super(reader);
   }
   
   /**
    * An instance built without a reader can act as a factory for reader-backed records of this
    * type.
    */
   public Record create(LineNumberReader reader) {
      return new DS3Record(reader);
   }

   public void execute(RecordAction action) throws CSSException{
	   action.execute(this);
   }

   public String getRecordName() {
      return "DS3Record";
   }
   
   public String getProfileName(){
      return "Ds3_Profile";
   }

}
