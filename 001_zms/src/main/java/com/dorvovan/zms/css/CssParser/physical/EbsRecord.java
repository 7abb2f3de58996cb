/*
 * Record type for Ebs interfaces: create makes a new reader-backed EbsRecord, and its profile name
 * If_Cfg is the same one that PotsRecord returns.
 */
package com.dorvovan.zms.css.CssParser.physical;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class EbsRecord extends InterfaceRecord {
	
   public EbsRecord() {
	   
   }

   public EbsRecord(LineNumberReader reader) {
      super(reader);
   }

   /**
    * Builds a new record over the reader instead of filling in the current instance.
    */
   public Record create(LineNumberReader reader) {
      return new EbsRecord(reader);
   }

   public void execute(RecordAction action) throws CSSException{
   }

   public String getRecordName() {
      return "EbsRecord";
   }
   
   public String getProfileName(){
      return "If_Cfg";
   }
}
