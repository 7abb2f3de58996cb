/*
 * Declares a CpeEthSubscriber record on InterfaceWithoutLineGroupRecord with no parsing override,
 * so reading follows the inherited methods alone. It adds public vlanId and stagId fields, and
 * routes execute to a RecordAction.
 */
package com.dorvovan.zms.css.CssParser.dynOmci;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceWithoutLineGroupRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

/**
 * Instance Attributes:
 * 		slot/port
 * 		c-vlan
 *      s-vlan
 * 
 */
public class DynOmciCpeEthSubscriberRecord extends InterfaceWithoutLineGroupRecord {
  // instance attributes
  public int vlanId;
  public int stagId;

  public DynOmciCpeEthSubscriberRecord() {}
  public DynOmciCpeEthSubscriberRecord(LineNumberReader reader) { super(reader); }
 
  /**
   * Returns a fresh record bound to the given reader. The receiver's field values are not carried
   * over.
   */
  public Record create(LineNumberReader reader) { return new DynOmciCpeEthSubscriberRecord(reader); }
  
  /**
   * Passing this with its concrete type lets RecordAction choose its most specific overload for
   * this record.
   */
  public void execute(RecordAction action) throws CSSException { action.execute(this); }
  
  public String getRecordName() { return "CpeEthSubscriberRecord"; }
  
  public String getProfileName() { return "CpeEthSubscriber"; }
}
