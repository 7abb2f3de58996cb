/*
 * Holds the settings of one password and login policy as named, typed attributes. A static table
 * maps each of the 24 attribute names to ZString or ZInteger, and inherited helpers use that table
 * to create the attributes or fill them from a name/value Hashtable. Typed getters read the
 * attribute objects from the inherited attrList. Setters pass plain values to inherited update
 * helpers keyed by the same constants. toString prints each attribute that is present, and getOper
 * supplies an ADSPolicyOper for this data.
 */
package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.ads.AdsOper.ADSPolicyOper;
import com.dorvovan.zms.ads.AdsOper.AdsOper;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.PolicyHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Identified by a PolicyHandle that is either passed to a constructor or created there;
 * getPolicyHandle casts the inherited handle back to that type.
 */
public class ADSPolicyData extends ADSEntityData {
  /**
   * Equals the number of entries put into attrTypeHash below (24). It sizes that table and is
   * passed to the parent constructor, so keep it in step when attributes are added or removed.
   */
  private static final transient int NUM_ATTRIBUTES = 24;

  // Attributes
  public static final transient String POLICY_NAME_ATTR = "PolicyName";
  // password length minimum
  public static final transient String PWORDLEN_MIN_ATTR = "PwordLenMin";
  // password length maximum
  public static final transient String PWORDLEN_MAX_ATTR = "PwordLenMax";

  // default special characters enable
  public static final transient String DEF_SPEC_CHAR_ATTR = "DefSpecChar";

  // custom special character set
  public static final transient String CUST_SPEC_CHAR_ATTR = "CustSpecChar";

  // should password have special characters.
  public static final transient String HAVE_SPEC_CHAR_ATTR = "HaveSpecChar";

  // should password have upper/lower case character
  public static final transient String HAVE_UP_LOW_CHAR_ATTR = "HaveUpLowChar";

  // should password have alphanum character
  public static final transient String HAVE_ALPHA_NUM_CHAR_ATTR = "HaveAlphaNumChar";

  // how many times a same password can be reused.
  public static final transient String PWORD_REUSE_ATTR = "PwordReuse";

  // The number of old passwords stored per user
  public static final transient String NUM_OLD_PWORD_ATTR = "NumOldPword";

  // password expiration option
  public static final transient String PWORD_EXPIRE_ATTR = "PwordExpire";

  // the number of days in password valid period
  public static final transient String PWORD_VALID_PERIOD_ATTR = "PwordValidPeriod";

  // the number of days before expiration to display warning.
  public static final transient String PWORD_WARNING_DAYS_ATTR = "PwordWarningDays";

  // Enable password Black Listing.
  public static final transient String PWORD_BLACK_LIST_ATTR = "PwordBlackList";

  // Enable username As Password
  public static final transient String PWORD_UNAME_AS_PWORD_ATTR = "UnameAsPword";

  // Login failure handling enabling
  public static final transient String LOGIN_FAILURE_HANDLE_ATTR = "LoginFailureHandle";

  // the number of login failures allowed
  public static final transient String LOGIN_FAILURE_NUM_ATTR = "NumLoginFailure";

  // create zms alarm option
  public static final transient String ZMS_ALARM_CREATE_ATTR = "CreateZmsAlarm";

  // email login failure option
  public static final transient String LOGIN_FAILURE_EMAIL_ATTR = "EmailLoginFailure";

  // email address
  public static final transient String EMAIL_ADDRESS_ATTR = "EmailAddress";

  // Idle Automatic Logout
  public static final transient String IDLE_AUTO_LOGOUT_ATTR = "IdleAutoLogout";

  // how long a user can be idle before the system can log him out.
  public static final transient String MAX_IDLE_TIME_ATTR = "MaxIdleTime";

  // how long before timeout to warn a user he may be automatically
  // logged out by the system
  public static final transient String WARN_TIME_LOGOUT_ATTR = "WarnTimeLogout";

  // User's IP Filter Configuration
  public static final transient String USER_IP_FILTER_ATTR = "UserIpFilter";

