/*
 * Marks a voice endpoint record as the AAL2 variant. It inherits all reading and printing from
 * VoiceEptRecord and only fixes its record name, its profile name and which RecordAction overload
 * handles it.
 */
package com.dorvovan.zms.css.CssParser.subscriber;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class Aal2VoiceEptRecord extends VoiceEptRecord
{
  public Aal2VoiceEptRecord()
  {
  }
  public Aal2VoiceEptRecord(LineNumberReader reader)
  {
    super(reader);
  }

  /**
   * Builds a new reader-bound instance, so a no-argument instance can produce records from a
   * stream.
   */
  public Record create(LineNumberReader reader)
  { return new Aal2VoiceEptRecord(reader); }

  public void execute(RecordAction action) throws CSSException
  { action.execute(this); }

  public String getRecordName()
  { return "Aal2VoiceEptRecord"; }
  public String getProfileName()
  { return "Subscriber_Voice_AAL2_Profile"; }
}
