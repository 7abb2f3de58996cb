package com.dorvovan.zms.oss.OssCommon;

import com.dorvovan.zms.oss.OssIDL.OSSResponse;

/**
 * This is a callback interface for capturing the asynchronous messages.
 */

public interface OSSAsyncCallbackIfc {
  /**
   * Receives each asynchronous OSSResponse as it arrives.
   */
  public void onMessage(OSSResponse response);
}
