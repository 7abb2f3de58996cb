/*
 * Marks a voice endpoint record as the ISDN variant. The index parse and print come from
 * VoiceEptRecord, and this class adds only its names and its action dispatch.
 */
package com.dorvovan.zms.css.CssParser.subscriber;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class IsdnVoiceEptRecord extends VoiceEptRecord
{
  public IsdnVoiceEptRecord()
  {
  }
  public IsdnVoiceEptRecord(LineNumberReader reader)
  {
    super(reader);
  }

  /**
   * Returns a new instance that reads from the given stream, not this instance.
   */
  public Record create(LineNumberReader reader)
  { return new IsdnVoiceEptRecord(reader); }

  public void execute(RecordAction action) throws CSSException
  { action.execute(this); }

  public String getRecordName()
  { return "IsdnVoiceEptRecord"; }
  public String getProfileName()
  { return "Subscriber_Voice_Isdn_Profile"; }
}
