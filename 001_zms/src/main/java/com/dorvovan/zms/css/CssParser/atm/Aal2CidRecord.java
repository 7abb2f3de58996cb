/*
 * Holds one parsed Aal2Cid record, reading ifIndex, vpi, vci and cid as integers from the reader,
 * while ShortHeadRecord handles the rest of the record. create is a factory that returns a fresh
 * record bound to a reader. execute hands the record to a RecordAction. instanceAttrsToString
 * extends the base text with the four values.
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
 * Class to hold attribute and action information for the Aal2Cid component
 *
 * Ex: Aal2Cid { ifIndex = 8, vpi = "0", vci = "35", cid = "35" }
 *
 */
public class Aal2CidRecord extends ShortHeadRecord
{
   /**
    * All four fields stay 0 until readInstanceAttrs parses them or a setter assigns them.
    */
   protected int ifIndex = 0;
   protected int vpi = 0;
   protected int vci = 0;
   protected int cid = 0;


   public Aal2CidRecord()
   {
      super();
   }


   public Aal2CidRecord( LineNumberReader reader )
   {
      super( reader );
   }


   public Record create( LineNumberReader reader )
   {
      return new Aal2CidRecord( reader );
   }


   public void execute( RecordAction action ) throws CSSException
   {
      // Passing this lets Java pick the RecordAction overload that matches this record's type.
      action.execute( this );
   }


   // Parse the ifIndex, vpi, vci, and cid
   protected void readInstanceAttrs() throws SyntaxException, IOException
   {
      try
      {
         // Each value sits on its own line, between a bracket line before and after, in the order
         // ifIndex, vpi, vci, cid; each line is trimmed before parsing, so a line of "  35 " gives
         // 35.
         reader.readLine(); // Skip the openParen
         ifIndex = Integer.parseInt( reader.readLine().trim() );
         vpi = Integer.parseInt( reader.readLine().trim() );
         vci = Integer.parseInt( reader.readLine().trim() );
         cid = Integer.parseInt( reader.readLine().trim() );
         reader.readLine(); // Skip the closeParen
      }
      catch( NumberFormatException exp )
      {
         // A non-integer line becomes a syntax exception named after the Aal2Cid profile; any
         // fields parsed before the bad line keep their new values.
         throw createSyntaxException( getProfileName() );
      }
   }


   public void setCid( int cid )
   {
      this.cid = cid;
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


   public int getCid()
   {
      return this.cid;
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
      return "Aal2CidRecord";
   }


   public String getProfileName()
   {
      return "Aal2Cid";
   }


   public String instanceAttrsToString()
   {
      StringBuffer stBuf = new StringBuffer();

      stBuf.append( super.instanceAttrsToString() );
      stBuf.append( ", ifIndex = " ).append( ifIndex );
      stBuf.append( ", vpi = " ).append( vpi );
      stBuf.append( ", vci = " ).append( vci );
      stBuf.append( ", cid = " ).append( cid );

      return stBuf.toString();
   }
}
