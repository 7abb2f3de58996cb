/*
 * Marks a voice endpoint record as the ISDN signalling variant. It relies on VoiceEptRecord for
 * reading and printing its single index and sets only its names and its dispatch.
 */
package com.dorvovan.zms.css.CssParser.subscriber;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class IsdnSigVoiceEptRecord extends VoiceEptRecord
{
  public IsdnSigVoiceEptRecord()
  {
  }
  public IsdnSigVoiceEptRecord(LineNumberReader reader)
  {
    super(reader);
  }

  public Record create(LineNumberReader reader)
  { return new IsdnSigVoiceEptRecord(reader); }

  /**
   * Because this is typed as this subclass here, the call selects the RecordAction overload
   * written for it.
   */
  public void execute(RecordAction action) throws CSSException
  { action.execute(this); }

  public String getRecordName()
  { return "IsdnSigVoiceEptRecord"; }
  public String getProfileName()
  { return "Subscriber_Voice_IsdnSig_Profile"; }
}
