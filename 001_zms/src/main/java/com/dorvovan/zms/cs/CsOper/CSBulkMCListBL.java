/*
 * Validates a bulk multicast control list request and writes its records inside the data store
 * transaction held by CSBLOper. Adding creates a new McastControlLists record or finds an existing
 * one by name, then adds one McastControlList entry for each address in a start-to-end IP range,
 * with precedences that step by a fixed increment. Modifying updates one entry, or replaces it
 * when its precedence changes, and can rename its lists record. Both paths read the
 * CSBulkMCListData from the first request element, pass the child records to BL objects made by
 * CSEntityDataUtil.createBL, roll back when a child operation fails, and commit once at the end.
 * verifyIpAddress must run before getMulticastAddressList, because the latter reads the octet
 * fields that the former fills.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventConstants;
import com.dorvovan.zms.common.events.EventPublisher;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.McastControlListsHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.CSBulkMCListData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSMcastControlListData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListsData;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Does the validation rules and verification before CSBulkMCListData entity
 * instance is added into database. <br>
 * <br>
 * Its purpose is to validate and verify a bulk multicast control list
 * request and add the resulting entries into the database.
 */
public class CSBulkMCListBL extends CSBLOper
{
  public static final String CLASSNAME = "CSBulkMCListBL";
  
  /**
   * Is default constructor
   */
  public CSBulkMCListBL()
  {
  }

  /**
   * It has the default add logic for CSBulkMCListData class instance. 
	 * It does all the implementation and 
	 * system logic needed to add new entity data into database. 
	 * If there is any error or exception, the proper exception will
	 * be thrown by this method. 
	 * You can override it in your derive class to do your own add
	 * operation.
 	 * use CSEntityDataUtil.createBL(...).add method.
   */
  protected void defaultAddOper() throws ZMSException
  {
    Debug.trace("ConfigService", 
			3, "CSBulkMCListBL.defaultAddOper() begin");
    try 
		{
      // All of the add work, including the commit, happens in performBulkProvisioning.
      performBulkProvisioning();
    } 
		catch (ZMSException zms) 
		{
      // A ZMSException is rethrown unchanged, with no further rollback at this level.
      throw zms;
    } 
		catch (Exception e) 
		{
      // Exceptions other than ZMSException are traced, rolled back and passed to the caller as ZMSException.
      Debug.trace("ConfigService", 1, 
				"CSBulkMCListBL.defaultAddOper() exception=" + e);
      // If the rollback itself fails, that failure is ignored, so the caller sees the original
      // exception.
      try { ds.rollbackChanges(transId); } catch (Exception re) {}
      throw new ZMSException("CSBulkMCListBL.defaultAddOper() exception=" + e);
    } 
		finally 
		{
    }
    Debug.trace("ConfigService", 3, 
			"CSBulkMCListBL.defaultAddOper() end");
  }

  /**
   * Does validation before added the entity instance to the database.
	 * This method implements default validation function for
	 * adding a new entity in database. 
	 * You can override it in your derived class.
   */
  protected void defaultValidateForAdd() throws ZMSException
  {
    Debug.trace("ConfigService", 
			3, "CSBulkMCListBL.defaultValidateForAdd() begin");
    Debug.trace("ConfigService", 
			3, "CSBulkMCListBL.defaultValidateForAdd() end");
  }

  /**
   * Does validation before modify the entity instance into the database. 
	 * This method implements default validation function for
	 * modifying an existing entity in database. 
	 * You can override it in your derive class.
   */
  protected void defaultValidateForModify() throws ZMSException
  {
    Debug.trace("ConfigService", 
			3, "CSBulkMCListBL.defaultValidateForModify() begin");
    Debug.trace("ConfigService", 
			3, "CSBulkMCListBL.defaultValidateForModify() end");
  }

  /**
	 * Does operation after modify the entity instance into the database. 
	 * This method is overrided from parent class. No further modifying
	 * is needed here. 
   */
  protected void defaultPostModifyOper() throws ZMSException
  {
    Debug.trace("ConfigService", 
			3, "CSBulkMCListBL.defaultPostModifyOper() begin");
    Debug.trace("ConfigService", 
			3, "CSBulkMCListBL.defaultPostModifyOper() end");
  }

