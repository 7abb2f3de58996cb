/*
 * Defines one-byte codes that identify each kind of request, with a lookup that turns a code into
 * its constant's name and a method that lists a set of codes. The codes are compile-time
 * constants, so classes that use them copy the values when they are compiled and must be
 * recompiled after a value changes. getRequestName and getTypeList share no state and read only
 * the constants. Each call to getTypeList builds a new list, so a caller may change the list it
 * gets without affecting other callers.
 */
package com.dorvovan.zms.common.basics;

import java.util.Vector;

/**
 * Request types for identifying each API call
 */
public class ZMSRequestTypes {

  /**
   * Every code in this class has a distinct value, and the switch in getRequestName depends on
   * that, because two case labels with equal values do not compile.
   */
  public final static byte ADD    = 90;
  public final static byte MODIFY = 91;
  public final static byte DELETE = 92;
  public final static byte GET    = 93;
  public final static byte LIST   = 94;
  public final static byte STATS  = 95;
  public final static byte FAULTS = 96;
  public final static byte SYNC   = 97;
  /**
   * COUNT has no case in getRequestName, so it reads back as "UNKNOWN", and getTypeList leaves it
   * out.
   */
  public final static byte COUNT  = 98;
  /**
   * MOVE sits at 1, apart from the 90 to 98 block; getRequestName names it, but getTypeList leaves
   * it out.
   */
  public final static byte MOVE = 1;

  /**
   * These codes use 52 to 70, with 55 and 56 unused, plus three more at 125 to 127;
   * ADS_GET_PROPERTY and ADS_SET_PROPERTY have no case in getRequestName and read back as
   * "UNKNOWN".
   */
  public final static byte ADS_ADD_CHILD     = 52;
  public final static byte ADS_GET_PROPERTY  = 53;
  public final static byte ADS_SET_PROPERTY  = 54;
  public final static byte ADS_AUTHENTICATE  = 57;
  public final static byte ADS_AUTHORIZE     = 58;
  public final static byte ADS_ACTIVATE      = 59;
  public final static byte ADS_DEACTIVATE    = 60;
  public final static byte ADS_SWITCH_GROUP  = 61;
  public final static byte ADS_LIST_SERVICES = 62;
  public final static byte ADS_LIST_ALARM_LOGS  = 63;
  public final static byte ADS_LIST_AUDIT_LOGS  = 64;
  public final static byte ADS_GET_AUDIT_LOG    = 65;
  public final static byte ADS_LIST_DEBUG_LOGS  = 66;
  public final static byte ADS_LIST_TASK_LOGS   = 67;
  public final static byte ADS_GET_TASK_LOG     = 68;
  public final static byte ADS_GET_POLICY       = 69;
  public final static byte ADS_ADD_PW_HISTORY   = 70;
  /**
   * A byte holds at most 127, so these three take the top of the positive range; a new code of 128
   * or more needs a cast and then comes out negative, for example (byte) 128 is -128.
   */
  public final static byte ADS_LIST_TRAP_LOGS   = 125;
  public final static byte ADS_LIST_TRAP_FORWARD_LOGS   = 126;
  public final static byte ADS_LIST_ALARM_FORWARD_LOGS   = 127;

  /**
   * The ten codes from 80 to 89 are contiguous, and getRequestName names every one of them.
   */
  public final static byte NWS_CONFIGURE_DEVICE                     = 80;
  public final static byte NWS_GET_FROM_DEVICE                      = 81;
  public final static byte NWS_GET_NEXT_FROM_DEVICE                 = 82;
  public final static byte NWS_GET_LIST_WITH_CONSTRAINTS_FROM_DEVICE= 83;
  public final static byte NWS_POLL_DEVICE                          = 84;
  public final static byte NWS_STOP_POLL                            = 85;
  public final static byte NWS_DEVICE_NOTIFICATION_ACK              = 86;
  public final static byte NWS_REGISTER_FOR_CONFIG_CHANGES          = 87;
  public final static byte NWS_REGISTER_FOR_FAULTS                  = 88;
  public final static byte NWS_CONFIG_POLL_DEVICE                   = 89;

