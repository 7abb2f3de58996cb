package com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SubscriberPortHandle;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cz.framework.server.CZFWRequestContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.utils.CZSAddDelegate;

/**
 * Class to create a subscriber port.  Once created, this class will notify the object
 * being passed in.
 * 
 */
public class CZSSubscriberPortCreator {

   /* *************************************************************************
    * private member data section
    **************************************************************************/
    private DeviceHandle deviceHandle;
    private int role;
    private int cpetype;
    private int lgid;
    private CZFWRequestContainer requestContainer;
    private CZFWNotifyListener listener;



   /* *************************************************************************
    * public methods section
    **************************************************************************/
   /**
    * constructor.
    *
    * parameters:
    * deviceHandle - the DeviceHandle reference
    * role - the device role
    * cpetype - the cpe type
    * lgid - the line group id
    */
    public CZSSubscriberPortCreator(DeviceHandle deviceHandle, int role, int cpetype, int lgid) {
        // Role, cpe type and line group id are copied as given and written unchanged into every
        // port this creator builds.
        this.deviceHandle = deviceHandle;
        this.role = role;
        this.cpetype = cpetype;
        this.lgid = lgid;
    }

   /**
    * Sets the proper requestContainer.
    *
    * parameters:
    * requestContainer - the CZFWRequestContainer object
    *
    * returns:
    * void
    */
    public void setRequestContainer(CZFWRequestContainer requestContainer) {
        this.requestContainer = requestContainer;
    }

   /**
    * initiates the process of creating a new subscriber port.
    * 
    * parameters:
    * listener - the CZFWNotifyListener object that will receive the notification
    * 
    * returns:
    * void
    */
   public void add(CZFWNotifyListener listener) {
        this.listener = listener;

        // The port data is built before the delegate exists, so a failure in building it stops the
        // add before any request is sent.
        CSSubscriberPortData data = createSubscriberPort();

        //instantiate the Add Delegate object
        CZSAddDelegate add = new CZSAddDelegate();
        // With notify-on-error on, the listener is called back on failure as well, not only on
        // success.
        add.setNotifyOnError(true);

       // The request container is optional; when it was never set, the delegate keeps its own.
       if (requestContainer != null)
           add.setRequestContainer(requestContainer);

        // register the listener
       if (listener != null)
           add.addNotificationListener(listener);

        //start the add.  add.add(data) will call back the listener.
        add.add(data);
    }

   /**
    * Create the subscriber port object.
    *
    * parameters:
    * none
    * 
    * returns:
    * the CSSubscriberPortData object
    */
   protected CSSubscriberPortData createSubscriberPort() {
      // get the group id
      int group = deviceHandle.getGroupId().getCurrentValue();

      // create the subscriber port handle
      SubscriberPortHandle subHandle = new SubscriberPortHandle(group, 0, deviceHandle);

      // create the subscriber port data
      CSSubscriberPortData data = new CSSubscriberPortData(subHandle);

      // Populate every attribute before the setters below, so they write into attributes that
      // already exist and are not reset afterwards.
      data.createAllAttributes();

      data.setDeviceRole(role);
      data.setCpeType(cpetype);
      data.setLgId(lgid);

      // set subscriber port rates
      data.setMaxAllowedLineRate(15400);
      // Both the allowed and the capable line rate start at the same value of 15400, so a new port
      // allows everything it is capable of.
      data.setMaxCapableLineRate(15400);

      return data;
    }
}
