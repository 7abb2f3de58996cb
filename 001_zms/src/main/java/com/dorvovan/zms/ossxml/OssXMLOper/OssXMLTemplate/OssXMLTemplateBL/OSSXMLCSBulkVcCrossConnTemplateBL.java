/*
 * Turns one addUsingTemplate request, given as name-value pairs, into a request element that
 * creates a bulk VC cross-connect from a stored template. makeZMSAddRequestElement sorts the pairs
 * into control fields (parent, handle and template) and data attributes, and checks both sets. It
 * then packs them into an OSSAddUsingTempData. createAddUsingTemplateRequestElement resolves the
 * parent handle, either from root data or from a database lookup, with extra line-group handling
 * when the data type is IpLogical. createCSDataFromNV builds the new handle, copies the template's
 * attributes and overlays the request values, parsing the three port and card list attributes from
 * comma-separated numbers.
 */
package com.dorvovan.zms.ossxml.OssXMLOper.OssXMLTemplate.OssXMLTemplateBL;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.factories.ZMSHandleFactory;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.cs.CsData.CSBulkVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.oss.OssData.OSSAddUsingTempData;
import com.dorvovan.zms.ossxml.OssXMLCommon.NameValue;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLErrorException;
import com.dorvovan.zms.ossxml.OssXMLOper.OSSXMLStartupOper;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class OSSXMLCSBulkVcCrossConnTemplateBL extends OSSXMLCSCompTemplateBL{
    public OSSXMLCSBulkVcCrossConnTemplateBL(HashMap errorAttrs, HashMap errorResponseElements)
    {
        super(errorAttrs, errorResponseElements);
    }
    
    /**
     * Names are matched by prefix, so a name such as Parent_Id2 is also read as Parent_Id, and a
     * later duplicate overwrites an earlier value. Every name that matches none of the prefixes
     * becomes a data attribute.
     */
    public CommonRequestElement makeZMSAddRequestElement(NameValue[] nameValueList)
                               throws OSSXMLErrorException {
        Debug.trace("OSSXML",2, "OSSXMLCSBulkVcCrossConnTempBL.makeZMSAddRequestElement()...begin");
        String parentType = null;
        String parentId = null;
        String parentGroup = null;
        String handleGroup = null;
        String templateType = null;
        String templateGroup = null;
        String templateId = null;
        Hashtable addAttrList = new Hashtable(10, 1);
        HashMap errorAttrs = new HashMap(10, 1);
        for (int index=0; index<nameValueList.length; index++) {
            if ( (nameValueList[index].getName()).startsWith("Parent_Id") ) {
                parentId = nameValueList[index].getValue();
            } else if ( (nameValueList[index].getName()).startsWith("Parent_Type") ) {
                parentType = nameValueList[index].getValue();
                parentType = ZMSObjectTypes.convertTypeToName(parentType);
                // The type is converted to its name before the lookup, so the check runs against
                // the converted name and not against the raw value from the request.
                if (! (OSSXMLStartupOper.zmsObjectList.containsKey(parentType)) ) {
                    Debug.trace("OSSXML",1, "invalid parent type received ...");
                    throw new OSSXMLErrorException("Error occured while processing inidividual request element for ADD..."
                                            , "Failure", "INVALID_PARENT_TYPE", null);
                }

            } else if ( (nameValueList[index].getName()).startsWith("Handle_Type") ) {
                  String tmpType = ZMSObjectTypes.convertTypeToName(nameValueList[index].getValue());
                  // Handle_Type is only validated here and is never stored; the new handle's type
                  // is fixed later to BulkCrossConn.
                  checkForValidValue(tmpType);
            } else if ( (nameValueList[index].getName()).startsWith("Handle_Group") ) {
                  handleGroup = nameValueList[index].getValue();


            } else if ( (nameValueList[index].getName()).startsWith("Template_Type") ) {
                  templateType = ZMSObjectTypes.convertTypeToName(nameValueList[index].getValue());
                  checkForValidTemplateValue(templateType);
            } else if ( (nameValueList[index].getName()).startsWith("Template_Group")) {
                  templateGroup = nameValueList[index].getValue();
            } else if ( (nameValueList[index].getName()).startsWith("Template_Id")) {
                  templateId = nameValueList[index].getValue();
            } else if ( (nameValueList[index].getName()).startsWith("Parent_Group")) {
                  // parentGroup is set on the request built below, so Root parents are looked
                  // up in the requested group.
                  parentGroup = nameValueList[index].getValue();
            } else {
                // These unrecognised pairs become the attributes that createCSDataFromNV later
                // applies over the template's values.
                addAttrList.put(nameValueList[index].getName(), nameValueList[index].getValue());
            }
        }
        // The data attributes are checked before the control fields, so a request missing both is
        // rejected with the data-attribute error.
        checkForMandatoryAttrs(addAttrList);
        // check for mandatory fields
        if ( (parentId == null) || (parentType == null) || (templateType == null) || (templateId == null) ) {
            Debug.trace("OSSXML",3, "OSSXMLCSBulkVcCrossConnTempBL:Invalid paramters in addUsingTemplate request.");
            if (parentId == null) {
                Debug.trace("OSSXML",1, "OSSXMLCSBulkVcCrossConnTempBL:Null Parent Id in addUsingTemplate Request");
                errorAttrs.put("Parent_Id", "Missing");
            }
            if (parentType == null) {
                Debug.trace("OSSXML",1, "OSSXMLCSBulkVcCrossConnTempBL: Null Parent Type in addUsingTemplate Request");
                errorAttrs.put("Parent_Type", "Missing");
            }
            if (templateType == null) {
                Debug.trace("OSSXML",1, "OSSXMLCSBulkVcCrossConnTempBL: Null Template Type in addUsingTemplate Request");
                errorAttrs.put("Template_Type", "Missing");
            }
            if (templateId == null) {
                Debug.trace("OSSXML",1, "OSSXMLCSBulkVcCrossConnTempBL: Null Template Id in addUsingTemplate Request");
                errorAttrs.put("Template_Id", "Missing");
            }
            throw new OSSXMLErrorException("Error occured while processing inidividual request element for AddUsingTemplate..."
                                           , "Failure", "MISSING_REQUIRED_ATTRS", errorAttrs);
        }
        OSSAddUsingTempData addUsingTemplateRequest=new OSSAddUsingTempData();
        addUsingTemplateRequest.setParentType(parentType);
        addUsingTemplateRequest.setParentId(parentId);
        addUsingTemplateRequest.setTemplateId(templateId);
        addUsingTemplateRequest.setTemplateType(templateType);
        addUsingTemplateRequest.setParentGroup(parentGroup);
        addUsingTemplateRequest.setHandleGroupId(handleGroup);
        addUsingTemplateRequest.setAddAttrList(addAttrList);
        return (createAddUsingTemplateRequestElement(addUsingTemplateRequest));
    }


   /**
    * Requires exactly one of lineLgId or lineCardSlotId, plus a non-empty trunkLgId, and collects
    * every problem into one error map. For example, lineLgId "1,2" with trunkLgId "5" passes,
    * while a request that also sets lineCardSlotId fails with both names marked as an invalid
    * combination. A null table fails with no attribute detail.
    */
   protected void checkForMandatoryAttrs(Hashtable dataAttrList) throws OSSXMLErrorException {
    //  check to see if lineLgId or lineCardSlotId field is present
        if (dataAttrList != null) {
            HashMap errorAttrs = new HashMap(10, 1);
            String lineId= (String) dataAttrList.get("lineLgId") ;
            String cardId=(String) dataAttrList.get("lineCardSlotId");
            if ((lineId == null || lineId.equals("")) &&
                  (cardId == null || cardId.equals(""))){
                Debug.trace("OSSXML",1, "OSSXMLCSBulkVcCrossConnTempBL ***** Missing lineLgId in bulk VC XC addUsingTemplate request");
                Debug.trace("OSSXML",1, "OSSXMLCSBulkVcCrossConnTempBL ***** Missing cardSlotId in bulk VC XC addUsingTemplate request");
                errorAttrs.put("lineLgId", "Missing");
                errorAttrs.put("lineCardSlotId", "Missing");
            }
            // This tests only whether the keys are present, so both keys given, even with empty
            // values, count as a conflict.
            if ((lineId != null) && ( cardId != null ) ) {
              Debug.trace("OSSXML",1, "OSSXMLCSBulkVcCrossConnTempBL ***** Both lineLgId and lineCardSlotId specified.");
              errorAttrs.put("lineLgId", "Invalid Attribute Combination");
              errorAttrs.put("lineCardSlotId", "Invalid Attribute Combination");

            }
//          check to see if trunkLgId is present
            String trunkId= (String) dataAttrList.get("trunkLgId") ;
            if (trunkId == null || trunkId.equals("")) {
                Debug.trace("OSSXML",1, "OSSXMLCSBulkVcCrossConnTempBL ***** Missing trunkLgId in bulk VC XC addUsingTemplate request");
                errorAttrs.put("trunkLgId", "Missing");
            }
            if (errorAttrs.size() > 0) {
                throw new OSSXMLErrorException("Error occured while processing inidividual request element data attrs for "
                                               + "AddUsingTemplate...", "Failure", "MISSING_REQUIRED_ATTRS", errorAttrs);
            }
        } else {
            throw new OSSXMLErrorException("Error occured while processing inidividual request element's data attrs for"
                                           + "during bulk Vc XC addUsingTemplate request processing...", "Failure", "MISSING_REQUIRED_ATTRS", null);
        }
    }

    protected CommonRequestElement createAddUsingTemplateRequestElement(
                                       OSSAddUsingTempData addUsingTemplateRequest)
                                       throws OSSXMLErrorException {
        Debug.trace("OSSXML",2, "In OSSXMLCSBulkVcCrossConnTempBL ***** createAddUsingTemplateRequestElement()...begin");
        // Set to 1 when the parent is Root. In that case parentId is not looked up and the root
        // data for the requested parent group is used instead.
        int addUsingRoot = 0;
        String parentType = addUsingTemplateRequest.getParentType();
        String parentId = addUsingTemplateRequest.getParentId();
        String templateId = addUsingTemplateRequest.getTemplateId();
        String templateType = addUsingTemplateRequest.getTemplateType();
        String handleGroupId = addUsingTemplateRequest.getHandleGroupId();
        Hashtable addAttrList = addUsingTemplateRequest.getAddAttrList();
        BaseData tempParentData = null;
        BaseData parentData = null;
        BaseHandle handle = null;
        // The data type derived from the template type chooses the IpLogical branch here and the
        // Card handling in createCSDataFromNV.
        String dataType = convertTemplateTypeToDataType(templateType);
        if (parentType.equals("Root")) {
            addUsingRoot = 1;
            tempParentData = getRootData(addUsingTemplateRequest.getParentGroup());
        }
        if (addUsingRoot == 0) {
            parentData = getDataFromDB(parentType, parentId);
            if (parentData != null) {
                // For data types other than IpLogical, the new object sits directly under the
                // parent's handle. For IpLogical, the parent type decides where lineGroupId and
                // lineGroupKey come from and which handle is used.
                if (!(dataType.equals("IpLogical"))) {
                  handle = parentData.getHandle();
                }else {
                  if ( parentType.equals("Aal5Vcl_AtmEndPoint") ){
                     // For a Vcl end point parent, both line-group values are taken from the
                     // parent and overwrite any values given in the request.
                     String linegroupKey = ((CSVclAtmEndPointData)parentData).getLineGroupKey().getCurrentValueAsString();;
                     addAttrList.put("lineGroupId",  ((CSVclAtmEndPointData)parentData).getLineGroupId().getCurrentValueAsString());
                     addAttrList.put("lineGroupKey", linegroupKey);
                     handle = (EntityHandle) parentData.getHandle();
                   }else if ( parentType.endsWith("Device")){
                     // For a Device parent, both lineGroupKey and lineGroupId must already be
                     // among the request's data attributes.
                     if ( (addAttrList.containsKey("lineGroupKey") == false) || (addAttrList.containsKey("lineGroupId") == false )){
                       HashMap errorAttrs = new HashMap(10, 1);
                       errorAttrs.put("LineGroup", "Missing");
                       throw new OSSXMLErrorException("OSSXMLCSBulkVcCrossConnTempBL: must provide  lineGroup information ...", "Failure", "COMPLETE_FAILURE", errorAttrs);
                     }
                     handle =  (EntityHandle) parentData.getHandle();


                  }else if (parentType.endsWith("Physical")){
                     // For a Physical parent, lineGroupId always comes from the parent.
                     // lineGroupKey is read from the database only when the request did not supply
                     // it.
                     addAttrList.put("lineGroupId",  ((CSPhysicalData)parentData).getLineGroupId().getCurrentValueAsString());
                     if ( addAttrList.containsKey("lineGroupKey") == false ){
                       String linegroupKey = getLineGroupKeyFromDB(parentData);
                       addAttrList.put("lineGroupKey", linegroupKey);
                     }
                     EntityHandle parentHandle = (EntityHandle) parentData.getHandle();
                     // The new object is placed under the Device handle taken from the physical
                     // parent's handle, not under the physical handle itself.
                     handle = parentHandle.getHandle("Device");

                 }
               }
            } else {
               Debug.trace("OSSXML",1, "In OSSXMLCSBulkVcCrossConnTempBL ***** the specified object may not exist");
               throw new OSSXMLErrorException("Error occured while processing inidividual request element for ADD..."
                                            , "Failure", "OBJECT_DOES_NOT_EXISTS", null);
            }
        } else {
            parentData = tempParentData;
            handle = parentData.getHandle();
        }
        // The parent handle chosen above decides the new handle's group in createCSDataFromNV.
        BaseData csData = createCSDataFromNV(templateType, templateId, dataType, handleGroupId, handle, addAttrList);
        return(new CommonRequestElement(csData));
    }

    protected BaseData createCSDataFromNV(String templateType, String templateId, String dataType,
                                            String handleGroupId, BaseHandle parentHandle, Hashtable addAttrList)
                                            throws OSSXMLErrorException {
        CSEntityData csData = null;
        BaseHandle csHandle = null;
        Debug.trace("OSSXML",2, "In OSSXMLCSBulkVcCrossConnTempBL ***** createCSDataFromNV() ...begin");
        try
        {

                 // NoClassDefFoundError is an Error and is not caught by the Exception clause, so
                 // it needs its own catch to be reported as ERROR_IN_REQUEST_ELEMENTS.
                 csHandle = ZMSHandleFactory.createHandle("BulkCrossConn", (EntityHandle) parentHandle);
        }
        catch (NoClassDefFoundError e)
        {
            Debug.trace("OSSXML",1,e);
            throw new OSSXMLErrorException("Error occured while processing inidividual request element for ADD..."
                                       , "Failure", "ERROR_IN_REQUEST_ELEMENTS", null);

        }

        catch (Exception e)
        {
            Debug.trace("OSSXML",1, "In OSSXMLCSBulkVcCrossConnTempBL ***** error in creating ZMSObject ");
            throw new OSSXMLErrorException("Error occured while processing inidividual request element for ADD..."
                                       , "Failure", "INTERNAL_ERROR", null);
        }

        // Under Root, the caller must supply Handle_Group. Under any other parent, the new handle
        // takes the parent's group and any Handle_Group in the request is ignored.
        if (parentHandle.getType().getCurrentValue().equals("Root") == true) {
          if ( handleGroupId != null )
          {
             csHandle.setGroupId(handleGroupId);
          }
          else
          {
             HashMap errorAttrs = new HashMap();
             errorAttrs.put("Handle_Group", "Missing");
             throw new OSSXMLErrorException("Must provide Handle_Group value when create elements under root", "Failure", "COMPLETE_FAILURE", errorAttrs);
          }
        }
        else
        {
           csHandle.setGroupId(parentHandle.getGroupId().getCurrentValueAsString());
        }
        // For data types ending in Card, the card id comes from the slotIndex data attribute.
        if ( dataType.endsWith("Card")){
            CardHandle cs = (CardHandle) csHandle;
            cs.setCardId((String)addAttrList.get("slotIndex"));
            csHandle = (BaseHandle)cs;
        }
        // All attributes are created first, so the template's attribute list and the request's
        // names have slots to be matched against.
        csData = (CSEntityData)createCSData(csHandle);
        csData.createAllAttributes();
        CSTemplateData templateData = (CSTemplateData)getTemplateDataFromDB(templateId, templateType);
        if (templateData != null) {
            String dataAttrName = null;
            //copy the attrs from the template into csData
            csData.extractFromAttrList(templateData.getEntityData().makeAttrList(), false);
            //put all data atributes that need to be updated in a hash table
            Hashtable dataAttrHashTable = csData.makeDataAttrList();
            // Request values are applied after the template copy, so they take precedence over the
            // template's values.
            for(Enumeration e=addAttrList.keys();e.hasMoreElements();)
            {
                //update the fields with values from request
                ZSimpleType attrToUpdate = null;
                dataAttrName = (String)(e.nextElement());
                //get an attr from Add request message
                if ( dataAttrName.equals("lineLgId")){
                          Vector rscList = convertNumSeqIntoVectOfInts(dataAttrName, (String)addAttrList.get(dataAttrName));
                          ((CSBulkVcCrossConnData)csData).setLinePortList(rscList);
                }else if ( dataAttrName.equals("lineCardSlotId")){
                          Vector rscList = convertNumSeqIntoVectOfInts(dataAttrName,(String)addAttrList.get(dataAttrName));
                          ((CSBulkVcCrossConnData)csData).setLineCardList(rscList);
               }else if (  dataAttrName.equals("trunkLgId")){
                          Vector rscList = convertNumSeqIntoVectOfInts(dataAttrName,(String)addAttrList.get(dataAttrName));
                          ((CSBulkVcCrossConnData)csData).setTrunkPortList(rscList);
               }else  { 
                       // Any other name sets the matching attribute from its string value. A name
                       // with no matching attribute is only logged and does not fail the request.
                       attrToUpdate = (ZAnyType)dataAttrHashTable.get(dataAttrName);
                       if (attrToUpdate != null) {
                           attrToUpdate.setCurrentValue((String)addAttrList.get(dataAttrName));
                       } else {
                               Debug.trace("OSS",1, "In OSSXMLCSBulkVcCrossConnTempBL ***** Invalid attr received in request - " + dataAttrName);
                       }
               }
            } //end - for loop
            if (csData == null) {
                Debug.trace("OSS",1, "In OSSXMLCSBulkVcCrossConnTempBL ***** Unable to create data to add object");
                throw new OSSXMLErrorException("Error occured while processing inidividual request element data object for ADD..."
                                               , "Failure", "INTERNAL_ERROR", null);
            }
            Debug.trace("OSS",2, "In OSSXMLCSBulkVcCrossConnTempBL ***** createCSDataFromNV()...end");
            return csData;
        } else {
            // A template that cannot be found for the given id and type fails the whole element.
            throw new OSSXMLErrorException("Error occured while processing inidividual request element for ADD...invalid template id."
                                            , "Failure", "INVALID_TEMPLATE_ID", null);
        }
    }
    /**
     * Splits the value on commas and trims each token before parsing it as an Integer, so an empty
     * string gives an empty vector. A null value or any token that is not an integer raises an
     * exception inside the try block and is reported against dataAttrName as Invalid Attribute.
     */
    protected Vector convertNumSeqIntoVectOfInts(String dataAttrName, String attrValuess) throws OSSXMLErrorException {
        Vector attrValList = new Vector();
        try{
            if ( attrValuess.indexOf(",") != 0){
            StringTokenizer token = new StringTokenizer(attrValuess, ",", false);
            while (token.hasMoreTokens()) {
                    String tmp = token.nextToken().trim();
                    attrValList.add(new Integer(tmp));
            }

            }else
            {   attrValList.add(new Integer(attrValuess));
            }
        } catch(Exception ex){
            ex.printStackTrace();
    		HashMap errorAttrs = new HashMap(10, 1);
	        errorAttrs.put(dataAttrName,"Invalid Attribute");
    		throw new OSSXMLErrorException("Error occured whiletokenizing a sequence of numbers of the value field..."
                                             , "Failure", "ERROR_IN_REQUEST_ELEMENTS", errorAttrs);
        }
       return attrValList;
     }
   }
