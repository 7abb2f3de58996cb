/*
 * Deletes one object or a batch through the config service after an optional yes/no prompt, and
 * replies reach listeners through the inherited update.
 */
package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.util.Vector;

public class CZSDeleteDelegate extends CZSConfigDelegate {

  private String deletePrompt;

  public void delete( Object o ) {
    // Create Vector with o
    Vector v = new Vector( 1 );
    // A null object yields an empty Vector, which fires an empty-Vector notification without
    // calling the service.
    if ( o != null )
      v.add( o );
    delete( v );
  }

  public void delete( Vector deletions ) {
    if ( deletions.isEmpty() ) {
      fireNotification( new Vector() );
    }
    else if ( okToDelete() ) {
      // Make a serviceRequest with the deletions
      requestMade();
      CZSServiceRequest request = new CZSServiceRequest( deletions );
      request.setExitOnFailure( exitOnFailure );
      // Call the service layer delete
      CZSConfigService.instance().delete( request, this );
    }
  }

  public void setDeletePrompt( String prompt ) {
    this.deletePrompt = prompt;
  }

  public String getDeletePrompt() {
    return deletePrompt;
  }

  public boolean okToDelete() {
    // With no prompt set, deletion goes ahead without asking.
    if ( getDeletePrompt() == null )
      return true;
    return CZFWOptionDialog.showYesNo( getParentComponent(), getDeletePrompt() );
  }
}
