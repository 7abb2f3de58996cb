package com.dorvovan.zms.common.basics;

/**
 * This is a library of XML constants and utility methods
 *
 */
public class ZmsXMLUtils {

  /** <code>AUTHORIZATION_DOC: "authdoc" </code> */
  public static final String AUTHORIZATION_DOC = "authdoc";

  /** <code>AUDIT_DOC: "auditdoc" </code> */
  public static final String AUDIT_DOC = "auditdoc";

  /** <code>ROW: "row" </code> */
  public static final String ROW = "row";

  /** <code>TIME: "time" </code> */
  public static final String TIME = "time";

  /** <code>MT: "mt" </code> */
  public static final String MT = "mt";

  /** <code>USER: "user" </code> */
  public static final String USER = "user";

  /** <code>REQ_TYPE: "reqtype" </code> */
  public static final String REQ_TYPE = "reqtype";

  /** <code>REQ_NAME: "reqname" </code> */
  public static final String REQ_NAME = "reqname";

  /** <code>OBJECT: "object" </code> */
  public static final String OBJECT = "object";

  /** <code>HANDLE: "handle" </code> */
  public static final String HANDLE = "handle";

  /** <code>HLEVEL: "hlevel" </code> */
  public static final String HLEVEL = "hlevel";

  /** <code>HID: "hid" </code> */
  public static final String HID    = "hid";

  /** <code>HVAL: "hval" </code> */
  public static final String HVAL   = "hval";

  /** <code>ADD: "add" </code> */
  public static final String ADD    = "add";

  /** <code>MODIFY: "modify" </code> */
  public static final String MODIFY = "modify";

  /** <code>ATTR: "attr" </code> */
  public static final String ATTR   = "attr";

  /** <code>ANAME: "aname" </code> */
  public static final String ANAME  = "aname";

  /** <code>VAL: "val" </code> */
  public static final String VAL    = "val";

  /** <code>OLDVAL: "oldval" </code> */
  public static final String OLDVAL = "oldval";

  /** <code>NEWVAL: "newval" </code> */
  public static final String NEWVAL = "newval";

  /** <code>AUTH_TYPE: "authtype" </code> */
  public static final String AUTH_TYPE = "authtype";

  /** <code>SID: "sid" </code> */
  public static final String SID       = "sid";

  /** <code>MSG: "msg" </code> */
  public static final String MSG       = "msg";

  /** <code>DEV_NAME: "devname" </code> */
  public static final String DEV_NAME  = "devname";

  /** <code>DEV_IP: "devip" </code> */
  public static final String DEV_IP  = "devip";

  /** <code>HTYPE_STR: "htypestr" </code> */
  public static final String HTYPE_STR = "htypestr";

  /** <code>TASK_TYPE: "tasktype" </code> */
  public static final String TASK_TYPE = "tasktype";

  /** <code>TASK_ACTION: "taskaction" </code> */
  public static final String TASK_ACTION = "taskaction";

  /** <code>TASK_STATUS: "taskstatus" </code> */
  public static final String TASK_STATUS = "taskstatus";

  /** <code>TASK_DISCR: "taskdiscr" </code> */
  public static final String TASK_DISCR = "taskdiscr";


  /**
   * This method returns the string that makes an XML element
   *
   * @param aTag the tag of this XML element
   * @param aValue the value of this XML element
   * @return the string that makes an XML element
   */
  public static final String createElement(String aTag, String aValue) {
    // Only the value is escaped, not the tag, so aTag must already be a valid XML name. A null
    // value throws, because quoteCharacters reads its length.
    StringBuffer buff = new StringBuffer();
    buff.append ("<").append(aTag).append(">");
    // With tag "a" and value "x<y", this yields "<a>x&lt;y</a>".
    buff.append(quoteCharacters(aValue)).append("</").append(aTag).append(">");
    return buff.toString();
  }

  /**
   * This method returns the open tag of an XML element
   *
   * @param aTag the tag of this XML element
   * @return the open tag of an XML element
   */
  public static final String openElement (String aTag) {
    // The tag is written unescaped. It must be paired with closeElement for the same tag to give
    // well-formed output.
    StringBuffer buff = new StringBuffer();
    buff.append ("<").append(aTag).append(">");
    return buff.toString();
  }

  /**
   * This method returns the close tag of an XML element
   *
   * @param aTag the tag of this XML element
   * @return the closing tag of an XML element
   */
  public static final String closeElement (String aTag) {
    StringBuffer buff = new StringBuffer();
    buff.append ("</").append(aTag).append(">");
    return buff.toString();
  }

  /**
   * This method escapes XML special characters in a string
   *
   * @param s the string to be quoted
   * @return the quoted string
   */
  public static String quoteCharacters(String s) {
    // A null argument throws NullPointerException on the length call, and an empty string returns
    // an empty string.
    int i;

    StringBuffer result = new StringBuffer();

    for (i = 0; i < s.length(); i++) {
      char c = s.charAt(i);

      // The ampersand has to be replaced as well, or an existing "&lt;" in the input would read
      // back as "<" instead of the literal text.
      if (c == '&')
        result.append("&amp;");
      else if (c == '<')
        result.append("&lt;");
      else if (c == '>')
        result.append("&gt;");
      else if (c == '"')
        result.append("&quot;");
      else if (c == '\r')
        result.append("&#13;");
      else
        result.append(c);
    }
    return result.toString();
  }

}
