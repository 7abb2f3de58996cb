/*
 * Holds one parsed Aal2Vcl record, reading ifIndex, vpi and vci as integers from the reader, while
 * ShortHeadRecord handles the rest of the record. create returns a fresh record for a given
 * reader, execute hands this record to a RecordAction, and instanceAttrsToString appends the three
 * values to the base text.
 */
package com.dorvovan.zms.css.CssParser.atm;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;
import com.dorvovan.zms.css.CssParser.common.ShortHeadRecord;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * Class to hold attribute and action information for the Aal2Vcl component
 */
public class Aal2VclRecord extends ShortHeadRecord
{
   /**
    * The fields stay 0 until readInstanceAttrs parses them or a setter assigns them.
    */
   protected int ifIndex = 0;
   protected int vpi = 0;
   protected int vci = 0;


   public Aal2VclRecord()
   {
      super();
   }


   public Aal2VclRecord( LineNumberReader reader )
   {
      super( reader );
   }


   public void execute( RecordAction action ) throws CSSException
   {
      action.execute( this );
   }


   public Record create( LineNumberReader reader )
   {
      return new Aal2VclRecord( reader );
   }


   protected void readInstanceAttrs() throws SyntaxException, IOException
   {
      try
      {
         // Reads a bracket line, then ifIndex, vpi and vci one per trimmed line, then a closing
         // bracket line; the read order fixes which line fills which field.
         reader.readLine(); // Skip the openParen
         ifIndex = Integer.parseInt( reader.readLine().trim() );
         vpi = Integer.parseInt( reader.readLine().trim() );
         vci = Integer.parseInt( reader.readLine().trim() );
         reader.readLine(); // Skip the closeParen
      }
      catch( NumberFormatException exp )
      {
         // A non-integer line becomes a syntax exception named Aal2Vcl, and fields already parsed
         // keep their values.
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
      return this.ifIndex;
   }


   public int getVpi()
   {
      return this.vpi;
   }


   public int getVci()
   {
      return this.vci;
   }


   public String getRecordName()
   {
      return "Aal2VclRecord";
   }


   public String getProfileName()
   {
      return "Aal2Vcl";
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
}
