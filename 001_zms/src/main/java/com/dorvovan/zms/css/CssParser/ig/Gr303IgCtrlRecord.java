/*
 * Reuses Gr303IgRecord's head and igName parsing unchanged. Only the reported names, the factory
 * type and the RecordAction dispatch differ.
 */
package com.dorvovan.zms.css.CssParser.ig;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class Gr303IgCtrlRecord extends Gr303IgRecord
{
   public Gr303IgCtrlRecord()
   {
   }

   public Gr303IgCtrlRecord(LineNumberReader _reader)
   {
      super(_reader);
   }

   public Record create(LineNumberReader _reader)
   {
      return new Gr303IgCtrlRecord(_reader);
   }

   /**
    * Repeated here so the action receives this subtype instead of a Gr303IgRecord.
    */
   public void execute(RecordAction _action) throws CSSException
   {
      _action.execute(this);
   }

   public String getRecordName()
   {
      return "Gr303IgCtrlRecord";
   }

   public String getProfileName()
   {
      return "GR303_IG_Control_Channel";
   }
}
