/*
 * Drives an OSS gateway from plain-text request files. It logs in with a synchronous authenticate
 * request and keeps the returned SessionID and operName. It then parses a test file into an
 * OSSRequest and sends it with asyncExecute, so results arrive at a callback. parseFile reads the
 * file line by line and hands each <Request> block to parseRequest and each <RequestElement> block
 * to parseRequestElement; both turn name=value lines into pairs through getNameValuePair. The
 * stored session values are placed first in every request header, so a login has to come before
 * parseFile for the header to carry them.
 */
package com.dorvovan.zms.oss.OssClient;

import com.dorvovan.zms.oss.OssCommon.OSSCommData;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSCallbackInterface;
import com.dorvovan.zms.oss.OssIDL.OSSGateway;
import com.dorvovan.zms.oss.OssIDL.OSSGatewayOperations;
import com.dorvovan.zms.oss.OssIDL.OSSRequest;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;
import com.dorvovan.zms.oss.OssIDL.ServiceException;
import com.dorvovan.zms.oss.OssUtils.OSSTrace;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

public class OSSGenericAsyncTestClient
{
	public static final String BEGIN_REQUEST_TAG = "<Request>";
	public static final String END_REQUEST_TAG = "</Request>";
	public static final String BEGIN_REQUEST_ELEMENT_TAG = "<RequestElement>";
	public static final String END_REQUEST_ELEMENT_TAG = "</RequestElement>";
	/**
	 * Splits a line into name and value; getNameValuePair keeps everything after the first '=' as
	 * the value when more than one '=' appears.
	 */
	public static final String TOKEN_SEPARATOR = "=";
	/**
	 * Gateway used for both the login and the test requests; it is cast to OSSGatewayOperations at
	 * each call.
	 */
	private OSSGateway gwRef;
	private OSSClientInit clientInit;
	private String[] args;
	private String testFileName;
	/**
	 * Filled by performLogin from the authenticate response and copied into the header of every
	 * request parseFile builds; null until a login runs.
	 */
	private String sessionID;
	private String operName;
	/**
	 * Callback handed to asyncExecute; set only by the four-argument constructor or by runTest, so
	 * the credentials constructor leaves it null until runTest supplies one.
	 */
	private OSSCallbackInterface cbi;
	private String username;
	private String passwd;

	/**
	 * Holds one parsed pair; both fields stay null when the line does not split on '=' into at
	 * least two tokens.
	 */
	private class OSSNameValuePair
	{
		public String name;
		public String value;
	}

	/**
	 * Does not log in; the session values are only set once startTests or a performLogin call
	 * runs.
	 */
	public OSSGenericAsyncTestClient(OSSGateway gwRef, OSSClientInit clientInit, String[] args, OSSCallbackInterface cbi)
	{
		this.gwRef = gwRef;
		this.clientInit = clientInit;
		this.args = args;
		this.cbi = cbi;
	}

	/**
	 * Logs in at once with the given credentials, so the session values are ready before runTest
	 * builds a request.
	 */
	public OSSGenericAsyncTestClient(OSSGateway gwRef, OSSClientInit clientInit, String[] args, String username, String passwd)
	{
		this.gwRef = gwRef;
		this.clientInit = clientInit;
		this.args = args;
		this.username = username;
		this.passwd = passwd;
		performLogin(this.username,this.passwd);
	}