  /**
   * Shared by all instances. It maps each attribute name constant to a type name string ("ZString"
   * or "ZInteger"), and stdCreateAllAttributes and stdExtractFromAttrList receive it. A new
   * attribute needs a constant, an entry here and a matching NUM_ATTRIBUTES.
   */
  private static Hashtable attrTypeHash = null;
  static {
    // Emitted once, when the class is loaded, before the table is filled.
    Debug.trace("AdminService", 3, "In ADSPolicyData-init()");
    // A capacity of 24 with load factor 1.0 lets all 24 entries fit without the Hashtable
    // rehashing while it is filled.
    attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
    attrTypeHash.put(POLICY_NAME_ATTR, "ZString");
    attrTypeHash.put(PWORDLEN_MIN_ATTR, "ZInteger");
    attrTypeHash.put(PWORDLEN_MAX_ATTR, "ZInteger");
    attrTypeHash.put(DEF_SPEC_CHAR_ATTR, "ZInteger");
    attrTypeHash.put(CUST_SPEC_CHAR_ATTR, "ZString");
    attrTypeHash.put(HAVE_SPEC_CHAR_ATTR, "ZInteger");
    attrTypeHash.put(HAVE_UP_LOW_CHAR_ATTR, "ZInteger");
    attrTypeHash.put(HAVE_ALPHA_NUM_CHAR_ATTR, "ZInteger");
    attrTypeHash.put(PWORD_REUSE_ATTR, "ZInteger");
    attrTypeHash.put(NUM_OLD_PWORD_ATTR, "ZInteger");
    attrTypeHash.put(PWORD_EXPIRE_ATTR, "ZInteger");
    attrTypeHash.put(PWORD_VALID_PERIOD_ATTR, "ZInteger");
    attrTypeHash.put(PWORD_WARNING_DAYS_ATTR, "ZInteger");
    attrTypeHash.put(PWORD_BLACK_LIST_ATTR, "ZInteger");
    attrTypeHash.put(PWORD_UNAME_AS_PWORD_ATTR, "ZInteger");
    attrTypeHash.put(LOGIN_FAILURE_HANDLE_ATTR, "ZInteger");
    attrTypeHash.put(LOGIN_FAILURE_NUM_ATTR, "ZInteger");
    attrTypeHash.put(ZMS_ALARM_CREATE_ATTR, "ZInteger");
    attrTypeHash.put(LOGIN_FAILURE_EMAIL_ATTR, "ZInteger");
    attrTypeHash.put(EMAIL_ADDRESS_ATTR, "ZString");
    attrTypeHash.put(IDLE_AUTO_LOGOUT_ATTR, "ZInteger");
    attrTypeHash.put(MAX_IDLE_TIME_ATTR, "ZInteger");
    attrTypeHash.put(WARN_TIME_LOGOUT_ATTR, "ZInteger");
    attrTypeHash.put(USER_IP_FILTER_ATTR, "ZInteger");
  }

  /**
   * Passes the given handle and the attribute count to the parent.
   */
  public ADSPolicyData(PolicyHandle ph) {
    super(ph, NUM_ATTRIBUTES);
  }

  /**
   * Builds a fresh PolicyHandle with its no-argument constructor.
   */
  public ADSPolicyData() {
    super(new PolicyHandle(), NUM_ATTRIBUTES);
  }

  /**
   * Copy constructor used by clone; what is copied is decided by the parent's copy constructor.
   */
  public ADSPolicyData(ADSPolicyData data) {
    super(data);
  }

  /**
   * Adds nothing to the parent's init. createAllAttributes and extractFromAttrList call it only
   * when attrTypeHash is null.
   */
  protected void init() {
    super.init();
  }

  /**
   * Creates the parent's attributes first, then one attribute for each entry of attrTypeHash, with
   * the type named there.
   */
  public void createAllAttributes() {
    if (attrTypeHash == null) {
      init();
    }
    super.createAllAttributes();
    stdCreateAllAttributes(attrTypeHash);
  }

  /**
   * The first two constructors store a PolicyHandle, so this cast holds for objects built through
   * them.
   */
  public PolicyHandle getPolicyHandle() {
    return (PolicyHandle) getHandle();
  }

