/*
 * Test harness that checks a single data class by reflection. It loads the class by its short name
 * from the CsData package and instantiates it. The attribute names are read from its public static
 * transient final String fields, and each name is wrapped in a typed Attr that finds the matching
 * get and set methods. Each Attr writes a random value and reads it back to confirm the round
 * trip. Errors and warnings are collected as messages and can only raise a single status.
 * Construct the harness with a class name, call test(), then read the status and the messages.
 */
package com.dorvovan.zms.cs.test;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ListIterator;
import java.util.Random;
import java.util.Vector;

public class DataClassHarness {
  /**
   * The numeric order matters: the code compares status_ with < to decide whether to go on, so
   * UNKNOWN < OK < WARNING < ERROR must hold.
   */
  public static final int STATUS_UNKNOWN = 0;
  public static final int STATUS_OK      = 1;
  public static final int STATUS_WARNING = 2;
  public static final int STATUS_ERROR   = 3;
  
  /**
   * Inner (non-static) class, so each attribute reads the outer harness's object_ and random
   * generator and reports through its logError.
   */
  protected abstract class Attr {
    public Attr(String name, Method getter, Method setter) {
      name_ = name;
      getter_ = getter;
      setter_ = setter;
    }

    public String getName() {
      return name_;
    }

    // Returns true if the get value matches the set value
    protected abstract boolean checkGetValue(Object value);

    /**
     * The check runs only when both accessors exist, because without a setter no expected value
     * was ever generated. Any exception from invoke, or from the cast in checkGetValue, is logged
     * as an error.
     */
    protected void doGet() {
      try {
        if ((setter_ != null) && (getter_ != null)) {
          if (!checkGetValue(getter_.invoke(object_, null))) {
            logError(name_ + ": get() returned value different than set()");
          }
        }
      } catch(Exception e) {
        logError(name_ + ": error invoking get method: " + e);
      }
    }

    protected abstract Object makeSetValue();

    protected void doSet() {
      Object[] args = new Object[1];
      try {
        // The value is generated and stored in the subclass's value_ before the setter is invoked,
        // so checkGetValue can later compare against it.
        args[0] = makeSetValue();
        setter_.invoke(object_, args);
      } catch(Exception e) {
        logError(name_ + "error invoking set method: " + e);
      }
    }

    public abstract String getTypeName();

    /**
     * Set happens before get; for a read-only attribute, doGet finds a null setter and checks
     * nothing.
     */
    public void test() {
      if (setter_ != null) {
        doSet();
      }
      doGet();
    }

    protected Method getter_;
    protected String name_;
    protected Method setter_;
  }

  protected class BitSetAttr extends Attr {
    public BitSetAttr(String name, Method getter, Method setter) {
      super(name, getter, setter);
    }

    protected boolean checkGetValue(Object value) {
      ZBitSet checkValue = (ZBitSet)value;
      String checkString = checkValue.getCurrentValueAsString();
      // Compares the getter's string form with the stripped bit string, so the getter is expected
      // to drop leading zeros too.
      return checkString.equals(value_);
    }

    protected Object makeSetValue() {
      StringBuffer bitSeq = new StringBuffer();
      // Builds exactly 64 random characters; after leading zeros are stripped, for example
      // "0101..." becomes "101...".
      for (int x = 1; x <= 64; x++) {
        if (rand_.nextBoolean()) {
          bitSeq.append('1');
        } else {
          bitSeq.append('0');
        }
      }
      // Strip leading '0' bits before calculating the size since it is only 
      //   the significant bits that are counted
      while (bitSeq.length() > 0 && bitSeq.charAt(0) == '0') {
        bitSeq.deleteCharAt(0);
      }
      value_ = bitSeq.toString();
      return value_;
    }

    public String getTypeName() {
        return "ZBitSet";
      }
    
    private String value_;
  }

  protected class BoolAttr extends Attr {
    public BoolAttr(String name, Method getter, Method setter) {
      super(name, getter, setter);
    }

    protected boolean checkGetValue(Object value) {
      ZBoolean checkValue = (ZBoolean)value;
      // Exact equality is valid here because the same primitive value was handed to the setter.
      return checkValue.getCurrentValue() == value_.booleanValue();
    }

    protected Object makeSetValue() {
      value_ = new Boolean(rand_.nextBoolean());
      return value_;
    }

    public String getTypeName() {
        return "ZBoolean";
      }
    
    private Boolean value_;
  }