  /**
   * NWS_CLEAR_STATS at 33 lies outside the 80 to 89 block; it has no case in getRequestName, so it
   * reads back as "UNKNOWN", and it is absent from getTypeList.
   */
  public final static byte NWS_CLEAR_STATS = 33;

  /**
   * The codes run from 99 to 112 and start right after COUNT at 98, so a new code in the 90s block
   * would collide with this block and fail the switch.
   */
  public final static byte PS_START_CONFIG_POLL            = 99;
  public final static byte PS_GET_OPER_INFO                = 100;
  public final static byte PS_GET_INTERVAL_STATS           = 101;
  public final static byte PS_GET_STATS                    = 102;
  public final static byte PS_START_STATS_POLL             = 103;
  public final static byte PS_STOP_STATS_POLL              = 104;
  public final static byte PS_RENEW_STATS_POLL             = 105;
  public final static byte PS_GET_FILTER                   = 106;
  public final static byte PS_START_OPER_INFO_POLL         = 107;
  public final static byte PS_STOP_OPER_INFO_POLL          = 108;
  public final static byte PS_RENEW_OPER_INFO_POLL         = 109;
  public final static byte PS_LIST_FILTER                  = 110;
  public final static byte PS_GET_HISTORICAL_STATS         = 111;
  public final static byte PS_CLEAR_STATS                  = 112;

  /**
   * CSS_FULL_UPDATE is named by getRequestName, but getTypeList lists only the other three codes
   * from this block.
   */
  public final static byte CSS_PROCESS_UPDATE              = 120;
  public final static byte CSS_PROCESS_UPDATES_BY_PRIORITY = 121;
  public final static byte CSS_PROCESS_ALL_UPDATES         = 122;
  public final static byte CSS_FULL_UPDATE                 = 123;

  /**
   * The codes from 10 to 16 are contiguous; getRequestName names DGS_STOP, but getTypeList leaves
   * it out.
   */
  public final static byte DGS_START                    = 10;
  public final static byte DGS_UPDATE                   = 11;
  public final static byte DGS_GET_RESULTS              = 12;
  public final static byte DGS_POLL_RESULTS             = 13;
  public final static byte DGS_STOP_POLL                = 14;
  public final static byte DGS_RENEW_LEASE              = 15;
  public final static byte DGS_STOP                     = 16;

  /**
   * The codes are 17 to 19 and 124; MS_REFRESH has no case in getRequestName, and getTypeList
   * includes none of these four codes.
   */
  public final static byte MS_RENEW_LEASE               = 17;
  public final static byte MS_START_MONITORING          = 18;
  public final static byte MS_STOP_MONITORING           = 19;
  public final static byte MS_REFRESH                   = 124;

  /**
   * The codes are 20 to 26 plus 32; DR_SCHEDULE has no case in getRequestName and reads back as
   * "UNKNOWN".
   */
  public final static byte DR_DUMP     = 20;
  public final static byte DR_RESTORE  = 21;
  public final static byte DR_LIST     = 22;
  public final static byte DR_GET      = 23;
  public final static byte DR_MODIFY   = 24;
  public final static byte DR_DELETE   = 25;
  public final static byte DR_ADD      = 26;
  public final static byte DR_SCHEDULE = 32;

  public final static byte LT_MANAGE = 27;
  public final static byte LT_UNMANAGE = 28;
  public final static byte LT_ADD = 29;

  public final static byte DS_BACKUP  = 30;
  public final static byte DS_RESTORE = 31;

  /**
   * Neither these two codes nor GM6400_PORT_MODIFY has a case in getRequestName, so each returns
   * "UNKNOWN", and getTypeList includes none of them.
   */
  public final static byte GIGAMUX_DEVICE_MODIFY = 41;
  public final static byte GIGAMUX_CARD_MODIFY = 42;

  public final static byte GM6400_PORT_MODIFY = 51;

