/*
 * Record type for Pots interfaces: create builds a new reader-backed PotsRecord, and execute
 * forwards the record to a RecordAction; its profile name If_Cfg is shared with EbsRecord.
 */
package com.dorvovan.zms.css.CssParser.physical;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class PotsRecord extends InterfaceRecord {
	
   public PotsRecord() {

   }

   public PotsRecord(LineNumberReader reader) {
      super(reader);
   }

   /**
    * Builds a separate record over the reader rather than filling in this instance.
    */
   public Record create(LineNumberReader reader) {
      return new PotsRecord(reader);
   }

   public void execute(RecordAction action) throws CSSException{
	   action.execute(this);
   }

   public String getRecordName() {
      return "PotsRecord";
   }
   
   public String getProfileName(){
      return "If_Cfg";
   }
   
}
