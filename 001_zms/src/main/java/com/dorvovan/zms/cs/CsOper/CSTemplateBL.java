package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cs.CsData.CSCompositeData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsFactory.CSFactory;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * This is the implementation class for all template related business logic.
 */
public class CSTemplateBL extends CSBLOper
{
  /**
   * Add and modify share the same range and unique-name checks; delete has no checks.
   */
  protected void defaultValidateForAdd () throws ZMSException
  {
    basicTemplateValidate ();
  }

  protected void defaultAddOper () throws ZMSException
  {
    // don't perform any special business logic... just a CRUD against DB
    sendToDs (ZMSRequestTypes.ADD);
  }

  protected void defaultValidateForModify () throws ZMSException
  {
    basicTemplateValidate ();
  }

  protected void defaultModifyOper () throws ZMSException
  {
    // don't perform any special business logic... just a CRUD against DB
    sendToDs (ZMSRequestTypes.MODIFY);
  }

  protected void defaultValidateForDelete () throws ZMSException
  {
    return;
  }

  protected void defaultDeleteOper () throws ZMSException
  {
    // don't perform any special business logic... just a CRUD against DB
    sendToDs (ZMSRequestTypes.DELETE);
  }

  /**
   * Used to perform the most basic business logic validations/calculations for a
   * template So far...all it does is verify metadata min/max range checking.
   * Called from defaultValidateForAdd() and defaultValidateForModify().
   *
   * @throws ZMSException
   *           if ranges are violated.
   */
  protected void basicTemplateValidate () throws ZMSException
  {
    Debug.trace ("ConfigService", 3,
        "CSTemplateBL.basicTemplateValidate() begin");

    CSTemplateData data = null;
    CSEntityData entity = null;

    // used to hold a list of attribute index keys;
    Hashtable reqAttrs = null;

    // used to hold meta data Hashtable;
    Hashtable metaHash = null;

    //used to hold the key for the current requst element.
    Integer key = null;

    CommonRequestElement reqElem = null;
    CommonResponseElement mdResp = null;
    CommonResponseElement resp = null;
    CSBLOper entityBL = null;
    // This list is never cleared between request elements, so later keys validate the entities of
    // earlier ones again and record results under the later key.
    ArrayList entityDataList = new ArrayList();

    // loop through each of the request elements
    for (Iterator iter = request.getKeys(); iter.hasNext();)
    {
      key = (Integer) iter.next();

      reqElem = request.getCommonRequestElement(key);

      data = (CSTemplateData) reqElem.getData();
      
      // This runs before the null check on data, so a null data causes a NullPointerException
      // here, not a skip.
      if(!uniqueNameConstraintPassed(data)){
        throw new ZMSException (" Template name "+data.getTemplateName().getCurrentValue()+" is already used.");
      }

      if (data != null)
      {
        entity = data.getEntityData();
        
        if(entity != null)
        {
          if (entity instanceof CSCompositeData)
            entityDataList.addAll(((CSCompositeData) entity).getComponents());
          else
            entityDataList.add(entity);
        }
      }

      // determine which service was used to generate this request
      String service = reqElem.getRequestingServiceType();

      // we need to create a template response since it is used by MD
      mdResp = new CommonResponseElement(reqElem.getData());   
      
      for (int i=0; i< entityDataList.size(); i++)
      {
        entity = (CSEntityData)entityDataList.get(i);
        
        // get the data object name so MD can get the right MD HashTable
        String objType = entity.getObjectName();

        String metaHashName = objType + "MD";

        // grab a hashtable of the attribute indices for this effective *templateEntity* 
        // make data attr list grabs a hashtable full of all of CSAttrData index keys
        // and their corresponding values for the current entity object.
        reqAttrs = entity.makeDataAttrList();

        // grab the metadata for the requesting service and object type
        metaHash = getMetadata(metaHashName);

        // Missing attributes or missing metadata are both failures with status 2, not skipped.
        if (reqAttrs != null && metaHash != null)
        {
          // perform the meta data validation.
          resp = CSBLOperUtil.mdValidateRange(mdResp, 
                                              entity, 
                                              service, 
                                              metaHash, 
                                              request.getSession(), 
                                              offline, 
                                              request.getReqType());

          // check the individual response element status.
          response.addCommonResponseElement(key, resp);
          
          OperationStatus status = resp.getStatus();

          // if if it wasn't ok...throw ex, else validate this template's underlying 
          // data record, ie the ACS adds, etc
          if (CSBLOperUtil.isOk(resp))
          {
            // perform additional validation if applicable.
            entityBL = CSFactory.createBL(entity);
            initBL(entityBL);
            // An entity passes only if the range check succeeds and its own BL validation also
            // succeeds.
            entityBL.defaultValidateForTemplates(entity);
          }
          else
          {
            throw new ZMSException(status);
          }  
        }
        else
        {
          Debug.trace ("ConfigService", 1,
              "No data or no metadata for: " + objType);

          // missing the necessary data for template validation.
          OperationStatus status = null;

          if (reqAttrs == null)
          {
            status = new OperationStatus(OperationStatus.FAILURE,
                                         "CS_MISSING_ATTR");
          }
          else
          {
            status = new OperationStatus(OperationStatus.FAILURE,
                                         "CS_MISSING_METADATA");
            status.addDescriptionTag(objType);
          }

          // set the status for this operation
          response.setStatus(status, key);
          throw new ZMSException(status);
        }
      }// end for loop
    } // end for request case loop

    Debug.trace ("ConfigService", 3,
        "CSTemplateBL.basicTemplateValidatelidate() end");
  }

  /**
   * This method should check the parameter template data instance for a unique
   * name constraint on its member template name data.
   *
   * @return boolean True if the name is unique for this type of template, false
   *         if not.
   */
  private boolean uniqueNameConstraintPassed(CSTemplateData templateData)
  {
    
    boolean isUnique = false; //assume non-uniqueness

    String templateType = templateData.getTypeAsString();       
    String templateName = templateData.getTemplateName().getCurrentValue();
    
      //the filter is similar to a where clause
      //in the following query. What is returned is
      //any and all records where "templateName"
      //value matches templateName and of the type templateType,
      //which is the class info for the CommonRequest.
      //
      //ie select * from where templateName = 'templateName'
      //
      BaseFilter filter = new BaseFilter( templateType ); 
      filter.setQueryElement("templateName", templateName);
      
      CSRootData rootData = new CSRootData(); 
      FilterRequestElement reqElement = new FilterRequestElement(rootData, filter);
        
      CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, request.getSession());
      req.addCommonRequestElement(reqElement);    
      CommonResponse rsp = sendToDs(req, ZMSRequestTypes.LIST);

      OperationStatus os = rsp.getOverallStatus();
      
      // A failed query counts as unique, so the name check does not block the operation.
      if( os.getStatus() != OperationStatus.SUCCESS ) //we have a problem!
        return true;

      int existingTemplateCount = rsp.size();
  
      if( existingTemplateCount > 1 ){
        return false; //something is really wrong...
      }
      
      if( existingTemplateCount == 0 ){
        return true; //this is what we expect
      }
      
      if( existingTemplateCount == 1 ){
        long dbRecordKey = rsp.getCommonResponseElement(0).getHandle().getHandleId();
        long userRecordKey = (templateData).getInstanceKey().getCurrentValue();
     
        if(dbRecordKey == userRecordKey)
          return true; //doing a modify on the same template, this is ok
       
        return false; //this is a modify on another template...the name of which
                      //matches the name of this one!
      }     
      
      return isUnique;
    }
  
}
