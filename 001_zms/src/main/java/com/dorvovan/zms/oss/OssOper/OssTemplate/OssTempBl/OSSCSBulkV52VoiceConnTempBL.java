/*
 * Builds the add request for a bulk Elcp Aal2-to-V52 subscriber voice connection from a flat list
 * of name/value pairs and a stored composite template. makeZMSAddRequestElement sorts the pairs
 * into control values (parent, template, handle group) and free attributes.
 * createAddUsingTemplateRequestElement then resolves the parent handle from the database or from
 * the root data, and createCSDataFromNV copies the template's entity data, gives it a new handle
 * under the parent device and writes the request's attributes onto it. The number-sequence helpers
 * turn text such as "1,3-5" into vectors of Integers for Elcp id lists, and the V52 Ig lookup runs
 * a filtered LIST request scoped to the device. Failures are reported by throwing
 * OSSErrorException with a code and, where useful, a map naming the offending attributes.
 */
package com.dorvovan.zms.oss.OssOper.OssTemplate.OssTempBl;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSBulkElcpAal2V52IsdnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkElcpAal2V52PstnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkIsdnAal2ElcpVoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnAal2ElcpPortInfo;
import com.dorvovan.zms.oss.OssCommon.OSSErrorException;
import com.dorvovan.zms.oss.OssData.OSSAddUsingTempData;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssOper.OSSStartupOper;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Template logic for bulk V52 voice connections; it relies on getDataFromDB,
 * getTemplateDataFromDB, validatePreAdd, getRootData, getLineGroupKeyFromDB, csList and
 * convertTemplateTypeToDataType, none of which are declared in this class.
 */
public class OSSCSBulkV52VoiceConnTempBL extends OSSCSCompTempBL
{
  /**
   * @param reqAttrList HashMap
   * @param servHomes HashMap
   */
  public OSSCSBulkV52VoiceConnTempBL(HashMap reqAttrList, HashMap servHomes)
  {
    super(reqAttrList, servHomes);
  }