  protected class DoubleAttr extends Attr {
    public DoubleAttr(String name, Method getter, Method setter) {
      super(name, getter, setter);
    }

    protected boolean checkGetValue(Object value) {
      ZDouble checkValue = (ZDouble)value;
      // Exact double comparison works since the getter should return the very value that was set,
      // not a computed one.
      return checkValue.getCurrentValue() == value_.doubleValue();
    }

    protected Object makeSetValue() {
      value_ = new Double(rand_.nextDouble());
      return value_;
    }

    public String getTypeName() {
        return "ZDouble";
      }
    
    private Double value_;
  }

  protected class IntAttr extends Attr {
    public IntAttr(String name, Method getter, Method setter) {
      super(name, getter, setter);
    }

    protected boolean checkGetValue(Object value) {
      ZInteger checkValue = (ZInteger)value;
      return checkValue.getCurrentValue() == value_.intValue();
    }

    protected Object makeSetValue() {
      value_ = new Integer(rand_.nextInt());
      return value_;
    }
    
    public String getTypeName() {
        return "ZInteger";
      }
    
    private Integer value_;
  }

  protected class IpAddrAttr extends Attr {
    public IpAddrAttr(String name, Method getter, Method setter) {
      super(name, getter, setter);
    }

    protected boolean checkGetValue(Object value) {
      ZIPAddress checkValue = (ZIPAddress)value;
      String checkString = checkValue.getCurrentValueAsString();
      return checkString.equals(value_);
    }

    // Keeps the generated address from assigning 0
    protected Object makeSetValue() {
      // nextInt(254) yields 0..253, so after adding 1 the last octet falls in 1..254.
      value_ = new String("172.16.31." + (rand_.nextInt(254) + 1));
      return value_;
    }

    public String getTypeName() {
        return "ZIPAddress";
      }
    
    private String value_;
  }

  protected class LongAttr extends Attr {
    public LongAttr(String name, Method getter, Method setter) {
      super(name, getter, setter);
    }

    protected boolean checkGetValue(Object value) {
      ZLong checkValue = (ZLong)value;
      return checkValue.getCurrentValue() == value_.longValue();
    }

    protected Object makeSetValue() {
      value_ = new Long(rand_.nextLong());
      return value_;
    }

    public String getTypeName() {
        return "ZLong";
      }

    private Long value_;
  }

  protected class StringAttr extends Attr {
    public StringAttr(String name, Method getter, Method setter) {
      super(name, getter, setter);
    }

    protected boolean checkGetValue(Object value) {
      ZString checkValue = (ZString)value;
      return value_.equals(checkValue.getCurrentValue());
    }

    protected Object makeSetValue() {
      // The random suffix makes the value differ between runs, so a getter that returns a stale or
      // default string is caught.
      value_ = new String("Sample! " + rand_.nextInt());
      return value_;
    }

    public String getTypeName() {
        return "ZString";
      }
    
    private String value_;
  }

  /**
   * Strips a file extension so a file name can be passed: "CSUlcConfigData.java" drops 5
   * characters and "CSUlcConfigData.class" drops 6, both giving "CSUlcConfigData". status_ starts
   * at 0, that is STATUS_UNKNOWN.
   */
  public DataClassHarness(String className) {
    if (className.endsWith(".java")) {
      name_ = className.substring(0, className.length() - 5);
    } else if (className.endsWith(".class")) {
      name_ = className.substring(0, className.length() - 6);
    } else {
      name_ = className;
    }

    attributes_ = new Vector();
    errors_ = new Vector();
    warnings_ = new Vector();
  }

  public int getAttrCount() {
    return attributes_.size();
  }
  
  public String getName() {
    return name_;
  }

  public BaseData getObject() {
    return (BaseData)object_;
  }

  public int getStatus() {
    return status_;
  }

  public String getStatusMsg() {
    return getStatusMsg(0);
  }  

  /**
   * All warnings are listed before all errors, one per line, each prefixed by indent spaces; with
   * indent 2 a line reads "  WARNING: msg". Returns an empty string when nothing was logged.
   */
  public String getStatusMsg(int indent) {
    StringBuffer msg = new StringBuffer();
    StringBuffer space = new StringBuffer();

    for (int x = 0; x < indent; x++) {
      space.append(' ');
    }

    ListIterator warningIter = warnings_.listIterator();
    while (warningIter.hasNext()) {
      msg.append(space);
      msg.append("WARNING: ");
      msg.append((String)warningIter.next());
      msg.append('\n');
    }
    ListIterator errorIter = errors_.listIterator();
    while (errorIter.hasNext()) {
      msg.append(space);
      msg.append("ERROR:   ");
      msg.append((String)errorIter.next());
      msg.append('\n');
    }

    return msg.toString();
  }