	/**
	 * This method does default modifying. If there is any error or
	 * exception, it gives out proper exception. 
	 * You can override it in your derive class to do your own modifying
	 * operation.
   * use CSEntityDataUtil.createBL(...).modify method.
	 */
  protected void defaultModifyOper() throws ZMSException
  {
    Debug.trace("ConfigService", 
			3, "CSBulkMCListBL.defaultModifyOper() begin");
    // Opens the DEVICE-topic publisher and stores it in a field, because performModifying uses it
    // to announce a lists rename; the finally block closes it even when modifying fails.
    mcastPublisher = EMStartup.csEventManager.createPublisher(EventConstants.CSNotifyTopics.DEVICE, EMStartup.csFilter);
    try 
		{
			performModifying();
    } 
		catch (ZMSException zms) 
		{
			throw zms;
    } 
		catch (Exception e) 
		{
      Debug.trace("ConfigService", 1, "CSBulkMCListBL.defaultModifyOper() exception=" + e);
      e.printStackTrace();
      // As in the add path, a failed rollback is ignored so the first exception is the one
      // reported.
      try { ds.rollbackChanges(transId); } catch (Exception re) {}
      throw new ZMSException("CSBulkMCListBL.defaultModifyOper() exception=" + e);
    } 
		finally 
		{
      mcastPublisher.close();
    }
    Debug.trace("ConfigService", 3, "CSBulkMCListBL.defaultModifyOper() end");
  }


