/*
 * Modifies gateway objects in bulk from a semicolon-separated data file and writes its progress to
 * a shared log stream. main checks for exactly seven arguments and has OSSClientInit build the
 * gateway from them. modifyObjectAttributes then reads the file named by the seventh argument line
 * by line. Each usable line is split into mode, object name, handle id and attributes and passed
 * to performModify. performModify logs in again with the fourth and sixth arguments and sends a
 * synchronous modify request. Failed logins, failed requests and malformed lines are logged, and
 * the loop moves on to the next line.
 */
package com.dorvovan.zms.oss.OssClient;

import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSGateway;
import com.dorvovan.zms.oss.OssIDL.OSSGatewayOperations;
import com.dorvovan.zms.oss.OssIDL.OSSRequest;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;
import com.dorvovan.zms.oss.OssIDL.ServiceException;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

public class OSSGenericModify

{

  private OSSGateway gwRef;
  /**
   * Kept whole because performModify reads the login name and password from positions 3 and 5 for
   * every line.
   */
  private String[] args;
  private String sessionID;
  private String operName;
  /**
   * Shared by all instances; the static block below redirects it to an appended log file when that
   * file opens.
   */
  private static PrintStream modifyAttributesLog = System.out;

  /**
   * If the log cannot be opened, modifyAttributesLog stays the console.
   */
  static
  {
    FileOutputStream out = null;
    try
    {
      // Opens in append mode so each run adds to the log instead of replacing it.
      out = new FileOutputStream ("/oss/log/modify_object_attributes.log", true);
      // This PrintStream does not autoflush; main flushes it on both the normal and the error
      // path.
      modifyAttributesLog = new PrintStream (out);
    }
    catch (Exception ex) {
    }

  }

  public OSSGenericModify (OSSGateway gwRef, String[] args)
  {
    this.gwRef = gwRef;
    this.args  = args;
  }

  /**
   * Builds an authenticate request: RequestType in the header and a single element with loginName
   * and password.
   */
  protected OSSRequest createADSLoginRequest (String loginName, String password)
  {
    final NameValue[] data = new NameValue[1];
    data[0] = new NameValue("RequestType", "authenticate");

    final NameValue[] reqAttrs = new NameValue[2];
    reqAttrs[0] = new NameValue("loginName", loginName);
    reqAttrs[1] = new NameValue("password", password);

    final OSSRequestElement elements[] = new OSSRequestElement[1];
    elements[0] = new OSSRequestElement(reqAttrs);

    OSSRequest request = new OSSRequest(data, elements);
    return (request);

  }

  /**
   * Copies each name/value of the login response element into a map; a repeated name keeps its
   * last value.
   */
  public HashMap getAuthenticateData (OSSResponseElement respElement) {

    HashMap authData = new HashMap(respElement.data.length, 0.75f);
    for (int i = 0; i < respElement.data.length; i++)
      {
        authData.put(respElement.data[i].name, respElement.data[i].value);
      }

    return (authData);

  }

  /**
   * Logs the call and its arguments, then sends the request. Any exception is logged and gives
   * null, which performLogin and performModify treat as failure.
   */
  public OSSResponse performSyncOper (OSSGateway gwRef, OSSRequest request)
  {
    OSSResponse response = null;
    try
    {
      if (gwRef == null)
      {
        modifyAttributesLog.println("OSSGateway is null...");
      }
      if (request == null)
      {
        modifyAttributesLog.println("request is null");
      }
      modifyAttributesLog.println("\n\n Args length :" + args.length);
      modifyAttributesLog.println("\n\n Args are :"+args);
      modifyAttributesLog.println ("OSSGateway gwRef = "+gwRef);
      modifyAttributesLog.println ("OSSGateway request"+request);
      response = ( (OSSGatewayOperations) (gwRef)).execute(request);
    }
    catch (ServiceException e)
    {
      e.printStackTrace();
      modifyAttributesLog.println ("OSS Request Setup Failed..."
                                   + e.description);
    } catch (Exception e) {
      e.printStackTrace ();
      modifyAttributesLog.println ("OSS Request Setup Failed..." + e);
    }
    return response;
  }

