/*
 * Answers alarm-log queries. The client sends filter values in a binary request body, and the
 * servlet scans the alarm log files in the log directory, newest-order decided by CalendarUtil. It
 * parses each blank-line-separated record into an FSAlarmLogData and keeps the records that pass
 * the severity, description, device and time filters. The matches go back as a serialized Vector,
 * followed by a flag saying whether the record cap was reached and the cap itself. The filter
 * values, the result vector and the counters are instance fields shared by every method, so the
 * whole scan runs inside the synchronized doPost. ReadFile stops early once applyFilter has
 * collected maxAlarmLogRecords matches.
 */
package com.dorvovan.zms.ads.AdsAuditLog;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.utils.CalendarUtil;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmLogData;
import com.dorvovan.zms.properties.ZMSProperties;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AlarmLogServlet extends HttpServlet
{
   /**
    * Result list for the current request; doPost empties it before scanning and applyFilter
    * appends each matching record.
    */
   Vector alarmLogVec  = new Vector();
   //filter parameters read from the client request
   String  logName     = null;
   String  devices     = null;
   String  description = null;
   String  fromTime    = null;
   String  toTime      = null;
   boolean critical    = false;
   boolean major       = false;
   boolean minor       = false;
   boolean warning     = false;
   boolean info        = false;
   /**
    * Set by applyFilter when the match count reaches the cap; ReadFile checks it to stop reading,
    * and doPost reports it to the client and then resets it.
    */
   boolean retrieveFlag    = false;
   int     countRecords    = 0;
   /**
    * Reloaded from the FaultService resource bundle on every request, so a changed value takes
    * effect without a restart.
    */
   int     maxAlarmLogRecords;

   /** Handles the HTTP <code>GET</code> method.
    * @param req servlet request
    * @param res servlet response
    */
   public void doGet(HttpServletRequest req,
                     HttpServletResponse res)
                     throws ServletException, IOException
   {
      // GET is handled exactly like POST, so a GET must carry the same binary body.
      doPost(req,res);
   }

   /** Handles the HTTP <code>POST</code> method.
    * @param req servlet request
    * @param res servlet response
    */
   public synchronized void doPost(HttpServletRequest req,
                      HttpServletResponse res)
                      throws ServletException, IOException
   {
      // Requests run one at a time because all filter fields and results are servlet instance
      // fields shared across requests.
      try
      {
         // The read order must match the client's write order: five readUTF strings, then five
         // readBoolean flags. A short or mismatched body throws, the outer catch prints the trace,
         // and no response is written.
         DataInputStream dis = new DataInputStream(req.getInputStream());
         logName             = dis.readUTF();
         devices             = dis.readUTF();
         description         = dis.readUTF();
         fromTime            = dis.readUTF();
         toTime              = dis.readUTF();
         critical            = dis.readBoolean();
         major               = dis.readBoolean();
         minor               = dis.readBoolean();
         warning             = dis.readBoolean();
         info                = dis.readBoolean();

         ResourceBundle resBundle = ResourceBundle.getBundle("com.dorvovan.zms.properties.FaultService");
         // A missing or non-integer maxAlarmLogRecords throws here and ends the request in the
         // outer catch.
         maxAlarmLogRecords = Integer.parseInt(resBundle.getString("maxAlarmLogRecords"));

         // Needed because the vector outlives each request as an instance field.
         alarmLogVec.removeAllElements();

         // A logDir system property overrides the value from ZMSProperties.
         String logDir = System.getProperty("logDir");
         if (null == logDir)
         {
            logDir = ZMSProperties.getProperty("Debug", "logDir");
         }

         String[] list = getFileList(logDir);
         if ((list != null) && (list.length > 0))
         {
            if (null != logName)
            {
               logName = logName.trim();
            }

            for (int i = 0; i < list.length; i++)
            {
               String name = list[i];
               // A null, empty or "All" log name reads every listed file in sorted order; any
               // other name reads only the file with exactly that name and stops after it.
               if ((null == logName) || logName.equals("All") || logName.equals(""))
               {
                  StringBuffer buf = new StringBuffer();
                  buf.append(logDir).append("/").append(name);
                  ReadFile(buf.toString());
               }
               else if (logName.equals(name))
               {
                  StringBuffer buf = new StringBuffer();
                  buf.append(logDir).append("/").append(name);
                  ReadFile(buf.toString());
                  break;
               }
            }
         }
         // The client must read the vector, then the boolean, then the int, in this same order.
         ObjectOutputStream oos = new ObjectOutputStream(res.getOutputStream());
         oos.writeObject(alarmLogVec);
         oos.flush();
         oos.writeBoolean(retrieveFlag);
         oos.flush();
         oos.writeInt(maxAlarmLogRecords);
         dis.close();
         oos.close();
         // Reset only after the response is written, so the next request starts counting from
         // zero.
         retrieveFlag          = false;
         countRecords          = 0;
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   private String[] getFileList(String logDir)
   {
      File file      = new File(logDir);
      // File.list returns null when logDir is not a readable directory, which leaves the result
      // vector empty.
      String[] list  = file.list(new AlarmFilenameFilter());

      if ((list != null) && (list.length > 0))
      {
         list = CalendarUtil.sortFilenamesByDate(list);
      }

      return list;
   }

   private void ReadFile(String filename)
      throws Exception
   {
      StringBuffer alarmBuf = new StringBuffer();
      // Each record is a group of non-blank lines joined without separators and ended by a blank
      // line. A last record with no blank line after it is parsed when the file ends. An empty
      // file makes str null and throws before the loop starts.
      BufferedReader buf    = new BufferedReader(new FileReader(filename));

      String str = buf.readLine();
      try
      {
         do
         {
            // Checked on every line, so reading stops as soon as the cap is reached, even in the
            // middle of a file. Later files are still opened, but each one stops on its first
            // line.
            if (retrieveFlag)
            {
               break;
            }
            // A fresh object is created for each line, but it is only filled when a blank line
            // closes a buffered record.
            FSAlarmLogData alarmLogObj = new FSAlarmLogData();
            if (str.trim().length() != 0)
            {
               alarmBuf.append(str);
            }
            else if (alarmBuf.length() != 0)
            {
               // The buffered lines are joined without separators. A field label that starts a new
               // line therefore directly follows the previous value, and only the trims in
               // extraxtAlarmObjInfo remove the padding.
               extraxtAlarmObjInfo(alarmBuf.toString(), alarmLogObj);
               applyFilter(alarmLogObj);
               alarmBuf.setLength(0);
            }
            str = buf.readLine();
         }
         while (str != null);
         // Flushes a record left in the buffer when the file ends without a trailing blank line,
         // unless the cap has already been reached.
         if ((alarmBuf.length() != 0) && !retrieveFlag)
         {
            FSAlarmLogData alarmLogObj = new FSAlarmLogData();
            extraxtAlarmObjInfo(alarmBuf.toString(), alarmLogObj);
            applyFilter(alarmLogObj);
         }
      }
      catch (Exception ex)
      {
         // Any parse or filter exception abandons the rest of this file only. The reader is still
         // closed below, and doPost moves on to the next file.
         Debug.katch("AdminService", ex);
      }
      buf.close();
   }

   private void extraxtAlarmObjInfo(String objBuffer, FSAlarmLogData alarmLogObj)
   {
      // Everything before Severity: holds the date and the alarm name, split at the last colon.
      // For example, "Tue Mar 02 10:15:00 EST 2004:LinkDown" gives the date "Tue Mar 02 10:15:00
      // EST 2004" and the name "LinkDown".
      int severityIdx = objBuffer.indexOf("Severity:");
      String dateNameString = objBuffer.substring(0, severityIdx);
      int nameDelimiterIdx = dateNameString.lastIndexOf(':');
      alarmLogObj.setDate(dateNameString.substring(0, nameDelimiterIdx));
      alarmLogObj.setName(dateNameString.substring(nameDelimiterIdx + 1));

      int descrIdx = objBuffer.indexOf("Description:", severityIdx);
      alarmLogObj.setSeverity(objBuffer.substring(severityIdx + "Severity:".length(),descrIdx).trim());

      // Each optional field is searched only after Description:. A field's value runs up to the
      // next field that is present, falling back to State:. State: therefore acts as the closing
      // marker, and if it is absent, stateIdx is -1 and substring throws.
      int deviceIdx      = objBuffer.indexOf("Device:",descrIdx);
      int shelfIdx       = objBuffer.indexOf("Shelf:",descrIdx);
      int slotIdx        = objBuffer.indexOf("Slot:",descrIdx);
      int portIdx        = objBuffer.indexOf("Port:",descrIdx);
      int subPortIdx     = objBuffer.indexOf("SubPort:",descrIdx);
      int cpeIdIdx       = objBuffer.indexOf("CPE Id:",descrIdx);
      int cpePortTypeIdx = objBuffer.indexOf("CPE Port Type:",descrIdx);
      int cpePortIdIdx   = objBuffer.indexOf("CPE Port Id:",descrIdx);
      int stateIdx       = objBuffer.indexOf("State:",descrIdx);
      int operatorIdx    = objBuffer.indexOf("Operator:",descrIdx);
      int notesIdx       = objBuffer.indexOf("Notes:",descrIdx);

      // The description ends at Device: when a device section exists, otherwise at State:.
      if (deviceIdx >= 0)
      {
         alarmLogObj.setDescription(objBuffer.substring(descrIdx + "Description:".length(),deviceIdx).trim());
      }
      else
      {
         alarmLogObj.setDescription(objBuffer.substring(descrIdx + "Description:".length(),stateIdx).trim());
      }

      if (deviceIdx >= 0)
      {
         if (shelfIdx >= 0)
         {
            alarmLogObj.setDevice(objBuffer.substring(deviceIdx + "Device:".length(),shelfIdx).trim());
         }
         else
         {
            alarmLogObj.setDevice(objBuffer.substring(deviceIdx + "Device:".length(),stateIdx).trim());
         }
      }

      if (shelfIdx >= 0)
      {
         if (slotIdx >= 0)
         {
            alarmLogObj.setShelf(objBuffer.substring(shelfIdx + "Shelf:".length(),slotIdx).trim());
         }
         else
         {
            alarmLogObj.setShelf(objBuffer.substring(shelfIdx + "Shelf:".length(),stateIdx).trim());
         }
      }

      if (slotIdx >= 0)
      {
         String slotString = "";
         if (portIdx >= 0)
         {
            slotString = objBuffer.substring(slotIdx + "Slot:".length(),portIdx).trim();
         }
         else
         {
            slotString = objBuffer.substring(slotIdx + "Slot:".length(),stateIdx).trim();
         }
         try
         {
            int slot = Integer.parseInt(slotString);
            // Slot numbers 30 and 31 are shown as "a" and "b". For example, "Slot: 31" becomes "b"
            // and "Slot: 7" stays "7". Text that is not a number is kept unchanged by the catch.
            if (slot == 30)
            {
               alarmLogObj.setSlot("a");
            }
            else if (slot == 31)
            {
               alarmLogObj.setSlot("b");
            }
            else
            {
               alarmLogObj.setSlot(slotString);
            }
         }
         catch(Exception e)
         {
            alarmLogObj.setSlot(slotString);
         }
      }

      if (portIdx >= 0)
      {
         if (subPortIdx >= 0)
         {
            alarmLogObj.setPort(objBuffer.substring(portIdx + "Port:".length(),subPortIdx).trim());
         }
         else
         {
            alarmLogObj.setPort(objBuffer.substring(portIdx + "Port:".length(),stateIdx).trim());
         }
      }

      if (subPortIdx >= 0)
      {
         if (cpeIdIdx >= 0)
         {
            alarmLogObj.setSubPort(objBuffer.substring(subPortIdx + "SubPort:".length(),cpeIdIdx).trim());
         }
         else
         {
            alarmLogObj.setSubPort(objBuffer.substring(subPortIdx + "SubPort:".length(),stateIdx).trim());
         }
      }

      if (cpeIdIdx >= 0)
      {
         if (cpePortTypeIdx >= 0)
         {
            alarmLogObj.setCpeId(objBuffer.substring(cpeIdIdx + "CPE Id:".length(),cpePortTypeIdx).trim());
         }
         else
         {
            alarmLogObj.setCpeId(objBuffer.substring(cpeIdIdx + "CPE Id:".length(),stateIdx).trim());
         }
      }

      if (cpePortTypeIdx >= 0)
      {
         if (cpePortIdIdx >= 0)
         {
            alarmLogObj.setCpePortType(objBuffer.substring(cpePortTypeIdx + "CPE Port Type:".length(),cpePortIdIdx).trim());
         }
         else
         {
            alarmLogObj.setCpePortType(objBuffer.substring(cpePortTypeIdx + "CPE Port Type:".length(),stateIdx).trim());
         }
      }

      if (cpePortIdIdx >= 0)
      {
         alarmLogObj.setCpePortId(objBuffer.substring(cpePortIdIdx + "CPE Port Id:".length(),stateIdx).trim());
      }

      // The state ends at Operator:, else at Notes:, else at the end of the record.
      if (operatorIdx >= 0)
      {
         alarmLogObj.setState(objBuffer.substring(stateIdx + "State:".length(),operatorIdx).trim());
      }
      else
      {
         if (notesIdx >= 0)
         {
            alarmLogObj.setState(objBuffer.substring(stateIdx + "State:".length(),notesIdx).trim());
         }
         else
         {
            alarmLogObj.setState(objBuffer.substring(stateIdx + "State:".length()).trim());
         }
      }

      if (operatorIdx >= 0)
      {
         if (notesIdx >= 0)
         {
            alarmLogObj.setOperator(objBuffer.substring(operatorIdx + "Operator:".length(),notesIdx).trim());
         }
         else
         {
            alarmLogObj.setOperator(objBuffer.substring(operatorIdx + "Operator:".length()).trim());
         }
      }

      // Notes is always the last field, so it runs to the end of the record.
      if (notesIdx >= 0)
      {
         alarmLogObj.setNotes(objBuffer.substring(notesIdx + "Notes:".length()).trim());
      }
   }

   private void applyFilter(FSAlarmLogData alarmLogObj) throws ParseException
   {
      // All five filters must pass; the && short-circuits, so the later checks are skipped once
      // one fails.
      if (matchSeverity(alarmLogObj.getSeverity()) &&
          matchDescription(alarmLogObj.getDescription()) &&
          matchDevice(alarmLogObj.getDevice()) &&
          matchFromTime(alarmLogObj.getDate()) &&
          matchToTime(alarmLogObj.getDate()))
      {
         alarmLogVec.addElement(alarmLogObj);
         countRecords++;
         // With a cap of 500, the 500th match is still added and then sets the flag, so the vector
         // never holds more than the cap.
         if (countRecords >= maxAlarmLogRecords)
         {
            retrieveFlag = true;
         }
      }
   }

   private boolean matchSeverity(String severity)
   {
      // The comparison ignores case. A severity other than these five names matches no flag, so
      // that record is always dropped.
      if (severity.equalsIgnoreCase("Critical") && critical)
      {
         return true;
      }
      if (severity.equalsIgnoreCase("Warning") && warning)
      {
         return true;
      }
      if (severity.equalsIgnoreCase("Major") && major)
      {
         return true;
      }
      if (severity.equalsIgnoreCase("Minor") && minor)
      {
         return true;
      }
      if (severity.equalsIgnoreCase("Informational") && info)
      {
         return true;
      }
      return false;
   }

   private boolean matchDescription(String desc)
   {
      // A null or blank filter accepts every record; otherwise the filter must appear anywhere in
      // the description, ignoring case.
      if (description != null && description.trim().length() != 0)
      {
         if (desc.toUpperCase().indexOf(description.toUpperCase()) >= 0)
            return true;
         else
            return false;
      }
      return true;
   }

   public boolean matchDevice(String device)
   {
      String deviceName = getDeviceName(device);

      String inputDevicename = getDeviceName(devices);
      if ((inputDevicename == null)
            || (inputDevicename.trim().length() == 0)
            || (inputDevicename.equalsIgnoreCase("???")))
      {
         return true;
      }
      StringTokenizer st = new StringTokenizer(devices, ",");
      while (st.hasMoreTokens())
      {
         String dev = st.nextToken();
         String inputDevicename2 = getDeviceName(dev);
         if (deviceName.equals(inputDevicename2.trim()))
         {
            return true;
         }
      }
      return false;
   }
   public String getDeviceName(String nameAndIP)
   {
      int paramIndex = nameAndIP.indexOf("(");
      if (paramIndex > 0)
         return nameAndIP.substring(0,paramIndex);
      else
         return nameAndIP;
   }

   public boolean matchFromTime(String time)
   throws ParseException
   {
      // Both times are normalized to yyyy-MM-dd HH:mm:ss, so string compareTo orders them
      // chronologically. The bound is inclusive. A value that fails to parse stays raw text and is
      // compared lexically.
      String alarmTime = parseDate( time );
      String userTime = parseDate( fromTime );
      if (userTime != null && userTime.trim().length() != 0)
      {
         if (alarmTime.trim().compareTo(userTime.trim()) >= 0)
            return true;
         else
            return false;
      }
      return true;
   }

   public boolean matchToTime(String time)
   throws ParseException
   {
      // Same normalization as matchFromTime, with an inclusive upper bound.
      String alarmTime = parseDate( time );
      String userTime = parseDate( toTime );
      if (userTime != null && userTime.trim().length() != 0)
      {
         if (alarmTime.trim().compareTo(userTime.trim()) <= 0)
            return true;
         else
            return false;
      }
      return true;
   }

   public String parseDate(String text)
   {
      String result = null;
      // The formatters are built per call. They parse with the default locale for the day and
      // month names and format in the JVM's default time zone. "Tue Mar 02 10:15:00 EST 2004"
      // becomes "2004-03-02 10:15:00" only when that zone is EST.
      SimpleDateFormat currFormatter       = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy");
      SimpleDateFormat expectedFormatter   = new SimpleDateFormat ("yyyy'-'MM'-'dd HH:mm:ss");
      try
      {
         Date curTime = currFormatter.parse(text);
         result = expectedFormatter.format(curTime);
      }
      catch (ParseException ex)
      {
         //not in the expected date format, keep the text as it is
         result = text;
      }
      return result;
   }

   public String getEncapsulatedText(String startString, String endString,String buffer)
   {
      // Copies the text between the end of startString and the first endString into a char array
      // as long as the whole buffer. The unused slots stay '\0', and trim removes them. For
      // example, ("Shelf:", "Slot:", "Shelf: 2 Slot: 5") copies indexes 6 to 9, " 2 ", and returns
      // "2".
      int first = buffer.indexOf(startString);
      int last = buffer.indexOf(endString);
      buffer.toCharArray();
      char[] finalValue = new char[buffer.length()];

      buffer.getChars(first + startString.length(), last, finalValue, 0);
      String finalString = String.copyValueOf(finalValue);
      return finalString.trim();
   }

   public String getEncapsulatedText(String startString,int endIndex,String buffer)
   {
      // Works like the other overload, but the caller supplies the end index instead of an end
      // marker.
      int first = buffer.indexOf(startString);
      buffer.toCharArray();
      char[] finalValue = new char[buffer.length()];

      buffer.getChars(first + startString.length(), endIndex, finalValue, 0);
      String finalString = String.copyValueOf(finalValue);
      return finalString.trim();
   }
}