  /**
	 * Adds one multicast control list entry per address in the requested
	 * IP range, creating the owning lists record first if requested.
   */
	protected void performBulkProvisioning() throws Exception
	{
    Debug.trace("ConfigService", 3, "CSBulkMCListBL.performBulkProvisioning() begin");
  	CommonResponse listsResp = null;
  	CommonResponse listResp = null;
    
    // The first request element must hold a CSBulkMCListData, or this cast fails.
    CSBulkMCListData bulkData = (CSBulkMCListData)request.getCommonRequestElement(0).getData();
    
    // The bulk entity's parent handle is the device; the device record is loaded so that the name,
    // IP and precedence queries search under it.
    DeviceHandle deviceHandle = (DeviceHandle)bulkData.getEntityHandle().getParentHandle();
    CSDeviceData deviceData = (CSDeviceData)getCSEntityFromDs(deviceHandle);
		// This group id is copied onto the lists record and onto every entry, so they all share
		// the request's group.
		int groupId = bulkData.getHandle().getGroup();
  	McastControlListsHandle listsHd = null;
		
  	CSMcastControlListsData lists = bulkData.getLists();
  	OperationStatus ost = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
  	// A name that is null, empty or a single space fails with CS_MCAST_CONTROL_LIST_NAME_IS_NULL
  	// before any record is written.
  	String listsName = lists.getName().getCurrentValue();
  	if(	listsName == null ||
  			listsName.equals("") ||
  			listsName.equals(" "))
  	{
  		ost.setStatus(OperationStatus.FAILURE);
  		ost.setErrorName("CS_MCAST_CONTROL_LIST_NAME_IS_NULL");
  		ds.rollbackChanges(transId);
  		throw new ZMSException(ost);
  	}
		
		// This is the precedence of the first entry; later entries add multiples of the increment
		// to it.
		int precedence = bulkData.getPrecedence().getCurrentValue();
		if( precedence <= 0 )
			throw new ZMSException("precedence is invalid.");
			
		int listType = bulkData.getListType().getCurrentValue();
		
		// A positive increment keeps the precedences in one batch strictly increasing, so no two
		// entries in the batch share a value.
		int increment = bulkData.getIncrement().getCurrentValue();
		if( increment <= 0 )
			throw new ZMSException("increment is invalid.");
			
		startIP = bulkData.getStartIP().getCurrentValue();
		if( !ZIPAddress.isValidIpAddress(startIP) )
			throw new ZMSException("start IP address " + startIP + " is invalid.");
	
		endIP = bulkData.getEndIP().getCurrentValue();
		// An end value of exactly three dots is replaced by the start address, which gives a
		// one-address range.
		if( endIP.equals("...") )
			endIP = startIP;
		if( !ZIPAddress.isValidIpAddress(endIP) )
			throw new ZMSException("end IP address " + endIP + " is invalid.");
	
		boolean addNewLists = bulkData.getAddNewLists();
		
		// Fills the octet fields and rejects a bad range before any lists record or entry is
		// created.
		verifyIpAddress();
	
		int ctrlId = 0;
    // add a new lists record
  	if( addNewLists == true )
  	{
    	// A new lists record needs a name that no McastControlLists under this device already has.
    	isListsNameUnique(deviceData, listsName);
    
  		// The lists record is parented to the device and given the request's group before its own
  		// BL adds it.
  		lists.getEntityHandle().setParentHandle(deviceHandle);
  		lists.getHandle().setGroupId(groupId);
    
  		CSBLOper mcastControlListsBL = CSEntityDataUtil.createBL(lists);
  		initBL(mcastControlListsBL);
  		// The child add runs on a copy of this request, with the lists record added as an element.
  		CommonRequest req = request.createCopy();
  		req.addCommonRequestElement(new CommonRequestElement(lists));
  		listsResp = mcastControlListsBL.add(req);
  		if ( !CSBLOperUtil.isOk(listsResp) )
  		{
  			// A failed lists add undoes the transaction and passes the child's status to the
  			// caller.
  			ds.rollbackChanges(transId);
  			throw new ZMSException(listsResp.getOverallStatus());
  		}
  		CSMcastControlListsData listsData = (CSMcastControlListsData)listsResp.getCommonResponseElement(0).getData();
  		response.addCommonResponseElement(
								new CommonResponseElement(listsData));
  		// The control id is read back from the data in the add response; it ties every entry
  		// created below to this lists record.
  		ctrlId = listsData.getControlId().getCurrentValue();
  		Debug.trace("ConfigService", 3, "CSBulkMCListBL.performBulkProvisioning() " +
  			"addNewLists ctrlId=" + ctrlId );

    	listsHd = (McastControlListsHandle)listsData.getHandle();
    	
		}
		// use specified existing lists
		// The listsName should be exist in the database
  	if( addNewLists == false )
  	{
    	// The named lists record must already exist; the lookup takes the first match returned.
    	CSMcastControlListsData aLists = getMcastControlListsDataFromDbByName(deviceData, listsName);
    	listsHd = (McastControlListsHandle)aLists.getHandle();
			ctrlId = aLists.getControlId().getCurrentValue();
  		Debug.trace("ConfigService", 3, "CSBulkMCListBL.performBulkProvisioning() " +
  			" existing ctrlId=" + ctrlId );
  	}
  	
  	Vector addressList = getMulticastAddressList(startIP, endIP);
  	// One CSMcastControlListData and one request are reused for every address; each pass
  	// overwrites the fields, and the response receives a clone made for that pass.
  	CSMcastControlListData listData = new CSMcastControlListData();
 		listData.createAllAttributes();
  	listData.setControlId(ctrlId);
  	listData.getEntityHandle().setParentHandle(listsHd);
    CSBLOper mcastControlListBL = CSEntityDataUtil.createBL(listData);
  	initBL(mcastControlListBL);
  	CommonRequest listRequest = request.createCopy();
  	listRequest.addCommonRequestElement(new CommonRequestElement(listData));
  	listResp = null;
  	OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
  	for(int i = 0; i < addressList.size(); i++)
  	{
  		listData.getHandle().setHandleId(0);
  		listData.getHandle().setGroupId(groupId);
  		listData.setName( "McastControlList-" + ctrlId + "-" + (String)addressList.get(i) );
  		listData.setIpAddress( (String)addressList.get(i) );
    	// If the address already exists under this control id, the check rolls back and throws,
    	// which stops the whole batch.
    	isIpUnique(deviceData, ctrlId, (String)addressList.get(i));
    	// With precedence 10 and increment 5, passes 0, 1 and 2 give 10, 15 and 20.
    	listData.setPrecedence( precedence + increment * i );
    	listData.setInstanceKey( (long)0 );
    	listData.setListsName(new String(listsName));
    	// If the computed precedence is already used under this control id, the check rolls back
    	// and throws.
    	isPrecedenceUnique(deviceData, precedence + increment * i, ctrlId);
    	( (CSMcastControlListData)listRequest.getCommonRequestElement(0).getData() ).setListType(listType);
    	// When an entry add fails, the error carries the child's description and the transaction
    	// is rolled back.
    	listResp = mcastControlListBL.add(listRequest);
    	if (!CSBLOperUtil.isOk(listResp))
    	{
      	os.setStatus(OperationStatus.FAILURE);
      	os.setErrorName("CS_MCAST_CONTROL_LIST_ADD_FAILED_ERROR");
      	os.addDetailsPlus(listResp.getOverallStatus().getDescription());
  			ds.rollbackChanges(transId);
	  		throw new ZMSException(os);
    	}
  		// The clone goes into the response with the lists name set on it again.
  		CSMcastControlListData retData = (CSMcastControlListData)listData.clone();
  		retData.setListsName(listsName);
  		response.addCommonResponseElement(
								new CommonResponseElement(retData));
  	}
		// There is one commit, made only after every address in the range has been added.
		ds.commitChanges(transId);
	  Debug.trace("ConfigService", 3, "CSBulkMCListBL.performBulkProvisioning() end");
	}