  /**
   * Expects exactly seven positional arguments, as in the usage text: index 3 is the login name,
   * index 5 the password and index 6 the data file. The same array goes to initClientPOA. Exits
   * with 1 on a wrong count, 2 when an exception reaches this method, and 0 otherwise.
   */
  public static void main (String [] args) {

    try {

      if(args.length != 7) {
        System.out.println("Improper number of command line args passed for OSSGenericModify");
        System.out.println("USAGE: OSSGenericModify -IORFile <iorfile_absolute_path> -LoginName <zmsusername> -Password <zmsuserpassword> <absoluteDataFileName>");
        System.out.println("Example 1: OSSGenericModify -IORFile /oss/bin/zms_oss_iiop.dat"+
                           "-LoginName zmsuser -Password password "+
                           "/oss/test_cases/OssCsTest/GenericModify/genericObjectModifyData.txt");

        System.exit(1);
      }

      modifyAttributesLog.println ("################################################");
      modifyAttributesLog.println ("Script Running Begin time :" + (new Date()));
      modifyAttributesLog.println ("################################################");

      OSSClientInit clientInit = new OSSClientInit();
      OSSGateway gwRef = clientInit.initClientPOA(args);
      OSSGenericModify modifyObjectAttrs = new OSSGenericModify (gwRef, args);
      modifyObjectAttrs.modifyObjectAttributes();
      modifyAttributesLog.println ("################################################");
      modifyAttributesLog.println ("Script Running End time :" + (new Date()));
      modifyAttributesLog.println ("################################################");
      modifyAttributesLog.flush();
      System.exit(0);
    } catch(Exception e) {
      modifyAttributesLog.println("ERROR : Failed to run OSSGenericModify");
      modifyAttributesLog.println ("################################################");

      modifyAttributesLog.println ("Script Running End time :" + (new Date()));
      modifyAttributesLog.println ("################################################");

      modifyAttributesLog.flush();
      e.printStackTrace();
      System.exit(2);
    }
  }
  /**
   * This modifies object attributes based on
   * the data in the file <absoluteDataFileName >.
   * Each line of this file has the following format.
   *
   * RequestMode;ObjectName;ObjectHandleId;<AttributeName1>=<AttributeValue1>;
   * <AttributeName2>=<AttributeValue2>
   */

  void modifyObjectAttributes () {

    // An IOException, including a missing data file, is logged and ends the run; lines already
    // processed keep their effect.
    try {

      // Open a handle, which is in absoluteDataFileName on a command line

      BufferedReader buf = new BufferedReader (new FileReader (args[6]));

      //Read the first line from the above opened file.

      boolean hasData = true;
      String currentLine = buf.readLine ();
      String objectName = null;
      String handleId = null;
      String operationMode = null;

      Vector attrsVector = new Vector();;

      // Keep reading until No more data in file
      while(null != currentLine) {

        //Trim the current line
        currentLine = currentLine.trim();

        //if current line length is zero then continue
        if(currentLine.length() == 0) {
          // The next line must be read before continue, because the loop only advances through
          // these explicit reads.
          currentLine = buf.readLine ();
          continue;
        }

        char firstChar = currentLine.charAt(0);
        //if currentline starts with # then continue
        if(firstChar == '#') {
          currentLine = buf.readLine ();
          continue;
        }


        modifyAttributesLog.println ("Current Line is : " +currentLine);

        // Cleared once any non-blank, non-comment line is seen, so the closing message below is
        // written only when the file had such a line.
        hasData = false;
        // The vector is reused for every line, so it is emptied before the new line's attributes
        // are added.
        attrsVector.clear();

        // Split the line on ';'
        StringTokenizer tokens =  new StringTokenizer(currentLine,";");

        // i counts tokens from 1: tokens one to three fill mode, object name and handle id, and
        // later tokens are attributes. StringTokenizer drops empty fields between consecutive ';',
        // which shifts the following fields into earlier positions. After the loop, i is one more
        // than the token count. So "modify;Card;17;Name=x" gives i = 5 and is sent, while
        // "modify;Card;17" gives i = 4 and is skipped.
        int i=1;
        while(tokens.hasMoreTokens())
        {
          String token = tokens.nextToken();
          if(i==1)
          {
            if(token == null)
              continue;

            operationMode = token;
          }
          else if(i==2)
          {
            if(token == null)
              continue;

            objectName = token;
          }
          else if(i==3)
          {
            if(token == null)
              continue;

            handleId = token;
          }
          else
          {
            attrsVector.add(token);

          }
          i++;
        }

        //check whether current line has valid syntax or not
        if(i <5 )
        {
          modifyAttributesLog.println ("=======================================");
          modifyAttributesLog.println ("Following line has invalid syntax...");
          modifyAttributesLog.println ("Skipped line : "+currentLine);
          modifyAttributesLog.println ("=======================================");
          currentLine = buf.readLine ();
        }
        else {

          //if valid syntax call peformModify() and read next line
          performModify(operationMode,objectName,handleId,attrsVector);
          currentLine = buf.readLine ();
        }

      } // end of while

      if(!hasData)
        modifyAttributesLog.println("Reached end of data file");

      buf.close ();

    } // end of try
    catch(IOException ex) {
      modifyAttributesLog.println ("Exception occurred in modifyObjectAttributes");
      return;
    }
  }

