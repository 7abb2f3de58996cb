/*
 * Reads a CpeTrafficManagement record on Record. readHead takes an ignored header, an action and a
 * timestamp. readInstanceAttrs takes one ctmIndex between an ignored header and an ignored finish
 * tag. Both read from one shared reader, so they must run in input order. The record name returned
 * is "CpeTrafficManagementRecord", not a shortened form.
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
 * 		cpe index, mgmt index
 * 
 */
public class DynOmciCpeTrafficMgmtRecord extends Record {
  // instance attributes
  public int ctmIndex;
  
  public DynOmciCpeTrafficMgmtRecord() {}
  public DynOmciCpeTrafficMgmtRecord(LineNumberReader reader) { super(reader); }
  
  public Record create(LineNumberReader reader) { return new DynOmciCpeTrafficMgmtRecord(reader); }

  public void execute(RecordAction action) throws CSSException { action.execute(this); }
 
  public void readHead() throws SyntaxException, IOException {
    String line;
    try {
      line = reader.readLine();									// header
      line = reader.readLine();									// action
      // Only the action line is trimmed before parsing. The timestamp comes from the raw next
      // line.
      action = parseAction(line.trim());
      this.timeStamp = Long.parseLong(reader.readLine());		// date time stamp
    } catch (NumberFormatException exp) {
      // A failed timestamp yields "CpeTrafficManagementHead Section".
      throw createSyntaxException(getProfileName() + "Head Section");
    }    
  }
  
  protected void readInstanceAttrs() throws SyntaxException, IOException {
    String line;
    try {
        line = reader.readLine();	// header
        line = reader.readLine();	// ctmIndex
        // A padded value such as " 12 " parses as 12. At end of stream a null line makes trim
        // throw NullPointerException, which escapes the catch.
        ctmIndex = Integer.parseInt(line.trim());
        line = reader.readLine();	// finish tag
    } catch (NumberFormatException exp) { 
      throw createSyntaxException(getProfileName() + "Instance Attributes");
    }
  }
  
  /**
   * Exposes ctmIndex through the accessor name getServerIndex.
   */
  public int getServerIndex() { return ctmIndex; }
  
  public String getRecordName() { return "CpeTrafficManagementRecord"; }
  
  public String getProfileName() { return "CpeTrafficManagement"; }
  
  public String instanceAttrsToString() {
    // ctmIndex 12 renders as "ctmIndex = 12".
    return new StringBuffer().append("ctmIndex = ").append(ctmIndex).toString();
  }
}