	/**
	 * Logs in from the -Login_Name and -Password arguments, then runs the file named by -test_file
	 * or, when that option is absent, prompts for file names on standard input.
	 */
	public void startTests()
	{

		String requestFile = null;

		for (int i = 0; i < args.length;i++)
		{
			System.out.println("ARGS ...."+ args[i]);
		}

		try
		{
			// This login uses the command-line credentials and replaces any session values set by
			// the constructor.
			performLogin();
			try
			{
    	  requestFile = getRequestFile(args);
      }
      catch (Exception e) {}
			if (requestFile == null)
			{
    		BufferedReader bufRead = new BufferedReader(new InputStreamReader(System.in));
        // Each entered name is parsed and sent before the next prompt; a file that cannot be
        // opened makes parseFile return null and is skipped.
        while (true)
        {
          System.out.println("Please specify a test file... (Ex: OSSNsTest/Region.txt):");
          requestFile = bufRead.readLine();
          System.out.println("Test file..."+ requestFile);
          OSSRequest ossRequest = parseFile(requestFile);
          if (ossRequest != null)
    			{
    				OSSTrace.printOSSRequest(ossRequest);
    				OSSResponse response = performAsyncOper(gwRef, ossRequest, cbi);
    				OSSTrace.printOSSResponse(response);
    			}
        }
      }

      // Reached only when -test_file supplied a name.
      System.out.println("Test file..."+ requestFile);
			OSSRequest ossRequest = parseFile(requestFile);
			if (ossRequest != null)
			{
				OSSTrace.printOSSRequest(ossRequest);
				OSSResponse response = performAsyncOper(gwRef, ossRequest, cbi);
				OSSTrace.printOSSResponse(response);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.out.println("Failed to Execute OSS Request..."+ e.getMessage());
		}

	}


  /**
   * Runs one file asynchronously with the given callback and returns its request and response
   * together; it relies on an earlier login for the session values. On a null file name, a parse
   * failure or an exception, the returned OSSCommData gets nothing set by this method.
   */
  public OSSCommData runTest(String requestFile, OSSCallbackInterface cbi)
  {
    OSSCommData commData = new OSSCommData();

    try {
      this.cbi = cbi;

      if (requestFile != null) {
			System.out.println("Async Test file..."+ requestFile);
			OSSRequest ossRequest = parseFile(requestFile);
			if (ossRequest != null)
			{
				OSSResponse response = performAsyncOper(gwRef, ossRequest, cbi);
        commData.setRequest(ossRequest);
        commData.setResponse(response);
			}
      }
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.out.println("Failed to Execute OSS Request..."+ e.getMessage());
		}

    return commData;
	}

	/**
	 * Sends the request and waits for the reply; a ServiceException is printed and the method
	 * returns null.
	 */
	public OSSResponse performSyncOper(OSSGateway gwRef, OSSRequest request)
	{
		OSSResponse response = null;
		try
		{
			// Null arguments are only reported; execution still goes on to the gateway call.
			if (gwRef == null)
				System.out.println("OSSGateway is null...");
			if (request == null)
				System.out.println("request is null");

			response = ((OSSGatewayOperations) (gwRef)).execute(request);
		}
		catch(ServiceException e)
		{
			e.printStackTrace();
			System.out.println("OSS Request Setup Failed..."+ e.description);
		}

		return response;
	}
	/**
	 * Sends the request with asyncExecute so results reach the callback, and returns the gateway's
	 * immediate reply. A reply whose overallStatus is "Failure" ends the JVM with status 0.
	 * Otherwise the first name/value of the first response element is printed as the topic.
	 */
	public OSSResponse performAsyncOper(OSSGateway gwRef, OSSRequest request, OSSCallbackInterface cbi)
	{
		OSSResponse response = null;
		try
		{
			System.out.println("Calling async request...");
			if (gwRef == null)
				System.out.println("OSSGateway is null...");
			if (request == null)
				System.out.println("request is null");

			response = ((OSSGatewayOperations) (gwRef)).asyncExecute(cbi,request);
			OSSTrace.printOSSResponse(response);
			if (response.overallStatus.equals("Failure"))
			{
				System.exit(0);
			}
			else
			{
				System.out.println("Async request success...");
				System.out.println("Topic..."+response.responseElements[0].data[0].name + "..." +response.responseElements[0].data[0].value);
			}
		}
		catch(ServiceException e)
		{
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Sends an authenticate request and keeps SessionID and operName from the first response
	 * element; a key missing from that element leaves its field null.
	 */
	protected void performLogin(String loginName, String password)
	{
    OSSRequest request = createADSLoginRequest(loginName,password);
		OSSTrace.printOSSRequest(request);
    OSSResponse response = performSyncOper(gwRef, request);
		OSSTrace.printOSSResponse(response);
    HashMap authData = getAuthenticateData(response.responseElements[0]);
    sessionID = (String)authData.get("SessionID");
    operName =  (String)authData.get("operName");

	}

	protected void performLogin()
	{
    OSSRequest request = createADSLoginRequest();
    OSSResponse response = performSyncOper(gwRef, request);
    HashMap authData = getAuthenticateData(response.responseElements[0]);
    sessionID = (String)authData.get("SessionID");
    operName =  (String)authData.get("operName");
	}

	/**
	 * Builds an OSSRequest from a test file. The header holds SessionID and operName followed by
	 * the pairs of the <Request> block, and each <RequestElement> block becomes one element in
	 * file order. Lines outside these blocks are ignored. Returns null when the file cannot be
	 * opened or read.
	 */
	protected OSSRequest parseFile(String fileName)
	{
		BufferedReader buffReader = null;
		Vector requestNVPairSeq = null;
		Vector requestElementList = new Vector();

		boolean proceed = true;
		try
		{
			buffReader = new BufferedReader(new FileReader(fileName));
			String requestLine = null;
			String trimRequestLine = null;
			while ((requestLine = buffReader.readLine()) != null)
			{
				trimRequestLine = requestLine.trim();
				// Matching on the trimmed line lets tags be indented; a later <Request> block
				// replaces the pairs of an earlier one.
				if (trimRequestLine.startsWith(BEGIN_REQUEST_TAG))
				{
					requestNVPairSeq = parseRequest(buffReader);
				}
				else if (trimRequestLine.startsWith(BEGIN_REQUEST_ELEMENT_TAG))
				{
					// Each block is read through its end tag before the outer loop continues, so
					// the outer loop only sees lines between blocks.
					requestElementList.addElement(parseRequestElement(buffReader));
				}
			}
		}
		catch (IllegalArgumentException e)
		{
			proceed = false;
			e.printStackTrace();
		}
		catch (FileNotFoundException e)
		{
			proceed = false;
			System.out.println("Error: Specified test file not found...");
		}
		catch (IOException e)
		{
			proceed = false;
			e.printStackTrace();
		}

		if (!proceed)
			return null;

		// Two slots are reserved for the session values; for example, three pairs in <Request>
		// give an array of five, filled from index 2.
		NameValue data[] = new NameValue[requestNVPairSeq.size()+2];
		data[0] = new NameValue("SessionID",sessionID);
		data[1] =	new NameValue("operName",operName);

		int k =2;
		for (int i = 0; i < requestNVPairSeq.size(); i++)
		{
			data[k] = new NameValue(((OSSNameValuePair) requestNVPairSeq.elementAt(i)).name,((OSSNameValuePair) requestNVPairSeq.elementAt(i)).value);
			k++;
		}

		OSSRequestElement[] elements = new OSSRequestElement[requestElementList.size()];

		for (int i = 0; i < requestElementList.size(); i++)
		{
			Vector reqElemNVPair = (Vector) requestElementList.elementAt(i);
			NameValue[] reqElemData = new NameValue[reqElemNVPair.size()];
			for (int j = 0; j < reqElemNVPair.size(); j++)
			{
				reqElemData[j] = new NameValue(((OSSNameValuePair) reqElemNVPair.elementAt(j)).name, ((OSSNameValuePair) reqElemNVPair.elementAt(j)).value);
			}

			elements[i] = new OSSRequestElement(reqElemData);
		}

		return new OSSRequest(data, elements);
	}

	/**
	 * Reads from the shared reader up to the </Request> line and returns its pairs in order. Blank
	 * lines, '#' lines and SessionID or operName lines are dropped, since parseFile adds the
	 * logged-in values itself. On an exception, the pairs read so far are returned.
	 */
	protected Vector parseRequest(BufferedReader reqReader)
	{
		String requestLine = null;
		String trimRequestLine = null;
		Vector nameValueSeq = new Vector();
		OSSNameValuePair nvPair = null;

		try
		{
			// Reading and trimming happen in the loop condition, and the end tag must stand alone
			// on its line. The end tag is consumed here, so parseFile resumes on the line after
			// it.
			while (!(trimRequestLine = (requestLine = reqReader.readLine()).trim()).equals(END_REQUEST_TAG))
			{
				if (trimRequestLine.equals(""))
				{}
				else if (trimRequestLine.startsWith("#"))
				{}
				else if (trimRequestLine.startsWith("SessionID"))
				{}
				else if (trimRequestLine.startsWith("operName"))
				{}
				else
				{
					nvPair = getNameValuePair(trimRequestLine);
					nameValueSeq.addElement(nvPair);
				}
			}
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return nameValueSeq;
	}

	/**
	 * Works like parseRequest but stops at </RequestElement> and keeps SessionID and operName
	 * lines as ordinary pairs.
	 */
	protected Vector parseRequestElement(BufferedReader reqReader)
	{
		String requestLine = null;
		String trimRequestLine = null;
		Vector nameValueSeq = new Vector();
		OSSNameValuePair nvPair = null;

		try
		{
			while (!(trimRequestLine = (requestLine = reqReader.readLine()).trim()).equals(END_REQUEST_ELEMENT_TAG))
			{
				if (trimRequestLine.equals(""))
				{}
				else if (trimRequestLine.startsWith("#"))
				{}
				else
				{
					nvPair = getNameValuePair(trimRequestLine);
					nameValueSeq.addElement(nvPair);
				}
			}
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return nameValueSeq;
	}

	/**
	 * Splits on '=' with StringTokenizer, which skips empty tokens. Exactly two tokens give a
	 * trimmed name and value, e.g. "host = a1" gives host and a1. More than two tokens split at
	 * the first '=' only, so "filter=a=b" gives filter and a=b. Fewer than two, as with "flag" or
	 * "flag=", leave both fields null.
	 */
	protected OSSNameValuePair getNameValuePair(String trimRequestLine)
	{
		StringTokenizer strTok = null;
		int countTokens = 0;
		OSSNameValuePair nvPair = new OSSNameValuePair();

		strTok = new StringTokenizer(trimRequestLine, TOKEN_SEPARATOR);

		countTokens = strTok.countTokens();
		if (countTokens == 2)
		{
			nvPair.name = strTok.nextToken().trim();
			nvPair.value = strTok.nextToken().trim();
		}
		else if (countTokens > 2)
		{
			nvPair.name = trimRequestLine.substring(0, trimRequestLine.indexOf("=")).trim();
			nvPair.value = trimRequestLine.substring(trimRequestLine.indexOf("=") + 1, trimRequestLine.length()).trim();
			System.out.println("MULITPLE DELIMITERS>>>>>"+ nvPair.name + "<<<<<<>>>>>>>>" + nvPair.value);
		}

		return nvPair;
	}

  /**
   * Builds an authenticate request: RequestType in the header and a single element carrying
   * loginName and password.
   */
  protected OSSRequest createADSLoginRequest(String loginName, String password)
	{
	    final NameValue[] data = new NameValue[1];
			data[0] =	new NameValue("RequestType","authenticate");

			final NameValue[] reqAttrs = new NameValue[2];
			reqAttrs[0] = new NameValue("loginName",loginName);
			reqAttrs[1] =	new NameValue("password",password);

			final OSSRequestElement elements[] = new OSSRequestElement[1];
			elements[0]	= new OSSRequestElement(reqAttrs);

			return new OSSRequest(data, elements);
	}

	protected OSSRequest createADSLoginRequest()
	{
			String loginName = "admin";
			String password = "PASSWORD_PLACEHOLDER";

			// The value after -Login_Name or -Password replaces the default. A flag in the last
			// position has no value and is ignored; if a flag repeats, the last one wins.
			for(int i=0;i<args.length;i++)
			{
				if(args[i].equals("-Login_Name"))
				{
					if (i<(args.length-1))
						loginName = args[i+1];
				}
				if(args[i].equals("-Password"))
				{
					if (i<(args.length-1))
						password = args[i+1];
				}

			}

	    final NameValue[] data = new NameValue[1];
			data[0] =	new NameValue("RequestType","authenticate");

			final NameValue[] reqAttrs = new NameValue[2];
			reqAttrs[0] = new NameValue("loginName",loginName);
			reqAttrs[1] =	new NameValue("password",password);

			final OSSRequestElement elements[] = new OSSRequestElement[1];
			elements[0]	= new OSSRequestElement(reqAttrs);

			return new OSSRequest(data, elements);
	}

	 /**
	  * Copies each name/value of the element into a map sized to the element; a repeated name
	  * keeps its last value.
	  */
	 public HashMap getAuthenticateData(OSSResponseElement respElement)
		{
			HashMap authData = new HashMap(respElement.data.length,0.75f);
			for(int i=0;i<respElement.data.length;i++)
			{
				authData.put(respElement.data[i].name,respElement.data[i].value);
	    }
			return authData;
		}
		/**
		 * Returns the argument after the first -test_file that has one, and throws when none does.
		 */
		private String getRequestFile(String[] args) throws Exception
  {
    for (int i = 0; i < args.length; i++)
    {
      if (args[i].equals("-test_file"))
      {
        if (i < args.length-1)
        {
          return args[i + 1];
        }
      }
    }
    throw new Exception("-test_file option was not specified on commandline");
  }

}
