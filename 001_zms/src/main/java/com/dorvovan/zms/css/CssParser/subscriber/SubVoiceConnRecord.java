/*
 * Parses and holds one subscriber voice connection record, made of a header that carries only the
 * action time and a braced block with subId, lgId and connIndex. The fields are filled by
 * readInstanceAttrs or by the setters and are printed back by instanceAttrsToString in the same
 * order they are read. Handling is passed to a RecordAction through the overload for this type.
 */
package com.dorvovan.zms.css.CssParser.subscriber;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class SubVoiceConnRecord extends Record
{
  private int subId = 0;
  private int lgId = 0;
  /**
   * Has no initializer, so it holds the int default of 0 until the record is parsed or
   * setConnIndex is called.
   */
  private int connIndex;

  public SubVoiceConnRecord()
  {
  }
  public SubVoiceConnRecord(LineNumberReader reader)
  {
    super(reader);
  }

  public Record create(LineNumberReader reader)
  { return new SubVoiceConnRecord(reader); }

  public void execute(RecordAction action) throws CSSException
  { action.execute(this); }

  public void readHead() throws SyntaxException, IOException
  { readHeadWithActionTimeOnly(); }

  /**
   * Reads five lines: it skips the opening line, parses three trimmed integers in the order subId,
   * lgId, connIndex, then skips the closing line. For example, "{", "5", "2", "40" and "}" give
   * subId 5, lgId 2 and connIndex 40. A NumberFormatException on any of the three becomes a
   * SyntaxException labelled with the profile name.
   */
  protected void readInstanceAttrs() throws SyntaxException, IOException
  {
    try
    {
      reader.readLine();                           // {
      subId = Integer.parseInt(reader.readLine().trim());  // subId
      lgId = Integer.parseInt(reader.readLine().trim());  // lgId
      connIndex = Integer.parseInt(reader.readLine().trim());  // connIndex
      reader.readLine();                           // }
    }
    catch(NumberFormatException exp)
    { throw createSyntaxException(getProfileName() + "Instance Attributes"); }
  }

  public void setSubId(int subId)
  { this.subId = subId; }
  public int getSubId()
  { return subId; }

  public void setLgId(int lgId)
  { this.lgId = lgId; }

  public int getConnIndex()
  { return connIndex; }

  public void setConnIndex(int connIndex)
  { this.connIndex = connIndex; }

  public int getLgId()
  { return lgId; }


  public String getRecordName()
  { return "SubVoiceConnRecord"; }
  public String getProfileName()
  { return "Subscriber_Voice_Profile"; }
  /**
   * Lists the fields in the order they are parsed. With the values above, it gives "subId =
   * 5\nlgId = 2\nconnIndex = 40\n".
   */
  public String instanceAttrsToString()
  {
    StringBuffer stBuf = new StringBuffer();
    stBuf.append("subId = ").append(subId).append("\n");
    stBuf.append("lgId = ").append(lgId).append("\n");
    stBuf.append("connIndex = ").append(connIndex).append("\n");
    return stBuf.toString();
  }
}
