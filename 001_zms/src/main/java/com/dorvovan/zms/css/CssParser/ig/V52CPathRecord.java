/*
 * Parses a V52_CPath record whose instance block holds an igName and then an integer pathId, with
 * one discarded line before them and one after, following the inherited action-and-time head.
 * Setters exist for both fields, and instanceAttrsToString prints each field on a
 * newline-terminated line.
 */
package com.dorvovan.zms.css.CssParser.ig;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class V52CPathRecord extends Record
{
   private String igName = null;
   /**
    * 0 until parsed or set, so a parsed 0 looks the same as an unset value.
    */
   private int    pathId = 0;

   public V52CPathRecord()
   {
   }

   public V52CPathRecord(LineNumberReader _in)
   {
      super(_in);
   }

   public Record create(LineNumberReader _in)
   {
      return new V52CPathRecord(_in);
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
         // The value is trimmed before parsing, so " 7" gives 7, while an empty line raises
         // NumberFormatException and so the SyntaxException below.
         pathId    = Integer.parseInt(reader.readLine().trim());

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

   /**
    * Final, so subclasses cannot change how pathId is read back.
    */
   public final int getPathId()
   {
      return pathId;
   }

   public final void setPathId(int _pathId)
   {
      pathId = _pathId;
   }

   public String getRecordName()
   {
      return "V52CPathRecord";
   }

   public String getProfileName()
   {
      return "V52_CPath";
   }

   public String instanceAttrsToString()
   {
      StringBuffer stBuf = new StringBuffer();

      stBuf.append("igName = ").append(igName).append("\n");
      // For example, igName V1 and pathId 7 give "igName = V1\npathId = 7\n".
      stBuf.append("pathId = ").append(pathId).append("\n");

      return stBuf.toString();
   }
}
