/*
 * Holds the ADSL channels of a physical port and keeps their hidden state in line with the port's
 * channel mode. The constructor listens to this container's own data load and, if a Physical
 * parent exists at that time, to that parent's modifications. Either event runs refreshChannel,
 * which checks each child channel with validateChannel and hides or shows it.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.model.event.CZFWDataLoadedListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWModifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Vector;

public class CZFWADSLPhysicalChannelContainer extends CZFWPhysicalContainer
    implements CZFWDataLoadedListener, CZFWModifyListener {

  /**
   * The Physical parent is looked up only here, so a container built without one never reacts to
   * port changes.
   */
  public CZFWADSLPhysicalChannelContainer(CZFWBaseObject parent) {
    super(parent);
    addDataLoadedListener(this);
    CZFWBaseObject phyObj = getParentInstance("Physical");
    if(phyObj != null){
      phyObj.addModifyListener(this);
    }
  }

  public CZFWBaseObject createInstance(BaseData data) {
    return new CZFWADSLPhysicalChannel(data, this);
  }

 public String getModelFactoryType() {
 	return "ADSLPhysicalChannel";
 }
 
  public String createName() {
    return CZRResBundle.getString("properties.framework","ADSLPhysicalChannel");
  }

/**
 * 
 * Valid if the type is not "Adsl_Physical".
 */
  public boolean validate(BaseData data){
    boolean valid = true;
    if( data.getHandle().getType().getCurrentValue().equals("Adsl_Physical") ) {
     valid = false;
    }
    return valid;
  }
  
  public boolean isRefreshSubtreeApplicable() {
	    return false;
  }  
  
  /**
   * Called when the parent Physical changes, since validateChannel reads that port's channel mode.
   */
  public void modify(){
    refreshChannel();
  }

  /**
   * The parent handling runs first, so the children are in place before they are checked.
   */
  public void dataLoaded(CZFWBaseObject obj){
    super.dataLoaded(obj);
    refreshChannel();
  }

  /**
   * The first pass shows valid channels that are hidden and the second hides invalid ones that are
   * shown. Example: after the mode changes from 1 to 2, the fast channel is hidden and the
   * interleaved one is shown.
   */
  public void refreshChannel(){
      hideChild(false);
      hideChild(true);
  }

  /**
   * Children come from the application data manager's model, and non-channel children are skipped.
   * The flag picks one direction, and a channel already in the right state is left untouched.
   */
  private void hideChild(boolean hide){
      Vector child = CZAppDataMgr.instance.getModel().getChildren(this);
      if(child != null){
        for(int i = 0; i < child.size(); i++){
          Object dataObj = child.get(i);
          if(dataObj instanceof CZFWADSLPhysicalChannel ){
            CZFWADSLPhysicalChannel chnl = (CZFWADSLPhysicalChannel)dataObj;
            boolean valid = chnl.validateChannel();

            if( !valid && !chnl.isHidden() && hide ){
              chnl.hide(true);
            } else if( valid && chnl.isHidden() && !hide ){
              chnl.hide(false);
            }
          }
        }
      }
  }
}