  /**
   * UNKNOWN is not a case label, yet getRequestName still returns "UNKNOWN" for 0 through its
   * default branch, just as it does for any value with no case, such as -5.
   */
  public final static byte UNKNOWN = 0;
  
  /**
   * Switches on the code and returns the name of the matching constant; every path assigns name,
   * so the result is never null. Any value without a case, such as COUNT at 98, also gets
   * "UNKNOWN", so the returned name alone cannot tell such codes apart. The parameter is a byte,
   * so a caller holding an int must cast it first; (byte) 90 returns "ADD".
   */
  public static String getRequestName(byte reqType) {
    String name = null;
    switch (reqType) {
      case ADD :
        name = "ADD";
        break;
      case MODIFY :
        name = "MODIFY";
        break;
      case DELETE :
        name = "DELETE";
        break;
      case GET :
        name = "GET";
        break;
      case LIST :
        name = "LIST";
        break;
      case STATS :
        name = "STATS";
        break;
      case FAULTS :
        name = "FAULTS";
        break;
      case SYNC :
        name = "SYNC";
        break;
      case DGS_START :
        name = "DGS_START";
        break;
      case DGS_UPDATE :
        name = "DGS_UPDATE";
        break;
      case DGS_GET_RESULTS :
        name = "DGS_GET_RESULTS";
        break;
      case DGS_POLL_RESULTS :
        name = "DGS_POLL_RESULTS";
        break;
      case DGS_STOP_POLL :
        name = "DGS_STOP_POLL";
        break;
      case DGS_RENEW_LEASE:
        name = "DGS_RENEW_LEASE";
        break;
      case DGS_STOP:
        name = "DGS_STOP";
        break;
      case MS_RENEW_LEASE:
        name = "MS_RENEW_LEASE";
        break;
      case MS_START_MONITORING:
        name = "MS_START_MONITORING";
        break;
      case MS_STOP_MONITORING:
        name = "MS_STOP_MONITORING";
        break;
      case DR_DUMP:
        name = "DR_DUMP";
        break;
      case DR_RESTORE:
        name = "DR_RESTORE";
        break;
      case DR_LIST:
        name = "DR_LIST";
        break;
      case DR_GET:
        name = "DR_GET";
        break;
      case DR_MODIFY:
        name = "DR_MODIFY";
        break;
      case DR_DELETE:
        name = "DR_DELETE";
        break;
      case DR_ADD:
        name = "DR_ADD";
        break;
      case LT_MANAGE:
        name = "LT_MANAGE";
        break;
      case LT_UNMANAGE:
        name = "LT_UNMANAGE";
        break;
      case LT_ADD:
        name = "LT_ADD";
        break;
      case DS_BACKUP:
        name = "DS_BACKUP";
        break;
      case DS_RESTORE:
        name = "DS_RESTORE";
        break;
      case ADS_ADD_CHILD:
        name = "ADS_ADD_CHILD";
        break;
      case ADS_AUTHENTICATE:
        name = "ADS_AUTHENTICATE";
        break;
      case ADS_AUTHORIZE:
        name = "ADS_AUTHORIZE";
        break;
      case ADS_ACTIVATE:
        name = "ADS_ACTIVATE";
        break;
      case ADS_DEACTIVATE:
        name = "ADS_DEACTIVATE";
        break;
      case ADS_SWITCH_GROUP:
        name = "ADS_SWITCH_GROUP";
        break;
      case ADS_LIST_SERVICES:
        name = "ADS_LIST_SERVICES";
        break;
      case ADS_LIST_ALARM_LOGS:
        name = "ADS_LIST_ALARM_LOGS";
        break;
      case ADS_LIST_TRAP_LOGS:
          name = "ADS_LIST_TRAP_LOGS";
          break;
      case ADS_LIST_TRAP_FORWARD_LOGS:
          name = "ADS_LIST_TRAP_FORWARD_LOGS";
          break;
      case ADS_LIST_ALARM_FORWARD_LOGS:
          name = "ADS_LIST_ALARM_FORWARD_LOGS";
          break;
      case ADS_LIST_AUDIT_LOGS:
        name = "ADS_LIST_AUDIT_LOGS";
        break;
      case ADS_GET_AUDIT_LOG:
        name = "ADS_GET_AUDIT_LOG";
        break;
      case ADS_LIST_DEBUG_LOGS:
        name = "ADS_LIST_DEBUG_LOGS";
        break;
      case ADS_LIST_TASK_LOGS:
        name = "ADS_LIST_TASK_LOGS";
        break;
      case ADS_GET_TASK_LOG:
        name = "ADS_GET_TASK_LOG";
        break;
      case ADS_GET_POLICY:
        name = "ADS_GET_POLICY";
        break;
      case ADS_ADD_PW_HISTORY:
        name = "ADS_ADD_PW_HISTORY";
        break;
      case PS_START_CONFIG_POLL:
        name = "PS_START_CONFIG_POLL";
        break;
      case PS_GET_OPER_INFO:
        name = "PS_GET_OPER_INFO";
        break;
      case PS_GET_INTERVAL_STATS:
        name = "PS_GET_INTERVAL_STATS";
        break;
      case PS_GET_STATS:
        name = "PS_GET_STATS";
        break;
      case PS_GET_HISTORICAL_STATS:
        name = "PS_GET_HISTORICAL_STATS";
        break;
      case PS_RENEW_STATS_POLL:
        name = "PS_RENEW_STATS_POLL";
        break;
      case PS_START_STATS_POLL:
        name = "PS_START_STATS_POLL";
        break;
      case PS_STOP_STATS_POLL:
        name = "PS_STOP_STATS_POLL";
        break;
      case PS_CLEAR_STATS:
        name = "PS_CLEAR_STATS";
        break;
      case PS_GET_FILTER:
        name = "PS_GET_FILTER";
        break;
      case NWS_CONFIGURE_DEVICE:
        name = "NWS_CONFIGURE_DEVICE";
        break;
      case NWS_GET_FROM_DEVICE:
        name = "NWS_GET_FROM_DEVICE";
        break;
      case NWS_GET_NEXT_FROM_DEVICE:
        name = "NWS_GET_NEXT_FROM_DEVICE";
        break;
      case NWS_GET_LIST_WITH_CONSTRAINTS_FROM_DEVICE:
        name = "NWS_GET_LIST_WITH_CONSTRAINTS_FROM_DEVICE";
        break;
      case NWS_POLL_DEVICE:  
        name = "NWS_POLL_DEVICE";
        break;
      case NWS_STOP_POLL:
        name = "NWS_STOP_POLL";
        break;
      case NWS_DEVICE_NOTIFICATION_ACK:
        name = "NWS_DEVICE_NOTIFICATION_ACK";
        break;
      case NWS_REGISTER_FOR_CONFIG_CHANGES:
        name = "NWS_REGISTER_FOR_CONFIG_CHANGES";
        break;
      case NWS_REGISTER_FOR_FAULTS:
        name = "NWS_REGISTER_FOR_FAULTS";
        break;
      case NWS_CONFIG_POLL_DEVICE:
        name = "NWS_CONFIG_POLL_DEVICE";
        break;
      case PS_START_OPER_INFO_POLL:
        name = "PS_START_OPER_INFO_POLL";
        break;
      case PS_STOP_OPER_INFO_POLL:
        name = "PS_STOP_OPER_INFO_POLL";
        break;
      case PS_RENEW_OPER_INFO_POLL:
        name = "PS_RENEW_OPER_INFO_POLL";
        break;
      case PS_LIST_FILTER:
        name = "PS_LIST_FILTER";
        break;
      case CSS_PROCESS_UPDATE:
        name = "CSS_PROCESS_UPDATE";
        break;
      case CSS_PROCESS_UPDATES_BY_PRIORITY:
        name = "CSS_PROCESS_UPDATES_BY_PRIORITY";
        break;
      case CSS_PROCESS_ALL_UPDATES:
        name = "CSS_PROCESS_ALL_UPDATES";
        break;
      case CSS_FULL_UPDATE:
        name = "CSS_FULL_UPDATE";
        break;
      case MOVE:
        name = "MOVE";
        break;
      // This branch covers both the codes that have no case and values that match no constant at
      // all.
      default :
        name = "UNKNOWN";
        break;
    }
    return name;
  }
  
