/*
 * Parses an Aps_Channel record. The head is read by the inherited action-and-time routine, then
 * the instance block supplies a name line followed by an integer channel line. Setters let both
 * fields be filled without a reader, and instanceAttrsToString renders them as one comma-separated
 * line.
 */
package com.dorvovan.zms.css.CssParser.ig;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class ApsChannelRecord extends Record
{
   /**
    * Channel defaults to 0 and name to null until readInstanceAttrs or the setters assign them.
    */
   private int    channel = 0;
   private String name = null;

   public ApsChannelRecord()
   {
   }

   public ApsChannelRecord(LineNumberReader _reader)
   {
      super(_reader);
   }

   public Record create(LineNumberReader _reader)
   {
      return new ApsChannelRecord(_reader);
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
         // The lines before and after the two values are read and discarded; the order, name then
         // channel, must match the input.
         reader.readLine();

         name = reader.readLine().trim();
         channel = Integer.parseInt(reader.readLine().trim());

         reader.readLine();
      }
      catch (NumberFormatException exp)
      {
         // Only a non-numeric channel line reaches here, because the name is taken as any trimmed
         // text.
         throw createSyntaxException(getProfileName() + "Instance Attributes");
      }
   }

   public void setChannel(int _channel)
   {
      channel = _channel;
   }

   public int getChannel()
   {
      return channel;
   }

   public void setName(String _name)
   {
      name = _name;
   }

   public String getName()
   {
      return name;
   }

   public String getRecordName()
   {
      return "ApsChannel";
   }

   public String getProfileName()
   {
      return "Aps_Channel";
   }

   public String instanceAttrsToString()
   {
      StringBuffer stBuf = new StringBuffer();

      // For example, name Grp1 and channel 3 give "name=Grp1, channel=3".
      stBuf.append("name=").append(name);
      stBuf.append(", channel=").append(channel);
      
      return stBuf.toString();
   }
}
