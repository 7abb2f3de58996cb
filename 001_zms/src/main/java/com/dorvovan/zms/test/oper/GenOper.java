/*
 * A test client wraps remote configuration services: it loads connection properties, looks up
 * service homes over JNDI, logs in through the admin service and then sends add, delete, get,
 * list, modify and sync requests. Every request carries the session data and group id captured at
 * login, plus the shared offline flag. In debug mode most calls skip the server and return null or
 * data built locally by reflection from class-name conventions. Output goes to a Writer or stdout
 * unless quiet mode is on. As a Runnable it pings a keep-alive service every 60 seconds until
 * stopKeepAlive clears the running flag.
 */
package com.dorvovan.zms.test.oper;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsBean.AdminServiceHome;
import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventManager;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.kabean.KeepAlive;
import com.dorvovan.zms.common.kabean.KeepAliveHome;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.ResourceUtility;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsBean.ConfigServiceHome;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssBean.ConfigSyncService;
import com.dorvovan.zms.css.CssBean.ConfigSyncServiceHome;
import com.dorvovan.zms.css.CssMessage.CSSRequest;
import com.dorvovan.zms.ds.DsBean.DataServiceHome;
import com.dorvovan.zms.test.bean.PerformanceTest;
import com.dorvovan.zms.test.bean.PerformanceTestHome;
import com.dorvovan.zms.test.data.PerformanceVars;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.Writer;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameAlreadyBoundException;

/**
 * Holds per-client state shared by every operation: service homes, the login session, group and
 * root ids, the offline flag and the output target. Callers construct it, call authenticate and
 * only then issue requests, since sid stays null and groupid stays 0 until a login succeeds.
 */
public class GenOper implements Runnable
{
	/**
	 * Reads cli.txt from the working directory; debug is still false here, so the file is loaded
	 * and the contexts are initialized.
	 */
	public GenOper()
	{
		init("cli.txt");
		running = true;
	}

	/**
	 * debug is assigned before init so that debugOn true skips both the file load and the context
	 * setup, leaving empty properties and null service homes.
	 */
	public GenOper(String propertiesFile, boolean debugOn)
	{
		debug = debugOn;
		init(propertiesFile);
		running = true;
	}

	/**
	 * Uses the given properties directly, with no file read, and initializes contexts whatever the
	 * debug setting.
	 */
	public GenOper(Properties props)
	{
		this.cliProps = props;
		initContext();
		running = true;
	}

    public void init(String propertiesFile)
	{
		// Replaced with an empty set first, so in debug mode, or when loading fails, every
		// getProperty call returns null.
		this.cliProps = new Properties();

		if (debug)
			return;

		output("Loading properties file: " + propertiesFile);
        try
		{
            FileInputStream in = new FileInputStream(propertiesFile);
            cliProps.load(in);
            in.close();
			// Runs only after a successful load; if the file can't be read, all service homes stay
			// null.
			initContext();
        }
		catch (Exception e)
		{
            output("Couldn't load the properties file: " + e);
		}
    }

	/**
	 * A missing <Name>Location property only skips that one service, but all lookups share one try
	 * block. An exception in an earlier lookup therefore leaves every later home null; the order
	 * is ConfigService, AdminService, ConfigSyncService, KeepAlive, PerformanceTest.
	 */
	private void initContext()
	{
		output("Initializing Service contexts");
		try
		{
			String url = cliProps.getProperty("JNDILocation");
			// The event manager exists only when JNDILocation is set; subscribe and
			// closeEventManager check for null.
			if (url != null)
				eventMan = new EventManager(url);
			else
				output("cli.txt missing JNDILocation property - EventManger unavailable");

			Context context = getInitialContext("ConfigService");
			if (context != null)
				cshome = (ConfigServiceHome)context.lookup("ConfigService");

			context = getInitialContext("AdminService");
			if (context != null)
				adshome = (AdminServiceHome)context.lookup("AdminService");

			context = getInitialContext("ConfigSyncService");
			if (context != null)
				csshome = (ConfigSyncServiceHome)context.lookup("ConfigSyncService");

			context = getInitialContext("KeepAlive");
			if (context != null)
				kahome = (KeepAliveHome)context.lookup("KeepAlive");

			context = getInitialContext("PerformanceTest");
			if (context != null)
				perfhome = (PerformanceTestHome)context.lookup("PerformanceTest");
		}
		catch (Exception e)
		{
			output("Couldn't load context " + e);
		}
	}

