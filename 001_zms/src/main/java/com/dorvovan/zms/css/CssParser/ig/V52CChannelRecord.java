/*
 * Parses a V52_CChannel record. After the inherited action-and-time head, the instance block gives
 * an igName and then three integers, dsnLgId, channelId and timeSlot, in that fixed order, with
 * one discarded line before them and one after. Each field also has a setter, so a record can be
 * built or changed without input. instanceAttrsToString prints one newline-terminated line per
 * field.
 */
package com.dorvovan.zms.css.CssParser.ig;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class V52CChannelRecord extends Record
{
   private String igName    = null;
   private int    dsnLgId   = 0;
   /**
    * channelId and timeSlot default to -1 and dsnLgId to 0, so for the first two an unread value
    * can be told apart from a parsed 0.
    */
   private int    channelId = -1;
   private int    timeSlot  = -1;

   public V52CChannelRecord()
   {
   }

   public V52CChannelRecord(LineNumberReader _in)
   {
      super(_in);
   }

   public Record create(LineNumberReader _in)
   {
      return new V52CChannelRecord(_in);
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
         // Six lines are consumed in all; adding or removing a field here shifts every later read
         // from the shared reader.
         reader.readLine();

         igName    = reader.readLine().trim();
         dsnLgId   = Integer.parseInt(reader.readLine().trim());
         channelId = Integer.parseInt(reader.readLine().trim());
         // A failure at any of the three parses leaves the remaining fields at their previous
         // values before the SyntaxException is thrown.
         timeSlot  = Integer.parseInt(reader.readLine().trim());

         reader.readLine();
      }
      catch (NumberFormatException exp)
      {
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

   public final void setDsnLgId(int _dsnLgId)
   {
      dsnLgId = _dsnLgId;
   }

   public final void setChannelId(int _channelId)
   {
      channelId = _channelId;
   }

   public final int getChannelId()
   {
      return channelId;
   }

   public final int getTimeSlot()
   {
      return timeSlot;
   }

   /**
    * Assigns the single timeSlot field read back by getTimeSlot.
    */
   public final void setTimeSlots(int _timeSlot)
   {
      timeSlot = _timeSlot;
   }

   public String getRecordName()
   {
      return "V52CChannelRecord";
   }

   public String getProfileName()
   {
      return "V52_CChannel";
   }

   public String instanceAttrsToString()
   {
      StringBuffer stBuf = new StringBuffer();

      stBuf.append("igName = ").append(igName).append("\n");
      stBuf.append("dsnLgId = ").append(dsnLgId).append("\n");
      stBuf.append("channelId = ").append(channelId).append("\n");
      // For example, timeSlot 16 makes the last line "timeSlot = 16" followed by a newline.
      stBuf.append("timeSlot = ").append(timeSlot).append("\n");

      return stBuf.toString();
   }
}
