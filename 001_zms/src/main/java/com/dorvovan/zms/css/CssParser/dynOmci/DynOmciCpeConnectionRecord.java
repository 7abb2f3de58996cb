/*
 * Reads one CpeConnection record from the bound LineNumberReader. readInstanceAttrs consumes a
 * seven-line block: a header it ignores, then five integer lines in a set order, then a finish tag
 * it ignores. A number that fails to parse becomes a SyntaxException named after getProfileName.
 * execute hands the filled record to a RecordAction.
 */
package com.dorvovan.zms.css.CssParser.dynOmci;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.InterfaceWithoutLineGroupRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * Instance Attributes:
 * 		gemPort index
 * 		tp type
 * 		tp index
 *      c-vlan
 *      s-vlan
 * 
 */
public class DynOmciCpeConnectionRecord extends InterfaceWithoutLineGroupRecord {
  // instance attributes
  public int bridgeIfIndex;
  /**
   * Set by readInstanceAttrs in input order: gemPortIndex, tpType, tpIndex, vlanId, stagId. Each
   * keeps 0 until its own line parses.
   */
  public int gemPortIndex;
  public int tpType;
  public int tpIndex;
  public int vlanId;
  public int stagId;

  public DynOmciCpeConnectionRecord() {}
  public DynOmciCpeConnectionRecord(LineNumberReader reader) { super(reader); }
 
  protected void readInstanceAttrs() throws SyntaxException, IOException {
    String line;
    try {
      // The header and finish-tag lines are read but never checked. They must still be present so
      // the next read lands on the right field.
      line = reader.readLine();	// header
      line = reader.readLine();	// gemPortIndex
      // trim lets a padded line such as "  12 " parse as 12. At end of stream readLine returns
      // null, so trim throws NullPointerException, which the catch below does not turn into a
      // SyntaxException.
      gemPortIndex = Integer.parseInt(line.trim());
      line = reader.readLine();	// tpType
      tpType = Integer.parseInt(line.trim());
      line = reader.readLine();	// tpIndex
      tpIndex = Integer.parseInt(line.trim());
      line = reader.readLine();	// vlanId
      vlanId = Integer.parseInt(line.trim());
      line = reader.readLine();	// stagId
      stagId = Integer.parseInt(line.trim());
      line = reader.readLine();	// finish tag
    } catch (NumberFormatException exp) { 
      // The message joins the profile name straight to the text, giving "CpeConnectionInstance
      // Attributes". Fields parsed before the bad line keep their new values.
      throw createSyntaxException(getProfileName() + "Instance Attributes");
    }
  }
  
  public Record create(LineNumberReader reader) { return new DynOmciCpeConnectionRecord(reader); }
  
  /**
   * The call passes this with its concrete static type, so overload resolution picks the most
   * specific RecordAction.execute available for this class.
   */
  public void execute(RecordAction action) throws CSSException { action.execute(this); }
  
  public String getRecordName() { return "CpeConnectionRecord"; }
  
  public String getProfileName() { return "CpeConnection"; }
}
