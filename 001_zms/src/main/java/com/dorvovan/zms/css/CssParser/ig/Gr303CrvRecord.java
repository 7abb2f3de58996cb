/*
 * Parses a GR303_IG_CRV record whose instance block gives an igName line and then an integer crv
 * line, with one discarded line before them and one after. The head comes from the inherited
 * action-and-time routine. Setters allow the record to be built without input, and
 * instanceAttrsToString lists each field on its own newline-terminated line.
 */
package com.dorvovan.zms.css.CssParser.ig;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class Gr303CrvRecord extends Record
{
   private String igName = null;
   private int    crv = 0;

   public Gr303CrvRecord()
   {
   }

   public Gr303CrvRecord(LineNumberReader _reader)
   {
      super(_reader);
   }

   public Record create(LineNumberReader _reader)
   {
      return new Gr303CrvRecord(_reader);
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

         igName = reader.readLine().trim();
         // The value is trimmed before parsing, so " 12 " yields 12, while a non-integer such as
         // "12a" becomes the SyntaxException below.
         crv = Integer.parseInt(reader.readLine().trim());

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

   public int getCrv()
   {
      return crv;
   }

   public void setCrv(int _crv)
   {
      crv = _crv;
   }

   public String getRecordName()
   {
      return "Gr303CrvRecord";
   }

   public String getProfileName()
   {
      return "GR303_IG_CRV";
   }

   public String instanceAttrsToString()
   {
      StringBuffer stBuf = new StringBuffer();

      // With igName IG1 and crv 12 the output is "igName = IG1\ncrv = 12\n", ending with a
      // newline.
      stBuf.append("igName = ").append(igName).append("\n");
      stBuf.append("crv = ").append(crv).append("\n");

      return stBuf.toString();
   }
}
