package com.dorvovan.zms.css.CssParser.atm;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

/**
 * The class to build an instance of an AtmRecord object, which represents instance data for an ATM device.
 */
public class AtmRecord extends InterfaceRecord
{

   public AtmRecord()
   {
      super();
   }


   public AtmRecord( LineNumberReader reader )
   {
      super( reader );
   }


   public Record create( LineNumberReader reader )
   {
      return new AtmRecord( reader );
   }


   public void execute( RecordAction action ) throws CSSException
   {
      action.execute( this );
   }


   public String getRecordName()
   {
      return "AtmRecord";
   }


   public String getProfileName()
   {
      // This is the configuration profile name that identifies this record type.
      return "Atm_If_Cfg_Store";
   }

}
