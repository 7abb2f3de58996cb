/*
 * Reads a CpeVideo record on Record. readHead takes an ignored header, an action and a timestamp.
 * readInstanceAttrs takes three integers in order — video index, GEM port, VLAN — between an
 * ignored header and an ignored finish tag. Both advance the same reader, so they must be called
 * in the order the sections appear. Getters and instanceAttrsToString expose the three values.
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
 * 		cpe index, video index, ...
 * 
 */
public class DynOmciCpeVideoRecord extends Record {
  // instance attributes
  public int videoIndex;
  /**
   * gemPort and vlan are read after videoIndex. A parse failure leaves the later ones at 0.
   */
  public int gemPort;
  public int vlan;
  
  public DynOmciCpeVideoRecord() {}
  public DynOmciCpeVideoRecord(LineNumberReader reader) { super(reader); }
  
  public Record create(LineNumberReader reader) { return new DynOmciCpeVideoRecord(reader); }

  public void execute(RecordAction action) throws CSSException { action.execute(this); }
 
  public void readHead() throws SyntaxException, IOException {
    String line;
    try {
      line = reader.readLine();									// header
      line = reader.readLine();									// action
      // parseAction gets the trimmed action line. The timestamp is read untrimmed, so padding
      // there makes it fail.
      action = parseAction(line.trim());
      this.timeStamp = Long.parseLong(reader.readLine());		// date time stamp
    } catch (NumberFormatException exp) {
      // A bad or missing timestamp becomes "CpeVideoHead Section".
      throw createSyntaxException(getProfileName() + "Head Section");
    }    
  }
  
  protected void readInstanceAttrs() throws SyntaxException, IOException {
    String line;
    try {
        line = reader.readLine();	// header
        line = reader.readLine();	// videoIndex
        // Integer.parseInt accepts a leading sign, so "-1" is stored as -1. No range is enforced
        // on any of the three values.
        videoIndex = Integer.parseInt(line.trim());
        line = reader.readLine();	// gemPort
        gemPort = Integer.parseInt(line.trim());
        line = reader.readLine();	// vlan
        vlan = Integer.parseInt(line.trim());
        // The finish tag is consumed only to leave the reader past this block.
        line = reader.readLine();	// finish tag
    } catch (NumberFormatException exp) { 
      // Any of the three bad lines gives "CpeVideoInstance Attributes".
      throw createSyntaxException(getProfileName() + "Instance Attributes");
    }
  }
  
  public int getVideoIndex() { return videoIndex; }
  
  public int getGemPort() { return gemPort; }
  
  public int getVlan() { return vlan; }
  
  public String getRecordName() { return "CpeVideoRecord"; }
  
  public String getProfileName() { return "CpeVideo"; }
  
  public String instanceAttrsToString() {
    // videoIndex 1, gemPort 500 and vlan 100 render as "videoIndex = 1/500/100".
    return new StringBuffer().append("videoIndex = ").append(videoIndex)
    	.append("/").append(gemPort).append("/").append(vlan).toString();
  }
}