  /**
   * this finds the appropriate object from the parent information, the template
   * information , gets data for the appropriate object from the db , overrides
   * the data with values from the request
   * 
   * @param data NameValue[]
   * @throws OSSErrorException
   * @return CommonRequestElement
   */
  public CommonRequestElement makeZMSAddRequestElement(NameValue[] data)
    throws OSSErrorException
  {
    Debug.trace("OSS", 2,
      "OSSCSBulkV52VoiceConnTempBL.makeZMSAddRequestElement()...begin");
    // Control values from the request; any pair not matched by the chain below goes into
    // addAttrList and is later applied to the template data.
    String parentType  = null;
    String parentId    = null;
    String parentGroup = null;
    String dataToAddType = null;
    String dataToAddGroupId  = null;
    String templateType  = null;
    String templateId    = null;
    String templateGroup = null;
    // Free attributes keyed by the name exactly as sent, so their case is kept for the later exact
    // lookup in createCSDataFromNV.
    Hashtable addAttrList = new Hashtable(10, 1);
    CommonRequestElement dataToAddCommonRequestElement = null;
    HashMap missingAttr = new HashMap(10, 1);
    // Names are matched ignoring case, and a repeated name is not rejected: the later pair
    // overwrites the earlier one, both for the control values and in addAttrList.
    for (int i = 0; i < data.length; i++)
    {
      if (data[i].name.equalsIgnoreCase("Parent_Id"))
      {
        parentId = data[i].value;
      }
      else if (data[i].name.equalsIgnoreCase("Parent_Type"))
      {
        // Type values are converted to names before use, so the zmsObjectList check here and the
        // later comparisons such as "Root" or endsWith("Device") work on names rather than on the
        // raw request values.
        parentType = ZMSObjectTypes.convertTypeToName(data[i].value);
        if (!OSSStartupOper.zmsObjectList.containsKey(parentType))
        {
          Debug.trace("OSS", 1,
            "invalid parent type received ...");
          throw new OSSErrorException(
          "Error occured while processing inidividual request element for ADD...",
          "Failure",
          "INVALID_PARENT_TYPE", null);
        }
      }
      else if (data[i].name.equalsIgnoreCase("Handle_Type"))
      {
        // The handle type is only checked here; the type of the object that gets created is
        // derived later from the template type, not from this value.
        dataToAddType = ZMSObjectTypes.convertTypeToName(data[i].value);
        checkForValidValue(dataToAddType);
      }
      else if (data[i].name.equalsIgnoreCase("Handle_Group"))
      {
        dataToAddGroupId = data[i].value;
      }
      else if (data[i].name.equalsIgnoreCase("Template_Type"))
      {
        templateType = ZMSObjectTypes.convertTypeToName(data[i].value);
      }
      else if (data[i].name.equalsIgnoreCase("Template_Group"))
      {
        templateGroup = data[i].value;
      }
      else if (data[i].name.equalsIgnoreCase("Template_Id"))
      {
        templateId = data[i].value;
      }
      else if (data[i].name.equalsIgnoreCase("Parent_Group"))
      {
        parentGroup = data[i].value;
      }
      else
      {
        // Every other pair, such as vpi, vci, address or elcpRange, becomes a free attribute.
        addAttrList.put(data[i].name, data[i].value);
      }
    } // for
      //add it in the ZMS Db
    if ((parentId != null) && (parentType != null) && (templateType != null) &&
        (templateId != null))
    {
      // Parent id, parent type, template type and template id are all required; parent group and
      // handle group may stay null and are passed on as they are.
      OSSAddUsingTempData templateData = new OSSAddUsingTempData();
      //populate it and call createAddUsingTemplateRequestElement
      templateData.setParentType(parentType);
      templateData.setParentId(parentId);
      templateData.setTemplateId(templateId);
      templateData.setTemplateType(templateType);
      templateData.setParentGroup(parentGroup);
      templateData.setHandleGroupId(dataToAddGroupId);
      templateData.setAddAttrList(addAttrList);
      // The populated template data is the only input createAddUsingTemplateRequestElement reads.
      dataToAddCommonRequestElement = createAddUsingTemplateRequestElement(
        templateData);
      Debug.trace("OSS", 2,
        "OSSCSBulkV52VoiceConnTempBL.makeZMSAddRequestElement()...end");
      return dataToAddCommonRequestElement;
    }
    // Reaching here means at least one required value was absent; each absent one is added to
    // missingAttr so one exception reports all of them, e.g. a request lacking Parent_Id and
    // Template_Id yields a map with exactly those two keys.
    Debug.trace("OSS", 3,
      "OSSCSBulkV52VoiceConnTempBL:Invalid paramters in addUsingTemplate request.");
    if (parentId == null)
    {
      Debug.trace("OSS", 1,
        "OSSCSBulkV52VoiceConnTempBL:Null Parent Id in addUsingTemplate Request");
      missingAttr.put("Parent_Id", "Missing");
    }
    if (parentType == null)
    {
      Debug.trace("OSS", 1,
        "OSSCSBulkV52VoiceConnTempBL: Null Parent Type in addUsingTemplate Request");
      missingAttr.put("Parent_Type", "Missing");
    }
    if (templateType == null)
    {
      Debug.trace("OSS", 1,
        "OSSCSBulkV52VoiceConnTempBL: Null Template Type in addUsingTemplate Request");
      missingAttr.put("Template_Type", "Missing");
    }
    if (templateId == null)
    {
      Debug.trace("OSS", 1,
        "OSSCSBulkV52VoiceConnTempBL: Null Template Id in addUsingTemplate Request");
      missingAttr.put("Template_Id", "Missing");
    }
    throw new OSSErrorException(
      "Error occured while processing inidividual request element for AddUsingTemplate...",
      "Failure",
      "MISSING_REQUIRED_ATTRS", missingAttr);
  } // end of makeZMSAddRequestElement

