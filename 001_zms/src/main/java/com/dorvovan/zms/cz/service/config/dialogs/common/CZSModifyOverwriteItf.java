package com.dorvovan.zms.cz.service.config.dialogs.common;

/**
 * This interface is used by the CZSTimeStampErrorDialog so that it
 * can make modify and get requests to the server.
 */
public interface CZSModifyOverwriteItf {
   /**
    * Requests the modify action, with overwrite choosing whether to replace the server copy.
    */
   public void makeModifyActionRequest(boolean overwrite);
   
   public void makeModifyRequest(boolean overwrite);

   public void makeGetRequest();
}
