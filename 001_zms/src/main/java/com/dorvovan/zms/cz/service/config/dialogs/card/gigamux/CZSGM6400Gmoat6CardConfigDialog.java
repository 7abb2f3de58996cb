/*
 * Provides the GM6400 Gmoat6 card's configuration dialog through the hooks of
 * CZSGM6400CardConfigDialog. Which card it works on is settled in createHandle: ADD mode builds a
 * new handle from the selected slot's shelf and parent device, and other modes take the
 * selection's handle. That handle drives createDataObject and getCardType. getHierarchy attaches
 * the Gmoat6 configuration panel to the base tree.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmoat6CardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmoat6CardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gmoat6CardConfigurationPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSGM6400Gmoat6CardConfigDialog extends CZSGM6400CardConfigDialog {

    public CZSGM6400Gmoat6CardConfigDialog(CZFWContext context, JFrame parent, int dialogType){
        super(context, parent, dialogType);
    }

    public CZSGM6400Gmoat6CardConfigDialog(
        CZFWContext context, JDialog parent, int dialogType, String resBundleName, Object data){
        super(context, parent, dialogType, resBundleName, data);
    }

    public CZSGM6400Gmoat6CardConfigDialog(CZFWContext context, JDialog parent, int dialogType, Object data){

        this(context, parent, dialogType, "properties.gigaMux", data);
    }

    @Override
    public String getCardType() {

        // No handle is kept in a field, so every call re-reads selection 0 through createHandle,
        // and in ADD mode it builds a new handle.
        return createHandle().getTypeAsString();
    }

    @Override
    protected CZFWHierarchy getHierarchy(Map attrList) {

        CZFWHierarchy h = super.getHierarchy(attrList);
        h.addChild(CZFWHierarchy.root, new CZSGM6400Gmoat6CardConfigurationPanel(attrList, dialogType, this,
                this.getContext()));
        return h;
    }

    @Override
    public BaseData createFakeData() {

        // Built with the no-argument constructor, so unlike createDataObject it needs no selection
        // and no handle.
        return new CSGM6400Gmoat6CardData();
    }

    @Override
    protected BaseData createDataObject() {

        return new CSGM6400Gmoat6CardData((GM6400Gmoat6CardHandle) createHandle());
    }

    @Override
    protected BaseHandle createHandle() {

        GM6400Gmoat6CardHandle handle = null;
        if(dialogType == CZFWBaseDialog.ADD){
            // The selection must be a CZFWCard with a non-null parent whose handle is a
            // DeviceHandle. Otherwise a cast or dereference throws.
            CZFWCard obj = (CZFWCard) this.context.getSelection(0);
            int groupId = obj.getParent().getGroupId();
            ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle) obj.getParent().getHandle());
            handle = new GM6400Gmoat6CardHandle(shHandle, groupId, obj.getSlotId());
        }else{
            // Any dialog type other than ADD uses the handle already on the selection, and the
            // cast fails unless it is a GM6400Gmoat6CardHandle.
            handle = (GM6400Gmoat6CardHandle) this.context.getSelection(0).getHandle();
        }
        return handle;
    }
}
