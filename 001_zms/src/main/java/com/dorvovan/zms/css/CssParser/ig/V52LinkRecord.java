/*
 * Parses a V52_Link record. After the inherited action-and-time head, the instance block gives an
 * igName, a dsnLgId and a channelId in that order, with one discarded line before them and one
 * after. Setters cover igName and dsnLgId only, so channelId is set solely by parsing.
 * instanceAttrsToString prints one newline-terminated line per field.
 */
package com.dorvovan.zms.css.CssParser.ig;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class V52LinkRecord extends Record
{
   private String igName    = null;
   private int    dsnLgId   = 0;
   /**
    * Defaults to -1 while dsnLgId defaults to 0, so an unread record reports channelId -1.
    */
   private int    channelId = -1;

   public V52LinkRecord()
   {
   }

   public V52LinkRecord(LineNumberReader _in)
   {
      super(_in);
   }

   public Record create(LineNumberReader _in)
   {
      return new V52LinkRecord(_in);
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

         igName    = reader.readLine().trim();
         // The values are trimmed and parsed in order; if this line is not an integer, the
         // channelId line is never read and channelId keeps its previous value.
         dsnLgId   = Integer.parseInt(reader.readLine().trim());
         channelId = Integer.parseInt(reader.readLine().trim());

         reader.readLine();
      }
      catch (NumberFormatException exp)
      {
         // Only number format errors are wrapped here; an IOException from the reader passes
         // through unchanged.
         throw createSyntaxException(getProfileName() + "Instance Attributes");
      }
   }

   public void setIgName(String _igName)
   {
      igName = _igName;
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

   public final void setDsnLgId(int _dsnLgId)
   {
      dsnLgId = _dsnLgId;
   }

   public String getRecordName()
   {
      return "V52LinkRecord";
   }

   public String getProfileName()
   {
      return "V52_Link";
   }

   public String instanceAttrsToString()
   {
      StringBuffer stBuf = new StringBuffer();

      stBuf.append("igName = ").append(igName).append("\n");
      stBuf.append("dsnLgId = ").append(dsnLgId).append("\n");
      // For example, channelId 5 adds "channelId = 5" and a newline as the last line.
      stBuf.append("channelId = ").append(channelId).append("\n");

      return stBuf.toString();
   }
}
