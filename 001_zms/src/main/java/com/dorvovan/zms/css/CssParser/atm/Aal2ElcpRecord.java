/*
 * Holds one parsed Aal2ElcpPort record, reading ifIndex, vpi, vci, portId and portType as integers
 * from the reader, while ShortHeadRecord handles the rest of the record. create returns a fresh
 * record on a given reader, and execute hands this record to a RecordAction. instanceAttrsToString
 * appends the five values to the base text, giving for example ", ifIndex = 8, vpi = 0, vci = 35,
 * portId = 1, portType = 1".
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
 * Class to hold attribute and action information for an Aal2ElcpPort component
 */
public class Aal2ElcpRecord extends ShortHeadRecord
{
   /**
    * Every field stays 0 until readInstanceAttrs parses it or a setter assigns it.
    */
   protected int ifIndex = 0;
   protected int vpi = 0;
   protected int vci = 0;
   protected int portId = 0;
   protected int portType = 0;


   public Aal2ElcpRecord()
   {
      super();
   }


   public Aal2ElcpRecord( LineNumberReader reader )
   {
      super( reader );
   }


   public Record create( LineNumberReader reader )
   {
      return new Aal2ElcpRecord( reader );
   }


   public void execute( RecordAction action ) throws CSSException
   {
      // Passing this lets Java pick the RecordAction overload that matches this record's type.
      action.execute( this );
   }


   // Parse the ifIndex, vpi, vci, portId, and portType
   // Ex: { ifIndex = 8, vpi = 0, vci = 35, portId = 1, portType = 1 }
   protected void readInstanceAttrs() throws SyntaxException, IOException
   {
      try
      {
         // The five values are read one per trimmed line, in the same order as the fields, between
         // a skipped bracket line before and after; reordering these reads would put values into
         // the wrong fields.
         reader.readLine(); // Skip the openParen
         ifIndex = Integer.parseInt( reader.readLine().trim() );
         vpi = Integer.parseInt( reader.readLine().trim() );
         vci = Integer.parseInt( reader.readLine().trim() );
         portId = Integer.parseInt( reader.readLine().trim() );
         portType = Integer.parseInt( reader.readLine().trim() );
         reader.readLine(); // Skip the closeParen
      }
      catch( NumberFormatException exp )
      {
         // Any non-integer line is reported as a syntax exception named with getProfileName, that
         // is Aal2ElcpPort; fields read before the bad line keep their new values.
         throw createSyntaxException( getProfileName() );
      }
   }


   public void setPortId( int id )
   {
      this.portId = id;
   }


   public void setPortType( int type )
   {
      this.portType = type;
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


   public int getPortId()
   {
      return this.portId;
   }


   public int getPortType()
   {
      return this.portType;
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
      return "Aal2ElcpRecord";
   }


   public String getProfileName()
   {
      // The profile name differs from the record name, and it is also the name used for syntax
      // exceptions from readInstanceAttrs.
      return "Aal2ElcpPort";
   }


   public String instanceAttrsToString()
   {
      StringBuffer stBuf = new StringBuffer();

      stBuf.append( super.instanceAttrsToString() );
      stBuf.append( ", ifIndex = " ).append( ifIndex );
      stBuf.append( ", vpi = " ).append( vpi );
      stBuf.append( ", vci = " ).append( vci );
      stBuf.append( ", portId = " ).append( portId );
      stBuf.append( ", portType = " ).append( portType );

      return stBuf.toString();
   }
}
