package com.dorvovan.zms.cz.service.fault.model;

/**
 * <p><table cellpadding="3" cellspacing="0" border="0" width="100%">
  <tr><td colspan="3" bgcolor="#eeeeff" height="22">&nbsp;<font size="+1"><b>CZFSEvent</b></font></td></tr>
  <tr valign="top"><td width="15%" nowrap>Purpose:</td>
      <td width="2%">&nbsp;</td><td>Contains data related to an Event object.</td>
  </tr>
 </table></p>
 */

public class CZFSEvent extends CZFSFault
{
  /**
   * This counter is shared by all events, so keys made in the same millisecond still differ.
   */
  private static int key = 0;

  private String errorString;

  private String operString;

  private String dataObject;

  private String shelf;

  private String slot;

  private String port;

  private String instance;

  public CZFSEvent (String device, String timeStamp, String errorString, String oper,
                    String dataObject)
  {
    // Events always carry the normal severity, so they map to no alarm icon or alarm level.
    super(SEVERITY_NORMAL, device, timeStamp);

    this.errorString = errorString;
    this.operString = oper;
    this.dataObject = dataObject;
  }

  public Object[] getRow ()
  {
    // The column order here differs from CZFSFault's status/IP/time columns: object, operation,
    // time, error.
    Object[] retVal = { dataObject, operString, timeStamp, errorString };

    return (retVal);
  }

  /**
   * Return the type of Fault this is (Alarm or Event).
   */
  public String getType ()
  {
    return ("event");
  }

  public boolean isCleared ()
  {
    return (false);
  }

  public boolean isAcknowledged ()
  {
    return (false);
  }

  public String getOperationString ()
  {
    return (operString);
  }

  public String getInstanceKey ()
  {
    // The key has the form "<millis> <counter>", for example "1700000000000 0" followed by
    // "1700000000000 1". Each call yields a new key, so it does not identify the event.
    return ((new StringBuffer()).append(System.currentTimeMillis()).append(" ").append(key++)
        .toString());
  }
}
