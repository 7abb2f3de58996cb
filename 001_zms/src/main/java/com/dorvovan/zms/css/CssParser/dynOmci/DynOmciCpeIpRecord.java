/*
 * Reads a CpeIp record as a four-line block: an ignored header, an interface index, a service type
 * and an ignored finish tag. The interface index goes into the inherited ifIndex field. The
 * service type is held privately and read back through getServiceType.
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
 * 		slot/port/vlan
 * 		service type
 * 
 */
public class DynOmciCpeIpRecord extends InterfaceWithoutLineGroupRecord {
  // instance attributes
  private int serviceType;
  
  public DynOmciCpeIpRecord() {}
  public DynOmciCpeIpRecord(LineNumberReader reader) { super(reader); }
 
  protected void readInstanceAttrs() throws SyntaxException, IOException {
    String line;
    try {
      line = reader.readLine();	// header
      line = reader.readLine();	// interface index
      // Writes the inherited ifIndex directly, so a line "  7" yields ifIndex 7.
      ifIndex = Integer.parseInt(line.trim());
      line = reader.readLine();	// service type
      // If the interface line fails to parse, serviceType keeps 0 because the exception skips this
      // step.
      serviceType = Integer.parseInt(line.trim());
      // The finish tag is read only to move the reader past this record's block.
      line = reader.readLine();	// finish tag
    } catch (NumberFormatException exp) { 
      // On failure the message reads "CpeIpInstance Attributes".
      throw createSyntaxException(getProfileName() + "Instance Attributes");
    }
  }
  
  public Record create(LineNumberReader reader) { return new DynOmciCpeIpRecord(reader); }
  
  public void execute(RecordAction action) throws CSSException { action.execute(this); }
  
  public String getRecordName() { return "CpeIpRecord"; }
  
  public String getProfileName() { return "CpeIp"; }
  
  /**
   * serviceType is private, so this getter is the only outside access to it.
   */
  public int getServiceType() { return serviceType; }
}
