/*
 * Record type for Isdn interfaces whose record name is IsdnBriRecord and whose profile name is
 * IsdnCfg; create spawns reader-backed copies, and execute dispatches to a RecordAction.
 */
package com.dorvovan.zms.css.CssParser.physical;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class IsdnRecord extends InterfaceRecord {
	
   public IsdnRecord() {

   }

   public IsdnRecord(LineNumberReader reader) {
      super(reader);
   }

   public Record create(LineNumberReader reader) {
      return new IsdnRecord(reader);
   }

   public void execute(RecordAction action) throws CSSException{
	   action.execute(this);
   }

   /**
    * The returned text is written out here directly, not taken from the class name.
    */
   public String getRecordName() {
      return "IsdnBriRecord";
   }
   
   public String getProfileName(){
      return "IsdnCfg";
   }
}
