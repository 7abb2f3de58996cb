package com.dorvovan.zms.css.CssParser.atm;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

/**
 * The class to build an instance of an AtmVpiRecord object, which represents instance data for an ATM/GATE connection.
 */
public class AtmVpiRecord extends AtmVplRecord
{
   
   public AtmVpiRecord()
   {
      super();
   }


   public AtmVpiRecord( LineNumberReader reader )
   {
      super( reader );
   }


   public void execute( RecordAction action ) throws CSSException
   {
      action.execute( this );
   }


   public Record create( LineNumberReader reader )
   {
      return new AtmVpiRecord( reader );
   }


   public String getRecordName()
   {
      return "AtmVpiRecord";
   }


   public String getProfileName()
   {
      // Overrides the parent's Atm_Vpl_Entry_Store profile name.
      return "Atm_Vpi_Profile";
   }

}
