/*
 * Declares the CpeVoipSubscriber record type. All parsing is reused from
 * InterfaceWithoutLineGroupRecord; this class supplies only its names, a factory bound to the
 * given reader and the dispatch to RecordAction.
 */
package com.dorvovan.zms.css.CssParser.dynOmci;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceWithoutLineGroupRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class DynOmciCpeVoipSubscriberRecord extends InterfaceWithoutLineGroupRecord
{
   public DynOmciCpeVoipSubscriberRecord()
   {
   }

   public DynOmciCpeVoipSubscriberRecord(LineNumberReader _reader)
   {
      super(_reader);
   }

   public Record create(LineNumberReader _reader)
   {
      return new DynOmciCpeVoipSubscriberRecord(_reader);
   }

   /**
    * Overridden here so the RecordAction overload chosen at compile time is the one for this class
    * rather than a supertype's.
    */
   public void execute(RecordAction _action) throws CSSException
   {
      _action.execute(this);
   }

   public String getRecordName()
   {
      return "CpeVoipSubscriberRecord";
   }

   public String getProfileName()
   {
      return "CpeVoipSubscriber";
   }
}
