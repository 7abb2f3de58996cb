/*
 * Reads a CpePwe record on Record by overriding readHead and readInstanceAttrs. Both read in turn
 * from the shared reader, so their call order must match the order of sections in the input. The
 * head yields an action and a timestamp. The attribute block yields a single pweIndex between an
 * ignored header and an ignored finish tag.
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
 * 		cpe index, pwe index
 * 
 */
public class DynOmciCpePweRecord extends Record {
  // instance attributes
  public int pweIndex;
  
  public DynOmciCpePweRecord() {}
  public DynOmciCpePweRecord(LineNumberReader reader) { super(reader); }
  
  public Record create(LineNumberReader reader) { return new DynOmciCpePweRecord(reader); }

  public void execute(RecordAction action) throws CSSException { action.execute(this); }
 
  public void readHead() throws SyntaxException, IOException {
    String line;
    try {
      line = reader.readLine();									// header
      line = reader.readLine();									// action
      // The action text is trimmed before parseAction. The timestamp is parsed from the raw line,
      // so padding there fails.
      action = parseAction(line.trim());
      this.timeStamp = Long.parseLong(reader.readLine());		// date time stamp
    } catch (NumberFormatException exp) {
      // Any bad or missing timestamp ends up here as "CpePweHead Section".
      throw createSyntaxException(getProfileName() + "Head Section");
    }    
  }
  
  protected void readInstanceAttrs() throws SyntaxException, IOException {
    String line;
    try {
        line = reader.readLine();	// header
        line = reader.readLine();	// pweIndex
        // Only this one integer is taken from the attribute block. The lines around it are
        // consumed without checks.
        pweIndex = Integer.parseInt(line.trim());
        line = reader.readLine();	// finish tag
    } catch (NumberFormatException exp) { 
      throw createSyntaxException(getProfileName() + "Instance Attributes");
    }
  }
  
  /**
   * Returns pweIndex under the accessor name getServerIndex.
   */
  public int getServerIndex() { return pweIndex; }
  
  public String getRecordName() { return "CpePweRecord"; }
  
  public String getProfileName() { return "CpePwe"; }
  
  public String instanceAttrsToString() {
    // pweIndex 6 renders as "pweIndex = 6".
    return new StringBuffer().append("pweIndex = ").append(pweIndex).toString();
  }
}
