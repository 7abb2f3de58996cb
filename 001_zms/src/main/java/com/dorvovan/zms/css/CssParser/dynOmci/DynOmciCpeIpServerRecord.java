/*
 * Reads a CpeIpServer record directly on Record. It overrides both readHead and readInstanceAttrs,
 * and both draw lines from the same reader, so they must run in the order their sections appear in
 * the input. readHead takes an ignored header, an action passed to parseAction and a numeric
 * timestamp. readInstanceAttrs takes an ignored header, one server index and an ignored finish
 * tag.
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
 * 		cpe index, server index
 * 
 */
public class DynOmciCpeIpServerRecord extends Record {
  // instance attributes
  public int serverIndex;
  
  public DynOmciCpeIpServerRecord() {}
  public DynOmciCpeIpServerRecord(LineNumberReader reader) { super(reader); }
  
  public Record create(LineNumberReader reader) { return new DynOmciCpeIpServerRecord(reader); }

  public void execute(RecordAction action) throws CSSException { action.execute(this); }
 
  public void readHead() throws SyntaxException, IOException {
    String line;
    try {
      line = reader.readLine();									// header
      line = reader.readLine();									// action
      // The action line is trimmed before parseAction. The timestamp line below is not, so a line
      // like " 1000" makes Long.parseLong throw.
      action = parseAction(line.trim());
      // Long.parseLong(null) throws NumberFormatException too. A timestamp line missing at end of
      // stream therefore becomes the SyntaxException "CpeIpServerHead Section".
      this.timeStamp = Long.parseLong(reader.readLine());		// date time stamp
    } catch (NumberFormatException exp) {
      throw createSyntaxException(getProfileName() + "Head Section");
    }    
  }
  
  protected void readInstanceAttrs() throws SyntaxException, IOException {
    String line;
    try {
        line = reader.readLine();	// header
        line = reader.readLine();	// serverIndex
        // A line of "3" gives serverIndex 3. A null line makes trim throw NullPointerException,
        // which is not caught here.
        serverIndex = Integer.parseInt(line.trim());
        line = reader.readLine();	// finish tag
    } catch (NumberFormatException exp) { 
      throw createSyntaxException(getProfileName() + "Instance Attributes");
    }
  }
  
  public int getServerIndex() { return serverIndex; }
  
  public String getRecordName() { return "CpeIpServerRecord"; }
  
  public String getProfileName() { return "CpeIpServer"; }
  
  public String instanceAttrsToString() {
    // For serverIndex 3 this returns "trafficDescIndex = 3".
    return new StringBuffer().append("trafficDescIndex = ").append(serverIndex).toString();
  }
}
