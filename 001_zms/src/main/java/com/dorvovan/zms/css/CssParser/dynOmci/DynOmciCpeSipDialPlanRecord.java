/*
 * Reads a CpeSipDialPlan record on Record. readHead consumes an ignored header, an action and a
 * timestamp. readInstanceAttrs then consumes an ignored header, a server index, a dial plan index
 * and an ignored finish tag. Both methods advance the same reader, so they must be called in the
 * order these sections occur. instanceAttrsToString joins the two indexes with a slash.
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
 * 		cpe index, server index, dial index
 * 
 */
public class DynOmciCpeSipDialPlanRecord extends Record {
  // instance attributes
  public int serverIndex;
  /**
   * Parsed after serverIndex, so if the server line is bad this stays 0.
   */
  public int dialPlanIndex;
  
  public DynOmciCpeSipDialPlanRecord() {}
  public DynOmciCpeSipDialPlanRecord(LineNumberReader reader) { super(reader); }
  
  public Record create(LineNumberReader reader) { return new DynOmciCpeSipDialPlanRecord(reader); }

  public void execute(RecordAction action) throws CSSException { action.execute(this); }
 
  public void readHead() throws SyntaxException, IOException {
    String line;
    try {
      line = reader.readLine();									// header
      line = reader.readLine();									// action
      // parseAction receives the trimmed action line. The untrimmed timestamp line follows.
      action = parseAction(line.trim());
      this.timeStamp = Long.parseLong(reader.readLine());		// date time stamp
    } catch (NumberFormatException exp) {
      // A non-numeric or missing timestamp gives "CpeSipDialPlanHead Section".
      throw createSyntaxException(getProfileName() + "Head Section");
    }    
  }
  
  protected void readInstanceAttrs() throws SyntaxException, IOException {
    String line;
    try {
        line = reader.readLine();	// header
        line = reader.readLine();	// serverIndex
        // The two index lines must come in this order. Swapping them in the input silently swaps
        // the fields, since neither is validated.
        serverIndex = Integer.parseInt(line.trim());
        line = reader.readLine();	// dialPlanIndex
        dialPlanIndex = Integer.parseInt(line.trim());
        // The finish tag is consumed so the reader sits after this record's block.
        line = reader.readLine();	// finish tag
    } catch (NumberFormatException exp) { 
      // The message is "CpeSipDialPlanInstance Attributes" whichever of the two index lines
      // failed.
      throw createSyntaxException(getProfileName() + "Instance Attributes");
    }
  }
  
  public int getDialPlanIndex() { return dialPlanIndex; }
  
  public int getServerIndex() { return serverIndex; }
  
  public String getRecordName() { return "CpeSipDialPlanRecord"; }
  
  public String getProfileName() { return "CpeSipDialPlan"; }
  
  public String instanceAttrsToString() {
    // serverIndex 2 with dialPlanIndex 5 gives "trafficDescIndex = 2/5".
    return new StringBuffer().append("trafficDescIndex = ").append(serverIndex)
    	.append("/").append(dialPlanIndex).toString();
  }
}
