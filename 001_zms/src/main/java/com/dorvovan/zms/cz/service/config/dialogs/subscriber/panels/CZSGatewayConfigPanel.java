/*
 * Shows the voice, data, CPE and DLC gateway ports of the subscriber selected in the context, one
 * per text field. A GET request starts a CZSListSubscriberGwPort lookup with this panel as its
 * notify listener. notify then reads a Hashtable of port data and writes each port as text or as
 * cleared text. addAttributes creates the four text fields that notify later writes to, so it must
 * run before the first notification arrives.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.panels;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.CZSSubscriberConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components.CZSListSubscriberGwPort;

import java.util.Hashtable;
import java.util.Map;

public class CZSGatewayConfigPanel extends CZConfigPanel implements CZFWNotifyListener
{
	private static final String PANEL_NAME_KEY 			=	"GatewayPanel";	
	private static final String VOICEGATEWAY			=	"VoiceGateway";
	private static final String DATAGATEWAY				=	"DataGateway";
	private static final String CPEGATEWAY				=	"CpeGateway";
	private static final String DLCGATEWAY				=	"DlcGateway";
	
	private CZFWTextField voiceTf,dataTf,cpeTf,dlcTf;
	private CZSSubscriberConfigDialog parentDlg;
	private CZSListSubscriberGwPort gwList;
	
	public CZSGatewayConfigPanel(Map applicability, int op, 
				    CZFWPanelContainer container, CZFWContext context)
	{
		super(PANEL_NAME_KEY, "properties.subscriber", applicability, op, container, context);
		
		// The panel can only sit in a CZSSubscriberConfigDialog; any other container makes this
		// cast throw ClassCastException.
		parentDlg = (CZSSubscriberConfigDialog) container;
	}
	
	public void processServerResponse(Hashtable data, String objType)
	{

	}
	
	protected void addAttributes()
	{	
       	voiceTf = new CZFWTextField(16,100);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("DummyVoiceGateway"),voiceTf,getPanelName(),getString(VOICEGATEWAY),1);
		addAttribute(ta);
      	
		dataTf = new CZFWTextField(16,100);
        ta = new CZFWTextAttribute(new ZString("DummyDataGateway"),dataTf,getPanelName(),getString(DATAGATEWAY),1);
		addAttribute(ta);
      	
		cpeTf = new CZFWTextField(16,100);
        ta = new CZFWTextAttribute(new ZString("DummyCPEGateway"),cpeTf,getPanelName(),getString(CPEGATEWAY),1);
		addAttribute(ta);

		dlcTf = new CZFWTextField(16,100);
        ta = new CZFWTextAttribute(new ZString("DummyDLCGateway"),dlcTf,getPanelName(),getString(DLCGATEWAY),1);
		addAttribute(ta);
                

       	addingComplete();

	}

  	/**
	 * Adds the attribute to the attribute list.
	 *
	 * @param attr The attribute that should be added to the attribute list.
	 * @return Always true.
	 */
	public boolean addToAttributeListIfApplicable(CZFWBaseAttribute attr)
	{
		// Adds every attribute without checking applicability and reports true in every case.
		addToAttributeList(attr);
		return true;
	}
	public void notify(Object obj)
	{
		// Keys must be Integer objects: 8 is read as the voice port, 4 as data, 2 as DLC and 1 as
		// CPE. A key of another type, such as Long 8, would not match. A missing key gives null,
		// which shows as cleared text.
		Hashtable ht=(Hashtable)obj;

		CSSubscriberPortData voicePortData = (CSSubscriberPortData)(ht.get(new Integer(8)));
		CSSubscriberPortData dataPortData = (CSSubscriberPortData)(ht.get(new Integer(4)));
		CSSubscriberPortData dlcPortData = (CSSubscriberPortData)(ht.get(new Integer(2)));
		CSSubscriberPortData cpePortData = (CSSubscriberPortData)(ht.get(new Integer(1)));
		voiceTf.setText(getSubscriberPortString(voicePortData));
		dataTf.setText(getSubscriberPortString(dataPortData));
		cpeTf.setText(getSubscriberPortString(cpePortData));
		dlcTf. setText(getSubscriberPortString(dlcPortData));
	}
	
    public void makeServerRequest(byte requestType)    	
   	{
   		// Acts only on GET requests, and only when a context exists; its first selection is
   		// assumed to hold CSSubscriberData. The lookup object is not kept here, and this panel is
   		// passed to it as the notify listener.
   		if ((requestType == ZMSRequestTypes.GET)
   		  && (context != null)) {
   		  CSSubscriberData subData = (CSSubscriberData)context.getSelection(0).getData(); 
    	  new CZSListSubscriberGwPort(subData,this,this,getContainer());
   	    }
   	}

   	protected String getSubscriberPortString ( Object obj ) {
   	   // Null port data yields CLEAR_TEXT. Otherwise the name and the getLgId value are joined by
   	   // " : ", so a name gw1 with value 3 gives "gw1 : 3".
   	   String port = CZFWCommonConstants.CLEAR_TEXT;
   	   if ( obj != null ) {
   	     CSSubscriberPortData data = (CSSubscriberPortData)obj;
   	     port =
   	       data.getName().getCurrentValue() +   		
   		    " : " + data.getLgId().getCurrentValueAsString();
   	   }

   	   return port;
   	
   	}		
}
