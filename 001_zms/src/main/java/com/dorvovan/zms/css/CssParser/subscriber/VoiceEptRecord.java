/*
 * Abstract base for every voice endpoint record type in this package. It reads a header with only
 * the action time, then a braced block holding one integer index, and prints that index back. Each
 * subclass adds only its record name, its profile name and its RecordAction dispatch.
 */
package com.dorvovan.zms.css.CssParser.subscriber;

import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

abstract public class VoiceEptRecord extends Record
{
  private int index = 0;
  protected VoiceEptRecord()
  {
  }
  protected VoiceEptRecord(LineNumberReader reader)
  {
    super(reader);
  }

  public void readHead() throws SyntaxException, IOException
  { readHeadWithActionTimeOnly(); }

  /**
   * Reads three lines: it skips the opening line, parses the trimmed index, and skips the closing
   * line. For example, "{", " 4 " and "}" set index to 4. A non-integer value becomes a
   * SyntaxException labelled with the subclass's profile name.
   */
  protected void readInstanceAttrs() throws SyntaxException, IOException
  {
    try
    {
      reader.readLine();                           // {
      index = Integer.parseInt(reader.readLine().trim());     // index
      reader.readLine();                           // }
    }
    catch(NumberFormatException exp)
    { throw createSyntaxException(getProfileName() + "Instance Attributes"); }
  }

  public int getIndex()
  { return index; }

  public void setIndex(int index)
  { this.index = index; }

  public String instanceAttrsToString()
  { return "index = " + index + "\n"; }

}