  /**
   * Throws if a McastControlLists record with the given name already exists.
   */
	protected void isListsNameUnique(CSDeviceData deviceData, String listsName) throws Exception
	{
  	// Searches the device's McastControlLists children for an exact name match.
  	BaseFilter filter = new BaseFilter("McastControlLists");
  	filter.setQueryElement("name", listsName);
		CommonResponse nameResponse = listChildren(deviceData, filter);
  	if( !CSBLOperUtil.isOk(nameResponse) )
  		throw new ZMSException(nameResponse.getOverallStatus());
  	// Any match is a conflict, and the error names the duplicate; unlike the IP and precedence
  	// checks, this check does not roll back.
  	if( nameResponse.size() > 0 )
  	{
			OperationStatus os = new OperationStatus();
    	os.setStatus(OperationStatus.FAILURE);
    	os.setErrorName("CS_MCAST_CONTROL_LIST_NAME_NOT_UNIQUE_ERROR");
    	os.addDescriptionTag(listsName);
    	throw new ZMSException(os);
		}
	}

	/**
	 * Returns the device's entry that matches both the control id and the precedence; it expects
	 * the query to find one and takes the first element.
	 */
	protected CSMcastControlListData getMcastControlListDataFromDb
		(CSDeviceData deviceData, int ctrlId, int preced) throws ZMSException
	{
  	BaseFilter filter = new BaseFilter("McastControlList");
  	// Integer query values are passed as decimal strings, so control id 7 becomes "7".
  	filter.setQueryElement("controlId", new String(new Integer(ctrlId).toString()));
  	filter.setQueryElement("precedence", new String(new Integer(preced).toString()));
		CommonResponse listResp = listChildren(deviceData, filter);
  	if( !CSBLOperUtil.isOk(listResp) )
  		throw new ZMSException(listResp.getOverallStatus());
  	CSMcastControlListData listData = (CSMcastControlListData)
  		listResp.getCommonResponseElement(0).getData();
		return listData;
	}

	/**
	 * Finds a lists record by control id and returns the first match; performModifying uses it to
	 * load the stored record it may rename.
	 */
	protected CSMcastControlListsData getMcastControlListsDataFromDbById
		(CSDeviceData deviceData, int ctrlId) throws ZMSException
	{
		BaseFilter filter = new BaseFilter("McastControlLists");
  	filter.setQueryElement("controlId", new String(new Integer(ctrlId).toString()));
		CommonResponse listsResp = listChildren(deviceData, filter);
  	if( !CSBLOperUtil.isOk(listsResp) )
  		throw new ZMSException(listsResp.getOverallStatus());
  	CSMcastControlListsData listsData = (CSMcastControlListsData)
  		listsResp.getCommonResponseElement(0).getData();
		return listsData;
	}

