/*
 * Parses a V52_IG record that holds only an igName, the trimmed middle one of three instance lines
 * read after the inherited action-and-time head. V52IgLapvRecord inherits this parsing.
 */
package com.dorvovan.zms.css.CssParser.ig;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class V52IgRecord extends Record
{
   private String igName = null;

   public V52IgRecord()
   {
   }

   public V52IgRecord(LineNumberReader _reader)
   {
      super(_reader);
   }

   public Record create(LineNumberReader _reader)
   {
      return new V52IgRecord(_reader);
   }

   /**
    * Each subclass must repeat this override, because the RecordAction overload is picked from the
    * static type of this at this call.
    */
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
      // No number is parsed, so any text is accepted as the name and this method raises no
      // SyntaxException.
      reader.readLine();
      igName = reader.readLine().trim();
      reader.readLine();
   }

   public void setIgName(String _igName)
   {
      igName = _igName;
   }

   public String getRecordName()
   {
      return "V52IgRecord";
   }

   public String getProfileName()
   {
      return "V52_IG";
   }

   public String getIgName()
   {
      return igName;
   }

   public String instanceAttrsToString()
   {
      return "igName = " + igName + "\n";
   }
}