  /**
   * Returns the stored attribute object, and toString treats a null result as an absent attribute.
   * Each getter below works the same way and casts to the type listed for its name in
   * attrTypeHash; a different stored type makes the cast throw ClassCastException.
   */
  public ZString getPolicyName() {
    return (ZString) attrList.get(POLICY_NAME_ATTR);
  }

  /**
   * Setters take plain values and leave the wrapping into a ZString or ZInteger to the inherited
   * updateStringAttr or updateIntegerAttr, keyed by the same constant the matching getter reads.
   */
  public void setPolicyName(String nm) {
    updateStringAttr(POLICY_NAME_ATTR, nm);
  }

  public ZInteger getPwordLenMin() {
    return (ZInteger) attrList.get(PWORDLEN_MIN_ATTR);
  }

  public void setPwordLenMin(int minLen) {
    updateIntegerAttr(PWORDLEN_MIN_ATTR, minLen);
  }

  public ZInteger getPwordLenMax() {
    return (ZInteger) attrList.get(PWORDLEN_MAX_ATTR);
  }

  public void setPwordLenMax(int maxLen) {
    updateIntegerAttr(PWORDLEN_MAX_ATTR, maxLen);
  }

  public ZInteger getDefSpecChar() {
    return (ZInteger) attrList.get(DEF_SPEC_CHAR_ATTR);
  }

  public void setDefSpecChar(int defSpecChar) {
    updateIntegerAttr(DEF_SPEC_CHAR_ATTR, defSpecChar);
  }

  /**
   * The custom character set is a string attribute, unlike the integer held under DefSpecChar.
   */
  public ZString getCustSpecChar() {
    return (ZString) attrList.get(CUST_SPEC_CHAR_ATTR);
  }

  public void setCustSpecChar(String charSet) {
    updateStringAttr(CUST_SPEC_CHAR_ATTR, charSet);
  }

  public ZInteger getHaveSpecChar() {
    return (ZInteger) attrList.get(HAVE_SPEC_CHAR_ATTR);
  }

  public void setHaveSpecChar(int val) {
    updateIntegerAttr(HAVE_SPEC_CHAR_ATTR, val);
  }

  public ZInteger getHaveUpLowChar() {
    return (ZInteger) attrList.get(HAVE_UP_LOW_CHAR_ATTR);
  }

  public void setHaveUpLowChar(int val) {
    updateIntegerAttr(HAVE_UP_LOW_CHAR_ATTR, val);
  }

  public ZInteger getHaveAlphaNumChar() {
    return (ZInteger) attrList.get(HAVE_ALPHA_NUM_CHAR_ATTR);
  }

  public void setHaveAlphaNumChar(int val) {
    updateIntegerAttr(HAVE_ALPHA_NUM_CHAR_ATTR, val);
  }

  public ZInteger getPwordReuse() {
    return (ZInteger) attrList.get(PWORD_REUSE_ATTR);
  }

  public void setPwordReuse(int val) {
    updateIntegerAttr(PWORD_REUSE_ATTR, val);
  }

  public ZInteger getNumOldPword() {
    return (ZInteger) attrList.get(NUM_OLD_PWORD_ATTR);
  }

  public void setNumOldPword(int val) {
    updateIntegerAttr(NUM_OLD_PWORD_ATTR, val);
  }

  public ZInteger getPwordExpire() {
    return (ZInteger) attrList.get(PWORD_EXPIRE_ATTR);
  }

  public void setPwordExpire(int val) {
    updateIntegerAttr(PWORD_EXPIRE_ATTR, val);
  }

  public ZInteger getPwordValidPeriod() {
    return (ZInteger) attrList.get(PWORD_VALID_PERIOD_ATTR);
  }

  public void setPwordValidPeriod(int val) {
    updateIntegerAttr(PWORD_VALID_PERIOD_ATTR, val);
  }

  public ZInteger getPwordWarningDays() {
    return (ZInteger) attrList.get(PWORD_WARNING_DAYS_ATTR);
  }

  public void setPwordWarningDays(int val) {
    updateIntegerAttr(PWORD_WARNING_DAYS_ATTR, val);
  }

  public ZInteger getPwordBlackList() {
    return (ZInteger) attrList.get(PWORD_BLACK_LIST_ATTR);
  }

