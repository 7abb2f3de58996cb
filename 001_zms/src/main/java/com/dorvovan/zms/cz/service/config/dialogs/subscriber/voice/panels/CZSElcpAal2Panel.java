/*
 * Edits an ELCP AAL2 subscriber voice endpoint through four numeric attributes: line group ID,
 * VPI, VCI and port ID. The panel applies only as the second endpoint of endpoint type 11. It
 * turns off the base class's automatic composite object creation. Instead, when adding, it creates
 * that object itself after its attributes are registered.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSSubVoiceElcpAal2EndPtData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;

import java.util.Hashtable;

public class
CZSElcpAal2Panel extends CZSEndpointPanel implements CZFWNotifyListener {

    private static final String PANEL_NAME_KEY =
        "ELCPAAL2_Endpoint";
    private static final String ADDR_KEY =
        "AAL2_Addr";
    private static final String PORT_ID_KEY =
        "ELCPPORT_ID";
    private static final String VPI_KEY =
        "VPI";
    private static final String VCI_KEY =
        "VCI";
    private static final String LG_ID_KEY =
        "EndPointLgID";

    private static Hashtable APPLICABILITY;
    private CZFWBaseDevice device;

    public
    CZSElcpAal2Panel(int op, CZFWPanelContainer container, CZFWBaseDevice device) {
        // The base constructor calls autoCreateCompositeObject, which this class overrides to
        // return false, so no composite object exists when super returns. The override returns a
        // constant, so it gives that answer even though this subclass's fields are not yet
        // initialised.
        super(op, container, CZSElcpAal2Panel.PANEL_NAME_KEY, 
            getApplicability(), "SubVoiceElcpAal2EndPoint Def");
		this.device = device;
        this.addPanelAttributes();
        // On add, the composite object is created only after addPanelAttributes has registered
        // every attribute.
        if( this.isAdd() ) {
        	this.createCompositeObject();
        }
    }

    public void notify(Object obj) {
        CZFWBaseObject result = (CZFWBaseObject)obj;
    }

	public void
	processServerResponse(Hashtable sysData, String oper) {
		super.processServerResponse(sysData, oper);
	}
	
	public boolean
	validateAttrs() {
		return super.validateAttrs();
	}
	protected int computeEndpointNumber() {
		// Type 11 makes this endpoint 2, so getCompositeIndex yields 1. Every other type gives 0,
		// and the panel then reports itself as not applicable.
		if( this.getEndpointType() == 11 ) {
			return 2;
		}
		return 0;
	}
	protected String getEndpointObjectType() {return "SubVoiceElcpAal2_EndPt";}
    protected CSTemplateData createTemplateData() {
    	return null;
    }

	protected BaseData
	createTestData() {
		return new CSSubVoiceElcpAal2EndPtData();
	}

	/**
	 * Left empty; the attributes come from addPanelAttributes, which the constructor calls.
	 */
	protected void addAttributes() {}

	protected boolean autoCreateCompositeObject(){return false;}
    private void
    addPanelAttributes() {
		// The line group ID field gets neither add-mode display nor quick config. VPI and VCI get
		// both, and port ID gets quick config only.
		CZFWTextField tf = new CZFWNumericTextField(7, 15);
		CZFWTextAttribute ta = new CZFWTextAttribute(
			new ZInteger("lineGroupId"), tf, this.getPanelName(), 
			this.getDisplayString(LG_ID_KEY),
			1);
		this.addAttribute(ta);

		tf = new CZFWNumericTextField(5, 5);
		ta = new CZFWTextAttribute(
			new ZInteger("vpi"), tf, this.getPanelName(), 
			this.getDisplayString(VPI_KEY),
			1);
		ta.getDisplayMode().setAdd(true);
		this.addAttribute(ta);
		ta.setQuickConfig(true);

		tf = new CZFWNumericTextField(5, 5);
		ta = new CZFWTextAttribute(
			new ZInteger("vci"), tf, this.getPanelName(), 
			this.getDisplayString(VCI_KEY),
			1);
		ta.getDisplayMode().setAdd(true);
		this.addAttribute(ta);
		ta.setQuickConfig(true);
		
		tf = new CZFWNumericTextField(5, 5);
		ta = new CZFWTextAttribute(
			new ZInteger("portId"), tf, this.getPanelName(), 
			this.getDisplayString(PORT_ID_KEY),
			1);
		this.addAttribute(ta);
		ta.setQuickConfig(true);

        this.addingComplete();
    }

    private DeviceHandle
    getDeviceHandle() {
    	return (DeviceHandle)this.device.getHandle();
    }


	private static Hashtable
	getApplicability() {
		// Built once from a data object with every attribute created, then shared by all
		// instances.
		if( APPLICABILITY == null ) {
			CSSubVoiceElcpAal2EndPtData endPoint = new CSSubVoiceElcpAal2EndPtData();
			endPoint.createAllAttributes();
			APPLICABILITY = endPoint.makeAttrList();
		}
		return APPLICABILITY;
	}
}
