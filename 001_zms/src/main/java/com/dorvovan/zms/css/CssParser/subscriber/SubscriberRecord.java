/*
 * Parses and holds a plain subscriber record, made of a header with only the action time and a
 * braced block of two integers, subId and lgId. The fields come from readInstanceAttrs or the
 * setters, and instanceAttrsToString prints them back in the same order. Handling goes to a
 * RecordAction through the overload for this type.
 */
package com.dorvovan.zms.css.CssParser.subscriber;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class SubscriberRecord extends Record
{
  private int subId = 0;
  private int lgId = 0;

  public SubscriberRecord()
  {
  }
  public SubscriberRecord(LineNumberReader reader)
  {
    super(reader);
  }

  public Record create(LineNumberReader reader)
  { return new SubscriberRecord(reader); }

  public void execute(RecordAction action) throws CSSException
  { action.execute(this); }

  public void readHead() throws SyntaxException, IOException
  { readHeadWithActionTimeOnly(); }

  /**
   * Reads four lines: it skips the opening line, parses subId and lgId from the next two trimmed
   * lines, and skips the closing line. For example, "{", "8", "1" and "}" give subId 8 and lgId 1.
   * A non-integer value becomes a SyntaxException labelled with the profile name.
   */
  protected void readInstanceAttrs() throws SyntaxException, IOException
  {
    try
    {
      reader.readLine();                           // {
      subId = Integer.parseInt(reader.readLine().trim());  // subId
      lgId = Integer.parseInt(reader.readLine().trim());  // lgId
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

  public int getLgId()
  { return lgId; }


  public String getRecordName()
  { return "SubscriberRecord"; }
  public String getProfileName()
  { return "Subscriber_Profile"; }
  /**
   * With the values above, this gives "subId = 8\nlgId = 1\n".
   */
  public String instanceAttrsToString()
  {
    StringBuffer stBuf = new StringBuffer();
    stBuf.append("subId = ").append(subId).append("\n");
    stBuf.append("lgId = ").append(lgId).append("\n");
    return stBuf.toString();
  }
}
