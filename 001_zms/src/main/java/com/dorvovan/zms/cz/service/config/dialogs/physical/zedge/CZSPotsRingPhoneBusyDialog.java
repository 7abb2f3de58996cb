package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge;

import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.PotsFxsConfigHandle;
import com.dorvovan.zms.common.handles.PotsPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPotsFxsConfigData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBusyInfoDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.ps.PsData.PSData;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.Timer;

/**
 * Busy dialog shown while a phone port rings; it polls the port every POLL_INTERVAL ms until
 * ringing has started and then stopped, the user cancels, or maxNumOfPolls runs out.
 */
public class CZSPotsRingPhoneBusyDialog extends CZFWBusyInfoDialog
implements CZSServiceResponseListener
{
 
    public CZSPotsRingPhoneBusyDialog(JDialog parent,CZFWContext context,int ringLength) {
        super(parent,
                getString("RingPhoneBusyDialogTitle"),
                getString("ringStart") + context.getFirst().getName(),
                false,
                null);
        
        this.context = context;
        this.parent = parent;
        // Polls are 2 seconds apart, so half the ring length in polls plus two spare ones; a ring
        // length of 20 gives 12 polls before giving up.
        maxNumOfPolls = ringLength/2 + 2;
        this.setSize(550,115);
    	rotateImages(true);

    	// The timer is started before the first request is built, so the first tick can come only
    	// after POLL_INTERVAL, by which time request is set.
    	ringPollTimer = new Timer(POLL_INTERVAL,new ringPhoneTimerListener());
        ringPollTimer.setRepeats(true);
        ringPollTimer.start();
    	
        request = createRingStatusRequest();
        // The first status poll goes out at once rather than waiting for the first timer tick.
        retrieveRingStatus();
    }

    public void actionPerformed(ActionEvent e)
    {
        //--------------------------------------------
        // receive pushed button event
        //--------------------------------------------
        String command = e.getActionCommand();
        
        // get the close button's response.. same as user having
        // closed the window
        if (command.compareTo("CZFWStdBtn-Close") == 0) {
            
            CZFWLog.level2Trace("User closed CZSPotsRingPhoneBusyDialog");
            // Close is handled the same way as closing the window.
            catchWindowClosing(null);
        }
        
        // user cancelled the wait
        else if (command.compareTo("CZFWStdBtn-Cancel") == 0) {
            
            CZFWLog.level2Trace("User cancel CZSPotsRingPhoneBusyDialog Test");
            cancelWasChosen();
        }
    }

    /**
     * Send a request to the server to cancel the ringing test.
     */
    
    private void cancelWasChosen() {
        
        // disable the cancel button now that we've pressed it
        disableCancelButton();
        
        // set boolean to avoid receivint status request data
        cancellingTest = true;

        // Set before sending so later status responses are ignored while the cancel reply is
        // pending.
        label.setText(getString("ringCancel") + context.getFirst().getName());
        
        CZSServiceRequest cancelRequest;
        cancelRequest = createCancelRingRequest();
        CZSConfigService.instance().mod(cancelRequest,this);        
    }

    public void update(CZSServiceResponse response) {
    	
    	// Type 100 is the type retrieveRingStatus gives its poll requests; every other response
    	// here is taken as the reply to the cancel request.
    	byte reqType = response.getInvokingRequest().getRequestType();
    	
    	if (reqType == ZMSRequestTypes.PS_GET_OPER_INFO)
    		processRingStatusResponse(response);
    	else
    		processCancelTestResponse(response);
    }

    
    /**
     * The busy dialog has a cancel button besides the close button.
     * Use the CZFWCloseButtonSets but remove the help button.
     * @return the button set JPanel.
     */
    
    protected CZFWStandardButtonSet getButtonSet() {
        
        CZFWCloseButtonSet buttonSet = new CZFWCloseButtonSet(this);

        buttonSet.removeHelpButton();
        
        buttonSet.addButton("CZFWStdBtn-Cancel");
        
        return buttonSet;
    }
    
    
    /**
     * This method tells the ring phone dialog to close itself.
     */
    
    protected void closeDialog() {
        
        ((CZSPotsRingPhoneDialog)parent).closeTheDialog();
    }
    
    /**
     * Override the dispose method so we can 
     * stop the ring status update timer.
     */
    
    public void dispose() {
        
        ringPollTimer.stop();
        
        super.dispose(); 
    }

    /**
     * Process the ring status response message from the PerfService
     */
    
    private void processRingStatusResponse(CZSServiceResponse response) {
    	    	
        
        // if cancelling the test, do nothing
    	if (cancellingTest) {
    		// Status replies that were already in flight when Cancel was pressed must not
    		// overwrite the cancel label or the test-over state.
    		return;
    	}
    	
    	// get the one and only response element
        
        BaseResponseElement rsp;
        // Only the first response element is read; the request holds one data object.
        rsp = response.getResponse().getResponseElement(0);
        
        if (rsp != null &&
                rsp.getStatus().isSuccess()) {
        	
        	// Only the latest reply counts; the timer uses this flag to pick between a
        	// communication error and a test failure message.
        	responseError = false;
        	
        	// check whether the port reports ringing
        	
            if (getRingActive(rsp) == true) {
                
            	CZFWLog.level2Trace("CZSPotsRinPhoneBusyDialog received response: ringActive = true");
            	// The label changes only on the first ringing report, so repeated polls do not
            	// reset it.
            	if (startedRinging == false) {
            		startedRinging = true;
                    label.setText(getString("ringActive") + context.getFirst().getName());
                }            	
            }
            else {
                
            	CZFWLog.level2Trace("CZSPotsRinPhoneBusyDialog received response: ringActive = false");
            	// A report of not ringing ends the test only after ringing was seen; before that,
            	// not ringing means ringing has not begun yet.
            	if (startedRinging == true) {
            		label.setText(getString("ringStop") + context.getFirst().getName());
            		performTestOverActions();
                }          	
            }
        }
        else {
        	responseError = true;
            if (rsp == null) {
                
            	CZFWLog.level2Trace("CZSPotsRinPhoneBusyDialog received a null ringActive response");
            }
            else {
                
                CZFWLog.level2Trace("CZSPotsRinPhoneBusyDialog received a bad ringActive response: " + rsp.getStatus().getDescription());
            }
        }
    }
    
    /**
     * Process the response message of the Cancel Ring Test request.
     */
    
    private void processCancelTestResponse(CZSServiceResponse response) {
        
        BaseResponseElement rsp = response.getResponse().getResponseElement(0);
        
        if (rsp != null &&
                rsp.getStatus().isSuccess()) {
            
            label.setText(getString("ringCancelled") + context.getFirst().getName());
        }
        else {
            
            label.setText(getString("ringCommError") + context.getFirst().getName() + getString("ringCancelResponseError"));
        }
        
        // Runs whether the cancel succeeded or failed, so polling and the animation stop in both
        // cases.
        performTestOverActions();
    }

    /**
     * Tell whether the ring status in the response is active.
     * @param rsp the response from the PerfService
     */
    
    private boolean getRingActive(BaseResponseElement rsp) {

    	
    	PSData psData = (PSData) rsp.getObject();
    	
    	String ringStatus = psData.getAttrValue("fxsRingActive");
    	   	
    	// Only the exact value "1" counts as ringing; any other value reads as not ringing.
    	if (ringStatus.equals("1")) {
    		return true;
    	}
    	return false;   	
    }
    
    /**
     * Create the ring status service request.
     */
    
    private CZSServiceRequest createRingStatusRequest()
    {
        PotsPhysicalHandle physicalHandle = (PotsPhysicalHandle) context.getSelection(0).getHandle();
        
        PotsFxsConfigHandle fxsHandle = new PotsFxsConfigHandle(physicalHandle.getGroup(),
                physicalHandle.getPhysicalId().getCurrentValue(),
                physicalHandle);   

        
        // The status request asks for the one attribute fxsRingActive on the port's FXS config
        // handle.
        Hashtable ringActiveAttrMap = new Hashtable();
        // add in the parameter we want to get
        
        ringActiveAttrMap.put("fxsRingActive", new ZInteger("fxsRingActive"));
        
        PSData psData;
        psData = new PSData(fxsHandle,ringActiveAttrMap);
        
        Vector dataList = new Vector();
        dataList.add(psData);

        return new CZSServiceRequest(dataList);
    }

    /**
     * To cancel a ring phone test, set the ring timer value
     * to zero and apply.
     */
    
    private CZSServiceRequest createCancelRingRequest()
    {
        // The ifIndex comes from the selected physical data, so the selection must hold
        // CSPotsPhysicalData.
        CSPotsPhysicalData phyData = (CSPotsPhysicalData)context.getSelection(0).getData();
        PotsPhysicalHandle physicalHandle = (PotsPhysicalHandle)phyData.getHandle();
        
        PotsFxsConfigHandle fxsHandle = new PotsFxsConfigHandle(physicalHandle.getGroup(),
                physicalHandle.getPhysicalId().getCurrentValue(),
                physicalHandle);   
        
        // get its data object representative
        
        CSPotsFxsConfigData fxsData = new CSPotsFxsConfigData(fxsHandle); 
        
        // set the timer to zero
        
        fxsData.setRingTimer(0);
        // The zero value is marked as changed so that it is sent with the modify request.
        fxsData.getRingTimer().setTypeValueHasChanged();
        fxsData.setIfIndex(phyData.getIfIndex().getCurrentValue());
        
        // Finally create service request. May not need vector of data elements
        // since only one data object here, but must for the service request.
        
        Vector dataList = new Vector();
        dataList.add(fxsData);

        return new CZSServiceRequest(dataList);
    
    }
    
    /**
     * Invoke a service request to retrieve ring port status
     */
    
    private void retrieveRingStatus(){
    	
    	// Tags the request with type 100, which update uses to route the reply.
    	CZSPerfService.instance().makeRequest(request,this,ZMSRequestTypes.PS_GET_OPER_INFO);
    }
    
    /**
     * Disable the Cancel button to prevent sending
     * to confiure message more than once.
     */
    
    private void disableCancelButton() {
        
        buttonPanel.getButton("CZFWStdBtn-Cancel").setEnabled(false);    
    }
    
    /**
     * Stop the timer, remove animation, disable cancel button.
     */
    
    private void performTestOverActions()
    {
        // Shows the still second image in place of the rotating animation.
        label.setIcon(images[1]);
        stopImageThread();
        ringPollTimer.stop();
        disableCancelButton();
    }
    
    /**
     * Get a string from the resource bundle.
     * @param key the key of the string.
     * @return the string.
     */
    
    private static String getString(String key) {
        
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                "properties.zedgePotsPort",
                key);
    }
    
	/**
	 * Inner class for a Timer listener which polls the port for the ringing status
	 */
	
	private class ringPhoneTimerListener implements ActionListener
	{  
		/**
		 * Every tick counts as one poll; once the count passes maxNumOfPolls, a failure message is
		 * shown and polling stops.
		 */
		public void actionPerformed(ActionEvent evt) {
					    
		    // if the test start command never got a response, or the message did not receive a 
			// valid response, take appropriate actions
			
			if (++timerExpiredCount > maxNumOfPolls) {
			
		    	CZFWLog.level2Trace("CZSPotsRingPhoneBusyDialog: " +
		    			"Maximum number of polls was reached, before expected outcome.");
		    	
		    	// if the polling timer expired before the case box issued
		    	// a command to stop ringing, and the polls stopped happening, report it
		    	
		    	if (startedRinging) {
		    		
		    		// if there was a response error to the stop ring command, display as such
		    		
		    		if (responseError) {
		    			label.setText(getString("ringCommError") +
					    		context.getFirst().getName() +
					    		getString("ringStopResponseError"));
		    		}
		    		else {
		    			label.setText(getString("ringTestFailed") +
		    					context.getFirst().getName() +
		    					getString("ringStopError"));
		    		}
				}
		    	
		    	// went through the polling limit and the command to start ringing never came
		    	else {
		    		if (responseError) {
		    			label.setText(getString("ringCommError") +
		    					context.getFirst().getName() +
		    					getString("ringStartResponseError"));
		    		}
		    		else {
		    			label.setText(getString("ringTestFailed") +
		    					context.getFirst().getName() +
		    					getString("ringStartError"));
		    		}
		    	}
				// The status request below is still sent once on this tick, but the timer is
				// stopped, so no more ticks follow.
				performTestOverActions();
			} 
			
			// poll the ring status again
			
			retrieveRingStatus();
		}
		
		private int timerExpiredCount = 0; // number of times the polling timer has expired
	}

	/**
	 * Built once in the constructor and reused for every poll.
	 */
	private CZSServiceRequest					request = null;
    private CZFWContext						context;
	private JDialog			                parent;
	private Timer							ringPollTimer;
	private final int						POLL_INTERVAL = 2000;
	private int								maxNumOfPolls = 10; // the number of time the dlog should be
                                                                // updated whether or not the test has been started or stopped
	
	private boolean							responseError = false;			// if the last response to a poll or configure message had invalid response elements
	private boolean							startedRinging = false;   // if the port has been reported as ringing
	private boolean							cancellingTest = false;	  // if the user has selected to cancel
                                                                   	  // the test. Ensures status responses will be ignored
                                                                   	  // when "Cancel" has pushed, but before
                                                                      // the "Cancel" response is received
}
