/*
 * Record type for DSL interfaces whose profile name is DslConfigProfile; the reader constructor
 * defers to InterfaceRecord, and create lets any instance produce a new one.
 */
package com.dorvovan.zms.css.CssParser.physical;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class DSLRecord extends InterfaceRecord {

   public DSLRecord() {

   }

   public DSLRecord(LineNumberReader reader) {
      super(reader);
   }

   public Record create(LineNumberReader reader) {
      return new DSLRecord(reader);
   }

   /**
    * The action, not this class, decides what is done with the record; this method only dispatches
    * to it.
    */
   public void execute(RecordAction action) throws CSSException {
      action.execute(this);
   }

   public String getRecordName() {
      return "DSLRecord";
   }

   public String getProfileName() {
      return "DslConfigProfile";
   }
   
}
