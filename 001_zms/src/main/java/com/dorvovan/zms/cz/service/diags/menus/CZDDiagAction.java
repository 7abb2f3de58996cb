/*
 * Context-menu action that opens the diagnostic dialog matching the first selected object. The
 * constructor registers it under the diagnostics factory type and starts it disabled, and validate
 * sets the popup gray-out for each selection. handleAction chooses a dialog from the object type
 * string, from TypeUtils card-family tests or, for two device models, from the object's data. For
 * those devices it lists the device's cards, and the inner listener then opens the dialog on the
 * first card in a fresh context, using the context that handleAction saved.
 */
package com.dorvovan.zms.cz.service.diags.menus;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.diags.CZSDiagService;
import com.dorvovan.zms.cz.service.diags.dialogs.card.CZSADSLCardDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.card.CZSDASPCardDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.card.CZSDs1CardDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.card.CZSDs3CardDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.card.CZSDsLCardDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.card.CZSE3Atm4PortPolyCardDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.card.CZSEthernetCardDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.card.CZSGponCardDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.card.CZSInfoServCardDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.card.CZSOc3CardDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.card.CZST3Atm4PortPolyCardDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.card.CZSVASPCardDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.card.CZSVdslCardDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.card.malc.CZSADSL24PortMalcCardDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.card.malc.CZSDS1Ima8PortCardDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.card.malc.CZSGSHDsLCardDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.card.malc.CZSMtacCardDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.card.malc.CZSOltCardDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.card.malc.CZSPots24PortCardDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.card.malc.CZSUlcCardDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.device.CZSRaptor100DiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.device.CZSRaptor50DiagDialog;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JFrame;

public class CZDDiagAction extends CZFWAction {
    /**
     * Set at the start of each handleAction. diagsOnRaptor and listOfCards.notify read it
     * afterwards, so the listener sees whatever context the latest handleAction stored.
     */
    CZFWContext context;
    /**
     * @param name
     * @param service
     */
    public CZDDiagAction(String name, CZSService service) {
        this(name, null, null, service);
    }

