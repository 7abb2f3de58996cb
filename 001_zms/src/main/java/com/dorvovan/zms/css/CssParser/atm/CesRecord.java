/*
 * Holds a parsed Ces_Config interface record; its parsing and attributes come from
 * InterfaceRecord, and this class only supplies its own factory, action dispatch and names.
 */
package com.dorvovan.zms.css.CssParser.atm;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class CesRecord extends InterfaceRecord
{

   public CesRecord()
   {
      super();
   }


   public CesRecord( LineNumberReader reader )
   {
      super( reader );
   }


   /**
    * Returns a new CesRecord bound to the given reader instead of reusing this instance.
    */
   public Record create( LineNumberReader reader )
   {
      return new CesRecord( reader );
   }


   public void execute( RecordAction action ) throws CSSException
   {
      action.execute( this );
   }


   public String getRecordName()
   {
      return "CesRecord";
   }


   public String getProfileName()
   {
      return "Ces_Config";
   }

}
