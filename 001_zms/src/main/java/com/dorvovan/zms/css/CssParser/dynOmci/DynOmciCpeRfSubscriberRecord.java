/*
 * Declares a CpeRfSubscriber record with no fields or parsing of its own, relying on
 * InterfaceWithoutLineGroupRecord for reading. It supplies record and profile names, a
 * reader-bound create method and execute dispatch.
 */
package com.dorvovan.zms.css.CssParser.dynOmci;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.InterfaceWithoutLineGroupRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.LineNumberReader;

/**
 * Instance Attributes:
 * 		cpe index, interface index
 * 
 */
public class DynOmciCpeRfSubscriberRecord extends InterfaceWithoutLineGroupRecord {

  public DynOmciCpeRfSubscriberRecord() { }
  public DynOmciCpeRfSubscriberRecord(LineNumberReader reader) { super(reader); }
 
  /**
   * Each call binds a new record to the given reader. Nothing from this instance is copied.
   */
  public Record create(LineNumberReader reader) { return new DynOmciCpeRfSubscriberRecord(reader); }
  
  /**
   * The concrete type of this selects the matching RecordAction overload.
   */
  public void execute(RecordAction action) throws CSSException { action.execute(this); }
  
  public String getRecordName() { return "CpeRfSubscriberRecord"; }
  
  public String getProfileName() { return "CpeRfSubscriber"; }
}
