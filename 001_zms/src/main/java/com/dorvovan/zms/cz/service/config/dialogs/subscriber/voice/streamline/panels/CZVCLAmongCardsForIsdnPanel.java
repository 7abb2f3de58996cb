/*
 * Fills a bulk ISDN AAL2 voice request card by card, using VCL fields and CID map state inherited
 * from the parent panel. Cards are walked in ascending slot order, and each card gets its VCL,
 * subscriber port and the ports selected in the linked ISDN endpoints panel. Every selected port
 * with a D channel is given the next CID from the CID map, and its B1 and B2 CIDs are derived from
 * that D value. The ISDN CID map is fetched for the found VCL, and the VCL search is limited to a
 * named custom query.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.IsdnCidsPerVclMapHandle;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2IsdnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSCidsPerVclMapData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSIsdnCidsPerVclMapData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkIsdnAal2VoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnAal2PortInfo;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDeviceFactory;
import com.dorvovan.zms.cz.framework.server.CZFWRequestContainer;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;

public class CZVCLAmongCardsForIsdnPanel extends CZVCLAmongCardsPanel
{
    
	/**
	 * Asked per slot for the selected physical ports whose CIDs are assigned in
	 * setSpecialAttributeValues.
	 */
	private CZSIsdnEndPointsPanel isdnPanel;
    
    public CZVCLAmongCardsForIsdnPanel(Map applicability, int op, CZFWPanelContainer container,
      CZFWBaseDevice dev, CZSIsdnEndPointsPanel isdnPanel) 
    {
        // A null card makes setCardName and getPanelTitle use the wording for several selected
        // cards.
        this(applicability, op, container, dev, null, isdnPanel);
    }

    public CZVCLAmongCardsForIsdnPanel(Map applicability, int op, CZFWPanelContainer container,
      CZFWBaseDevice dev, CSCardData card, CZSIsdnEndPointsPanel isdnPanel) 
    {
        super(applicability, op, container, dev, card, null);
		// Assigned only after super returns, so any code run from the superclass constructor still
		// sees this field as null.
		this.isdnPanel = isdnPanel;
    }
    
    protected void setCardName() 
    {
        if (card == null) 
        {
            setPanelName(getString("IsdnvclInfoForSelectedCards"));
        } 
        else 
        {
            // Builds a card container from the device data of the first context selection, turning
            // the raw card into a model card whose name is kept in cardName for getPanelTitle.
            CZFWCardContainer container = 
              new CZFWCardContainer(CZFWDeviceFactory.create((CSDeviceData)getContainer().getContext().getFirst().getData()));
                
            CZFWCard c = (CZFWCard) container.createInstance(card, card.getHandle().getHandleId());
            cardName = c.getName();
            
            setPanelName(getString("IsdnnotUseVCLStepName") + " " + cardName);
        }
    }    
    
    protected String getPanelTitle()
    {
        String title;
        if (card == null) 
        {
            title = getPanelName();
        } 
        else 
        {
            title = getString("IsdnVCLInformationfor") + " " + cardName;
        }
        
        // The warning is appended on a second line in parentheses, both with and without a card.
        title += "\n(" + getString("IsdnVclInfo_Warning") + ")";
        
        return title;               
    }
    
    /**
     * Copies VCI, VPI, frame mode, CAS, PCM encoding, max frame length, max SDU length and SSCS
     * default type from the PVC currently on data into its CID object.
     */
    private void setAal2DefaultValuesInCidData (CSBulkAal2SubVoiceConnData data)
    {
		if (data instanceof CSBulkAal2SubVoiceConnData)
		{
		    CSBulkAal2SubVoiceConnData voice = data;
		    CSAal2VclAtmEndPointData aal2 = voice.getAal2Pvc();
		    CSATMCidData cid = voice.getCid();
		    cid.setVci (aal2.getVci().getCurrentValue());
		    cid.setVpi (aal2.getVpi().getCurrentValue());
		    cid.setFrameMode(aal2.getFrameMode().getCurrentValue());
		    cid.setCas(aal2.getCas().getCurrentValue());
		    cid.setPcmEncoding(aal2.getAal2VclPCMEncoding().getCurrentValue());
		    cid.setMaxLengthFrame(aal2.getAal2VclMaxLengthFrame().getCurrentValue());
		    cid.setMaxSDULength(aal2.getAal2VclMaxSDULength().getCurrentValue());
		    cid.setSscsType(aal2.getAal2VclSscsDefaultType().getCurrentValue());
		}
    }

    /**
     * Any exception, such as a failed cast or non-numeric field text, is swallowed, so data may be
     * left only partly filled.
     */
    public void setSpecialAttributeValues(BaseData dataObject)
    {
        try
        {
            CSBulkAal2IsdnSubVoiceConnData data = (CSBulkAal2IsdnSubVoiceConnData)dataObject;
            CSIsdnCidsPerVclMapData cidMap = (CSIsdnCidsPerVclMapData) cidPerVCLMap; 
            
            data.useExistingVCLs(useExistingVCL);
            data.useExistingTDs(!useTDTemplates);
            
            // Reuses the existing port table, or creates one and attaches it first so the puts
            // below are seen through data.
            Hashtable dataPortTable = data.getIsdnPortList();
            if ( dataPortTable == null)
            {
                dataPortTable = new Hashtable ();
                data.setIsdnPortList(dataPortTable);
            }
            
            // Cloned so that edits for a new VCL do not change the PVC already on data until
            // setAal2Pvc is called.
            CSAal2VclAtmEndPointData aal2 = (CSAal2VclAtmEndPointData) data.getAal2Pvc().clone();
            // Starts one below the entered CID; for an entry of 32, the first getNextAvailableCid
            // call gets 31.
            int cidValue = (Integer.parseInt (cid.getText()) - 1);
            
            // Setting per card information
            TreeSet sorted = new TreeSet(cardHash.keySet());
            // TreeSet sorts the slots ascending, and cidValue carries across cards, so each card's
            // CIDs are allocated after those of lower slots.
            for (Iterator it = sorted.iterator(); it.hasNext();) 
            {
                // data for each card
                Integer slot = (Integer) it.next();
                CSCardData card = (CSCardData) cardHash.get(slot);
                
                BulkIsdnAal2VoiceInfoPerCard vclInfo = new BulkIsdnAal2VoiceInfoPerCard(); 
                // Keyed by the card's own slot index; a second card with the same slot index would
                // replace the earlier entry.
                dataPortTable.put (new Integer (card.getSlotIndex().getCurrentValue()), vclInfo);
                
                // VCL Info
                vclInfo.useExistingVCLs(useExistingVCL);
                // With an existing VCL every card gets foundVCL; the subscriber is
                // foundSubscriber, or a clone of data's port with role 1 and the entered line
                // group ID.
                if (useExistingVCL)
                {
                    vclInfo.setAal2VCL(foundVCL);
                    data.setAal2Pvc(foundVCL);
                    aal2 = foundVCL;
                
                    if (foundSubscriber == null)
                    {
                        CSSubscriberPortData subscriber = (CSSubscriberPortData) data.getSubscriberPort().clone();
        	            subscriber.setDeviceRole(1);
        	            subscriber.setLgId(Integer.parseInt (lgid.getText()));
        	            vclInfo.setSubscriberPort(subscriber);
        	            data.setSubscriberPort(subscriber);
                    }
                    else
                    {
        	            vclInfo.setSubscriberPort(foundSubscriber);
        	            data.setSubscriberPort(foundSubscriber);
                    }
                    
                }
                else
                {
                    // set the VCL info
                    int id = Integer.parseInt (lgid.getText());
        		    // The same cloned aal2 object is set again for each card, so all cards share
        		    // one instance holding these field values.
        		    aal2.setLineGroupId( id );
        		    aal2.setVci(Integer.parseInt (vci.getText()));
        		    aal2.setVpi(Integer.parseInt (vpi.getSelectedValue()));
        		    aal2.setTxTrafficDescrIndex(Integer.parseInt(tdTxSelection.getText()));
        		    aal2.setRxTrafficDescrIndex(Integer.parseInt(tdRxSelection.getText()));
        		    vclInfo.setAal2VCL(aal2);
        		    data.setAal2Pvc(aal2);
                    
        		    CSSubscriberPortData subscriber = (CSSubscriberPortData) data.getSubscriberPort().clone();
        		    subscriber.setDeviceRole(1);
        		    subscriber.setLgId(id);
        		    vclInfo.setSubscriberPort(subscriber);
        		    data.setSubscriberPort(subscriber);
                }
                vclInfo.useExistingTDs(!useTDTemplates);
                
                // Only the ports chosen for this slot in the ISDN panel are attached, and they are
                // the only ones given CIDs below.
                vclInfo.setIsdnPortList(isdnPanel.getSelectedPhysicalInfo (card.getSlotIndex().getCurrentValue()));                

                // data is set everywhere, now create CIDs for isdn cards.
    		    Vector vec = vclInfo.getIsdnPortList();
    		    for (int j=0; j < vec.size(); j++)
    		    {
    		        IsdnAal2PortInfo portInfo = (IsdnAal2PortInfo) vec.get(j);
    		        // Ports without a D channel get no CIDs, even if B channels are set.
    		        if (portInfo.isDChannelSet())
    		        {
    		            // Each D CID comes from the map starting at the previous value, so it
    		            // moves forward across ports and cards.
    		            cidValue = cidMap.getNextAvailableCid (cidValue);
    		            portInfo.setDCid(cidValue);
    		            if (portInfo.isB1ChannelSet())
    		                portInfo.setB1Cid(CSIsdnCidsPerVclMapData.getB1GivenD(cidValue));
    		            if (portInfo.isB2ChannelSet())
    		                portInfo.setB2Cid(CSIsdnCidsPerVclMapData.getB2GivenD(cidValue)); 
    		            
    		            // The port records the line group, VPI and VCI of whichever VCL this card
    		            // uses.
    		            portInfo.setAal2LgId(aal2.getLineGroupId().getCurrentValueAsString());
    		            portInfo.setAal2Vpi(aal2.getVpi().getCurrentValueAsString());
    		            portInfo.setAal2Vci(aal2.getVci().getCurrentValueAsString());
    		        }
    		    }
            }
                
            // Runs after the loop, so the CID defaults come from the PVC last set on data.
            setAal2DefaultValuesInCidData(data);		    
        }
        catch(Exception e )
        {
        }
    }        
    
    protected void retrieveCIDsPerVCLMap()
    {
	 
	    // Needs foundVCL to be non-null; the map is keyed on its handle and group.
	    IsdnCidsPerVclMapHandle handle = new IsdnCidsPerVclMapHandle ((Aal2VclAtmEndPointHandle)foundVCL.getHandle(), foundVCL.getHandle().getGroup());
	    CSIsdnCidsPerVclMapData data = new CSIsdnCidsPerVclMapData (handle);
	    CZSGetDelegate delegate = new CZSGetDelegate(data); 
	    delegate.addNotificationListener(new cidsPerVCLMapListener());
	    // With notify on error set, the listener is also called when the request fails.
	    delegate.setNotifyOnError(true);
	    delegate.setRequestContainer((CZFWRequestContainer)getContainer().getParentDialog());
	    ((CZFWBaseDialog)getContainer().getParentDialog()).sentPanelRequest();
	    delegate.get();
	}
    
    protected CSCidsPerVclMapData createDefaultCidPerVclMap()
    {
        // Gives the parent an empty ISDN map type to use before a real map is fetched.
        return new CSIsdnCidsPerVclMapData();
    }
    
    protected int getAal2AppIdType()
    {
        // A fixed application type code that sets this subclass apart from other among-cards
        // panels.
        return 13;
    } 
    
    protected BaseFilter getVCLFilter() 
    {  
	    // VCL lookup uses the named custom query for ISDN cards rather than a general filter.
	    return new CustomQueryFilter("Aal2Vcl_AtmEndPoint", "Aal2VclForIsdnCard");
    }	         
}
