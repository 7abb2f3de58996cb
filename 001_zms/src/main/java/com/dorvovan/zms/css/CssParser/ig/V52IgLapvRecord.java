/*
 * Keeps V52IgRecord's head and igName parsing. This class supplies only its own names, a factory
 * bound to the given reader and the RecordAction dispatch for this type.
 */
package com.dorvovan.zms.css.CssParser.ig;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class V52IgLapvRecord extends V52IgRecord
{
   public V52IgLapvRecord()
   {
   }

   public V52IgLapvRecord(LineNumberReader _reader)
   {
      super(_reader);
   }

   public Record create(LineNumberReader _reader)
   {
      return new V52IgLapvRecord(_reader);
   }

   /**
    * Overridden so that RecordAction's overload for this class is selected, not the one for
    * V52IgRecord.
    */
   public void execute(RecordAction _action) throws CSSException
   {
      _action.execute(this);
   }

   public String getRecordName()
   {
      return "V52IgLapvRecord";
   }

   public String getProfileName()
   {
      return "V52_IG_Lapv";
   }
}