  protected CommonRequestElement createAddUsingTemplateRequestElement(
    OSSAddUsingTempData addUsingData)
    throws OSSErrorException
  {
    // Finds the handle the new object will hang under and then hands all data building to
    // createCSDataFromNV; for IpLogical types it first puts line group values into the attribute
    // table returned by getAddAttrList.
    Debug.trace("OSS", 2, 
        "OSSCSBulkV52VoiceConnTempBL. createAddUsingTemplateRequestElement()...begin");
    boolean addToRoot    = false;
    String parentType    = addUsingData.getParentType();
    String parentId      = addUsingData.getParentId();
    String templateId    = addUsingData.getTemplateId();
    String templateType  = addUsingData.getTemplateType();
    String dataToAddGroupId = addUsingData.getHandleGroupId();
    Hashtable addAttrList = addUsingData.getAddAttrList();
    //end of initialization
    BaseData rootData = null;
    CommonRequestElement dataToAddCommonRequestElement = null;
    BaseHandle parentHandle = null;
    BaseData dataToAdd = null;
    CommonResponse response = null;
    String lineGroupKey = null;
    String lineGroupId = null;
    //get the data to add type from the template type
    String dataToAddType = convertTemplateTypeToDataType(templateType);
    //determine the parent handle for the object to add
    BaseData dataToAddParent = null; //parent
    // For a Root parent the handle comes from the root data of the parent group, and no parent
    // lookup or pre-add validation is done.
    if (parentType.equals("Root"))
    {
      //parent type is root
      addToRoot = true;
      rootData = getRootData(addUsingData.getParentGroup());
    }
    //get the prent data
    if (!addToRoot)
    {
      // The parent must already exist in the database; a null result stops the add with
      // OBJECT_DOES_NOT_EXISTS.
      dataToAddParent = getDataFromDB(parentType, parentId);
      if (dataToAddParent == null)
      {
        Debug.trace("OSS", 1,
          "OSSCSBulkV52VoiceConnTempBL: the specified object may not exist");
        throw new OSSErrorException(
          "Error occured while processing inidividual request element for ADD...",
          "Failure",
          "OBJECT_DOES_NOT_EXISTS", null);
      }
      // Non-IpLogical types are checked against the parent, while IpLogical types skip that check
      // and instead take their line group values according to the parent type.
      if (!dataToAddType.equals("IpLogical"))
      {
        // validatePreAdd decides whether this parent may hold the type derived from the template;
        // false is reported as PARENT_CHILD_MISMATCH so a different template can be chosen.
        boolean addOk = validatePreAdd(dataToAddParent, dataToAddType);
        if (!addOk)
        {
          //throw an OSSErrorException indicatign thet the object cannot be 
          //added due to a parent child mismatch and please choose an 
          //appropriate template.
          Debug.trace("OSS", 1,
            "OSSCSBulkV52VoiceConnTempBL: add validation failed ...");
          throw new OSSErrorException(
            "OSSCSBulkV52VoiceConnTempBL: unable to  add this object...",
            "Failure",
            "PARENT_CHILD_MISMATCH", null);
        }
        //set the parent handle to this object
        parentHandle = dataToAddParent.getHandle();
      }
      else
      { // we are adding a IpLogical child data object.
        // put the line group information into addAttrList
        if (parentType.equals("Aal5Vcl_AtmEndPoint"))
        {
          // An Aal5Vcl_AtmEndPoint parent supplies both line group values, overwriting any the
          // request gave, and is itself used as the parent handle.
          lineGroupKey = ( (CSVclAtmEndPointData)dataToAddParent)
            .getLineGroupKey().getCurrentValueAsString();
          lineGroupId = ( (CSVclAtmEndPointData)dataToAddParent).getLineGroupId()
            .getCurrentValueAsString();
          // put in list.
          addAttrList.put("lineGroupId", lineGroupId);
          addAttrList.put("lineGroupKey", lineGroupKey);
          parentHandle = dataToAddParent.getHandle();
        }
        else if (parentType.endsWith("Device"))
        { // user will provide the lineGroupKey, hence nothing to do
          // A device parent cannot supply line group values, so the request must carry both
          // lineGroupKey and lineGroupId; if either is absent the add fails with COMPLETE_FAILURE
          // and a LineGroup entry.
          if ( !addAttrList.containsKey("lineGroupKey") || 
               !addAttrList.containsKey("lineGroupId"))
          {
            // user error, did not provide lineGroup information. return error
            HashMap missingAttr = new HashMap(10, 1);
             missingAttr.put("LineGroup",
                             "Missing");
             throw new OSSErrorException(
               "OSSCSBulkV52VoiceConnTempBL: must provide  lineGroup information ...",
               "Failure",
               "COMPLETE_FAILURE", missingAttr);
          }
         
          parentHandle = (EntityHandle)dataToAddParent.getHandle();
        }
        else if (parentType.endsWith("Physical"))
        {
          // A physical parent always supplies the line group id, replacing the request's value,
          // while the key is read from the database only when the request left it out.
          lineGroupId = ( (CSPhysicalData)dataToAddParent).getLineGroupId()
            .getCurrentValueAsString();
          addAttrList.put("lineGroupId", lineGroupId);
          // table driven  device data. change the parent to device
          // and get the parent as the device and get the linegroup Key.
          if (! addAttrList.containsKey("lineGroupKey"))
          {
            lineGroupKey = getLineGroupKeyFromDB(dataToAddParent);
            addAttrList.put("lineGroupKey", lineGroupKey);
          }
          // The new object is placed under the Device handle obtained from the physical parent's
          // handle, not under the physical object itself.
          EntityHandle physHandle = (EntityHandle) dataToAddParent.getHandle();
          parentHandle = physHandle.getHandle("Device");
        }
      }
    } // if(!addToRoot)
    else
    {
      // rootData was set above whenever addToRoot is true, so this branch always has root data to
      // take the handle from.
      parentHandle = rootData.getHandle();
    }
    //create the data for addition
    dataToAdd = createCSDataFromNV(templateType, templateId, dataToAddType,
      dataToAddGroupId, parentHandle, addAttrList);
    //create common request element with the created dataObject
    dataToAddCommonRequestElement = new CommonRequestElement(dataToAdd);
    Debug.trace("OSS", 2,
      "OSSCSBulkV52VoiceConnTempBL.createAddUsingTemplateRequestElement() ...end");
    return dataToAddCommonRequestElement;
  } // end of createAddUsingTemplateRequestElement

