package com.dorvovan.zms.cz.service.config.dialogs.busy;

import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBusyInfoDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.fault.notification.CZFSAlarmSubscriber;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.Timer;

/**
 * This is the OAM F4 Ping Progress Dialog. It shows the progress and the result
 * of an OAM F4 ping to the user.
 *
 */
public class CZSOamF4PingProgressDialog extends CZFWBusyInfoDialog implements EventListenerItf, CZFWNotifyListener{
   /*Context with selected objects.*/
   private  CZFWContext context              = null;

   /**
    * Created in the constructor and only released in dispose.
    */
   private  CZFSAlarmSubscriber eventSubscriber = null;

   /**
    * Single-shot timeout; every path that shows a result stops it so the timeout text never
    * overwrites that result.
    */
   private  Timer dlgTimer = null;

    /**
     * Standard constructor
     *
     * @param parent
     *            the parent window
     * @param modal
     *            indicates if this dialog is modal
     * @param context the CZFW context input object.
     */
    public CZSOamF4PingProgressDialog(JFrame parent, boolean modal, CZFWContext context)
    {
      // context must be non-null with a first object, since its name goes into the in-progress
      // message before anything else runs.
      super(parent,
            getString("DialogTitle"),
            getString("Pinging")+" '" +context.getFirst().getName()+ "' "+getString("OamF4PingInProgress"),
            modal,
            null);

       this.context  = context;

       /*for the Busy dialog by default always fix the size*/
       setSize(550,115);


       /*for Busy Dilog always rotate images */
       rotateImages(true);

       /*register to listen to the 'done' event for this operation*/
       registerForEventNotifications();

        // After 10000 ms with no result the label switches to the timed-out text.
        int delay = 10000;//milliseconds

        ActionListener taskPerformer = new ActionListener() {
        
            public void actionPerformed(ActionEvent evt) {
                String statusMsg = getString("PingTimedOut");
                label.setText(statusMsg);
                label.setIcon(images[1]);
                // Qualified super call so the anonymous listener reaches the dialog's inherited
                // method.
                CZSOamF4PingProgressDialog.super.stopImageThread();
            }
        };


        dlgTimer = new Timer(delay, taskPerformer);
        dlgTimer.setRepeats(false);    //the timer should only go off once
        dlgTimer.start();
    }

    public void onEvent(Object response){
       NotificationResponse notificationResponse = (NotificationResponse) response;
       // Only the first element of the notification is read, and it is assumed to hold
       // FSInfoEventData.
       BaseResponseElement elem = ((NotificationResponse)response).getResponseElement(0);
       FSInfoEventData data = (FSInfoEventData)elem.getObject();
       String eventName = data.getNameAsString();
       String eventStatus = data.getStatusAsString();
       CZFWLog.level2Trace(" Received event '" + eventName +
                           "' for object " + context.getFirst().getName() +
                           " by OAM F4 Ping dialog");

       // The subscription covers every Logical_InfoEvent on the parent entity, so only OAMF4Ping
       // events change the dialog.
       if (eventName.equals("OAMF4Ping")){
            dlgTimer.stop();
            /*Change the Busy Dialog to show the result*/
           String newTitle = getString("DialogTitleDone");
           // The title only changes when the done title resource is found.
           if(newTitle != null)
            {
              setTitle(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework","Dialog_Title_Prefix")+" "+newTitle);
            }


            String statusMsg;
            // Any status other than exactly SUCCESS counts as failed.
            if (eventStatus.equals("SUCCESS"))
            {
             statusMsg = (getString("PingSuccess"));
            }
            else
            {
             statusMsg = (getString("PingFailed"));
            }
            statusMsg = statusMsg+ " '"+context.getFirst().getName()+"'" ;


            label.setText(statusMsg);
            label.setIcon(images[1]);
            stopImageThread();
        }
    }


    public void actionPerformed(ActionEvent e){
        JButton  source = (JButton)e.getSource();
        String   str    = e.getActionCommand();
        // Only the Close button's command closes the dialog; other actions are ignored.
        if(str.compareTo("CZFWStdBtn-Close") == 0)
        {
            // Close this dialog
              catchWindowClosing(null);
        }
    }

    public void notify(Object obj){
       /*OAM F4 Ping Operation has failed*/
       if(obj==null){
         String statusMsg = (getString("PingOperationFailed"));
         statusMsg = statusMsg+ " '"+context.getFirst().getName()+"'" ;
         label.setText(statusMsg);
         label.setIcon(images[1]);
         stopImageThread();
         dlgTimer.stop();
       }
    }

    /**
     * Subscribe to OAM F4 ping events
     */
    protected void registerForEventNotifications()
    {
        eventSubscriber = new CZFSAlarmSubscriber();
        
        // Subscribes on the parent of the selected entity, not on the entity itself, because F4
        // events are raised there.
        eventSubscriber.subscribe(((EntityHandle)context.getFirst().getHandle()).getParentHandle(),
                                  "Logical_InfoEvent",
                                  this);
    }


    
    protected CZFWStandardButtonSet getButtonSet()
    {
       CZFWCloseButtonSet btns = new CZFWCloseButtonSet(this);
       // Leaves the dialog with a Close button and no Help button.
       btns.removeHelpButton();
       return btns;
    }


    /**
     * Makes a special mapping required string since this dialog
     * has a special resource property file.
     *
     * @param  key  the key name for the property
     * @return a String with the corresponding message
     */
    private static String getString(String key)
    {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.","properties.busy",key);
    }

 public void dispose(){
   // Must not run twice or before the subscriber exists, since eventSubscriber is dereferenced
   // without a check.
   eventSubscriber.unsubscribe();
   context         = null;
   eventSubscriber = null;
   // The timer is dropped without being stopped, so a pending timeout can still fire after
   // dispose.
   dlgTimer = null;
   super.dispose();
  }
}
