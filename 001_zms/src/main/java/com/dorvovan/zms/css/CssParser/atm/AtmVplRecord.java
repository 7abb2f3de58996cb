/*
 * Holds one parsed Atm_Vpl_Entry_Store record, reading ifIndex and vpi as integers from the
 * reader, while LongHeadRecord handles the rest of the record. AtmVpiRecord extends this class and
 * overrides only create, execute and the two names, so it reuses this parsing and string building.
 */
package com.dorvovan.zms.css.CssParser.atm;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.LongHeadRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * Class to hold attribute and action information for an atmVpl component
 */
public class AtmVplRecord extends LongHeadRecord
{
   public static final String ATM_VCC_AAL_TYPE = "atmVccAalType";
   protected int ifIndex;
   protected int vpi;


   public AtmVplRecord()
   {
      super();
   }


   public AtmVplRecord( LineNumberReader reader )
   {
      super( reader );
   }


   public void execute( RecordAction action ) throws CSSException
   {
      action.execute( this );
   }


   public Record create( LineNumberReader reader )
   {
      return new AtmVplRecord( reader );
   }


   /**
    * @see com.dorvovan.zms.css.CssParser.common.Record#readInstanceAttrs()
    */
   protected void readInstanceAttrs() throws SyntaxException, IOException
   {
      try
      {
         // Skips a bracket line, reads ifIndex then vpi from one trimmed line each, and skips the
         // closing bracket line.
         reader.readLine(); // Skip the openParen
         this.ifIndex = Integer.parseInt( reader.readLine().trim() );
         this.vpi = Integer.parseInt( reader.readLine().trim() );
         reader.readLine(); // Skip the closeParen
      }
      catch( NumberFormatException exp )
      {
         // getProfileName is resolved on the runtime type, so an AtmVpiRecord reports
         // Atm_Vpi_Profile here, not Atm_Vpl_Entry_Store.
         throw createSyntaxException( getProfileName() );
      }
   }


   public void setVpi( int vpi )
   {
      this.vpi = vpi;
   }


   public void setIfIndex( int ifIndex )
   {
      this.ifIndex = ifIndex;
   }


   public int getIfIndex()
   {
      return ifIndex;
   }


   public int getVpi()
   {
      return vpi;
   }


   public String getRecordName()
   {
      return "AtmVplRecord";
   }


   public String getProfileName()
   {
      return "Atm_Vpl_Entry_Store";
   }


   public String instanceAttrsToString()
   {
      StringBuffer stBuf = new StringBuffer();

      // Only ifIndex and vpi are appended, so subclasses that keep this method show the same two
      // values.
      stBuf.append( super.instanceAttrsToString() );
      stBuf.append( ", ifIndex = " ).append( ifIndex );
      stBuf.append( ", vpi = " ).append( vpi );

      return stBuf.toString();
   }

}
