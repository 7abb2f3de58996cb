/*
 * Marks a voice endpoint record as the POTS variant. It inherits the single-index parse from
 * VoiceEptRecord and supplies only its names and its action dispatch.
 */
package com.dorvovan.zms.css.CssParser.subscriber;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class PotsVoiceEptRecord extends VoiceEptRecord
{
  public PotsVoiceEptRecord()
  {
  }
  public PotsVoiceEptRecord(LineNumberReader reader)
  {
    super(reader);
  }

  public Record create(LineNumberReader reader)
  { return new PotsVoiceEptRecord(reader); }

  /**
   * Because this is typed as PotsVoiceEptRecord here, Java picks the RecordAction overload for
   * this exact class.
   */
  public void execute(RecordAction action) throws CSSException
  { action.execute(this); }

  public String getRecordName()
  { return "PotsVoiceEptRecord"; }
  public String getProfileName()
  { return "Subscriber_Voice_Pots_Profile"; }
}
