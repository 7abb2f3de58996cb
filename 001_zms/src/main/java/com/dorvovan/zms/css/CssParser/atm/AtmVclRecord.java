/*
 * Holds one parsed Atm_Vcl_Entry_Store record. It reads ifIndex, vpi and vci as integers from the
 * reader, while LongHeadRecord handles the rest of the record, including the attrs map. create
 * returns a fresh record for a given reader, and execute passes this record to a RecordAction.
 * getAtmVccAalType reads one named entry from attrs as an integer.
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
 * Class to hold attribute and action information for an atmVcl component
 * 
 */
public class AtmVclRecord extends LongHeadRecord
{
   public static final String ATM_VCC_AAL_TYPE = "atmVccAalType";
   protected int ifIndex;
   protected int vpi;
   protected int vci;


   public AtmVclRecord()
   {
      super();
   }


   public AtmVclRecord( LineNumberReader reader )
   {
      super( reader );
   }


   public void execute( RecordAction action ) throws CSSException
   {
      action.execute( this );
   }


   public Record create( LineNumberReader reader )
   {
      return new AtmVclRecord( reader );
   }


   protected void readInstanceAttrs() throws SyntaxException, IOException
   {
      try
      {
         // Skips a bracket line, reads ifIndex, vpi and vci one per trimmed line, then skips the
         // closing bracket line; the read order decides which line fills which field.
         reader.readLine(); // Skip the openParen
         this.ifIndex = Integer.parseInt( reader.readLine().trim() );
         this.vpi = Integer.parseInt( reader.readLine().trim() );
         this.vci = Integer.parseInt( reader.readLine().trim() );
         reader.readLine(); // Skip the closeParen
      }
      catch( NumberFormatException exp )
      {
         // A non-integer line becomes a syntax exception named Atm_Vcl_Entry_Store; fields already
         // parsed keep their values.
         throw createSyntaxException( getProfileName() );
      }
   }


   public void setVci( int vci )
   {
      this.vci = vci;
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


   public int getVci()
   {
      return vci;
   }


   public String getRecordName()
   {
      return "AtmVclRecord";
   }


   public String getProfileName()
   {
      return "Atm_Vcl_Entry_Store";
   }


   public String instanceAttrsToString()
   {
      StringBuffer stBuf = new StringBuffer();

      stBuf.append( super.instanceAttrsToString() );
      stBuf.append( ", ifIndex = " ).append( ifIndex );
      stBuf.append( ", vpi = " ).append( vpi );
      stBuf.append( ", vci = " ).append( vci );

      return stBuf.toString();
   }


   /**
    * Looks up the atmVccAalType key in attrs and parses the stored String, so "2" gives 2; a
    * missing key makes Integer.parseInt throw NumberFormatException, as does non-numeric text.
    */
   public int getAtmVccAalType()
   {
      return Integer.parseInt( (String)( attrs.get( ATM_VCC_AAL_TYPE ) ) );
   }

}
