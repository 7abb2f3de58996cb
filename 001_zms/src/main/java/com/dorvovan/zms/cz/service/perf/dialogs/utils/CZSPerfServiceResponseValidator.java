package com.dorvovan.zms.cz.service.perf.dialogs.utils;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.cz.framework.dialog.CZFWReusableConfirmationDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.framework.utils.CZFWStatus;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;

import java.awt.Component;
import java.util.Iterator;
import java.util.Map;

/**
 * Validates server responses received by the performance dialogs.
 * <p>
 * The overall status of a response, the status of each of its
 * response elements and their attribute error lists are checked.
 * Any errors found are collected into a status and may be shown
 * to the user in a shared error dialog.
 */

public class CZSPerfServiceResponseValidator {


  /**
   * Verifies the overall status and every response element of the
   * server response, popping up an error dialog if errors are found.
   * A response without response elements is treated as invalid.
   *
   * @return boolean, true if response valid, false otherwise
   *
   */
  public static boolean isValid(Component parent, CZSServiceResponse response)
  {
    return isValid(parent, response, true, false);
  }


  /**
   * Verifies the overall status and every response element of the
   * server response. Any errors found are collected and, if requested,
   * shown in an error dialog.

   * @param popupErrorDialog, should an error dialog be popped up
   * @param ignoreNullResponseList, don't fail if the response
   *        has no response elements
   *
   * @return boolean, true if response valid, false otherwise
   *
   */
  public static boolean isValid(Component parent, 
                                CZSServiceResponse response, 
                                boolean popupErrorDialog,
                                boolean ignoreNullResponseList) {
    BaseResponse resp = response.getResponse();

    // A null resp is traced as null and reaches the nullResponseList check below.
    CZFWLog.level3Trace("CZFWPerfServiceResponseValidator.isValid(...) - "+ resp);
    CZFWLog.level3Trace("Overall status = " + (resp != null ? resp.getOverallStatus() : null));
    // Starts as false and is passed into isResponseValid, which adds any errors found.
    CZFWStatus status = new CZFWStatus(false);
  
    // collect all errors of the response first; the dialog is popped
    // up here, not by the check itself.
    isResponseValid(parent, resp, status, false, ignoreNullResponseList);
    if(popupErrorDialog){
      popupError(parent, status);
    }

    CZFWLog.level3Trace
              ("CZSPerfServiceResponseValidator(), status.isValid() = " +
                               status.isValid());
    return status.isValid();
  } // end of isValid()


  /**
   * Checks the overall status and each response element of the
   * response, adding any errors found to the status.
   */
  public static boolean isResponseValid(Component parent, 
                                        BaseResponse response, 
                                        CZFWStatus status, 
                                        boolean popupErrorDialog,
                                        boolean ignoreNullResponseList) {

    CZFWLog.level3Trace("CZFWPerfServiceResponseValidator.isResponseValid()");
    // Overall status values other than 1 are recorded as errors; processing continues with the
    // elements either way.
    if((response != null) && 
        (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS)) {
      status.addOverallStatusError(response.getOverallStatus());
    }
    // A null response, like one with no elements, falls to the else branch and adds
    // "nullResponseList" unless ignoreNullResponseList is set.
    if((response != null) && (response.size() > 0)) {
      for(int i = 0; i < response.size(); i++){
        // Elements are checked with popups off; errors from all of them build up in the one shared
        // status.
        isResponseElementValid
                      (parent, response.getResponseElement(i),i,false,status);
      } // end of for loop
    } else { // no response elements
      if(!ignoreNullResponseList){
        status.addError("nullResponseList", -1);
      }
    }

    if(popupErrorDialog){
      popupError(parent, status);     
    }
   
    return status.isValid();
  } // end of isResponseValid()

  public static boolean isResponseElementValid(Component parent, 
                                               BaseResponseElement element, 
                                               int location, 
                                               boolean popupErrorDialog, 
                                               CZFWStatus status) { 

    // Null elements are recorded with their index; non-null errors use location -1.
    if(element == null) {
         status.addError("nullResponseElement", new String(""), location);
    } else if((element.getStatus().getStatus() != OperationStatus.SUCCESS)) { 
         status.addNewline();
         status.addError(element.getStatus(), new String(""), -1);
         getErrAttrList(element, status);
    } else {
          // attribute level errors are collected even when the
          // element status itself is OK.
          getErrAttrList(element, status);
    }   
  
    if(popupErrorDialog){
      popupError(parent, status);
    }   

    return status.isValid();
  } // end of isResponseElementValid

  /**
   * Adds the attribute level errors of the response element
   * to the status.
   */
  public static void getErrAttrList
                         (BaseResponseElement element, CZFWStatus status) {
    if((element.getErrAttrList() != null) && 
      (element.getErrAttrList().size() > 0)){
      status.addNewline();
      status.addError(getAttributeErrors(element.getErrAttrList()));
    }
  } // end of getErrAttrList()


  /**
   * Creates a message string listing each attribute and its error
   * description from the given map of attribute error statuses.
   */
  public static String getAttributeErrors(Map m) {

    // Each map entry adds one line of the form "Attribute  name, Error  description".
    StringBuffer errorString = new StringBuffer(80);

    errorString.append
         (CZRResBundle.getString
             ("com.dorvovan.zms.cz.resources.", 
              "properties.framework-errors","errorAttributeList"));
    errorString.append("\n");

    String attributeString = CZRResBundle.getString
                 ("com.dorvovan.zms.cz.resources.", 
                  "properties.framework-errors","Attribute");
    String errorTitleString = CZRResBundle.getString
                 ("com.dorvovan.zms.cz.resources.", 
                  "properties.framework-errors","Error");

    // loop through to process each  entry in the map
    Iterator iter = m.entrySet().iterator();
    Map.Entry e;
    OperationStatus status;

    while (iter.hasNext()) {
      // Keys must be Strings and values OperationStatus, or the casts throw ClassCastException.
      e = (Map.Entry) iter.next();
      status = (OperationStatus) e.getValue();
      errorString.append(attributeString).append("  ");
      errorString.append( (String)e.getKey()).append(", ");
      errorString.append(errorTitleString).append("  ");
      errorString.append(status.getDescription()).append("\n");
    }
    return errorString.toString();
  }

  
  public static void popupError(Component parent, CZFWStatus status)
  {  
    // Shows the dialog when the status is invalid or holds any error count, and does nothing
    // otherwise.
    if(!status.isValid() || status.getNoErrors() > 0){
      popupError(parent, status.getErrorMessage());
    }

  } // end popupError()
  
  /**
   * Pop up the reusable error dialog from various checks.
   */
  private static boolean popupError(Component parent,
                                    String errPrefixStr, 
                                    String resBundleKey) {
    return 
       popupError(parent, errPrefixStr 
                + CZRResBundle.getString("com.dorvovan.zms.cz.resources.", 
                                         "properties.framework-errors", resBundleKey));
  } // End of popupError()

  
  /**
   * Pop up the reusable error dialog from various checks.
   */
  private static boolean popupError(Component parent, String error) {
    // Logs the message, then reuses the single shared dialog; it always returns false so callers
    // can return its result as a failed check.
    CZFWLog.addError(error);
    errorDialog.updateConfirmationString(error);
    errorDialog.setVisible(true);
    return false;

  } // end of popupError()

  /**
   * One dialog is shared by all callers and created when the class loads, using the frame
   * CZFWParentFrame returns at that time.
   */
  static CZFWReusableConfirmationDialog errorDialog = 
                new CZFWReusableConfirmationDialog(CZFWParentFrame.getFrame(),"hi");


}
