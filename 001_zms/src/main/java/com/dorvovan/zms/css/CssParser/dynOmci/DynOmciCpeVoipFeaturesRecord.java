/*
 * Reads a CpeVoipFeatures record on Record. readHead reads an ignored header, an action and a
 * timestamp. readInstanceAttrs reads one featuresIndex between an ignored header and an ignored
 * finish tag. Both take lines from the same reader, so their call order must follow the input.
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
 * 		cpe index, voip features index
 * 
 */
public class DynOmciCpeVoipFeaturesRecord extends Record {
  // instance attributes
  public int featuresIndex;
  
  public DynOmciCpeVoipFeaturesRecord() {}
  public DynOmciCpeVoipFeaturesRecord(LineNumberReader reader) { super(reader); }
  
  public Record create(LineNumberReader reader) { return new DynOmciCpeVoipFeaturesRecord(reader); }

  public void execute(RecordAction action) throws CSSException { action.execute(this); }
 
  public void readHead() throws SyntaxException, IOException {
    String line;
    try {
      line = reader.readLine();									// header
      line = reader.readLine();									// action
      // The action line is trimmed before parseAction. The timestamp line is passed raw to
      // Long.parseLong.
      action = parseAction(line.trim());
      this.timeStamp = Long.parseLong(reader.readLine());		// date time stamp
    } catch (NumberFormatException exp) {
      // A missing or non-numeric timestamp yields "CpeVoipFeaturesHead Section".
      throw createSyntaxException(getProfileName() + "Head Section");
    }    
  }
  
  protected void readInstanceAttrs() throws SyntaxException, IOException {
    String line;
    try {
        line = reader.readLine();	// header
        line = reader.readLine();	// featuresIndex
        // A line of "8" sets featuresIndex to 8. A null line at end of stream throws
        // NullPointerException from trim, outside the catch.
        featuresIndex = Integer.parseInt(line.trim());
        line = reader.readLine();	// finish tag
    } catch (NumberFormatException exp) { 
      throw createSyntaxException(getProfileName() + "Instance Attributes");
    }
  }
  
  /**
   * Returns featuresIndex under the accessor name getServerIndex.
   */
  public int getServerIndex() { return featuresIndex; }
  
  public String getRecordName() { return "CpeVoipFeaturesRecord"; }
  
  public String getProfileName() { return "CpeVoipFeatures"; }
  
  public String instanceAttrsToString() {
    // featuresIndex 8 renders as "featuresIndex = 8".
    return new StringBuffer().append("featuresIndex = ").append(featuresIndex).toString();
  }
}
