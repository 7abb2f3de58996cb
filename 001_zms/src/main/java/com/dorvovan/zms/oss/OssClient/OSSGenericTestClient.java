/*
 * Drives test sessions against an OSS gateway. It logs in with an authenticate request and keeps
 * the returned SessionID and operName. It then reads a test file of tagged name=value lines,
 * builds an OSSRequest whose header data begins with those two session values, executes it
 * synchronously and prints or returns the request and response. startTests takes the file from the
 * -test_file argument, or else prompts on standard input in a loop. runTest runs one file but
 * never logs in itself, so a login must come first, either from the five-argument constructor or
 * from startTests.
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

public class OSSGenericTestClient
{
	/**
	 * Begin tags are matched with startsWith on the trimmed line, but end tags only by exact
	 * equality, so an end-tag line with trailing text does not close its block.
	 */
	public static final String BEGIN_REQUEST_TAG="<Request>";
	public static final String END_REQUEST_TAG="</Request>";
	public static final String BEGIN_REQUEST_ELEMENT_TAG="<RequestElement>";
	public static final String END_REQUEST_ELEMENT_TAG="</RequestElement>";
	/**
	 * Passed to StringTokenizer as a delimiter set, so runs of '=' count as one break and empty
	 * tokens are dropped.
	 */
	public static final String TOKEN_SEPARATOR="=";

	// reference to the OSSGateway used as the client connection to the server
	private OSSGateway gwRef;
    private OSSClientInit clientInit;
    private String[] args;
    private String testFileName;
    /**
     * Set by a login and copied into the first two header entries of every request parseFile
     * builds; null until a login has run.
     */
    private String sessionID;
    private String operName;
    private String username;
    private String passwd;

	/**
	 * Holds one parsed line; a line yielding fewer than two tokens (such as "name=") leaves both
	 * fields null.
	 */
	private class OSSNameValuePair
	{
		public String name;
		public String value;
	}

	/**
	 * Does not log in; startTests logs in on its own, but runTest used after this constructor
	 * sends null session values.
	 */
	public OSSGenericTestClient(OSSGateway gwRef,OSSClientInit clientInit,String[] args)
	{
            this.gwRef = gwRef;
            this.clientInit = clientInit;
            this.args = args;
    }

	/**
	 * Logs in at once, so a failed gateway call (null response) makes construction throw from
	 * performLogin.
	 */
	public OSSGenericTestClient(OSSGateway gwRef,OSSClientInit clientInit,String[] args,String username,String passwd)
	{
        this.gwRef = gwRef;
        this.clientInit = clientInit;
        this.args = args;
        this.username = username;
        this.passwd = passwd;
        performLogin(username,passwd);
	}
        
        
    public void startTests() {
        String requestFile = null;

        for (int i = 0; i < args.length; i++) {
            System.out.println("ARGS ...."+args[i]);
        }
        try {

            // login name and password are taken from the command line options
            performLogin();
            // getRequestFile throws when -test_file is absent; swallowing that leaves requestFile
            // null, which selects the interactive branch.
            try {
            	requestFile = getRequestFile(args);
            	
            }
            catch (Exception e) {
            }
            
            if(requestFile == null){
            	
            	BufferedReader bufRead = new BufferedReader(new InputStreamReader(System.in));
            	
            	// Has no exit of its own: at end of input readLine returns null, and
            	// parseFile(null) throws NullPointerException from FileReader, which the outer
            	// catch reports, ending the loop.
            	while(true) {
            		
            		System.out.println("Please specify a test file... (Ex: ../OssCsTest/Card/Card_list.txt):");
            		
            		requestFile = bufRead.readLine();
            		
            		System.out.println("Test file..."+requestFile);
            		// A missing file makes parseFile print an error and return null, so the loop
            		// simply prompts again.
            		OSSRequest ossRequest = parseFile(requestFile);
            		if (ossRequest != null) {
            			OSSTrace.printOSSRequest(ossRequest);
        
            			OSSResponse response = performSyncOper(gwRef, ossRequest);
            			OSSTrace.printOSSResponse(response);
            		}
        
            	}
            }
            else {
            	
        		System.out.println("Test file..."+requestFile);

        		OSSRequest ossRequest = parseFile(requestFile);
        		if (ossRequest != null) {
        			OSSTrace.printOSSRequest(ossRequest);
    
        			OSSResponse response = performSyncOper(gwRef, ossRequest);
        			OSSTrace.printOSSResponse(response);
        		}

            } 
        }

        catch (Exception e) {
            e.printStackTrace();
            System.out.println("Failed to Execute OSS Request..." +
                e.getMessage());
        }

    }
    
    
    /**
     * When requestFile is null or parsing fails, the returned OSSCommData has neither request nor
     * response set.
     */
    public OSSCommData runTest(String requestFile) {	
    	OSSCommData commData= new OSSCommData();
	
    	 try {
    		
                if( requestFile != null){             		
             		System.out.println("Test file..."+requestFile); 		
             		OSSRequest ossRequest = parseFile(requestFile);
     		if (ossRequest != null) {
     			OSSResponse response = performSyncOper(gwRef, ossRequest);                 
     			commData.setRequest(ossRequest);
     			commData.setResponse(response);           
     		}
     	 	}    
    	 }
         catch (Exception e) {
             e.printStackTrace();
             System.out.println("Failed to Execute OSS Request..." +
                 e.getMessage());
         }
       return commData;
   } 

    /**
     * The null checks only print; execution still proceeds. Only ServiceException is caught, and
     * it yields a null return that callers must handle.
     */
    public OSSResponse performSyncOper(OSSGateway gwRef, OSSRequest request) {
        OSSResponse response = null;
        try {

            if (gwRef == null) {
                System.out.println("OSSGateway is null...");
            }
            if (request == null) {
                System.out.println("request is null");
            }

            response = ((OSSGatewayOperations) gwRef).execute(request);

        }
        catch (ServiceException e) {
            e.printStackTrace();

            System.out.println("OSS Request Setup Failed..." +
                e.description);
        }

        return response;

    }

    /**
     * Reports the topic by reading the first pair of the first response element, so a response
     * without elements throws here.
     */
    public void performAsyncOper(OSSGateway gwRef, OSSRequest request,
        OSSCallbackInterface cbi) {

        try {

            System.out.println("Calling async request...");
            if (gwRef == null) {
                System.out.println("OSSGateway is null...");
            }
            if (request == null) {
                System.out.println("request is null");
            }

            OSSResponse response = ((OSSGatewayOperations) gwRef).asyncExecute(cbi, request);

            System.out.println("Async request success...");
            System.out.println("Topic..." +
                response.responseElements[0].data[0].name + "..." +
                response.responseElements[0].data[0].value);
        }
        catch (ServiceException e) {

            e.printStackTrace();
        }

    }
	
	/**
	 * Only the first response element is read; a null response from a failed login throws
	 * NullPointerException here.
	 */
	protected void performLogin()
	{
		OSSRequest request = createADSLoginRequest();

		OSSResponse response = performSyncOper(gwRef, request);

		HashMap authData = getAuthenticateData(response.responseElements[0]);

		sessionID = (String)authData.get("SessionID");
		operName = (String)authData.get("operName");

	}

	protected void performLogin(String loginName, String password)
	{
		OSSRequest request = createADSLoginRequest(loginName, password);
		OSSTrace.printOSSRequest(request);
		OSSResponse response = performSyncOper(gwRef, request);
		OSSTrace.printOSSResponse(response);

		HashMap authData = getAuthenticateData(response.responseElements[0]);

		sessionID = (String)authData.get("SessionID");
		operName = (String)authData.get("operName");
	}

	protected OSSRequest parseFile(String fileName)
	{
		// Stays null unless a <Request> block is present, so a file with no such block throws when
		// the header array is sized below.
		Vector requestNVPairSeq = null;
		Vector requestElementList = new Vector();
		String requestLine = null;
		String trimRequestLine = null;
		boolean proceed = true;

		try {
			BufferedReader buffReader = new BufferedReader(new FileReader(fileName));

			// The block parsers consume lines up to their end tag, so this loop resumes after each
			// block; lines outside blocks are ignored, and a later <Request> block replaces an
			// earlier one. Example: "<Request>", "RequestType=list", "</Request>",
			// "<RequestElement>", "id=5", "</RequestElement>" gives header [SessionID, operName,
			// RequestType=list] and one element [id=5].
			while((requestLine = buffReader.readLine()) != null)
			{
				trimRequestLine = requestLine.trim();
				if(trimRequestLine.startsWith(BEGIN_REQUEST_TAG))
					 requestNVPairSeq = parseRequest(buffReader);
				else if(trimRequestLine.startsWith(BEGIN_REQUEST_ELEMENT_TAG))
					requestElementList.addElement(parseRequestElement(buffReader));
			}// end of while
		}// end of try
		catch(IllegalArgumentException e)
		{
			proceed = false;
			e.printStackTrace();
		}
		catch(FileNotFoundException e)
		{
			proceed = false;
			System.out.println("Error: Specified test file not found...");
		}
		catch(IOException e)
		{
			proceed = false;
			e.printStackTrace();
		}
		if(!proceed)
		{
			return null;
		}

		// OSSRequest Data 	

		NameValue[] data = new NameValue[requestNVPairSeq.size()+2];
		// Slots 0 and 1 are reserved for the session values, so k starts at 2; three parsed pairs
		// give an array of five.
		data[0] = new NameValue("SessionID",sessionID);
		data[1] = new NameValue("operName",operName);
		int k=2;
		for(int i = 0; i < requestNVPairSeq.size(); i++)
		{
			data[k] = new NameValue(((OSSNameValuePair)(requestNVPairSeq.elementAt(i))).name,((OSSNameValuePair)requestNVPairSeq.elementAt(i)).value);
			k++;
		}

		// OSSRequest RequestElement area 	
		OSSRequestElement[] elements = new OSSRequestElement[requestElementList.size()];
		// Elements keep file order, and each element's pairs keep line order.
		for(int i = 0; i < requestElementList.size(); i++)
		{
			Vector reqElemNVPair = (Vector)requestElementList.elementAt(i);
			NameValue[] reqElemData = new NameValue[reqElemNVPair.size()];
			for(int j = 0; j < reqElemNVPair.size(); j++)
			{
				reqElemData[j] = new NameValue(((OSSNameValuePair)(reqElemNVPair.elementAt(j))).name,((OSSNameValuePair)(reqElemNVPair.elementAt(j))).value);
			}
			elements[i] = new OSSRequestElement(reqElemData);
		}

		return new OSSRequest(data,elements);

	}

	/**
	 * Reads until a line trims to exactly </Request>; if the file ends first, readLine returns
	 * null and trim throws NullPointerException, which none of these catches handle, so it leaves
	 * parseFile.
	 */
	protected Vector parseRequest(BufferedReader reqReader)
	{
		String requestLine = null;
		String trimRequestLine = null;
		Vector nameValueSeq = new Vector();

		OSSNameValuePair nvPair = null;

		try {

			// Lines starting with SessionID or operName are dropped because parseFile injects
			// them; as the test is startsWith, a name such as SessionIDx is dropped too.
			while(!(trimRequestLine = (requestLine = reqReader.readLine()).trim()).equals(END_REQUEST_TAG))
			{
				// blank lines, comments and session data are skipped
				if(!(trimRequestLine.equals("") || trimRequestLine.startsWith("#"))&&(!trimRequestLine.startsWith("SessionID"))&&(!trimRequestLine.startsWith("operName")))
				{
					 nvPair = getNameValuePair(trimRequestLine);
					nameValueSeq.addElement(nvPair);
				}
			}
		}
		catch(IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}

		return nameValueSeq;
	}

	protected Vector parseRequestElement(BufferedReader reqReader)
	{
      String requestLine = null;
      String trimRequestLine = null;
      Vector nameValueSeq = new Vector();

		OSSNameValuePair nvPair = null;

      try {

			// Unlike the header parser, element lines starting with SessionID or operName are
			// kept; the same end-of-file NullPointerException applies.
			while(!(trimRequestLine = (requestLine = reqReader.readLine()).trim()).equals(END_REQUEST_ELEMENT_TAG))
			{
				   if(!(trimRequestLine.equals("") || trimRequestLine.startsWith("#")))
				 {
					nvPair = getNameValuePair(trimRequestLine);
					nameValueSeq.addElement(nvPair);
				}
			}
		}
		catch(IllegalArgumentException e)
		{
			e.printStackTrace();
		}
      catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}

		return nameValueSeq;
    }

   /**
    * Splits a trimmed line into name and value. Example: "a=b" gives 2 tokens and yields a/b;
    * "a==b" also gives 2 tokens, so the value is "b". "filter=x=1" gives 3 tokens and takes the
    * branch that splits at the first '=', giving name "filter" and value "x=1".
    */
   protected OSSNameValuePair getNameValuePair(String trimRequestLine)
	{
		StringTokenizer strTok = null;
      OSSNameValuePair nvPair = null;
		int countTokens = 0;
		 nvPair = new OSSNameValuePair();

      strTok = new StringTokenizer(trimRequestLine,TOKEN_SEPARATOR);
		countTokens = strTok.countTokens();

		if(countTokens == 2)
		{
		    nvPair.name = (strTok.nextToken()).trim();
			nvPair.value = (strTok.nextToken()).trim();
        }
		else if(countTokens > 2)
		{
			// the value itself contains separators: split at the first one only
			nvPair.name = (trimRequestLine.substring(0,trimRequestLine.indexOf("="))).trim();
			nvPair.value = (trimRequestLine.substring(trimRequestLine.indexOf("=")+1,trimRequestLine.length())).trim();
			System.out.println("MULITPLE DELIMITERS>>>>>"+nvPair.name+"<<<<<<>>>>>>>>"+nvPair.value);
		}

		return nvPair;
	}

	/**
	 * Later occurrences of a flag override earlier ones, and a flag given as the last argument is
	 * ignored because it has no value after it.
	 */
	protected OSSRequest createADSLoginRequest()
	{
		// default user name and password
		String loginName = "ossuser";
		String password = "PASSWORD_PLACEHOLDER";

		for (int i=0;i<args.length;i++)
		{		
			if (args[i].equals("-Login_Name") && (i < (args.length - 1)))
			{
				loginName = args[i+1];
			}
			if (args[i].equals("-Password") && (i < (args.length - 1)))
			{
				password = args[i+1];
			}
		}


		// The header carries only the request type; the credentials travel in the single request
		// element.
		NameValue[] data = new NameValue[1];

		// RequestType set to Authenticate!
		data[0] = new NameValue("RequestType","authenticate");

		//Now set the name value pairs in the OSSRequestElement
      		NameValue[] reqAttrs = new NameValue[2];
 		reqAttrs[0] = new NameValue("loginName",loginName);
 		reqAttrs[1] = new NameValue("password",password);

	 	OSSRequestElement[] elements = new OSSRequestElement[1];
		elements[0] = new OSSRequestElement(reqAttrs);

		return new OSSRequest(data,elements);

	}

	/**
	 * Builds the same request shape as the argument-scanning version, but from the given
	 * credentials.
	 */
	protected OSSRequest createADSLoginRequest(String loginName, String password)
	{
		NameValue[] data = new NameValue[1];

		// RequestType set to Authenticate!
		data[0] = new NameValue("RequestType","authenticate");

		//Now set the name value pairs in the OSSRequestElement
      		NameValue[] reqAttrs = new NameValue[2];
 		reqAttrs[0] = new NameValue("loginName",loginName);
 		reqAttrs[1] = new NameValue("password",password);

		OSSRequestElement[] elements = new OSSRequestElement[1];
		elements[0] = new OSSRequestElement(reqAttrs);

		return new OSSRequest(data,elements);

	}

	/**
	 * Duplicate names keep the last value; capacity is sized to the element's pair count.
	 */
	public HashMap getAuthenticateData(OSSResponseElement  respElement)
	{
		HashMap authData = new HashMap(respElement.data.length,0.75f);
		for (int i=0;i<respElement.data.length;i++)
		{
			authData.put(respElement.data[i].name,respElement.data[i].value);
		}

		return authData;
	}
	/**
	 * Returns the value after the first -test_file flag that has a following argument.
	 */
	private String getRequestFile(String[] args) throws Exception {		
	
		  for (int i = 0; i < args.length; i++) {
			   if (args[i].equals("-test_file") &&
		              (i < (args.length - 1))) {
		            return args[i + 1];
			   }
		  }		
		  throw new Exception("-test_file option was not specified on commandline");
	}
	/**
	 * Any exception while printing, such as a null response or element array, is reported only as
	 * an unsuccessful operation.
	 */
	private void printOSSResponse(OSSResponse ossResponse)
	{
		try {
		OSSResponseElement respElmtList[] = ossResponse.responseElements;
		
		for(int i=0;i<respElmtList.length;i++){
			OSSResponseElement responseElement = respElmtList[i];
		NameValue[] data = responseElement.data;
		
		System.out.println("Start printing responseElement");
		System.out.println("Status : "+responseElement.status);
		System.out.println("Description : "+responseElement.description);
		for(int j=0;j<data.length;j++){
			System.out.println(data[j].name + ":" +data[j].value);
		}
		System.out.println();
		System.out.println("End of this responseElement");
		System.out.println();
		System.out.println();
		}
		}
		catch(Exception e)
		{
			System.out.println("The request operation is not successful");
		}
	
	}
	
	

}