	/**
	 * Finds a lists record by name and returns the first match; the add path uses it when reusing
	 * an existing record.
	 */
	protected CSMcastControlListsData getMcastControlListsDataFromDbByName
		(CSDeviceData deviceData, String name) throws ZMSException
	{
		BaseFilter filter = new BaseFilter("McastControlLists");
  	filter.setQueryElement("name", name);
		CommonResponse listsResp = listChildren(deviceData, filter);
  	if( !CSBLOperUtil.isOk(listsResp) )
  		throw new ZMSException(listsResp.getOverallStatus());
  	CSMcastControlListsData listsData = (CSMcastControlListsData)
  		listsResp.getCommonResponseElement(0).getData();
		return listsData;
	}

  /**
   * Rolls back and throws if the precedence is already used in the given list.
   */
	protected void isPrecedenceUnique(CSDeviceData deviceData, int preced, int ctrlId) throws Exception
	{
  	// Looks for an entry that already has this precedence under the same control id.
  	BaseFilter filter = new BaseFilter("McastControlList");
  	filter.setQueryElement("controlId", new String(new Integer(ctrlId).toString()));
  	filter.setQueryElement("precedence", new String(new Integer(preced).toString()));
		CommonResponse nameResponse = listChildren(deviceData, filter);
  	if( !CSBLOperUtil.isOk(nameResponse) )
  	{
  		ds.rollbackChanges(transId);
  		throw new ZMSException(nameResponse.getOverallStatus());
  	}
  	// On a conflict the error carries both the precedence and the control id, and the transaction
  	// is rolled back.
  	if( nameResponse.size() > 0 )
  	{
			OperationStatus os = new OperationStatus();
    	os.setStatus(OperationStatus.FAILURE);
    	os.setErrorName("CS_MCAST_CONTROL_LIST_PRECEDENCE_NOT_UNIQUE_ERROR");
    	os.addDescriptionTag(new Integer(preced));
    	os.addDescriptionTag(new Integer(ctrlId));
			ds.rollbackChanges(transId);
    	throw new ZMSException(os);
		}
	}

  /**
   * Rolls back and throws if the IP address is already used in the given list.
   */
	protected void isIpUnique(CSDeviceData deviceData, int ctrlId, String ip) throws Exception
	{
  	// Looks for an entry that already has this address under the same control id.
  	BaseFilter filter = new BaseFilter("McastControlList");
  	filter.setQueryElement("controlId", new String(new Integer(ctrlId).toString()));
  	filter.setQueryElement("ipAddress", ip);
		CommonResponse nameResponse = listChildren(deviceData, filter);
		if(!CSBLOperUtil.isOk(nameResponse))
		{
  		ds.rollbackChanges(transId);
	  	throw new ZMSException(nameResponse.getOverallStatus());
		}
		// On a conflict the error carries the address and the control id, and the transaction is
		// rolled back.
		if(nameResponse.size() > 0)
  	{
			OperationStatus os = new OperationStatus();
    	os.setStatus(OperationStatus.FAILURE);
    	os.setErrorName("CS_MCAST_CONTROL_LIST_IP_NOT_UNIQUE_ERROR");
    	os.addDescriptionTag(ip);
    	os.addDescriptionTag(new Integer(ctrlId));
			ds.rollbackChanges(transId);
    	throw new ZMSException(os);
		}
	}
	
