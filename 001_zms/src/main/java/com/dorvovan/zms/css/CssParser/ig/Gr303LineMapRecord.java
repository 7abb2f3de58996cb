/*
 * Parses a DS1_Line_Mapping record. After the inherited action-and-time head, the instance block
 * gives an igName, a dsnLgId and a channelId in that order, with one discarded line before them
 * and one after. The record exposes only getters, so its values come from parsing alone.
 */
package com.dorvovan.zms.css.CssParser.ig;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class Gr303LineMapRecord extends Record
{
   private String igName = null;
   private int    dsnLgId = 0;
   /**
    * Starts at -1 rather than 0, so a record whose attributes were never read reports channelId
    * -1; dsnLgId starts at 0.
    */
   private int    channelId = -1;

   public Gr303LineMapRecord()
   {
   }

   public Gr303LineMapRecord(LineNumberReader _in)
   {
      super(_in);
   }

   public Record create(LineNumberReader _in)
   {
      return new Gr303LineMapRecord(_in);
   }

   public void execute(RecordAction _action) throws CSSException
   {
      _action.execute(this);
   }

   public void readHead() throws SyntaxException, IOException
   {
      readHeadWithActionTimeOnly();
   }

   protected void readInstanceAttrs() throws SyntaxException, IOException
   {
      try
      {
         reader.readLine();

         igName     = reader.readLine().trim();
         // Both integers are trimmed and then parsed. If dsnLgId fails, channelId is not read and
         // keeps its earlier value, and the reader is left partway through the block.
         dsnLgId    = Integer.parseInt(reader.readLine().trim());
         channelId  = Integer.parseInt(reader.readLine().trim());

         reader.readLine();
      }
      catch (NumberFormatException exp)
      {
         // The label is concatenated directly, for example "DS1_Line_MappingInstance Attributes".
         throw createSyntaxException(getProfileName() + "Instance Attributes");
      }
   }

   public String getIgName()
   {
      return igName;
   }

   public final int getDsnLgId()
   {
      return dsnLgId;
   }

   public final int getChannelId()
   {
      return channelId;
   }

   public String getRecordName()
   {
      return "Gr303LineMapRecord";
   }
   
   public String getProfileName()
   {
      return "DS1_Line_Mapping";
   }

   public String instanceAttrsToString()
   {
      StringBuffer stBuf = new StringBuffer();

      stBuf.append("igName = ").append(igName).append("\n");
      stBuf.append("dsnLgId = ").append(dsnLgId).append("\n");
      stBuf.append("channelId = ").append(channelId).append("\n");

      return stBuf.toString();
   }
}