  public String getStatusString() {
    String answer;
    switch(status_) {
      case STATUS_OK:
        answer = "OK";
        break;
      case STATUS_WARNING:
        answer = "WARNING";
        break;
      case STATUS_ERROR:
        answer = "ERROR";
        break;
      default:
        answer = "UNKNOWN";
        break;
    }

    return answer;
  }

  /**
   * Both constants name the same package, so the TemplateData branch in loadClass yields the same
   * fully qualified prefix as the other branch.
   */
  protected static final String DATA_OBJ_PKG = "com.dorvovan.zms.cs.CsData";
  protected static final String DATA_TEMPL_PKG = "com.dorvovan.zms.cs.CsData";
  
  protected boolean hasDefaultConstructor() {
    boolean answer = false;
    // getConstructors returns public constructors only, so a private or protected no-argument
    // constructor does not count.
    Constructor[] ctors = class_.getConstructors();

    for (int x = 0; x < ctors.length; x++) {
      Class[] paramTypes = ctors[x].getParameterTypes();
      if (paramTypes.length == 0) {
        answer = true;
        break;
      }
    }
    return answer;
  }

  protected void loadAttrs() {
    // getFields sees only public fields, including inherited ones, so attribute name constants
    // must be public to be found.
    Field[] fields = class_.getFields();

    Vector attrInfoList = new Vector();
    
    for (int x = 0; x < fields.length; x++) {
      if (memberIsAttributeName(fields[x])) {
        attrInfoList.add(fields[x]);
      }
    }
    // Create the object
    try {
      // Instantiation failure is logged but does not stop the loop below. The fields are static,
      // so reading their values does not depend on this instance.
      object_ = class_.newInstance();
    } catch(Exception e) {
      logError("could not instantiate object: " + e);
    }
    // Create the attributes using the data we have collected about
    //   them from the class
    if (!attrInfoList.isEmpty()) {
      ListIterator i = attrInfoList.listIterator();
      while (i.hasNext()) {
        try {
        	   // Each field's value, not its name, is used as the attribute name. A failure on one
        	   // attribute is logged and the loop moves on to the next.
        	   attributes_.add(makeAttr((String)(((Field)i.next()).get(object_))));
        } catch(Exception e) {
          logError("problem with attribute: " + e);
        }
      }
    }
  }

  /**
   * Resolves the short name to a class in the data package and checks it step by step.
   */
  protected void loadClass() {
    StringBuffer fullClassName = new StringBuffer();

    // Find the package in which the class lives
    if (name_.endsWith("TemplateData")) {
      fullClassName.append(DATA_TEMPL_PKG);
    } else {
      fullClassName.append(DATA_OBJ_PKG);
    }
    fullClassName.append('.');
    fullClassName.append(name_);

    try {
      class_ = Class.forName(fullClassName.toString());
    } catch(ClassNotFoundException e) {
      logError("could not load class: " + e);
    }
    // Each later step runs only while status is below WARNING, so the first warning or error skips
    // every check after it. For example, a missing class sets ERROR, which keeps the null class_
    // from being used.
    if (status_ < STATUS_WARNING) {
      if (!hasDefaultConstructor()) {
        logWarning("class has no default constructor");
      }
    }
    if (status_ < STATUS_WARNING) {
      if (Modifier.isAbstract(class_.getModifiers())) {
        logWarning("class is abstract");
      }
    }
    if (status_ < STATUS_WARNING) {
      loadAttrs();
      if (attributes_.size() <= 0)  {
        logWarning("class appears to have no ZMS attributes");
      }
    }
  }

  /**
   * Raises status to ERROR; since ERROR is the highest value, status never drops back after an
   * error.
   */
  protected void logError(String errorMsg) {
    errors_.add(errorMsg);
    if (status_ < STATUS_ERROR) {
      status_ = STATUS_ERROR;
    }
  }

  protected void logWarning(String warningMsg) {
    warnings_.add(warningMsg);
    // Only raises the status, so a warning never hides an earlier error.
    if (status_ < STATUS_WARNING) {
      status_ = STATUS_WARNING;
    }
  }