  /**
   * Returns false instead of throwing when the login fails, including a null response from
   * performSyncOper or a response with no elements.
   */
  protected boolean performLogin (String loginName, String password)
  {
    try {

      OSSRequest request = createADSLoginRequest(loginName,password);
      OSSResponse response = performSyncOper(gwRef, request);
      HashMap authData = getAuthenticateData(response.responseElements[0]);


      sessionID = (String) authData.get("SessionID");
      operName = (String) authData.get("operName");

      return true;

    } catch (Exception e) {
      modifyAttributesLog.println("performLogin() failed.");
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Builds one request element whose data starts with Handle_Type and Handle_Id, followed by the
   * attributes in line order. It then logs in and sends a modify request with the new session
   * values, so each data line gets its own login.
   */
  void performModify (String operationMode, String objectName, String handleId,
                      Vector attrsVector) {

    modifyAttributesLog.println ("\n\n operationMode :" + operationMode);
    modifyAttributesLog.println ("\n\n ObjectName :" + objectName);
    modifyAttributesLog.println ("\n\n HandleId :" + handleId);
    modifyAttributesLog.println ("\n\n Attributes are "+attrsVector);

    int attrsLen = 0;
    if(attrsVector != null)
      attrsLen = attrsVector.size();

    OSSRequestElement reqElems[]= new OSSRequestElement[1];
    // Two leading slots hold the handle; for example, three attributes give five entries.
    NameValue nvPair[] = new NameValue[attrsLen+2];
    nvPair[0] = new NameValue("Handle_Type",objectName);
    nvPair[1] = new NameValue("Handle_Id",handleId);
    if(attrsVector != null) {
      for(int i=0; i<attrsLen; i++) {
        String attribute = (String)attrsVector.get(i);
        // An attribute token without '=' makes the line invalid, so the line is skipped.
        if (attribute.indexOf("=") < 0) {
          modifyAttributesLog.println ("Skipped line, attribute without '=' : "+attribute);
          return;
        }
        // Splits at the first '=', so "Desc=a=b" gives name Desc and value a=b; neither part is
        // trimmed.
        String attrName = attribute.substring(0,attribute.indexOf("="));
        String attrValue = attribute.substring(attribute.indexOf("=")+1);
        nvPair[i+2] = new  NameValue(attrName,attrValue);
      }
    }
    reqElems[0] = new OSSRequestElement(nvPair);

    // The login comes after the element is built, so a line rejected for a missing '=' makes no
    // gateway call.
    if (!performLogin(args[3], args[5])) {
      modifyAttributesLog.println ("\n\n Could not login into the OSS GW.");
      modifyAttributesLog.println ("\n\n Exiting the script...");
      return;
    }

    // The header carries the modify type, the line's mode, the session values and a fixed Version
    // value.
    final NameValue[] data = new NameValue[5];
    data[0] = new NameValue("RequestType","modify");
    data[1] = new NameValue("RequestMode",operationMode);
    data[2] = new NameValue("SessionID",sessionID);
    data[3] = new NameValue("operName",operName);
    data[4] = new NameValue("Version","1.14");

    final OSSRequest ossRequest = new OSSRequest(data, reqElems);
    modifyAttributesLog.println ("\n\n Going to perform actual modify operation");
    final OSSResponse response = performSyncOper(gwRef, ossRequest);
    // A null response means execute failed; the line is reported and skipped.
    if(response == null)
    {
      modifyAttributesLog.println ("\n\n Could not modify the "+objectName+" that has the Handle_Id:"+handleId);
      return;
    }
    // Any status other than "Success" is logged together with the returned status, and no retry
    // follows.
    if(!response.overallStatus.equals("Success"))
    {
      modifyAttributesLog.println ("\n\n Could not modify the "+objectName+"that has the Handle_Id:"+handleId);
      modifyAttributesLog.println ("\n\n OSS Response Status : "+response.overallStatus);
    }
    else
    {
      modifyAttributesLog.println ("\n\n Successfully modified "+objectName+" that has the Handle_Id:"+handleId);
    }

  }
}