  public void setPwordBlackList(int val) {
    updateIntegerAttr(PWORD_BLACK_LIST_ATTR, val);
  }

  public ZInteger getUnameAsPword() {
    return (ZInteger) attrList.get(PWORD_UNAME_AS_PWORD_ATTR);
  }

  public void setUnameAsPword(int val) {
    updateIntegerAttr(PWORD_UNAME_AS_PWORD_ATTR, val);
  }

  public ZInteger getLoginFailureHandle() {
    return (ZInteger) attrList.get(LOGIN_FAILURE_HANDLE_ATTR);
  }

  public void setLoginFailureHandle(int val) {
    updateIntegerAttr(LOGIN_FAILURE_HANDLE_ATTR, val);
  }

  public ZInteger getNumLoginFailure() {
    return (ZInteger) attrList.get(LOGIN_FAILURE_NUM_ATTR);
  }

  public void setNumLoginFailure(int val) {
    updateIntegerAttr(LOGIN_FAILURE_NUM_ATTR, val);
  }

  public ZInteger getCreateZmsAlarm() {
    return (ZInteger) attrList.get(ZMS_ALARM_CREATE_ATTR);
  }

  public void setCreateZmsAlarm(int val) {
    updateIntegerAttr(ZMS_ALARM_CREATE_ATTR, val);
  }

  public ZInteger getEmailLoginFailure() {
    return (ZInteger) attrList.get(LOGIN_FAILURE_EMAIL_ATTR);
  }

  public void setEmailLoginFailure(int val) {
    updateIntegerAttr(LOGIN_FAILURE_EMAIL_ATTR, val);
  }

  /**
   * The email address is one of three ZString attributes, with the policy name and custom
   * character set; the other 21 attributes are ZInteger.
   */
  public ZString getEmailAddress() {
    return (ZString) attrList.get(EMAIL_ADDRESS_ATTR);
  }

  public void setEmailAddress(String val) {
    updateStringAttr(EMAIL_ADDRESS_ATTR, val);
  }

  public ZInteger getIdleAutoLogout() {
    return (ZInteger) attrList.get(IDLE_AUTO_LOGOUT_ATTR);
  }

  public void setIdleAutoLogout(int val) {
    updateIntegerAttr(IDLE_AUTO_LOGOUT_ATTR, val);
  }

  public ZInteger getMaxIdleTime() {
    return (ZInteger) attrList.get(MAX_IDLE_TIME_ATTR);
  }

  public void setMaxIdleTime(int val) {
    updateIntegerAttr(MAX_IDLE_TIME_ATTR, val);
  }

  public ZInteger getWarnTimeLogout() {
    return (ZInteger) attrList.get(WARN_TIME_LOGOUT_ATTR);
  }

  public void setWarnTimeLogout(int val) {
    updateIntegerAttr(WARN_TIME_LOGOUT_ATTR, val);
  }

  public ZInteger getUserIpFilter() {
    return (ZInteger) attrList.get(USER_IP_FILTER_ATTR);
  }

  public void setUserIpFilter(int val) {
    updateIntegerAttr(USER_IP_FILTER_ATTR, val);
  }

  /**
   * Fills attributes from a name/value table in two passes. The parent pass runs first and
   * receives the caller's ignoreIllegalAttr, then this class's attributes are filled as typed by
   * attrTypeHash.
   */
  public void extractFromAttrList(Hashtable nameValueHash, boolean ignoreIllegalAttr) {
    if (attrTypeHash == null) {
      init();
    }
    super.extractFromAttrList(nameValueHash, ignoreIllegalAttr);
    // This pass always gets false as its last argument, whatever the caller passed in
    // ignoreIllegalAttr.
    stdExtractFromAttrList(nameValueHash, attrTypeHash, false);
  }