  /**
   * Looks up the accessors for one attribute and wraps them in the Attr subclass that matches the
   * getter's return type. A missing getter counts as an error, while a missing setter is only a
   * warning and leaves a read-only attribute.
   */
  protected Attr makeAttr(String attrName) {
    Attr newAttr = null;

    String getterName = makeMethodName("get", attrName);
    String setterName = makeMethodName("set", attrName);
    Method getter = null;
    Method setter = null;
    Method[] methodList = class_.getMethods();
    // Scanning stops once both accessors are found. The getter must take no parameters and the
    // setter exactly one, and the first public method that matches by name and parameter count
    // wins.
    for (int x = 0; ((getter == null) || (setter == null)) &&
                    (x < methodList.length); x++) {
      if ((getter == null) && getterName.equals(methodList[x].getName())) {
        Class[] parameters = methodList[x].getParameterTypes();
        if (parameters.length == 0) {
          getter = methodList[x];
        }
      } else if ((setter == null) &&
                 setterName.equals(methodList[x].getName())) {
        Class[] parameters =  methodList[x].getParameterTypes();
        if (parameters.length == 1) {
          setter = methodList[x];
        }
      }
    }
    if (getter == null) {
      logError(attrName + ": no " + getterName + "() method");
    }
    if (setter == null) {
      logWarning(attrName + ": no " + setterName + "() method");
    }

    // Attempt to create the attribute wrapper
    if (status_ < STATUS_ERROR) {
      // The type is chosen by the getter's fully qualified return type name, so a subclass of a
      // supported type is reported as unsupported.
      String getArgType = getter.getReturnType().getName();
      if (getArgType.equals("com.dorvovan.zms.common.types.ZInteger")) {
        newAttr = new IntAttr(attrName, getter, setter);
      } else if (getArgType.equals("com.dorvovan.zms.common.types.ZString")) {
        newAttr = new StringAttr(attrName, getter, setter);
      } else if (getArgType.equals("com.dorvovan.zms.common.types.ZLong")) {
        newAttr = new LongAttr(attrName, getter, setter);
      } else if (getArgType.equals("com.dorvovan.zms.common.types.ZIPAddress")) {
          newAttr = new IpAddrAttr(attrName, getter, setter);
      } else if (getArgType.equals("com.dorvovan.zms.common.types.ZDouble")) {
          newAttr = new DoubleAttr(attrName, getter, setter);
      }else if (getArgType.equals("com.dorvovan.zms.common.types.ZBitSet")) {
          newAttr = new BitSetAttr(attrName, getter, setter);
      } else if (getArgType.equals("com.dorvovan.zms.common.types.ZBoolean")) {
          newAttr = new BoolAttr(attrName, getter, setter);
      } else {
        logError(attrName + ": unsupported attribute type: " + getArgType);
      }
    }

    return newAttr;
  }

  /**
   * Capitalises the first letter only: ("get", "portType") gives "getPortType". An empty suffix
   * makes substring(0, 1) throw.
   */
  protected static String makeMethodName(String prefix, String suffix) {
    String middle = suffix.substring(0, 1).toUpperCase();
    String end = suffix.substring(1);

    return prefix + middle + end;
  }

  protected static boolean memberIsAttributeName(Field field) {
    boolean answer = false;
    int mods = field.getModifiers();

    // A field counts as an attribute name only if it is a String and is static, transient and
    // final; a field missing any one of these is ignored.
    if (field.getType().getName().compareTo("java.lang.String") == 0) {
      if (Modifier.isStatic(mods)) {
        if (Modifier.isTransient(mods)) {
          if (Modifier.isFinal(mods)) {
            answer = true;
          }
        }
      }
    }

    return answer;
  }

  /**
   * Loads and checks the class, then tests each attribute only if there has been no error so far.
   */
  public void test() {
    loadClass();
    if (status_ < STATUS_ERROR) {
      ListIterator i = attributes_.listIterator();
      while (i.hasNext()) {

        ((Attr)i.next()).test();
      }
    }
    // Only an untouched UNKNOWN status becomes OK; any WARNING or ERROR already logged is kept.
    if (status_ < STATUS_OK) {
      status_ = STATUS_OK;
    }
  }

  private Vector attributes_;
  private Class class_;
  private Vector errors_;
  private String name_;
  private Object object_;
  private int status_;
  private Vector warnings_;

  /**
   * Shared by all attributes and created without a fixed seed, so each run tests different values.
   */
  protected static Random rand_ = new Random();
}
