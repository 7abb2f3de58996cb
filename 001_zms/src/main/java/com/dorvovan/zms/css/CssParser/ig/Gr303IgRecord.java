/*
 * Parses a GR303_IG record holding just an igName, read as the trimmed middle one of three
 * instance lines after the inherited action-and-time head. Gr303IgCtrlRecord subclasses it and
 * inherits this parsing as is.
 */
package com.dorvovan.zms.css.CssParser.ig;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class Gr303IgRecord extends Record
{
   /**
    * Private, so subclasses reach it only through getIgName and setIgName.
    */
   private String igName = null;

   public Gr303IgRecord()
   {
   }

   public Gr303IgRecord(LineNumberReader _reader)
   {
      super(_reader);
   }

   public Record create(LineNumberReader _reader)
   {
      return new Gr303IgRecord(_reader);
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
      return "Gr303IgRecord";
   }
   
   public String getProfileName()
   {
      return "GR303_IG";
   }

   public String getIgName()
   {
      return igName;
   }

   public String instanceAttrsToString()
   {
      // Ends with a newline, for example "igName = IG1\n".
      return "igName = " + igName + "\n";
   }
}