	public boolean getOffline()
	{
		return offline;
	}

	/**
	 * The flag is copied onto each request built afterwards; it defaults to true.
	 */
	public void setOffline(boolean off)
	{
		offline = off;
	}

	public boolean getDebug()
	{
		return debug;
	}

	public void setDebug(boolean on)
	{
		// The message is printed before the change, so it obeys the old quiet setting rather than
		// the new one.
		output("Setting debug to: " + on);
		debug = on;
	}

	public void setWriter(Writer output)
	{
		out = output;
	}

	public void setQuiteMode(boolean mode)
	{
		quitemode = mode;
	}

	public Writer getWriter()
	{
		return out;
	}

	/**
	 * Quiet mode suppresses everything. Otherwise each line is written and flushed at once; if the
	 * writer throws, the same line goes to stdout instead.
	 */
	public void output(String str)
	{
		if (quitemode)
			return;

		if (out != null)
		{
			try
			{
				out.write(str + "\n");
				out.flush();
			}
			catch(IOException e)
			{
				System.out.println(str);
			}
		}
		else
		{
			System.out.println(str);
		}
	}

    public boolean authenticate()
    {
        String user = null;
        String passwd = null;
        try
        {
            user = cliProps.getProperty("ZMSUser");
            passwd = cliProps.getProperty("ZMSPassword");
        }
        catch(Exception e)
        {
            output("Could not get the property ZMSUser and/or ZMSPassword");
        }

        // If either credential is missing, both are replaced by built-in defaults, so a configured
        // user is never paired with a default password.
        if (user == null || passwd == null)
        {
            user = "dorvovan";
            passwd = "zms";
        }

        output("Logging in " + user);

        return this.authenticate(user, passwd);
    }

