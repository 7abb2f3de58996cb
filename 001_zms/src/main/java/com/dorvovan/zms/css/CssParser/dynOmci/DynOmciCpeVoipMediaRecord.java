/*
 * Reads a CpeVoipMedia record on Record. readHead reads an ignored header, an action and a
 * timestamp. readInstanceAttrs reads one mediaIndex between an ignored header and an ignored
 * finish tag. Both methods consume lines from one shared reader, so they must run in input order.
 */
package com.dorvovan.zms.css.CssParser.dynOmci;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * Instance Attributes:
 * 		cpe index, voip media index
 * 
 */
public class DynOmciCpeVoipMediaRecord extends Record {
  // instance attributes
  public int mediaIndex;
  
  public DynOmciCpeVoipMediaRecord() {}
  public DynOmciCpeVoipMediaRecord(LineNumberReader reader) { super(reader); }
  
  public Record create(LineNumberReader reader) { return new DynOmciCpeVoipMediaRecord(reader); }

  public void execute(RecordAction action) throws CSSException { action.execute(this); }
 
  public void readHead() throws SyntaxException, IOException {
    String line;
    try {
      line = reader.readLine();									// header
      line = reader.readLine();									// action
      // Only the action line is trimmed. The next line is parsed as the timestamp exactly as read.
      action = parseAction(line.trim());
      this.timeStamp = Long.parseLong(reader.readLine());		// date time stamp
    } catch (NumberFormatException exp) {
      // A bad timestamp becomes "CpeVoipMediaHead Section".
      throw createSyntaxException(getProfileName() + "Head Section");
    }    
  }
  
  protected void readInstanceAttrs() throws SyntaxException, IOException {
    String line;
    try {
        line = reader.readLine();	// header
        line = reader.readLine();	// mediaIndex
        // A line of " 2 " trims to "2" and sets mediaIndex to 2. Text such as "x" is turned into
        // the SyntaxException below.
        mediaIndex = Integer.parseInt(line.trim());
        line = reader.readLine();	// finish tag
    } catch (NumberFormatException exp) { 
      throw createSyntaxException(getProfileName() + "Instance Attributes");
    }
  }
  
  /**
   * Returns mediaIndex under the accessor name getServerIndex.
   */
  public int getServerIndex() { return mediaIndex; }
  
  public String getRecordName() { return "CpeVoipMediaRecord"; }
  
  public String getProfileName() { return "CpeVoipMedia"; }
  
  public String instanceAttrsToString() {
    // mediaIndex 2 renders as "mediaIndex = 2".
    return new StringBuffer().append("mediaIndex = ").append(mediaIndex).toString();
  }
}
