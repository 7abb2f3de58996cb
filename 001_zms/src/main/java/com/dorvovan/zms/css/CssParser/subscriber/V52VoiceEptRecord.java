/*
 * Marks a voice endpoint record as the V5.2 variant. It inherits the index parse and print from
 * VoiceEptRecord and supplies only its names and its action dispatch.
 */
package com.dorvovan.zms.css.CssParser.subscriber;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class V52VoiceEptRecord extends VoiceEptRecord
{
  public V52VoiceEptRecord()
  {
  }
  /**
   * This reader-bound constructor is protected, so outside the package and subclasses, create is
   * the way to build an instance from a stream.
   */
  protected V52VoiceEptRecord(LineNumberReader reader)
  {
    super(reader);
  }

  public Record create(LineNumberReader reader)
  { return new V52VoiceEptRecord(reader); }

  public void execute(RecordAction action) throws CSSException
  { action.execute(this); }

  public String getRecordName()
  { return "V52VoiceEptRecord"; }
  public String getProfileName()
  { return "Subscriber_Voice_V52_Profile"; }
}
