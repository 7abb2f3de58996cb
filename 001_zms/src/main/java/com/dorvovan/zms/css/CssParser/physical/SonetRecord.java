/*
 * Record type for Sonet interfaces whose profile name is SONET_Profile; create wraps a reader in a
 * new SonetRecord, and execute hands the record to a RecordAction.
 */
package com.dorvovan.zms.css.CssParser.physical;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class SonetRecord extends InterfaceRecord {
	
   public SonetRecord() { }
   
   public SonetRecord(LineNumberReader reader) {
      super(reader);
   }

   public Record create(LineNumberReader reader) {
      return new SonetRecord(reader);
   }
   
   /**
    * The action decides what happens to the record; the static type of this selects the matching
    * overload.
    */
   public void execute(RecordAction action) throws CSSException{
	   action.execute(this);
   }

   public String getRecordName() { 
      return "SonetRecord";
   }
   
   public String getProfileName(){
      return "SONET_Profile";
   }


}