  /**
   * Appends one entry per attribute, each starting with a newline, in a fixed order, and skips any
   * attribute whose getter returns null. For example, a policy holding only its name gives a
   * newline followed by "Name: " and the name's current value.
   */
  public String toString() {
    StringBuffer buf = new StringBuffer();
    // These two locals are reused in turn for each string attribute and each integer attribute.
    ZString zstr = null;
    ZInteger zint = null;
    zstr = getPolicyName();
    if (zstr != null) {
      buf.append("\nName: ").append(zstr.getCurrentValue());
    }
    zint = getPwordLenMin();
    if (zint != null) {
      buf.append("\nPassword Min: ").append(zint.getCurrentValue());
    }
    zint = getPwordLenMax();
    if (zint != null) {
      buf.append("\nPassword Max: ").append(zint.getCurrentValue());
    }
    zint = getDefSpecChar();
    if (zint != null) {
      buf.append("\nDefault special char enabled: ").append(zint.getCurrentValue());
    }
    zstr = getCustSpecChar();
    if (zstr != null) {
      buf.append("\nCustom special char set: ").append(zstr.getCurrentValue());
    }
    zint = getHaveSpecChar();
    if (zint != null) {
      buf.append("\nHaveSpecChar: ").append(zint.getCurrentValue());
    }
    zint = getHaveUpLowChar();
    if (zint != null) {
      buf.append("\nHaveUpLowChar: ").append(zint.getCurrentValue());
    }
    zint = getHaveAlphaNumChar();
    if (zint != null) {
      buf.append("\nHaveAlphaNumChar: ").append(zint.getCurrentValue());
    }
    zint = getPwordReuse();
    if (zint != null) {
      buf.append("\nPwordReuse: ").append(zint.getCurrentValue());
    }
    zint = getNumOldPword();
    if (zint != null) {
      buf.append("\nNumOldPword: ").append(zint.getCurrentValue());
    }
    zint = getPwordExpire();
    if (zint != null) {
      buf.append("\nPwordExpire: ").append(zint.getCurrentValue());
    }
    zint = getPwordValidPeriod();
    if (zint != null) {
      buf.append("\nPwordValidPeriod: ").append(zint.getCurrentValue());
    }
    zint = getPwordWarningDays();
    if (zint != null) {
      buf.append("\nPwordWarningDays: ").append(zint.getCurrentValue());
    }
    zint = getPwordBlackList();
    if (zint != null) {
      buf.append("\nPwordBlackList: ").append(zint.getCurrentValue());
    }
    zint = getUnameAsPword();
    if (zint != null) {
      buf.append("\nUnameAsPword: ").append(zint.getCurrentValue());
    }
    zint = getLoginFailureHandle();
    if (zint != null) {
      buf.append("\nLoginFailureHandle: ").append(zint.getCurrentValue());
    }
    zint = getNumLoginFailure();
    if (zint != null) {
      buf.append("\nNumLoginFailure: ").append(zint.getCurrentValue());
    }
    zint = getCreateZmsAlarm();
    if (zint != null) {
      buf.append("\nCreateZmsAlarm: ").append(zint.getCurrentValue());
    }
    zint = getEmailLoginFailure();
    if (zint != null) {
      buf.append("\nEmailLoginFailure: ").append(zint.getCurrentValue());
    }
    zstr = getEmailAddress();
    if (zstr != null) {
      buf.append("\nEmailAddress: ").append(zstr.getCurrentValue());
    }
    zint = getIdleAutoLogout();
    if (zint != null) {
      buf.append("\nIdleAutoLogout: ").append(zint.getCurrentValue());
    }
    zint = getMaxIdleTime();
    if (zint != null) {
      buf.append("\nMaxIdleTime: ").append(zint.getCurrentValue());
    }
    zint = getWarnTimeLogout();
    if (zint != null) {
      buf.append("\nWarnTimeLogout: ").append(zint.getCurrentValue());
    }
    zint = getUserIpFilter();
    if (zint != null) {
      buf.append("\nUserIpFilter: ").append(zint.getCurrentValue());
    }
    // Returns an empty string when no attribute is present.
    return buf.toString();
  }

  /**
   * Returns a new object from the copy constructor instead of calling Object.clone.
   */
  public Object clone() {
    return new ADSPolicyData(this);
  }

  /**
   * Returns a new ADSPolicyOper on every call; AdsOperCreator.getOper reaches it through the data
   * object.
   */
  protected AdsOper getOper() {
    return new ADSPolicyOper();
  }
}
