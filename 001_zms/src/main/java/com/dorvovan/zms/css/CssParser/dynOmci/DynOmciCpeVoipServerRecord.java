/*
 * Parses a CpeVoipServer record from a line-oriented reader. readHead takes the action and a
 * timestamp, and readInstanceAttrs takes a single integer server index. Both advance the same
 * inherited reader, so each readLine call consumes exactly one line of the layout. Numeric parse
 * failures become a SyntaxException labelled with the profile name.
 */
package com.dorvovan.zms.css.CssParser.dynOmci;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class DynOmciCpeVoipServerRecord extends Record
{
   /**
    * Set only by readInstanceAttrs, and 0 until that runs.
    */
   protected int serverIndex;

   public DynOmciCpeVoipServerRecord()
   {
   }

   public DynOmciCpeVoipServerRecord(LineNumberReader _reader)
   {
      super(_reader);
   }

   public Record create(LineNumberReader _reader)
   {
      return new DynOmciCpeVoipServerRecord(_reader);
   }

   public void execute(RecordAction _action) throws CSSException
   {
      _action.execute(this);
   }

   public void readHead() throws SyntaxException, IOException
   {
      try
      {
         // The first head line is read and discarded; only the second and third lines carry
         // values.
         reader.readLine();
         action = parseAction(reader.readLine().trim());
         // The timestamp line is parsed without trim, so leading or trailing spaces raise
         // NumberFormatException and end up as the SyntaxException below.
         timeStamp = Long.parseLong(reader.readLine());
      }
      catch (NumberFormatException exp)
      {
         // The label is built by plain concatenation, giving for example "CpeVoipServerHead
         // Section".
         throw createSyntaxException(getProfileName() + "Head Section");
      }
   }

   protected void readInstanceAttrs() throws SyntaxException, IOException
   {
      try
      {
         reader.readLine();

         serverIndex = Integer.parseInt(reader.readLine().trim());

         reader.readLine();
      }
      catch (NumberFormatException exp)
      {
         throw createSyntaxException(getProfileName() + "Instance Attributes");
      }
   }

   public int getServerIndex()
   {
      return serverIndex;
   }

   public String getRecordName()
   {
      return "CpeVoipServerRecord";
   }
   
   public String getProfileName()
   {
      return "CpeVoipServer";
   }

   public String instanceAttrsToString()
   {
      return "voipServerIndex = " + serverIndex;
   }
}
