/*
 * Builds a voice performance report dialog for a connection's two end points, with one choice tree
 * per end point. ep1Container and ep2Container are assigned only in getTreeContainers, so the
 * constructor relies on the superclass having called it during super(...). The constructor then
 * swaps in the handles of the two supplied end points and renames each root. The list must hold at
 * least two BaseData items, the first for EP1 and the second for EP2.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.voice;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.voice.containers.CZSPerfVoiceEndPointChoiceContainer;

import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

public class CZSPerfVoiceEndPointDialog extends CZSPerfReportsDialog {

    /**
     * Constructor.
     * 
     * @param context
     * @param parent
     * @param dialogType
     * @param endPoints
     */
    public CZSPerfVoiceEndPointDialog(CZFWContext context, JFrame parent, int dialogType, List endPoints) {
        super(context, parent, "properties.voice", dialogType);
        this.endPointData = endPoints;
        // Replaces the createHandle() handles the containers were built with by the handles of the
        // supplied end points; endPointData must already be set, hence the assignment just above.
        ep1Container.setHandle( this.getFirstEndPointHandle() );
        ep2Container.setHandle( this.getSecondEndPointHandle() );
        // Each root name is the display text of that end point's type followed by the EP1 or EP2
        // display label in parentheses.
        ep1Container.setEndPointRootName(  getDisplayString(this.getFirstEndPointHandle().getTypeAsString()) + 
                " (" + getDisplayString("EP1") + ")");
        ep2Container.setEndPointRootName(  getDisplayString(this.getSecondEndPointHandle().getTypeAsString()) + 
                " (" + getDisplayString("EP2") + ")");
    }

    /**
     * Return all the Tree Containers that define the hierarchical structure
     * for the node selection tree in this Dialog.
     * 
     * @return Vector of CZSPerfChoiceContainer
     */
    protected Vector getTreeContainers()
    {
        Vector containers = new Vector(2);
        ep1Container =new CZSPerfVoiceEndPointChoiceContainer( this, createHandle(), 
                getResBundlePath(), getResBundleName(), getDisplayString("EP1"));
        containers.add (ep1Container);

        ep2Container =new CZSPerfVoiceEndPointChoiceContainer( this, createHandle(), 
                getResBundlePath(), getResBundleName(), getDisplayString("EP2"));
        containers.add (ep2Container);
        return containers;
    }

    /**
     * Index 0 is EP1 and index 1 is EP2; a list shorter than two throws IndexOutOfBoundsException,
     * and a non-BaseData element throws ClassCastException.
     */
    private BaseHandle getFirstEndPointHandle(){
        return ((BaseData)endPointData.get(0)).getHandle();
    }

    private BaseHandle getSecondEndPointHandle(){
        return ((BaseData)endPointData.get(1)).getHandle();
    }

    /**
     * Does nothing.
     */
    public void fakeServerRequest( ) {
    }

    /**
     * For testing
     *  
     * @return BaseHandle 
     */
    protected BaseHandle getFakeHandle() {
        System.out.println(  "CZSPerfVoiceEndPointDialog.getFakeHandle()" );
        return new SubVoiceConnHandle();
    }

    /**
     *  Set the title of this dialog.
     */
    protected String getTitleString( ) {
        // The title joins four resource strings with single spaces: the framework prefix, the
        // dialog type text, the voice connection end point text and the dialog title text.
        return CZRResBundle.getString( "com.dorvovan.zms.cz.resources.",  
                "properties.framework", "Dialog_Title_Prefix" ) + " " +
        CZRResBundle.getString( "com.dorvovan.zms.cz.resources.",  
                "properties.framework", getDialogTypeKey() ) + " " + 
        getDisplayString("voiceConnEndPoint") + " " + 
        getDisplayString(getDialogTitleKey());
    }

    private List endPointData;
    /**
     * Set only in getTreeContainers; with no initializer, the value stored while the superclass
     * constructor runs survives, whereas an initializer such as "= null" would clear it before the
     * constructor body uses it.
     */
    CZSPerfVoiceEndPointChoiceContainer ep1Container;
    CZSPerfVoiceEndPointChoiceContainer ep2Container;
}