  /**
   * Builds a new raw Vector of 51 Integer objects, one per listed code, in the order they are
   * added. The list is a subset of the constants and leaves out, among others, MOVE, COUNT,
   * DGS_STOP and every MS code. Each byte is widened to int before boxing, so ADD appears as
   * Integer 90, and passing an element back to getRequestName needs its byteValue.
   */
  public static Vector getTypeList() {
    Vector v = new Vector();
    v.addElement(new Integer(ADD));
    v.addElement(new Integer(MODIFY));
    v.addElement(new Integer(DELETE));
    v.addElement(new Integer(GET));
    v.addElement(new Integer(LIST));
    v.addElement(new Integer(STATS));
    v.addElement(new Integer(FAULTS));
    v.addElement(new Integer(SYNC));
    v.addElement(new Integer(ADS_AUTHENTICATE));
    v.addElement(new Integer(ADS_AUTHORIZE));
    v.addElement(new Integer(ADS_ACTIVATE));
    v.addElement(new Integer(ADS_DEACTIVATE));
    v.addElement(new Integer(ADS_SWITCH_GROUP));
    v.addElement(new Integer(NWS_CONFIGURE_DEVICE));
    v.addElement(new Integer(NWS_GET_FROM_DEVICE));
    v.addElement(new Integer(NWS_GET_NEXT_FROM_DEVICE));
    v.addElement(new Integer(NWS_GET_LIST_WITH_CONSTRAINTS_FROM_DEVICE));
    v.addElement(new Integer(NWS_POLL_DEVICE));
    v.addElement(new Integer(NWS_CONFIG_POLL_DEVICE));
    v.addElement(new Integer(NWS_DEVICE_NOTIFICATION_ACK));
    v.addElement(new Integer(NWS_REGISTER_FOR_CONFIG_CHANGES));
    v.addElement(new Integer(NWS_REGISTER_FOR_FAULTS));
    v.addElement(new Integer(PS_GET_OPER_INFO));
    v.addElement(new Integer(PS_GET_INTERVAL_STATS));
    v.addElement(new Integer(PS_GET_STATS));
    v.addElement(new Integer(PS_START_STATS_POLL));
    v.addElement(new Integer(PS_STOP_STATS_POLL));
    v.addElement(new Integer(PS_CLEAR_STATS));
    v.addElement(new Integer(PS_START_CONFIG_POLL));
    v.addElement(new Integer(PS_GET_HISTORICAL_STATS));
    v.addElement(new Integer(CSS_PROCESS_UPDATE));
    v.addElement(new Integer(CSS_PROCESS_UPDATES_BY_PRIORITY));
    v.addElement(new Integer(CSS_PROCESS_ALL_UPDATES));
    v.addElement(new Integer(DGS_START));    
    v.addElement(new Integer(DGS_UPDATE));
    v.addElement(new Integer(DGS_GET_RESULTS));
    v.addElement(new Integer(DGS_POLL_RESULTS));
    v.addElement(new Integer(DGS_STOP_POLL));
    v.addElement(new Integer(DGS_RENEW_LEASE));
    v.addElement(new Integer(DR_DUMP));
    v.addElement(new Integer(DR_RESTORE));
    v.addElement(new Integer(DR_LIST));
    v.addElement(new Integer(DR_GET));
    v.addElement(new Integer(DR_MODIFY));
    v.addElement(new Integer(DR_DELETE));
    v.addElement(new Integer(DR_ADD));
    v.addElement(new Integer(LT_MANAGE));
    v.addElement(new Integer(LT_UNMANAGE));
    v.addElement(new Integer(LT_ADD));
    v.addElement(new Integer(DS_BACKUP));
    v.addElement(new Integer(DS_RESTORE));  
    // The Vector is created on each call and not kept, so changes a caller makes never reach later
    // calls.
    return v;
  }

}
