/*
 * Marks a voice endpoint record as the ELCP AAL2 variant. It inherits the one-integer index parse
 * from VoiceEptRecord and adds its names and its action dispatch.
 */
package com.dorvovan.zms.css.CssParser.subscriber;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

public class ElcpAal2VoiceEptRecord extends VoiceEptRecord
{

  public ElcpAal2VoiceEptRecord()
  {
  }
  public ElcpAal2VoiceEptRecord(LineNumberReader reader)
  {
    super(reader);
  }

  public Record create(LineNumberReader reader)
  { return new ElcpAal2VoiceEptRecord(reader); }

  public void execute(RecordAction action) throws CSSException
  { action.execute(this); }

  public String getRecordName()
  { return "ElcpAal2VoiceEptRecord"; }

  /**
   * Unlike the sibling classes, this profile name has no "_Profile" suffix, and it is also the
   * prefix of any syntax error message raised by the parse.
   */
  public String getProfileName()
  { return "Subscriber_Voice_Elcp_Aal2"; }

}
