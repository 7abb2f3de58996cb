/*
 * Parses an Aps_Group record whose instance block holds a single trimmed name between two
 * discarded lines. The head is read by the inherited action-and-time routine.
 */
package com.dorvovan.zms.css.CssParser.ig;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class ApsGroupRecord extends Record
{
   private String name = null;

   public ApsGroupRecord()
   {
   }

   public ApsGroupRecord(LineNumberReader _reader)
   {
      super(_reader);
   }

   public Record create(LineNumberReader _reader)
   {
      return new ApsGroupRecord(_reader);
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
      // No number is parsed here, so unlike the sibling records there is no NumberFormatException
      // translation, and any name text is accepted.
      reader.readLine();
      name = reader.readLine().trim();
      reader.readLine();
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
      return "ApsGroup";
   }

   public String getProfileName()
   {
      return "Aps_Group";
   }

   public String instanceAttrsToString()
   {
      // Renders the name with no trailing newline, for example "name=North".
      return "name=" + name;
   }
}
