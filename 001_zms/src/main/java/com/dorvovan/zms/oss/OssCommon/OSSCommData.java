package com.dorvovan.zms.oss.OssCommon;

import com.dorvovan.zms.oss.OssIDL.OSSRequest;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;

/**
 * Holds an OSS request together with its response.
 */
public class OSSCommData {
  private OSSRequest ossRequest;
  private OSSResponse ossResponse;
  
  /**
   * Leaves both the request and the response null until the setters are called. Display code
   * prints a failure line for a null request or response.
   */
  public OSSCommData () {
    
  }
  
  public OSSCommData (OSSRequest ossRequest,OSSResponse ossResponse) {
    this.ossRequest = ossRequest;
    this.ossResponse=ossResponse;
  }
  
  /** This method is used to set the request data to be used.
   * @param ossRequest OSSRequest data structure.
   */
  public void setRequest(OSSRequest ossRequest) {
    this.ossRequest = ossRequest;
  }
  
  /** This method is used to set the response data to be used.
   * @param ossResponse OSSResponse data structure.
   */  
  public void setResponse(OSSResponse ossResponse) {
    this.ossResponse = ossResponse;
  }
  
  /** This method is used to get the request data.
   */
  public OSSRequest getRequest() {
    return ossRequest;
  }
  
  /** This method is used to get the response data.
   */  
  public OSSResponse getResponse() {
    return ossResponse;
  }
}
