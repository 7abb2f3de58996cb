/*
 * Builds a two-column table of slot id and card state for the cards in the card container, which
 * is the context's first object. makeListRequest creates a single CardStateRetriever the first
 * time it runs. That retriever makes one placeholder PSData per child card, each asking for
 * cardState, and sends a get request for the whole list. Any non-null reply goes to the superclass
 * listReceived, and createTableRowVector turns each returned PSData into a row. GigaMux and GM6400
 * cards show a state derived from the provision state of the card data in the matching slot. All
 * other cards show the returned cardState value.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AnyCardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZDynamicListPanel;
import com.dorvovan.zms.cz.service.perf.utils.CZSGetOperDelegate;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;

public class CZCardStateListPanel extends CZDynamicListPanel
{
    /**
     * Panel title and panel name key.
     */
    private static final String PANEL_NAME_KEY = "CardStates";

    public CZCardStateListPanel(CZFWContext context, CZFWPanelContainer panelsContainer)
    {
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.",
                "properties.card", 
                2, // AnyCard object type
                "AnyCard", 
                context,
                panelsContainer);
    	
        // Leaves the list panel with no buttons of its own.
        removeAllButtons();
    }

	/**
	 * Requests the card state of the cards.
	 */
	public BaseFilter getFilter()
	{
		// Asks only for the cardState attribute of objects of this panel's type.
		BaseFilter filter = new BaseFilter();
		filter.setType(getObjectType());
		filter.addAttrElement("cardState");
		
		return filter;
	}
	
	protected void modifyRow(int row, BaseData data)
    {
        // The data must carry a cardState attribute. Without it, attr is null and reading its
        // value throws a NullPointerException.
        Hashtable attrList = data.makeAttrList();
        
        ZAnyType attr = (ZAnyType)attrList.get("cardState");
        setValueAt(row, 1, CZFWCard.getState((Integer)attr.getCurrentVal()));
    }
    
    
    protected Vector createTableRowVector(Vector dataList)
    {
        Vector children = new Vector();
        // Row i is paired with the card in slot i + 1, so the list must come in slot order
        // starting at slot 1. For example, the third entry (i = 2) reads the card data of slot 3.
        for (int i = 0; i < dataList.size(); i++) {
            PSData psData = (PSData) dataList.elementAt(i);
            Vector child = new Vector();

            if (TypeUtils.isGigaMuxDevice(psData.getEntityHandle()))
            {
                CSGigaMuxCardData gmData = (CSGigaMuxCardData) 
                    ((CZFWCardContainer) getContext().getFirst()).getCardInSlot(i + 1).getData();
                // Stays 1 when that slot has no card data, so such a row shows whatever
                // getGigaMuxCardState maps 1 to.
                short provState = 1;
                if(gmData != null)
                    provState = gmData.getCardProvisionState().getCurrentValue();
                // These rows show the raw card id, while other cards use getCardIdToDisplay.
                child.addElement(((AnyCardHandle) psData.getHandle()).getCardId().getCurrentVal());
                child.addElement(CZFWCard.getGigaMuxCardState(provState));
            }
            else if (TypeUtils.isGM6400Device(psData.getEntityHandle()))
            {
                CSGM6400CardData gm6400Data = (CSGM6400CardData) 
                    ((CZFWCardContainer) getContext().getFirst()).getCardInSlot(i + 1).getData();
                short provState = 1;
                if(gm6400Data != null)
                    provState = gm6400Data.getCardProvisionState().getCurrentValue();
                child.addElement(((AnyCardHandle) psData.getHandle()).getCardId().getCurrentVal());
                child.addElement(CZFWCard.getGM6400CardState(provState));
            }
            else
            {
                child.addElement(((AnyCardHandle) psData.getHandle()).getCardIdToDisplay());
                // The returned attribute must be a ZInteger whose current value is an Integer, or
                // the casts fail.
                ZInteger attr = (ZInteger) psData.makeAttrList().get("cardState");
                child.addElement(CZFWCard.getState((Integer) attr.getCurrentVal()));
            }
            children.addElement(child);
        }                
        return children;
    }

    protected void addColumnsToTable() {
        table.addColumn(getString("SlotId"), 0);
        table.addColumn(getString("CardState"), 1);
    }

    protected void setColumnProperties(DefaultTableColumnModel tableColumnModel) {
        // Caps the slot column at 80 pixels. Both columns get a renderer that centers their text.
        tableColumnModel.getColumn(0).setMaxWidth(80);
        tableColumnModel.getColumn(0).setCellRenderer(new StateCellRenderer(this));
        tableColumnModel.getColumn(1).setCellRenderer(new StateCellRenderer(this));
    }

    public void makeListRequest()
    {
    	// The retriever and its placeholder list are built from the container's children on the
    	// first call only. Later calls resend that same list.
    	if(stateRetriever == null) {
    		stateRetriever = new CardStateRetriever((CZFWCardContainer)getContext().getFirst());
    	}    	
    	stateRetriever.get();
    }

    protected String getModelFactoryType()
    {
        return "PSListContainer";
    }
    
    protected BaseHandle createHandle()
    {
        //create a shelf handle.
        int groupId = getContext().getSelection(0).getHandle().getGroup();
        // The first selection's handle must be a DeviceHandle, or this cast fails. The group id is
        // taken from that same handle.
        ShelfHandle handle = new ShelfHandle(groupId, 1, 
    			(DeviceHandle) getContext().getSelection(0).getHandle());
     
        return handle;
    }


    /**
     * Differs from the default renderer only by centering cell text horizontally.
     */
    static class StateCellRenderer extends DefaultTableCellRenderer {
        private final CZCardStateListPanel panel;

        public StateCellRenderer(CZCardStateListPanel alarmListPanel) {
            panel = alarmListPanel;
            setHorizontalAlignment(SwingConstants.CENTER);
        }

    }
    
    private class CardStateRetriever extends CZSGetOperDelegate 
    {
    	public CardStateRetriever(CZFWCardContainer container) {
    		// Stored before the children are read. If the container has no children, the
    		// constructor returns before the request container and listener are set, and
    		// cardPsData stays empty.
    		cardContainer = container;
    		Vector cards = cardContainer.getChildren();
    		if(cards == null) {
    			return;
    		}
    		
    		//create the fake PSData;
    		ShelfHandle shelf = (ShelfHandle)cardContainer.getParentHandle();
    		for(int i = 0; i < cards.size();i++) {
    			//create a fake PSData
    			Hashtable attrList = new Hashtable();
    			attrList.put("cardState", new ZInteger("cardState"));
    			
    			CZFWCard card = (CZFWCard) cards.get(i);
    			// Each card is addressed by the shelf, the shelf's group id and the card's slot
    			// id. Only cardState is put in its attribute list.
    			AnyCardHandle cardHandle = new AnyCardHandle(shelf, 
    					shelf.getGroupId().getCurrentValue(),
					    card.getSlotId());
    			cardPsData.add(new PSData(cardHandle, attrList));
    		}
    		
    		// CZCardStateListPanel.super calls the superclass versions, passing over any override
    		// in this panel.
    		setRequestContainer(CZCardStateListPanel.super.getContainer());
            setNotifyOnError(true);

            addNotificationListener(new CZFWNotifyListener() {

                public void notify(Object obj)
                {
                    // A null result is dropped, so nothing reaches the table. Any other result is
                    // expected to be a List.
                    if (obj == null)
                    {
                        return;
                    }
                    
                    CZCardStateListPanel.super.listReceived((List) obj);
                }
            });
    	}
    	
    	public void get() {
    		get(cardPsData);
    	}
    	
    	CZFWCardContainer cardContainer;
    	/**
    	 * Filled once in the constructor; get sends this same vector each time.
    	 */
    	Vector cardPsData = new Vector();
    }
    
    /**
     * Null until the first makeListRequest.
     */
    private CardStateRetriever stateRetriever;
}
