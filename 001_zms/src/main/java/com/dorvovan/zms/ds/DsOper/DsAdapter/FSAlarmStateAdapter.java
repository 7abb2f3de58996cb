package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

/** This class is the FSEntityAdapter class for the
 * Alarm State entity.
 *
 */
public class FSAlarmStateAdapter extends FSEntityAdapter {

  /**
   * constructor for type translation
   */
  public FSAlarmStateAdapter() throws Exception {
    // The no-argument constructor maps the "AlarmState" type to its object name, so reflective
    // creation gets the same setup as the named constructor.
    this(ZMSObjectTypes.convertTypeToName("AlarmState"));
  }

  /**
   * Constructor
   */
  public FSAlarmStateAdapter(String objectName) throws Exception {

    super(objectName);
  }

}