  protected BaseData createCSDataFromNV(String templateType, 
                                        String templateId, 
                                        String dataToAddType, 
                                        String dataToAddGroupId, 
                                        BaseHandle parentHandle,
                                        Hashtable addAttrList)
    throws OSSErrorException
  {
    // Copies the composite template's entity data, gives it a new BulkSubVoiceConnHandle under the
    // parent device and writes each request attribute onto it; for the ISDN template it also
    // builds per-Elcp port info from the Elcp ids and the Aal2 values.
    BulkSubVoiceConnHandle dataToAddHandle = null;
    CSEntityData dataToAdd = null;
    Debug.trace("OSS", 2,
      "OSSCSBulkV52VoiceConnTempBL.createCSDataFromNV() ...begin");
    //get the parent device data from the db and create the handle
    CSDeviceData deviceData = (CSDeviceData)getDataFromDB(parentHandle
        .getTypeAsString(), Integer.toString(parentHandle.getHandleId()));
    // The parent handle is cast to DeviceHandle, so it must be a device handle by this point; the
    // device data fetched just above is kept to scope the igName lookup in the loop below.
    dataToAddHandle = new BulkSubVoiceConnHandle( (DeviceHandle)parentHandle,
      parentHandle.getGroup());
    //get the template data from the db
    CSTemplateData dataToAddTemplate = (CSTemplateData)getTemplateDataFromDB(
      templateId, "CompositeTemplate");
    //return the data
    if (dataToAddTemplate != null)
    {
      //if this is not null then get the entityData object from this templateData
      //as this object has been already been with data that has to be shown by default
      dataToAdd = (CSBulkElcpAal2V52PstnSubVoiceConnData)dataToAddTemplate.
                getEntityData();
      //set the handle to this data object
      dataToAdd.setHandle(dataToAddHandle); //non null value
      //use the dummy data attr list as user may not have explicitly 
      // choose a few attributes...
      Hashtable dataAttrs = dataToAdd.makeDataAttrList();
      // Snapshot of the template's attribute names, used further down to match request names that
      // differ from them only in case.
      Object [] keySet = dataAttrs.keySet().toArray();
      ( (CSBulkElcpAal2V52PstnSubVoiceConnData)dataToAdd).setAutoCreation(1);
      // vpi, vci and lgId are copied into locals because the ISDN port info built after the loop
      // needs them; each stays 0 when the request omits it.
      Vector elcpIdList = null;
      int vpi  = 0;
      int vci  = 0;
      int lgId = 0;
      // elcpRange is parsed in a pass of its own because Hashtable enumeration order is not
      // defined, and the address branch needs the Elcp count whichever key the main loop reaches
      // first.
      for (Enumeration e = addAttrList.keys(); e.hasMoreElements(); )
      {
        String key = (String)e.nextElement();
        if (key.equalsIgnoreCase("elcpRange"))
        {
          elcpIdList = convertNumSeqIntoVectOfInts((String)addAttrList.get(key));
        }
      }
      // with following attributes of AAL2 PVC of Bulk Subscriber Voice more information:
      // vpi, vci, lgId, rxTrafficDescrIndex, txTrafficDescrIndex, adminStatus, 
      // address, igName, city, contactPhone and elcpRange
      for (Enumeration e = addAttrList.keys(); e.hasMoreElements(); )
      {
        String attrName = (String)e.nextElement();
        //get that attr value from the dataToAdd object and update that value
        if (attrName.equalsIgnoreCase("providerId"))
        {
          // Numeric attributes are read with Integer.parseInt, so a non-numeric value leaves this
          // method as an unchecked NumberFormatException rather than as OSSErrorException.
          int providerId = Integer.parseInt((String)addAttrList.get(attrName));
       
          ((CSBulkElcpAal2V52PstnSubVoiceConnData) dataToAdd).getSubscriberPort(). 
              setProviderId(providerId);
        }
        else if (attrName.equalsIgnoreCase("lgId"))
        {
           // One line group id is written to both the subscriber port and the Aal2 PVC, so the two
           // always carry the same value.
           lgId = Integer.parseInt((String) addAttrList.get(attrName));
       
           ((CSBulkElcpAal2V52PstnSubVoiceConnData) dataToAdd).getSubscriberPort(). 
               setLgId(lgId);
           ((CSBulkElcpAal2V52PstnSubVoiceConnData) dataToAdd).getAal2Pvc(). 
               setLineGroupId(lgId);
        }
        else if (attrName.equalsIgnoreCase("addr1"))
        {
          ((CSBulkElcpAal2V52PstnSubVoiceConnData) dataToAdd).getSubscriberPort(). 
              setAddr1((String)addAttrList.get(attrName));
        }
        else if (attrName.equalsIgnoreCase("addr2"))
        {
          ((CSBulkElcpAal2V52PstnSubVoiceConnData) dataToAdd).getSubscriberPort(). 
              setAddr2((String)addAttrList.get(attrName));
        }
        else if (attrName.equalsIgnoreCase("city"))
        {
          ((CSBulkElcpAal2V52PstnSubVoiceConnData) dataToAdd).getSubscriberPort(). 
              setCity((String)addAttrList.get(attrName));
        }
        else if (attrName.equalsIgnoreCase("state"))
        {
          ((CSBulkElcpAal2V52PstnSubVoiceConnData) dataToAdd).getSubscriberPort(). 
              setState((String)addAttrList.get(attrName));
        }
        else if (attrName.equalsIgnoreCase("zip"))
        {
          ((CSBulkElcpAal2V52PstnSubVoiceConnData) dataToAdd).getSubscriberPort(). 
              setZip((String)addAttrList.get(attrName));
        }
        else if (attrName.equalsIgnoreCase("contactPhone"))
        {
          ((CSBulkElcpAal2V52PstnSubVoiceConnData) dataToAdd).getSubscriberPort(). 
              setContactPhone((String)addAttrList.get(attrName));
        }
        else if (attrName.equalsIgnoreCase("address"))
        {
           ( (CSBulkElcpAal2V52PstnSubVoiceConnData)dataToAdd).getV52UserPort().
               setAddress(Integer.parseInt((String)addAttrList.get(attrName)));
           
          // User port addresses run consecutively from the given address, one per Elcp id; e.g.
          // address 100 with elcpRange "1-3" gives [100, 101, 102], and with no elcpRange the list
          // is empty.
          int elcpIdListSize = 0;
          if (elcpIdList != null)
          {
             elcpIdListSize = elcpIdList.size();
          }
             
          //Build User Port Address List based on List of Elcp Ids and first Address  
          int startingAddr = Integer.parseInt((String)addAttrList.get(attrName));
          Vector userPortAddrList = new Vector();
          for (int i = 0; i< elcpIdListSize; i++)
          {
            userPortAddrList.add(new Integer(startingAddr + i));
          }  
          ((CSBulkElcpAal2V52PstnSubVoiceConnData) dataToAdd).setUserPortAddrList(
              userPortAddrList);
        }  
        else if (attrName.equalsIgnoreCase("igName"))
        {
          ( (CSBulkElcpAal2V52PstnSubVoiceConnData)dataToAdd).getV52UserPort().
               setIgName((String)addAttrList.get(attrName));  
               
          // Retrieve V52 Info Group data from db and set it in the dataToAdd object
          CSV52IgData v52Ig = getV52IgDataFromDbByName(deviceData, (String) 
            addAttrList.get(attrName));
          
          ((CSBulkElcpAal2V52PstnSubVoiceConnData) dataToAdd).setV52Ig(v52Ig);
        }  
        else if (attrName.equalsIgnoreCase("isdnDsCPathId"))
        {
          //this parameter is only for ISDN 
           if (templateType.equals("BulkElcpAal2ToV52IsdnSubVoiceConnTemplate"))
           {
              ( (CSBulkElcpAal2V52IsdnSubVoiceConnData)dataToAdd).
                   getV52UserPort().setIsdnDsCPathId(Integer.parseInt((String)
                   addAttrList.get(attrName))); 
           }
        }
        else if (attrName.equalsIgnoreCase("elcpRange"))
        {
           // Convert text into vector of ints and store into elcpList
              elcpIdList = convertNumSeqIntoVectOfInts((String)addAttrList.get(attrName));
              ( (CSBulkElcpAal2V52PstnSubVoiceConnData)dataToAdd)
                  .setElcpIdList(elcpIdList);
        }   
        else if (attrName.equalsIgnoreCase("adminStatus"))
        {
           ( (CSBulkElcpAal2V52PstnSubVoiceConnData)dataToAdd).getAal2Pvc().
                setAdminStatus(Integer.parseInt((String)addAttrList.
                get(attrName))); 
                
             ( (CSBulkElcpAal2V52PstnSubVoiceConnData)dataToAdd).
                   setAdminStatus(Integer.parseInt((String)
                   addAttrList.get(attrName))); 
        }  
        else if (attrName.equalsIgnoreCase("vpi"))
        {
          //collect and store it inside aal2Pvc object of ELCP-> AAL2 type
           vpi = Integer.parseInt((String)addAttrList.get(attrName));
           ((CSBulkElcpAal2V52PstnSubVoiceConnData)dataToAdd).getAal2Pvc().
                   setVpi(vpi);        
        }
        else if (attrName.equalsIgnoreCase("vci"))
        {
            //collect and store it inside aal2Pvc object of ELCP-> AAL2 type
           vci = Integer.parseInt((String)addAttrList.get(attrName));
           ((CSBulkElcpAal2V52PstnSubVoiceConnData)dataToAdd).getAal2Pvc().
                   setVci(vci); 
        
        }
        else if (attrName.equalsIgnoreCase("rxTrafficDescrIndex"))
        {
            //collect and store it inside aal2Pvc object of ELCP-> AAL2 type
           ( (CSBulkElcpAal2V52PstnSubVoiceConnData)dataToAdd).getAal2Pvc().
               setRxTrafficDescrIndex(Integer.parseInt((String)
               addAttrList.get(attrName)));
      
        } 
        else if (attrName.equalsIgnoreCase("txTrafficDescrIndex"))
        {
          //collect and store it inside aal2Pvc object of ELCP-> AAL2 type
          ( (CSBulkElcpAal2V52PstnSubVoiceConnData)dataToAdd).getAal2Pvc().
                  setTxTrafficDescrIndex(Integer.parseInt((String)
                  addAttrList.get(attrName)));  
        }
        else
        {
          //get prev value
          ZAnyType attrToAdd = (ZAnyType)dataAttrs.get(attrName);
          // Attributes without a branch of their own are set as the current value of the matching
          // ZAnyType returned by makeDataAttrList.
          if (attrToAdd != null)
          {
            attrToAdd.setCurrentValue((String)addAttrList.get(attrName));
            continue;
          }
          else
          {
            // When no exact key exists, the first key equal ignoring case is used, so a name sent
            // in another case still updates its attribute.
            boolean diffCaseAttrib = false;
            for (int i = 0; i < keySet.length; i++)
            {
              if (attrName.equalsIgnoreCase(keySet[i].toString()))
              {
                diffCaseAttrib = true;
                attrToAdd = (ZAnyType)dataAttrs.get(keySet[i].toString());
                attrToAdd.setCurrentValue((String)addAttrList.get(attrName));
                break;
              }
            } 
            if (!diffCaseAttrib)
            { 
              // Names matching no attribute in any case are only traced; they do not fail the add.
              Debug.trace("OSS", 1,
                "OSSCSBulkV52VoiceConnTempBL: Invalid attr received in request - " +
                attrName);
            }
          } 
        }
      } //for enumeration
      
      // Only the ISDN template builds Elcp port info, and for it elcpRange is required, since
      // without it there are no ids to build entries from.
      if (templateType.equals("BulkElcpAal2ToV52IsdnSubVoiceConnTemplate"))
      {
          //transform elcpList and other parameters (in order to be consistent with bl)     
          //and store it in dataAdd.
          if (elcpIdList == null)
          {
            HashMap missingAttr = new HashMap(10, 1);
            missingAttr.put("elcpRange", "Missing");
            throw new OSSErrorException(
              "Error occured while processing inidividual request element for ADD...",
              "Failure",
              "MISSING_REQUIRED_ATTRS", missingAttr);
          }
          Vector elcpInfoVec = new Vector();
          for (int i = 0; i < elcpIdList.size(); i++)
          {
             // Each Elcp id gets one port info with all channels set and the shared vpi, vci and
             // lgId as strings; e.g. elcpRange "4,6" with vpi 0 and vci 40 gives two entries, for
             // ids 4 and 6, both with vpi "0" and vci "40".
             IsdnAal2ElcpPortInfo portInfo = new IsdnAal2ElcpPortInfo();
             portInfo.setAllChannels();
             portInfo.setElcpId((Integer) elcpIdList.get(i));
             portInfo.setAal2Vci(new Integer(vci).toString());
             portInfo.setAal2Vpi(new Integer(vpi).toString());
             portInfo.setAal2LgId(new Integer(lgId).toString());
             elcpInfoVec.add(portInfo);
          }
          BulkIsdnAal2ElcpVoiceInfoPerCard elcpInfo = new BulkIsdnAal2ElcpVoiceInfoPerCard();
         
          elcpInfo.setElcpPortList(elcpInfoVec);
          // The whole port list is stored under the single key Integer 1.
          Hashtable info = new Hashtable();
          info.put(new Integer("1"), elcpInfo);
         
          ((CSBulkElcpAal2V52IsdnSubVoiceConnData) dataToAdd)
              .setElcpPortList(info);
       }    
    }
    else
    {
      //throw an error regarding invalid template id
      throw new OSSErrorException(
        "Error occured while processing inidividual request element for ADD...invalid template id.",
        "Failure",
        "INVALID_TEMPLATE_ID", null);
    }
    if (dataToAdd == null)
    {
      Debug.trace("OSS", 1,
        "OSSCSBulkV52VoiceConnTempBL: Unable to create data to add object");
      throw new OSSErrorException(
        "Error occured while processing inidividual request element data object for ADD...",
        "Failure",
        "INTERNAL_ERROR", null);
    }
    Debug.trace("OSS", 2,
    "OSSCSBulkV52VoiceConnTempBL.createCSDataFromNV() ...end");
    return dataToAdd;
  } //createCSDataFromNV

