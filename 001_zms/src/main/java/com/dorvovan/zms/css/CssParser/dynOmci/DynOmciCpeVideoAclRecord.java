/*
 * Reads a CpeVideoAccessControl record on Record. readHead reads an ignored header, an action and
 * a timestamp. readInstanceAttrs reads an ignored header, an ACL index, an ACE index and an
 * ignored finish tag. Both draw from the same reader in input order. Unlike its siblings it also
 * has setters, so callers can change both indexes after parsing.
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
 * 		cpe index, acl index, ace index
 * 
 */
public class DynOmciCpeVideoAclRecord extends Record {
  // instance attributes
  public int aclIndex;
  /**
   * Parsed from the line after aclIndex. It is exposed as the entry index through getEntryIndex
   * and setEntryIndex.
   */
  public int aceIndex;
  
  public DynOmciCpeVideoAclRecord() {}
  public DynOmciCpeVideoAclRecord(LineNumberReader reader) { super(reader); }
  
  public Record create(LineNumberReader reader) { return new DynOmciCpeVideoAclRecord(reader); }

  public void execute(RecordAction action) throws CSSException { action.execute(this); }
 
  public void readHead() throws SyntaxException, IOException {
    String line;
    try {
      line = reader.readLine();									// header
      line = reader.readLine();									// action
      // The action text is trimmed for parseAction. The timestamp line below is parsed as read.
      action = parseAction(line.trim());
      this.timeStamp = Long.parseLong(reader.readLine());		// date time stamp
    } catch (NumberFormatException exp) {
      // A bad or absent timestamp gives "CpeVideoAccessControlHead Section".
      throw createSyntaxException(getProfileName() + "Head Section");
    }    
  }
  
  protected void readInstanceAttrs() throws SyntaxException, IOException {
    String line;
    try {
        line = reader.readLine();	// header
        line = reader.readLine();	// video acl index
        // The list index line must precede the entry index line. Both keep 0 if parsing stops
        // earlier.
        aclIndex = Integer.parseInt(line.trim());
        line = reader.readLine();	// video ace index
        aceIndex = Integer.parseInt(line.trim());
        line = reader.readLine();	// finish tag
    } catch (NumberFormatException exp) { 
      // The message is "CpeVideoAccessControlInstance Attributes".
      throw createSyntaxException(getProfileName() + "Instance Attributes");
    }
  }
  
  /**
   * Returns aclIndex under the list-index name, matching setListIndex below.
   */
  public int getListIndex() { return aclIndex; }
  
  public int getEntryIndex() { return aceIndex; }
  
  /**
   * Overwrites the parsed aclIndex without any range check, so any int is accepted.
   */
  public void setListIndex (int index)
  {
	  this.aclIndex = index;
  }
  /**
   * Overwrites aceIndex the same way, with no bounds on the value.
   */
  public void setEntryIndex (int index)
  {
	  this.aceIndex = index;
  }
  public String getRecordName() { return "CpeVideoAccessControlRecord"; }
  
  public String getProfileName() { return "CpeVideoAccessControl"; }
  
  public String instanceAttrsToString() {
    // aclIndex 4 and aceIndex 9 render as "aclIndex = 4/9".
    return new StringBuffer().append("aclIndex = ").append(aclIndex).append("/").append(aceIndex).toString();
  }
}
