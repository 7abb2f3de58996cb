/*
 * Parses an IMA_Group_Profile record on top of LongHeadRecord, from which it inherits head
 * reading. It adds one integer group index, read from the middle of three instance lines, and
 * appends that index to the base class's attribute text.
 */
package com.dorvovan.zms.css.CssParser.ig;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.LongHeadRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class ImaRecord extends LongHeadRecord
{
   /**
    * Public and mutable, and 0 until readInstanceAttrs assigns it.
    */
   public int index;

   public ImaRecord()
   {
   }

   public ImaRecord(LineNumberReader _reader)
   {
      super(_reader);
   }

   public Record create(LineNumberReader _reader)
   {
      return new ImaRecord(_reader);
   }

   public void execute(RecordAction _action) throws CSSException
   {
      _action.execute(this);
   }

   public String getRecordName()
   {
      return "ImaRecord";
   }

   public String getProfileName()
   {
      return "IMA_Group_Profile";
   }

   protected void readInstanceAttrs() throws SyntaxException, IOException
   {
      try
      {
         reader.readLine();

         index = Integer.parseInt(reader.readLine().trim());

         reader.readLine();
      }
      catch (NumberFormatException exp)
      {
         // Unlike the sibling records, the label here is the profile name alone, with no section
         // suffix.
         throw createSyntaxException(getProfileName());
      }
   }

   public String instanceAttrsToString()
   {
      StringBuffer stBuf = new StringBuffer();

      stBuf.append(super.instanceAttrsToString());
      // The index is added after whatever the base returns, for example the base text followed by
      // ", groupIndex = 2".
      stBuf.append(", groupIndex = ").append(index);

      return stBuf.toString();
   }
}