  //----------------------------------------------------------------------
  
  protected CSV52IgData getV52IgDataFromDbByName(CSDeviceData deviceData, 
      String name) throws OSSErrorException 
  {
    //form a filter 
    BaseFilter filter = new BaseFilter("V52_Ig");
    //set the queryElements
    filter.setQueryElement("name", name);
    //create a common request with this filter
    CommonRequest req = null; 
    // Lists V52_Ig objects whose name equals name under the given device and returns the data of
    // the first response element; the current request is copied when one exists, otherwise a new
    // LIST request is built with sd.
    if (request != null)
    {
      req = request.createCopy();
    }
    else
    {
      req = new CommonRequest (ZMSRequestTypes.LIST, 
                               sd);
    }
    // The request type is set to LIST on both paths, since a copied request may carry a different
    // type.
    req.setReqType(ZMSRequestTypes.LIST);     
    req.addCommonRequestElement( new FilterRequestElement(deviceData, filter));
    //call csList
    CommonResponse listsResp = (CommonResponse)csList(req);
    //check if listsResp is succesful
    if (listsResp.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
    {
     //get the data from the listsResp 
     CSV52IgData listsData = (CSV52IgData)
        listsResp.getCommonResponseElement(0).getData();
      return listsData;   
    }
    else
    {
      // Any overall status other than SUCCESS is reported as OBJECT_DOES_NOT_EXISTS.
      throw new OSSErrorException(
      "Error occurred to get data from  DB ",
      "Failure",
      "OBJECT_DOES_NOT_EXISTS", null);
    }
      
  }
  //----------------------------------------------------------------------
  
  protected Vector convertNumSeqIntoVectOfInts(String attrName, String numberSequence) 
  throws OSSErrorException
  { 
    // Splits a comma list such as " 7, 9 ,12" into [7, 9, 12], trimming each item; unlike the
    // one-argument version it does not expand ranges written with '-'.
    Vector numVec = new Vector();
    //tokenize the string 
    try{
        // indexOf returns -1 when there is no comma, so a single number also goes through the
        // tokenizer; only text that starts with a comma takes the else branch, which parses the
        // whole text as one number.
        if (numberSequence.indexOf(",") != 0)
        {
          StringTokenizer strTok = new StringTokenizer(numberSequence, 
            ",", false);
          String tok = null;
          while(strTok.hasMoreTokens())
          {
            tok = strTok.nextToken().trim();
            numVec.add(new Integer(tok));
          }
        }
        else
        {
           numVec.add(new Integer(numberSequence));
        }
    } catch(Exception e)
    {
      // Any failure inside the try, including a null sequence or a non-numeric item, becomes
      // ERROR_IN_REQUEST_ELEMENTS with attrName marked "Invalid Attribute".
      e.printStackTrace();
      HashMap missingAttr = new HashMap(10, 1);
      missingAttr.put(attrName, "Invalid Attribute"); 
      throw new OSSErrorException(
        "Error occured while" +
        "tokenizing a sequence of numbers of the value field...",
        "Failure",
        "ERROR_IN_REQUEST_ELEMENTS",
        missingAttr);
    }
    return numVec;
  
  }
  //---------------------------------------------------------------
  protected Vector convertNumSeqIntoVectOfInts(String text) throws OSSErrorException 
  {
    // Expands a comma list of numbers and inclusive ranges in text order without removing
    // duplicates; e.g. "1,3-5,8" gives [1, 3, 4, 5, 8] and "2,1-2" gives [2, 1, 2].
    Vector vec = new Vector();  
    if (isNumeric(text))
    {
        vec.add( new Integer(text));
        return vec;
    }
    StringTokenizer tokenizer = new StringTokenizer(text, ",");
    while (tokenizer.hasMoreElements()) 
    { 
       String range = tokenizer.nextToken();
       // An item such as "-3" counts as numeric because parseInt accepts a leading sign, so it is
       // added as one value instead of being split as a range.
       if (isNumeric(range))
       {
           vec.add(new Integer(range));
           continue;
       }
       // Other items are read as start-end pairs split on '-', e.g. "3-5" gives start 3 and stop
       // 5.
       StringTokenizer tokenizer2 = new StringTokenizer(range, "-");
        while (tokenizer2.hasMoreElements()) 
        { 
           String num1 = tokenizer2.nextToken();
           String num2 = tokenizer2.nextToken();
           try 
           {
              // A bound that does not parse, as in "a-5", is reported as ERROR_IN_REQUEST_ELEMENTS
              // without an attribute map.
              int n1 = Integer.parseInt(num1); 
              int n2 = Integer.parseInt(num2);
               addToVector(vec, n1, n2);
           } catch(Exception e)
           {
               e.printStackTrace();
              throw new OSSErrorException(
                 "Error occured while" +
                 "tokenizing a sequence of numbers of the value field...",
                 "Failure",
                 "ERROR_IN_REQUEST_ELEMENTS",
                 null);
           }
        }
    }
    return vec;
  }
   
  private void addToVector(Vector vector, int start, int stop){
       // Inclusive on both ends: start 3 and stop 5 add 3, 4 and 5, while a reversed pair such as
       // 5 and 3 adds nothing.
       for (int i = start; i <= stop; i++) {
          vector.add(new Integer(i));
       }
    }
                                                                
                                                               
  protected boolean isNumeric(String s)
  {
   try
   {
     // True only when parseInt accepts the whole string: an optional sign and digits within int
     // range with no spaces, so " 4" and "3000000000" are not numeric.
     Integer.parseInt(s);
     return true;
   }
   catch (Exception e)
   {
     return false;
   }
  }
 }