  /**
   * Splits startIP and endIP into octets and checks that they form a
   * valid range: same first two octets, and either the same third octet
   * or consecutive third octets spanning at most 256 addresses.
   */
	protected void verifyIpAddress() throws Exception
	{
	  Debug.trace("ConfigService", 3, "CSBulkMCListBL.verifyIpAddress() enter. " +
	  	"startIP=" + startIP + " endIP=" + endIP);
		try
		{
			// Each address is split on dots into four integers, which are stored in the octet
			// fields.
			StringTokenizer tokens = new StringTokenizer(startIP, ".");
			startIP1 = Integer.parseInt(tokens.nextToken());
			startIP2 = Integer.parseInt(tokens.nextToken());
			startIP3 = Integer.parseInt(tokens.nextToken());
			startIP4 = Integer.parseInt(tokens.nextToken());
	
			tokens = new StringTokenizer(endIP, ".");
			endIP1 = Integer.parseInt(tokens.nextToken());
			endIP2 = Integer.parseInt(tokens.nextToken());
			endIP3 = Integer.parseInt(tokens.nextToken());
			endIP4 = Integer.parseInt(tokens.nextToken());
	
		} 
		catch (Exception e) {}
	
		// The first two octets must match, so 239.1.x.x to 239.2.x.x is rejected.
		if( startIP1 == endIP1 && startIP2 == endIP2 )
		{
		}
		else throw new ZMSException("IP address range is invalid.");
	
		if( startIP3 == endIP3 )
		{
			if (startIP4 > endIP4)
			{
				throw new ZMSException("IP address range is invalid.");
			}
		} 
		else if ( startIP3 == endIP3 - 1 )
		{
			int i = endIP4 + 1 - startIP4;
			if( i > 0 )
			{
				throw new ZMSException("IP address range is invalid.");
			}
		} 
		else
		{
			throw new ZMSException("IP address range is invalid.");
		}
	
	  Debug.trace("ConfigService", 3, "CSBulkMCListBL.verifyIpAddress() end");
	}

  /**
   * Builds the list of addresses between the octets parsed by
   * verifyIpAddress().
   */
	protected Vector getMulticastAddressList(String begin, String end)
	{
		// Addresses are collected in ascending order, which performBulkProvisioning relies on when
		// it assigns rising precedences by position.
		Vector list = new Vector();
		StringBuffer buf = null;
		int i = 0;
	
		// Same third octet: the fourth octet counts from the start value to the end value,
		// inclusive.
		if( startIP1 == endIP1 && startIP2 == endIP2 && startIP3 == endIP3 )
		{
			for(i = startIP4; i <= endIP4; i++)
			{
				buf = new StringBuffer();
				buf.append(startIP1).append(".").append(startIP2).append(".");
				buf.append(startIP3).append(".").append(i);
				list.add(buf.toString());
			}
		} 
		else if ( startIP1 == endIP1 && startIP2 == endIP2 && startIP3 == (endIP3 - 1) )
		{
			for(i = startIP4; i <= 255; i++)
			{
				buf = new StringBuffer();
				buf.append(startIP1).append(".").append(startIP2).append(".");
				buf.append(startIP3).append(".").append(i);
				list.add(buf.toString());
			}
			for(i = 0; i <= endIP4; i++)
			{
				buf = new StringBuffer();
				buf.append(startIP1).append(".").append(startIP2).append(".");
				buf.append(endIP3).append(".").append(i);
				list.add(buf.toString());
			}
		} 
		// If neither branch matches, the list is empty and performBulkProvisioning adds no
		// entries.
		return list;
	}

