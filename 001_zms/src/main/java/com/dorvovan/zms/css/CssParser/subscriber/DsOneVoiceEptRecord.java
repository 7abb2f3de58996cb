/*
 * Marks a voice endpoint record as the DS1 variant. It inherits the single-index parse and print
 * from VoiceEptRecord and supplies only its names and its action dispatch.
 */
package com.dorvovan.zms.css.CssParser.subscriber;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class DsOneVoiceEptRecord extends VoiceEptRecord
{
  public DsOneVoiceEptRecord()
  {
  }
  public DsOneVoiceEptRecord(LineNumberReader reader)
  {
    super(reader);
  }

  public Record create(LineNumberReader reader)
  { return new DsOneVoiceEptRecord(reader); }

  /**
   * Because this is typed as DsOneVoiceEptRecord here, Java picks the RecordAction overload for
   * this exact class.
   */
  public void execute(RecordAction action) throws CSSException
  { action.execute(this); }

  public String getRecordName()
  { return "DsOneVoiceEptRecord"; }
  public String getProfileName()
  { return "Subscriber_Voice_Ds1_Profile"; }
}
