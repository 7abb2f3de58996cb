/*
 * Carries a status, a description and a map of error attributes. getOSSResponseElement turns them
 * into a response element.
 */
package com.dorvovan.zms.oss.OssCommon;

import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;

import java.util.HashMap;
import java.util.Iterator;

public class OSSErrorException extends Exception{
  private String status;
  private String description;
  private HashMap errorAttrs;
  
  public OSSErrorException (String mesg,String status,
                            String description, HashMap errorAttrs) {
    super(mesg);
    this.status=status;
    this.description=description;
    this.errorAttrs=errorAttrs;
  }
  
  /**
   * A null status or description is replaced by OSSConstants.UNKNOWN_STATUS or
   * OSSDescriptions.UNKNOWN_DESCRIPTION. Each map entry becomes one NameValue, in HashMap
   * iteration order, and keys and values must be Strings or the casts throw. For example,
   * {"vpi":"5"} gives one pair vpi=5. A null or empty map gives a single "Null"/"Null" pair, so
   * data always has at least one entry.
   */
  public OSSResponseElement getOSSResponseElement () {
    OSSResponseElement ossResponseElement = new OSSResponseElement();
    NameValue[] responseData = null;
    if (status !=null)
      ossResponseElement.status= status;
    else
      ossResponseElement.status= OSSConstants.UNKNOWN_STATUS;
    if (description !=null)
      ossResponseElement.description =description;
    else
      ossResponseElement.description= OSSDescriptions.UNKNOWN_DESCRIPTION;
    if (errorAttrs !=null && errorAttrs.size() !=0) {
      int currentElement = 0;
      responseData = new NameValue[errorAttrs.size()];
      String errorAttrKey = null;
      for (Iterator e=errorAttrs.keySet().iterator();e.hasNext();) {
        responseData[currentElement] = new NameValue();
        errorAttrKey = (String) e.next();
        responseData[currentElement].name = errorAttrKey;
        responseData[currentElement].value =(String) errorAttrs.get(errorAttrKey);
        currentElement++;
      }
      ossResponseElement.data = responseData;
      return ossResponseElement;
    } // end if(errorAttrs !=null)
    
    responseData= new NameValue[1];
    responseData[0] = new NameValue();
    responseData[0].name = "Null";
    responseData[0].value ="Null";
    ossResponseElement.data = responseData;    
    return ossResponseElement;
  } 
}
