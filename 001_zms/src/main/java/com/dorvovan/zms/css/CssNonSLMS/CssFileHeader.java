/*
 * Holds the header fields of an update file: name, creation time, type code, device version and
 * address, MIB file and version, and system OID. Each field has a plain getter and setter; the
 * creation time can also be built from separate date and time strings.
 */
package com.dorvovan.zms.css.CssNonSLMS;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class CssFileHeader
{

  private int csType;
  private String deviceIpAddress;
  private String deviceVersion;
  private Date fileCreationTime;
  private String fileName;
  private String mibFileName;
  private String mibVersion;
  private String systemOid;

  public int getCsType()
  {
    return csType;
  }

  public void setCsType(int csType)
  {
    this.csType = csType;
  }

  public String getDeviceIpAddress()
  {
    return deviceIpAddress;
  }

  public void setDeviceIpAddress(String deviceIpAddress)
  {
    this.deviceIpAddress = deviceIpAddress;
  }

  public String getDeviceVersion()
  {
    return deviceVersion;
  }

  public void setDeviceVersion(String deviceVersion)
  {
    this.deviceVersion = deviceVersion;
  }

  public java.util.Date getFileCreationTime()
  {
    return fileCreationTime;
  }

  public void setFileCreationTime(java.util.Date fileCreationTime)
  {
    this.fileCreationTime = fileCreationTime;
  }

  /**
   * Sets the fileCreationTime from the given date and time.
   * 
   * @param date
   *          must be of the form mm/dd/yyyy
   * @param time
   *          must be of the form hh:mm:ss
   */
  public void setFileCreationTime(String date, String time)
  {
    // HH reads the hour on a 24-hour clock, and default lenient parsing rolls out-of-range fields
    // over instead of rejecting them; the default time zone applies.
    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    // With a ParsePosition, parse returns null rather than throwing on mismatched text, so the
    // creation time becomes null; text after the seconds is ignored.
    ParsePosition pos = new ParsePosition(0);

    this.fileCreationTime = formatter.parse(new StringBuffer().append(date).append(" ").append(time).toString(), pos);
  }

  public String getFileName()
  {
    return fileName;
  }

  public void setFileName(String fileName)
  {
    this.fileName = fileName;
  }

  public String getMibFileName()
  {
    return mibFileName;
  }

  public void setMibFileName(String mibFileName)
  {
    this.mibFileName = mibFileName;
  }

  public String getMibVersion()
  {
    return mibVersion;
  }

  public void setMibVersion(String mibVersion)
  {
    this.mibVersion = mibVersion;
  }

  public String getSystemOid()
  {
    return systemOid;
  }

  public void setSystemOid(String systemOid)
  {
    this.systemOid = systemOid;
  }

}