	/**
	 * Modifies a single multicast control list entry and, if its name
	 * changed, the owning lists record.
     */
  protected void performModifying() throws Exception
  {
    Debug.trace("ConfigService", 3, "CSBulkMCListBL.performModifying() begin");
    // The response is cleared so that it holds only the results of this modify.
    response.clear();
    CommonResponse listsResp = null;
    CommonResponse listResp = null;
    
    CSBulkMCListData bulkData = (CSBulkMCListData)request.getCommonRequestElement(0).getData();
    
    DeviceHandle deviceHandle = (DeviceHandle)bulkData.getEntityHandle().getParentHandle();
    CSDeviceData deviceData = (CSDeviceData)getCSEntityFromDs(deviceHandle);
		int groupId = bulkData.getHandle().getGroup();
		
  	int precedence = bulkData.getPrecedence().getCurrentValue();
		if( precedence <= 0 )
			throw new ZMSException("precedence is invalid.");
		// Unlike the add path, this path requires a positive list type.
		int listType = bulkData.getListType().getCurrentValue();
		if( listType <= 0 )
			throw new ZMSException("listType is invalid.");
	
  	// The original name, IP and precedence from the request locate the stored entry and decide
  	// which of its fields changed.
  	String origListsName = bulkData.getOrigListsName();
  	String origIP = bulkData.getOrigIP();
  	int origPrecedence = bulkData.getOrigPrecedence();
  	boolean listsNameChanged = false;
    CSMcastControlListsData lists = bulkData.getLists();
  	// The control id comes from the request's lists record, and the stored lists record is
  	// reloaded by that id so any rename is applied to it.
  	int ctrlId = lists.getControlId().getCurrentValue();
  	CSMcastControlListsData aLists = getMcastControlListsDataFromDbById(deviceData, ctrlId);
  	McastControlListsHandle listsHd = (McastControlListsHandle)aLists.getHandle();
		
		startIP = bulkData.getStartIP().getCurrentValue();
		if( !ZIPAddress.isValidIpAddress(startIP) )
			throw new ZMSException("start IP address " + startIP + " is invalid.");
	
  	String listsName = lists.getName().getCurrentValue();
  	OperationStatus ost = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
  	if(	listsName == null ||
  			listsName.equals("") ||
  			listsName.equals(" "))
  	{
  		ost.setStatus(OperationStatus.FAILURE);
  		ost.setErrorName("CS_MCAST_CONTROL_LIST_NAME_IS_NULL");
  		ds.rollbackChanges(transId);
  		throw new ZMSException(ost);
  	}
  	// The name counts as changed when it differs from the original; the new name must then be
  	// unused before the lists record is modified.
  	if( !listsName.equals(origListsName) )
  	{
  		listsNameChanged = true;
    	isListsNameUnique(deviceData, listsName);
    	CSMcastControlListsData listsClone = (CSMcastControlListsData)aLists.clone();
  		// The reloaded record is renamed in place and sent to the lists BL for modification.
  		aLists.setName(listsName);
      CSBLOper mcastControlListsBL = CSEntityDataUtil.createBL(aLists);
  		initBL(mcastControlListsBL);
  		CommonRequest req = request.createCopy();
  		req.addCommonRequestElement(new CommonRequestElement(aLists));
	  	listsResp = mcastControlListsBL.modify(req);
    	if ( !CSBLOperUtil.isOk(listsResp) )
    	{
  			ds.rollbackChanges(transId);
    		throw new ZMSException(listsResp.getOverallStatus());
    	}
		}
	  // The lists record goes into the response whether or not it was renamed.
	  response.addCommonResponseElement(
							new CommonResponseElement(aLists));

  	// The stored entry is found by control id and the original precedence.
  	CSMcastControlListData origListData = getMcastControlListDataFromDb(deviceData, ctrlId, origPrecedence);
  	// A new entry is built with the new values; it is sent only when the precedence changes, and
  	// is parented to the lists record.
  	CSMcastControlListData listData = new CSMcastControlListData();
 		listData.createAllAttributes();
  	listData.setControlId(ctrlId);
  	listData.getEntityHandle().setParentHandle(listsHd);
    CSBLOper mcastControlListBL = CSEntityDataUtil.createBL(listData);
  	initBL(mcastControlListBL);
  	CommonRequest modifyRequest = request.createCopy();
  	CommonRequest deleteRequest = request.createCopy();
  	CommonRequest addRequest = request.createCopy();
  	listResp = null;
  	String errorName = null;
  	OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
  	listData.getHandle().setHandleId(0);
		listData.getHandle().setGroupId(groupId);
		
  	// The name follows the add path's pattern, built from the control id and the new address.
  	listData.setName("McastControlList-" + ctrlId + "-" + startIP);
  	listData.setIpAddress( startIP );
  	listData.setPrecedence(precedence);
  	listData.setListType(listType);
  	listData.setInstanceKey( (long)0 );
  	
  	// precedence unchanged: modify the existing record in place
  	if(	origPrecedence == precedence )
  	{
  		// With the precedence unchanged, the stored entry is modified in place; a new address must
  		// first be unused under this control id, and the list type is updated at the same time.
  		if(	!origIP.equals(startIP) )
  		{
    		isIpUnique(deviceData, ctrlId, startIP);
    		origListData.setIpAddress( startIP);
    		origListData.setListType(listType);
    		modifyRequest.addCommonRequestElement(new CommonRequestElement(origListData));
        listResp = mcastControlListBL.modify(modifyRequest);
				if (!CSBLOperUtil.isOk(listResp))
				{
  				ds.rollbackChanges(transId);
  			  throw new ZMSException(listResp.getOverallStatus());
				}
		  	response.addCommonResponseElement(
								new CommonResponseElement(origListData));
  			
  		}
  		else if (listData.getListType().hasChanged())
  		{
  	    // When the address is unchanged, the entry is modified only if listData reports a changed
  	    // list type; otherwise no entry request is sent.
  	    origListData.setListType(listType);
  	    modifyRequest.addCommonRequestElement(new CommonRequestElement(origListData));
			
  	    listResp = mcastControlListBL.modify(modifyRequest);
			  if (!CSBLOperUtil.isOk(listResp))
			  {
  				ds.rollbackChanges(transId);
	  			throw new ZMSException(listResp.getOverallStatus());
			  }
		  	response.addCommonResponseElement(
									new CommonResponseElement(origListData));
  	    
  		}
  	}
  	else
  	{
  		// precedence changed: delete the original record, then add a new one
  		deleteRequest.addCommonRequestElement(new CommonRequestElement(origListData));
  		// When the precedence changes, the original entry is deleted, and a new one is added after
  		// its precedence and address are checked as free under this control id.
  		listResp = mcastControlListBL.delete(deleteRequest);
      if(!CSBLOperUtil.isOk(listResp))
      {
  			ds.rollbackChanges(transId);
    		throw new ZMSException(listResp.getOverallStatus());
      }

    	isPrecedenceUnique(deviceData, precedence, ctrlId);
    	listData.setPrecedence(precedence);
    	isIpUnique(deviceData, ctrlId, startIP);
    	addRequest.addCommonRequestElement(new CommonRequestElement(listData));
      // A failed add is reported as CS_MCAST_CONTROL_LIST_ADD_FAILED_ERROR with the child's
      // description, after a rollback.
      listResp = mcastControlListBL.add(addRequest);
			if (!CSBLOperUtil.isOk(listResp))
			{
	    	os.setStatus(OperationStatus.FAILURE);
	    	os.setErrorName("CS_MCAST_CONTROL_LIST_ADD_FAILED_ERROR");
	    	os.addDetailsPlus(listResp.getOverallStatus().getDescription());
				ds.rollbackChanges(transId);
			  throw new ZMSException(os);
			}
		  response.addCommonResponseElement(
								new CommonResponseElement(listData));
  	}
		// The commit comes before any events are sent, so the events describe committed data.
		ds.commitChanges(transId);
		if( listsNameChanged )
		{
    	// Sending out the CSMcastControlLists change events.
    	mcastPublisher.sendEvent( session, listsResp, ZMSRequestTypes.DELETE);
    	// A rename is published as a DELETE carrying the lists modify response, followed by an ADD
    	// carrying the renamed record.
    	mcastPublisher.sendEvent( session, new CommonResponseElement(aLists), ZMSRequestTypes.ADD);
		}
  	mcastPublisher.close();
	  Debug.trace("ConfigService", 3, "CSBulkMCListBL.performModifying() end");
	}

	/**
	 * The IP range
   */
	private String startIP = null;
	/**
	 * startIP and endIP are set by the perform methods and read by verifyIpAddress; the modify
	 * path sets only startIP.
	 */
	private String endIP = null;
	
	/**
	 * The octets of the IP range
   */
	private int startIP1 = 0;
	/**
	 * These are filled by verifyIpAddress and read by getMulticastAddressList, and they keep their
	 * values between calls on the same instance.
	 */
	private int startIP2 = 0;
	private int startIP3 = 0;
	private int startIP4 = 0;
	private int endIP1 = 0;
	private int endIP2 = 0;
	private int endIP3 = 0;
	private int endIP4 = 0;

  /**
   * The csEvent publisher
   */
  private EventPublisher mcastPublisher = null;

}
