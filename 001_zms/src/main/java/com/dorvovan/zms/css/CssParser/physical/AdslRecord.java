/*
 * Record type for ADSL interfaces: create builds a new instance over a reader, execute passes the
 * record to a RecordAction, and the two getters give fixed record and profile names.
 */
package com.dorvovan.zms.css.CssParser.physical;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class AdslRecord extends InterfaceRecord {
	
   public AdslRecord() {

   }

   public AdslRecord(LineNumberReader reader) {
      super(reader);
   }

   public Record create(LineNumberReader reader) {
      return new AdslRecord(reader);
   }

   /**
    * Passing this with its own static type lets overload resolution pick the matching RecordAction
    * method.
    */
   public void execute(RecordAction action) throws CSSException{
	   action.execute(this);
   }

   public String getRecordName() {
      return "AdslRecord";
   }

   public String getProfileName(){
      return "Adsl_Profile";
   }

}