    /**
     * Constructor for CZDDiagAction.
     */
    public CZDDiagAction(String name, Icon icon, String tooltip, CZSService service) {
        super(name, icon, tooltip, service);
        // Registered under CZSDActionFactory.DIAGS, the key that factory's getAction maps back to
        // this class.
        setActionFactoryType(CZSDActionFactory.DIAGS);
        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false);
    }

    protected void validate() {

        // Only the first selected object is checked, which matches handleAction, since it also
        // acts only on selection 0.
        CZFWBaseObject obj = getContext().getSelection(0);
        // Both flags are reset before the check so that gray-out from an earlier selection does
        // not carry over. The popup is grayed only when diagnostics apply to the object and the
        // object is unreachable, and enabled stays false here.
        setGrayOutPopup(false);
        setEnabled(false);
        if(obj.areDiagsApplicable()&&obj.isUnreachable())
            setGrayOutPopup(true);
    }



    /**
     * Handles diagnostic actions initiated from the context menu for all objects. 
     *     
     * @param e ActionEvent  - Action event from the menu
     *       
     */
    protected void handleAction(ActionEvent e) {
        
        // Kept in the field rather than a local variable because diagsOnRaptor and the card
        // listener need the same context later.
        context = getContext();
        CZFWBaseObject obj = context.getSelection(0);

        // Parent frame for the type-specific dialogs; the fallback message uses the service's
        // frame instead.
        JFrame frame = CZFWParentFrame.getFrame();
        String objType = obj.getObjectType();

        CZFWLog.level2Trace("CZDDiagAction - handleAction()"); 
        CZFWLog.level2Trace("- Object Type = "+obj.getType()); 
        CZFWLog.level2Trace("- Sub Type = "+obj.getSubtype()); 
        CZFWLog.level2Trace("- Handle = "+obj.getHandle().getClass().getName()); 
        CZFWLog.level3Trace("- "+obj.getHandle()); 
        

        // Call the type specific diagnostic dialog.
        if (objType.equals("DS3_Card") ) {
            new CZSDs3CardDiagDialog(context, frame,2); 
        } else if ( objType.equals("E3Atm4PortPoly_Card") || objType.equals("E3Aal5Atm4Port_Card")
                || objType.equals("E3Aal52Atm4Port_Card") || objType.equals("MalcE3Atm4Port_Card") ) {
            new CZSE3Atm4PortPolyCardDiagDialog(context, frame,2); 
        } else if ( objType.equals("T3Atm4PortPoly_Card") || objType.equals("T3Aal5Atm4Port_Card") 
                || objType.equals("T3Aal52Atm4Port_Card") || objType.equals("MalcT3Atm4Port_Card")) {
            new CZST3Atm4PortPolyCardDiagDialog(context, frame,2); 
        } else if ( objType.equals("DSL_Card")) {
            new CZSDsLCardDiagDialog(context, frame,2); 
        } else if ( objType.equals("Vdsl_Card") || objType.equals("Vdsl2_Card")
                || objType.equals("Mx24PortVdsl2_Card") || objType.equals("Mx24PortVdsl2Pots_Card") 
                || objType.equals("MxVdsl2Splitter900_Card") || objType.equals("MxVdsl2Splitter600_Card")
                || objType.equals("Xdsl17a_Card") ) {
            new CZSVdslCardDiagDialog(context, frame,2); 
        } else if ( TypeUtils.isEtherCard(objType) ) { 
            new CZSEthernetCardDiagDialog(context, frame,2); 
        } else if ( TypeUtils.isGponCard(objType) ) {
            new CZSGponCardDiagDialog(context, frame,2); 
        } else if ( objType.equals("InfoServ_Card") ) {
            new CZSInfoServCardDiagDialog(context, frame,2); 
        } else if ( objType.equals("DASP_Card") ) {
            new CZSDASPCardDiagDialog(context, frame,2); 
        } else if ( objType.equals("VASP_Card") ) {
            new CZSVASPCardDiagDialog(context, frame,2); 
        } else if ( objType.equals("Adsl_Card") ) {
            new CZSADSLCardDiagDialog(context, frame,2); 
        } else if ( objType.equals("OC3_Card") || objType.equals("OC3Poly_Card")
                || objType.equals("OC3MultiMode_Card") || objType.equals("OC3Aal5SingleMode_Card")
                || objType.equals("OC3Aal5MultiMode_Card") || objType.equals("OC3Aal52SingleMode_Card")
                || objType.equals("OC3Aal52MultiMode_Card") ) {
            new CZSOc3CardDiagDialog(context, frame,2); 
        } else if ( objType.equals("Gshdsl_Card") || objType.equals("GshdslLifelinePots_Card")
                || objType.equals("Gshdsl4Wire24Port_Card") || objType.equals("MalcGshdsl48Port_Card")
                || objType.equals("MalcGshdslBonded_Card") || objType.equals("MxBondedGshdsl_Card") ) {
            // Unlike the branches above, this branch and the later card dialogs, apart from the
            // DS1 one, open with CZFWBaseDialog.VIEW rather than 2.
            new CZSGSHDsLCardDiagDialog(context, frame,CZFWBaseDialog.VIEW); 
        } else if ( objType.equals("MalcDs1Atm32Port_Card") || objType.equals("T1Atm24Port_Card")
                || objType.equals("E1Atm24Port_Card") || objType.equals("E1Tdm63Port_Card")
                || objType.equals("T1Tdm64Port_Card") 
                || objType.equals("MalcT1E1Ces12Port_Card") || objType.equals("MalcT1E1Pwe24_Card") 
                || objType.equals("MxT1E1Pwe24_Card") || objType.equals("MalcT1E1Bonded_Card") 
                || objType.equals("MxT1E1Bonded_Card")) {
            new CZSDs1CardDiagDialog(context, frame,2); 
        }  else if ( TypeUtils.isMalcUplinkCard(objType) || TypeUtils.isMxkUplinkCard(objType)) {
            new CZSDS1Ima8PortCardDiagDialog(context, frame,CZFWBaseDialog.VIEW); 
        } else if ( objType.equals("Adsl24PortMalc_Card") || objType.equals("AdslAC5Malc24Port_Card")
                || objType.equals("AdslAC5BMalc24Port_Card") || objType.equals("ReachDsl_Card")
                || objType.equals("AdslCTMalc32Port_Card") 
                || objType.equals("AdslCTMalc32PortSplitter_Card") || objType.equals("AdslAC6Malc_Card") 
                || objType.equals("AdslAC6Malc32PortSplt_Card") || objType.equals("AdslAC6MalcSplt_Card") 
                || objType.equals("BondedAdsl_Card") || objType.equals("MalcXdsl48Port_Card") 
                || objType.equals("MxBondedAdsl_Card")|| objType.equals("MxBondedAdsl72_Card") 
                || objType.equals("MxBondedAdsl72B_Card")) {
            new CZSADSL24PortMalcCardDiagDialog(context, frame,CZFWBaseDialog.VIEW); 
        } else if ( objType.equals("Pots24Port_Card") || objType.equals("AdslAC6MalcPots_Card")
                || objType.equals("AdslPots48Port_Card") || objType.equals("AdslPots96Port_Card") 
                || objType.equals("BondedAdslPots_Card") || objType.equals("AdslCTMalcPots64Port_Card")
                || objType.equals("Pots24Port900_Card") || objType.equals("Pots48Port_Card")
                || objType.equals("MxBondedAdslPots_Card") || objType.equals("MxPots72_Card")) {
            new CZSPots24PortCardDiagDialog(context, frame,CZFWBaseDialog.VIEW); 
        } else if (TypeUtils.isMtacCard(objType)) {
            new CZSMtacCardDiagDialog(context, frame,CZFWBaseDialog.VIEW); 
        } else if (objType.equals("Ulc_Card") || objType.equals("MalcUlcs_Card")) {
            new CZSUlcCardDiagDialog(context, frame,CZFWBaseDialog.VIEW); 
        } else if (objType.equals("MALCOlt_Card")) {
            new CZSOltCardDiagDialog(context, frame,CZFWBaseDialog.VIEW); 
        } else if ( objType.equals("T1_Physical")) {
            // Physical-layer objects only print a line to standard output; no dialog opens and no
            // message is shown.
            System.out.println("Selected Diagnostics for a T1 Physical");
        } else if ( objType.equals("T3_Physical")) {
            System.out.println("Selected Diagnostics for a T3 Physical");
        } else if ( objType.equals("DSL_Physical")) {
            System.out.println("Selected Diagnostics for a DSL Physical");
        } else if (CZFWModelUtils.isRaptor100(obj.getData())) { 
           diagsOnRaptor(obj.getData());
        } else if (CZFWModelUtils.isRaptor50(obj.getData())) {
           diagsOnRaptor(obj.getData());
        } else {
            // An object that matches nothing above gets an information box. Its text is the
            // diagnosticsNotAvailable error string, a space, the super type, " - " and the name.
            CZFWOptionDialog.showInfo(getService().getFrame(), CZSDiagService.getErrorString("diagsNotAvailable") + " " 
                    + obj.getSuperType() + " - " + obj.getName());
        }
    }

    /**
     * Lists the device's cards; the diagnostic dialog opens on the first card returned.
     */
    private void diagsOnRaptor(BaseData objectData) {

        // Lists the objects that match a Card filter under the handle of the context's first
        // object. The result arrives through listOfCards.notify, not as a return value, so nothing
        // opens here.
        BaseFilter filter = new BaseFilter("Card");
        
        CZSListDelegate list = new CZSListDelegate(context.getFirst().getHandle(), filter);
        // The device data is passed to the listener so that it can pick between the two device
        // dialogs once the cards arrive.
        list.addNotificationListener(new listOfCards(objectData));
        list.list();  
    }
    

    /**
     * Listener that turns the first listed card into a selection and opens the device diagnostic
     * dialog on it.
     */
    private class listOfCards implements CZFWNotifyListener {
        BaseData objectData;
        public listOfCards(BaseData objData) {
            this.objectData = objData;
        }

        public void notify(Object obj) {
            
            // Anything other than a non-empty Vector whose first element is a CSCardData is
            // ignored without notice: no dialog opens and no message is shown.
            if (obj instanceof Vector) {
                Vector vec = (Vector)obj;
                if (vec.size() > 0 && vec.get(0) instanceof CSCardData) {
                    CSCardData data = (CSCardData)vec.get(0);
                    // A fresh context is needed because the device dialog's test panel reads the
                    // card type from selection 0. Reusing the original context would put the
                    // device there instead of the card.
                    CZFWContext c = new CZFWContext();
                    // The card is wrapped in a container for the original first object and placed
                    // at the slot index read from the card's data.
                    CZFWCardContainer cc = new CZFWCardContainer(context.getFirst());
                    CZFWCard card = new CZFWCard(data, cc, data.getSlotIndex().getCurrentValue());
                    c.addSelection(card);
                    JFrame frame = CZFWParentFrame.getFrame();
                    // The dialog is chosen by the device data captured at construction; if neither
                    // test holds, notify opens nothing.
                    if (CZFWModelUtils.isRaptor100(objectData)) {
                        new CZSRaptor100DiagDialog(c, frame, CZFWBaseDialog.VIEW);
                    } else if (CZFWModelUtils.isRaptor50(objectData)) {
                        new CZSRaptor50DiagDialog(c, frame, CZFWBaseDialog.VIEW);
                    }
                }
                   
            }
        }
    }

}