	public boolean authenticate(String user, String password)
	{
		// Debug login succeeds without a server call and leaves sid null and groupid 0.
		if (debug)
			return true;

		boolean authorizedUser = false;
		LoginData ld = new LoginData(user,password);
		try
		{
			output("\nSending Authentication request ...");
			AdminService ads = adshome.create();
			CommonRequestElement reqElement = new CommonRequestElement(ld);
			reqElement.setRequestingServiceType("ConfigService");
			// No session exists yet, so the request is built with a null session argument.
			CommonRequest req = new CommonRequest(ZMSRequestTypes.ADS_AUTHENTICATE,null);
			req.setRequestingServiceType("ConfigService");
			req.addCommonRequestElement(reqElement);
			BaseResponse response = ads.authenticate(req);
			BaseResponseElement cre =
				response.getResponseElement(0);
			// On success, response element 0 is expected to hold the operator data and element 1
			// the session data.
			if (cre.getStatus().getStatus() == OperationStatus.SUCCESS)
			{
				output("Successfully authenticated");
				authorizedUser = true;
				ADSOperatorData od = (ADSOperatorData)cre.getObject();
				ZInteger group = od.getCurrentGroup();
				// Later calls stamp this group id into data handles and root handles.
				groupid = group.getCurrentValue();
				output("Operator Group ID: " + groupid);
				cre = response.getResponseElement(1);
				// Becomes the session passed to every request the factory builds from here on.
				sid = (SessionData)cre.getObject();
			}
			else
			{
				output("Authentication Failed!");
				authorizedUser = false;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			authorizedUser = false;
			output("Authentication Failed: " + e);
		}
		return authorizedUser;
	}

	public SessionData getSessionData()
	{
		return sid;
	}

	/**
	 * Looks up a comma-separated list of child types in the handle resource bundle, keyed by the
	 * type string with ':' replaced by '-'. For example, "A:B" looks up key "A-B", and the value
	 * "XDevice,YCard" yields {"XDevice","YCard"}. It returns null when there is no entry or the
	 * lookup throws.
	 */
	public String[] getChildren(BaseHandle handle)
	{
		String[] options = null;
		String typeString = handle.getTypeString();
		typeString = typeString.replace(':','-');
		try
		{
			String children = ResourceUtility.getString("com.dorvovan.zms.common.handles.handle", typeString);
			if ((children == null) || (children == ""))
			{
				output(typeString + " has no children");
				return options;
			}
			StringTokenizer parsed = new StringTokenizer(children,",");
			int size = parsed.countTokens();
			options = new String[size];
			for (int i=0;i<size;i++)
				options[i] = parsed.nextToken();
		}
		catch (Exception e)
		{
			output("Couldn't find resource for: " + typeString);
		}
		return options;
	}

	/**
	 * Same lookup as getChildren, but it inserts a category label before the first token ending in
	 * Device, Card, Physical or AtmEndPoint. For example, "ADevice,BDevice,CCard" yields
	 * {"Device","ADevice","BDevice","Card","CCard"}. Each label appears at most once, and suffixes
	 * are tested in the else-if order shown.
	 */
	public String[] listChildren(BaseHandle handle)
	{
		String[] options = null;
		String typeString = handle.getTypeString();
		typeString = typeString.replace(':','-');
		try
		{
			String children = ResourceUtility.getString("com.dorvovan.zms.common.handles.handle", typeString);
			if ((children == null) || (children == ""))
			{
				output(typeString + " has no children");
				return options;
			}
			StringTokenizer parsed = new StringTokenizer(children,",");
			String str;
			boolean device = false,card = false,
				physical = false,atmendpoint = false;
			Vector list = new Vector();
			while (parsed.hasMoreElements())
			{
				str = parsed.nextToken();
				if ((str.endsWith("Device")) && (!device))
				{
					list.addElement("Device");
					device = true;
				}
				else if ((str.endsWith("Card")) && (!card))
				{
					list.addElement("Card");
					card = true;
				}
				else if (str.endsWith("Physical") && (!physical))
				{
					list.addElement("Physical");
					physical = true;
				}
				else if (str.endsWith("AtmEndPoint") && (!atmendpoint))
				{
					list.addElement("AtmEndPoint");
					atmendpoint = true;
				}
				// Every token is appended, whether or not a label was inserted before it.
				list.addElement(str);
			}
			int count = list.size();
			options = new String[count];
			for (int i=0;i<count;i++)
				options[i] = (String)list.elementAt(i);
		}
		catch (Exception e)
		{
			output("Couldn't find resource for: " + typeString);
		}
		return options;
	}

	/**
	 * Gets all devices whose "deviceIP" matches the given address
	 */
	public Vector getDevByIP(String addr)
	{
		// Lists Device entries under a root handle built from groupid and rootid, filtered on
		// deviceIP. It returns null on an exception or when list finds nothing.
		Vector responses = null;
		try
		{
			BaseFilter filter = new BaseFilter("Device");
			filter.setQueryElement("deviceIP",addr);
			CommonRequest br = (CommonRequest)
				ZMSRequestFactory.createRequest(ZMSRequestTypes.LIST,
				new RootHandle(groupid,rootid,null),filter,sid);
			br.setOffline(offline);
			responses = this.list(br);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return responses;
	}

	/**
	 * Returns the list of template datas from the given base type
	 */
	public Vector getChildTemplate(String child)
	{
		Vector list = null;
		StringBuffer childTmp = new StringBuffer();
		// The base type gets "Template" appended, so "Device" lists entries of type
		// "DeviceTemplate".
		childTmp.append(child).append("Template");
		RootHandle root = new RootHandle(groupid,rootid,null);
		Vector resp = this.list(root,childTmp.toString());
		// A null or empty listing yields null rather than an empty vector; otherwise the elements
		// are copied into a new vector of the same size.
		if ((resp != null) && (resp.size() > 0))
		{
			int size = resp.size();
			list = new Vector(size);
			for (int i=0;i<size;i++)
			{
				BaseData data = (BaseData)resp.elementAt(i);
				list.addElement(data);
			}
		}

		return list;
	}

	public BaseResponse add(BaseData data)
	{
		output("Adding data: " + data.getHandle().getObjectName());

		// The group id is stamped onto the caller's handle before the debug check, so even a debug
		// add changes the handle. The method returns null in debug mode or if the call throws.
		data.getHandle().setGroupId(groupid);
		BaseResponse reply = null;
		if (debug)
			return reply;

		try
		{
			ConfigService cs = cshome.create();
			BaseRequest br = ZMSRequestFactory.createRequest(
				ZMSRequestTypes.ADD,data,sid);
			br.setOffline(offline);
			reply = cs.add(br);
			processResponse(reply);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return reply;
	}

	/**
	 * Sends DELETE keyed by the handle alone; the overload below sends the full data object
	 * instead.
	 */
	public BaseResponse delete(BaseHandle handle)
	{
		output("Deleting data: " + handle.getObjectName());
		BaseResponse reply = null;
		if (debug)
			return reply;
		try
		{
			ConfigService cs = cshome.create();
			BaseRequest br = ZMSRequestFactory.createRequest(
				ZMSRequestTypes.DELETE,handle,sid);
			br.setOffline(offline);
			reply = cs.delete(br);
			processResponse(reply);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return reply;
	}

	public BaseResponse delete(BaseData data)
	{
		output("Deleting data: " + data.getHandle().getObjectName());
		BaseResponse reply = null;
		if (debug)
			return reply;
		try
		{
			ConfigService cs = cshome.create();
			BaseRequest br = ZMSRequestFactory.createRequest(
				ZMSRequestTypes.DELETE,data,sid);
			br.setOffline(offline);
			reply = cs.delete(br);
			processResponse(reply);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return reply;
	}

	/**
	 * Gets data from the templates
	 */
	public BaseData getDataFromTemplate(BaseHandle handle)
	{
		if (debug)
			return getDebugDataFromTemplate(handle);

		CSEntityData data = null;
		try
		{
			//---getting the data for the template
			ConfigService cs = cshome.create();
			String name = handle.getObjectName();
			name = getBaseType(name);
			BaseData hdata = (BaseData)Class.
				forName("com.dorvovan.zms.cs.CsData.CS" + name + "Data").newInstance();
			// hdata only carries the handle as the key of a GET with a "Data" filter. The second
			// instance starts with every attribute created as a default, and the server's
			// attribute list then overwrites those defaults.
			hdata.setHandle(handle);
			data = (CSEntityData)Class.
				forName("com.dorvovan.zms.cs.CsData.CS" + name + "Data").newInstance();
			data.createAllAttributes();
			BaseFilter filter = new BaseFilter("Data");
			CommonRequestElement reqElement =
				new FilterRequestElement(hdata,filter);
			CommonRequest req = new CommonRequest(ZMSRequestTypes.GET,sid);
			req.addCommonRequestElement(reqElement);
			req.setOffline(offline);
			CommonResponse csresponse = (CommonResponse)cs.get(req);
			if (csresponse != null)
			{
				CommonResponseElement csre = (CommonResponseElement)
					csresponse.getResponseElement(0);
				hdata = csre.getData();
				if (hdata != null)
				{
					Hashtable ht = hdata.makeDataAttrList();
					data.extractFromAttrList(ht,false);
				}
				else
				{
					// The defaults from createAllAttributes are kept when the server returns no
					// data.
					output("No data returned from server - using default data");
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		// This is null only if reflection failed before data was assigned; a failed server call
		// after that still returns the default-filled instance.
		return data;
	}

	/**
	 * The offline counterpart: no server call, just a new instance with the handle attached and
	 * all default attributes created.
	 */
	public BaseData getDebugDataFromTemplate(BaseHandle handle)
	{
		BaseData data = null;
		try
		{
			String name = handle.getObjectName();
			name = getBaseType(name);
			data = (BaseData)Class.
				forName("com.dorvovan.zms.cs.CsData.CS" + name + "Data").newInstance();
			data.setHandle(handle);
			data.createAllAttributes();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return data;
	}

	public BaseResponse getViaFilter(EntityHandle handle, String objName,
		Hashtable filterList)
	{
		String parentObjName = handle.getObjectName();
		BaseResponse response = null;
		try
		{
			ConfigService cs = cshome.create();
			BaseFilter filter = null;

			// When listing ATMLogical or IpLogical under a parent whose name ends in "Physical",
			// the filter type becomes "<objName>ForPhysical". For example, parent "PortPhysical"
			// with "IpLogical" uses "IpLogicalForPhysical".
			if (parentObjName.endsWith("Physical") && (objName.equals("ATMLogical") ||
            	objName.equals("IpLogical")))
			{
				filter = new BaseFilter(objName + "ForPhysical");
			}
			else
				filter = new BaseFilter(objName);

			// Each filterList entry becomes a query element. Keys and values are cast to String,
			// so any other type throws and the method returns null.
			Enumeration e = filterList.keys();
			while (e.hasMoreElements())
			{
				String name = (String)e.nextElement();
				String value = (String)filterList.get(name);
				filter.setQueryElement(name,value);
			}
			CommonRequest req = (CommonRequest)ZMSRequestFactory.createRequest(
				ZMSRequestTypes.LIST,handle,filter,sid);
			req.setOffline(offline);
			// Unlike list(CommonRequest), this returns the raw response without extracting its
			// data elements.
			response = cs.list(req);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return response;
	}

	public BaseData get(BaseHandle handle)
	{
		if (debug)
			return debugGet(handle);

		output("getting data: " + handle.getObjectName());

		BaseData data = null;
		try
		{
			ConfigService cs = cshome.create();
			BaseRequest br = ZMSRequestFactory.createRequest(
				ZMSRequestTypes.GET,handle,sid);
			br.setOffline(offline);
			CommonResponse csresponse = (CommonResponse)cs.get(br);
			if (csresponse != null)
			{
				CommonResponseElement csre = (CommonResponseElement)
					csresponse.getResponseElement(0);
				// Only the first response element's data is returned; a null response or an
				// exception gives null.
				data = csre.getData();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return data;
	}

	/**
	 * Uses the object name as it stands, without getBaseType. The handle is not attached to the
	 * new instance, so only default attributes are set.
	 */
	public BaseData debugGet(BaseHandle handle)
	{
		BaseData data = null;
		String type = handle.getObjectName();
		output("getting data: " + type);
		try
		{
			data = (BaseData)Class.
				forName("com.dorvovan.zms.cs.CsData.CS" + type + "Data").newInstance();
			data.createAllAttributes();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Walks the response's Integer keys and collects each element's non-null data. It returns null
	 * for a null response, a response with no keys, or an exception, and returns an empty vector
	 * if every element's data is null.
	 */
	public Vector list(CommonRequest br)
	{
		Vector responses = null;
		try
		{
			ConfigService cs = cshome.create();
			CommonResponse resp = (CommonResponse)cs.list(br);
			if (resp != null)
			{
				Iterator list = resp.getKeys();
				if ((list != null) && (list.hasNext()))
				{
					responses = new Vector();
					while (list.hasNext())
					{
						Integer val = (Integer)list.next();
						CommonResponseElement bre = (CommonResponseElement)
							resp.getResponseElement(val);
						BaseData newData = bre.getData();
						if (newData != null)
							responses.addElement(newData);
						else
							output("No children in response");
					}
				}
				else
				{
					output("No elements in response");
				}
			}
			else
			{
				output("response = null!");
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return responses;
	}

	public Vector list(BaseHandle handle, String type)
	{
		if (debug)
			return debugList(handle,type);

		output("Listing handles for: " + type + " under: " + handle.getObjectName());
		// The null-type default applies after the log line, so the message still prints "null" as
		// the type.
		if (type == null)
			type = "Region";
		Vector responses = null;
		try
		{
			BaseFilter filter = new BaseFilter(type);
			CommonRequest br = (CommonRequest)
				ZMSRequestFactory.createRequest(
				ZMSRequestTypes.LIST,
				handle,filter,sid);
			br.setOffline(offline);
			responses = this.list(br);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return responses;
	}

	/**
	 * Builds a one-element result from classes named by convention: handles.<Base>Handle and
	 * CS<Base>Data. For entity handles, the parent is set by casting the given handle to
	 * EntityHandle. If any step throws, the vector comes back empty.
	 */
	public Vector debugList(BaseHandle handle, String type)
	{
		output("Listing handles for: " + type + " under: " + handle.getObjectName());
		Vector responses = new Vector(1);
		try
		{
			String baseType = getBaseType(type);
			BaseHandle newHandle = (BaseHandle)
				Class.forName("com.dorvovan.zms.common.handles." + baseType + 
				"Handle").newInstance();
			if (newHandle instanceof EntityHandle)
				((EntityHandle)newHandle).setParentHandle((EntityHandle)handle);

			output("Found Handle: " + newHandle.getTypeAsString());
			BaseData newData = (BaseData)Class.
				forName("com.dorvovan.zms.cs.CsData.CS" + baseType + "Data").newInstance();
			newData.setHandle(newHandle);
			responses.addElement(newData);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return responses;
	}

	public BaseResponse modify(BaseData data)
	{
		BaseResponse reply = null;
		if (debug)
		{
			output("Modifying data: " + data.getHandle().getObjectName());
			return reply;
		}

		output("Modifying data: " + data.getHandle().getObjectName());

		try
		{
			ConfigService cs = cshome.create();
			BaseRequest br = ZMSRequestFactory.createRequest(
				ZMSRequestTypes.MODIFY,data,sid);
			br.setOffline(offline);
			reply = cs.modify(br);
			processResponse(reply);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return reply;
	}

	/**
	 * Sends a single-element CSS_FULL_UPDATE request through the config sync service and prints
	 * the per-element status of the reply.
	 */
	public BaseResponse fullUpdate(BaseData data)
	{
		BaseResponse reply = null;
		if (debug)
		{
			output("Calling full update on: " + data.getHandle());
			return reply;
		}

		output("Calling full update on: " + data.getHandle());
		try
		{
			ConfigSyncService css = csshome.create();
			CSSRequest req = new CSSRequest(ZMSRequestTypes.CSS_FULL_UPDATE,true,sid,1);
			req.addCommonRequestElement(new CommonRequestElement(data));
			reply = css.processUpdate(req);
			processResponse(reply);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return reply;
	}

	/**
	 * Runs the update through the performance test bean and appends its timing variables to the
	 * returned status details. It returns null in debug mode or when the call fails.
	 */
	public OperationStatus offlineFullUpdate(CSDeviceData data, String filename)
	{
		OperationStatus reply = null;
		if (debug)
		{
			output("Calling offlineFullUpdate on: " + data.getHandle() +
				" with file: " + filename);
			return reply;
		}

		output("Calling offlineFullUpdate on: " + data.getHandle() +
			" with file: " + filename);
		try
		{
			PerformanceTest perfTest = perfhome.create();
			reply = perfTest.cssFullUpdate(data,filename);

			PerformanceVars vars = perfTest.getPerformanceTestVars();
			reply.addDetails("Performance Info\n" + vars.toString());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return reply;
	}

	/**
	 * Only reports results: it prints the overall status, then each element's status and any
	 * non-empty error attribute map. A null response prints a notice instead.
	 */
	public void processResponse(BaseResponse resp)
	{
		try
		{
			if (resp != null)
			{
				output("Overall Status: " + resp.getOverallStatus());
				Iterator keyIter = resp.getKeys();
				while (keyIter.hasNext())
				{
					BaseResponseElement bsre =
						resp.getResponseElement((Integer)keyIter.next());
					output("Overall Status of RE: " + bsre.getStatus());
					HashMap errAttrList = bsre.getErrAttrList();
					if ((errAttrList != null) && (errAttrList.size() > 0))
						output("Errors in RE: " + errAttrList.toString());
				}
			}
			else
				output("Empty response from the server");
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Cuts the name at the first "Template" found after position 0. For example, "DeviceTemplate"
	 * becomes "Device" and "FooTemplateBar" becomes "Foo", while "TemplateX" (index 0) and names
	 * without it come back unchanged.
	 */
	public String getBaseType(String name)
	{
		String type = null;
		int index = name.indexOf("Template");
		if (index > 0)
		  type = name.substring(0, index);
		else
		  type = name;

		return type;
	}

	/**
	 * Builds a JNDI environment for one service and returns null when the <serviceName>Location
	 * property is missing. Properties is a Hashtable, so a missing InitialContextFactory,
	 * JNDIUsername or JNDIPassword makes put throw NullPointerException.
	 */
	public Context getInitialContext(String serviceName) throws Exception
    {
        Properties p = new Properties();
        p.put(Context.INITIAL_CONTEXT_FACTORY,
            cliProps.getProperty("InitialContextFactory"));
		String serviceLocation = serviceName + "Location";
		if (cliProps.getProperty(serviceLocation) == null)
		{
			output("No Properties set for " + serviceLocation + ", skipping...");
			return null;
		}
		p.put(Context.PROVIDER_URL,cliProps.getProperty(serviceLocation));
        p.put(Context.SECURITY_PRINCIPAL,
            cliProps.getProperty("JNDIUsername"));
        p.put(Context.SECURITY_CREDENTIALS,
            cliProps.getProperty("JNDIPassword"));
        return new InitialContext(p);
    }

	/**
	 * Creates the MetaData subcontext under the DataService context, or looks it up if it is
	 * already bound; DataServiceLocation must be set for ctx to be non-null.
	 */
	private Context getMetaContext() throws Exception
	{
		Context ctx = getInitialContext("DataService");
		try
		{
			return ctx.createSubcontext("MetaData");
		}
		catch (NameAlreadyBoundException e)
		{
			return (Context)ctx.lookup("MetaData");
		}
	}

	public Hashtable getMetaData(String dataToGet)
	{
		output("MetadataTableModel - getMetData begin");
		Hashtable dataTable=null;

		try
		{
			// The metadata context is created lazily on first use and cached for both getMetaData
			// and setMetaData.
			if(metaContext==null)
			{
				metaContext=getMetaContext();
			}
			dataTable=(Hashtable)metaContext.lookup(dataToGet);
		}
		catch(Exception e)
		{
			output(e.toString());
			output("  getMetData failed to lookup " + dataToGet);
			// On any failure the caller gets a new empty table rather than null.
			dataTable=new Hashtable();
		}

		output("MetadataTableModel - getMetData end");
		return(dataTable);
	}

	public void setMetaData(String objName, Hashtable table)
	{
		output("MetadataTableModel - setMetData begin");

		try
		{
			if (metaContext==null)
			{
				metaContext = getMetaContext();
			}
			// rebind replaces any existing table bound under the same name.
			metaContext.rebind(objName,table);
		}
		catch(Exception e)
		{
			output(e.toString());
			output("  setMetData failed to set data for objName: " + objName);
		}

		output("MetadataTableModel - setMetData end");
	}

	public String getProperty(String prop)
	{
		return cliProps.getProperty(prop);
	}

	/**
	 * The keep-alive loop only sees the cleared flag after its current 60 second sleep ends,
	 * unless the thread is interrupted.
	 */
	public void stopKeepAlive()
	{
		running = false;
	}

	public EventManager getEventManager()
	{
		return eventMan;
	}

	public void closeEventManager()
	{
		if (eventMan != null)
		{
			try
			{
				eventMan.close();
			}
			catch (Exception e)
			{
				output(e.toString());
			}
		}
	}

	/**
	 * Returns null when there is no event manager or the subscriber can't be created. If adding
	 * the listener throws after creation, the created subscriber is still returned.
	 */
	public EventSubscriber subscribe(String topic, EventListenerItf el)
	{
		EventSubscriber subscriber = null;
		if (eventMan != null)
		{
			try
			{
				subscriber = eventMan.createSubscriber(topic);
				subscriber.addEventListener(el);
			}
			catch(Exception e)
			{
				output("Error adding subscriber: " + e);
			}
		}
		else
		{
			output("EventManager not started - can't add subscriber");
		}

		return subscriber;
	}

	public void unSubscribe(EventSubscriber subscriber)
	{
		if (subscriber != null)
		{
			try
			{
				subscriber.close();
			}
			catch (Exception e)
			{
				output("Error removing subscriber: " + e);
			}
		}
	}

	// implementation of Runnable interface
	public void run()
	{
		try
		{
			if (kahome != null)
			{
				// The first create runs outside the inner try, so a failure here ends the thread
				// through the outer catch instead of retrying.
				KeepAlive keepAlive = kahome.create();
				while (running)
				{
					try
					{
						// The reference is null only after a failed ping, so it is rebuilt before
						// the next hello.
						if (keepAlive == null)
						{
							keepAlive = kahome.create();
							if (keepAlive == null)
							{
								output("Can't create keepAlive ref - exiting keepAlive thread");
								return;
							}
						}

						keepAlive.hello("hello");
						// Pings once every 60 000 ms; after an exception the reference is dropped
						// and the loop waits the same period before retrying, unless interrupted.
						Thread.sleep(60000);
					}
					catch(Exception e)
					{
						// keep-alive failures are ignored; retry on next loop
						keepAlive = null;
						try
						{
							// An interrupt skips the back-off sleep, so the loop checks running
							// again at once.
							if (!(e instanceof InterruptedException))
								Thread.sleep(60000);
						}
						catch (InterruptedException ie)
						{
						}
					}
				}
			}
			else
			{
				output("Couldn't locate the KeepAliveHome, exiting keepAlive thread");
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public int getGroupId()
	{
		return groupid;
	}

	public int getRootId()
	{
		return rootid;
	}

	/**
	 * groupid is set by a successful authenticate; together with rootid it builds the root handles
	 * used for listing.
	 */
	private int groupid = 0;
	private int rootid = 0;
    public boolean verbose = true;
	public boolean debug = false;

	/**
	 * Cached by getMetaData and setMetaData once the first lookup succeeds.
	 */
	private Context metaContext=null;
	private ConfigServiceHome cshome = null;
	private DataServiceHome dshome = null;
	private ConfigSyncServiceHome csshome = null;
	private AdminServiceHome adshome = null;
	private PerformanceTestHome perfhome = null;
	private KeepAliveHome kahome = null;

	private Properties cliProps = null;
	private SessionData sid = null;
	/**
	 * Defaults to true and is copied onto each ConfigService request.
	 */
	private boolean offline = true;
	private Writer out = null;
	/**
	 * Set true by each constructor and cleared by stopKeepAlive; run loops while it stays true.
	 */
	private boolean running = false;
	private boolean quitemode = false;

	private EventManager eventMan = null;
}
