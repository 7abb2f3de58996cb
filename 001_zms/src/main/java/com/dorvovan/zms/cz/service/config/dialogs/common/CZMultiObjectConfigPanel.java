/*
 * Configures several related entity objects in one panel, one per handle supplied by the subclass.
 * Handles are created lazily on first use and take their group id from their parent handle, and
 * initPanel registers each handle's type as a panel object type. A GET builds a fresh data object
 * per type, with its matching handle and optional filter. Each server response replaces the stored
 * object at its type's position. A MODIFY copies changed attributes from visible panels in
 * configPanels into each stored object and sends only objects that changed.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public abstract class CZMultiObjectConfigPanel extends CZConfigPanel
{

    public CZMultiObjectConfigPanel(String p_panelLabelKey, String p_resBundleName, int p_opMode, CZFWPanelContainer p_container)
    {
        super(p_panelLabelKey, p_resBundleName, null, p_opMode, p_container);
        // The list starts with this panel, so readPanelAttributes collects this panel's attributes
        // whenever it is visible.
        configPanels.add(this);
    }

    /**
     * Each handle's parent handle must be non-null, because getHandles copies the parent's group
     * id into it.
     */
    protected abstract Vector createHandles();

    /**
     * Each returned object must already carry a handle whose type matches one of the panel's
     * handles; the GET build and getApplicabilityMap both call this afresh.
     */
    protected abstract Vector createTestDataObjects();

    protected BaseFilter createFilterForGetRequest(BaseData data)
    {
        return null;
    }

    public void processServerResponse(BaseData requestData)
    {
        String requestObjType = requestData.getHandle().getTypeAsString();
        if (isAValidPanelData(requestData))
        {
            if (!(requestData instanceof PSData))
            {
                // The stored data objects must sit in the same order as the panel object types,
                // and the response type must be one of those registered types.
                int pos = getPanelObjectTypes().indexOf(requestObjType);

                if (dataObjects != null)
                {
                    dataObjects.remove(pos);
                    // The response's clone replaces the stored object at that position; PSData
                    // responses keep the stored object and only feed the attribute update below.
                    dataObjects.add(pos, requestData.clone());
                }
            }

            processServerResponse(requestData.makeAttrList(), requestObjType);
        }
        else
        {
            CZFWLog.level1Trace("CZFWBasePanel:processServerResponse  - object Type " + requestObjType + " not equal for " + getPanelName());
        }
    }

    public Vector getStatusDataObjects()
    {
        // The field is read directly rather than through getHandles, so null comes back until the
        // handles exist, for example after initPanel.
        if (handles == null)
        {
            return null;
        }

        Vector psDataList = new Vector();

        for (int i = 0; i < handles.size(); i++)
        {
            EntityHandle hndle = (EntityHandle) handles.get(i);
            // Access-level-2 attributes for this handle's type come from every visible panel; a
            // handle with none adds no PSData, so the result may be empty.
            Hashtable attrs = readPanelAttributes(2, hndle.getTypeAsString());

            if (attrs.size() != 0)
            {
                psDataList.add(new PSData(hndle, attrs));
            }
        }

        return psDataList;
    }

	public Vector getServiceRequestElements(byte requestType) {
		Vector reqElems = null;
		if (requestType == ZMSRequestTypes.GET) {
			reqElems = getServiceRequestElementsForGet();
		} else if (requestType == ZMSRequestTypes.MODIFY) {
			reqElems = getServiceRequestElementsForModify();
		}
		// Request types other than GET and MODIFY yield null.
		return reqElems;
	}

	public boolean isMainDataObjectPanel()
	{
		return false;
	}

	protected void initPanel() {
		// getHandles creates the handles on the first call, and the loop then reads them through
		// the field.
		if (getHandles() != null) {
			for (int i = 0; i < handles.size(); i++) {
				addToPanelObjectTypes(((BaseHandle) handles.get(i)).getTypeAsString());
			}
		}
	}

	protected Vector getServiceRequestElementsForModify()
	{
		return createServiceRequestElementsForModify();
	}

    protected Vector createServiceRequestElementsForModify()
    {

        CZFWLog.level2Trace("CZPeerConfigPanel - createServiceRequestElementForModify()");

        Vector reqElements = null;

        // While simulating, no request is built and null is returned.
        if (!CZAAppController.SIMULATING)
        {
            if (dataObjects == null)
            {
                return null;
            }

            reqElements = new Vector();

            for (int i = 0; i < dataObjects.size(); i++)
            {
                CSEntityData dataObject = (CSEntityData) dataObjects.get(i);

                if (dataObject == null)
                {
                    // One null entry makes the whole result null, discarding elements already
                    // built for earlier objects.
                    return null;
                }

                // Panel values and hidden attributes are both placed on the object before
                // hasChanged is checked.
                updateDataObjectFromPanel(dataObject);
                setHiddenAttributes(dataObject);

                if (dataObject.hasChanged())
                {
                    // A missing or empty name is filled from the owning dialog's data object; this
                    // needs the container to be a CZBaseConfigDialog holding a CSEntityData.
                    if ((dataObject.getName() == null) || (dataObject.getName().getCurrentValueAsString().equals("")))
                    {
                        CZBaseConfigDialog dlg = (CZBaseConfigDialog) getContainer();
                        CSEntityData baseData = (CSEntityData) dlg.getDataObject();
                        dataObject.setName(baseData.getName().getCurrentValue());
                    }

                    reqElements.add(new CZSServiceRequestElement(dataObject));
                }
            }
            // Unchanged objects are left out, so the vector is empty when nothing was edited.
            return reqElements;

        }
        else
        {
            return reqElements;
        }
    }

    public boolean needsPlatformFiltering()
    {
        return true;
    }

    public Hashtable applyPlatformFilter(Hashtable attrList)
    {
        if (context == null || getHandles() == null)
        {
            CZFWLog.level3Trace("Unable to filter the attribute list.  Missing context for panel " + getPanelName());
            return attrList;
        }

        // Each handle's overload is applied to the same table, which is then returned; without
        // context or handles the table comes back untouched.
        for (int i = 0; i < handles.size(); i++)
        {
            applyPlatformFilter(attrList, (EntityHandle) handles.get(i));
        }
        return attrList;
    }

    protected boolean isPsAttrApplicable(CZFWBaseAttribute attr)
    {
        boolean showPs = true;
        if (getHandles() == null)
        {
            return showPs;
        }

        // The first handle whose type equals the attribute's object type decides; with no handles
        // or no match, the attribute is shown.
        for (int i = 0; i < handles.size(); i++)
        {
            EntityHandle handle = (EntityHandle) handles.get(i);

            if (handle.getTypeAsString().equals(attr.getZMSObjectType()))
            {
                showPs = isPsAttrApplicable(handle, attr);
                break;
            }
        }

        return showPs;
    }

    protected Vector getServiceRequestElementsForGet()
    {
        return createServiceRequestElementsForGet();
    }

    protected Vector createServiceRequestElementsForGet()
    {
        if (CZAAppController.SIMULATING)
        {
            return null;
        }

        BaseData data = null;
        Vector reqElements = null;

        // Every GET replaces the stored data objects with fresh ones, dropping any earlier server
        // data.
        dataObjects = createTestDataObjects();
        if (dataObjects != null)
        {
            reqElements = new Vector(dataObjects.size());
            for (int i = 0; i < dataObjects.size(); i++)
            {
                data = (BaseData) dataObjects.get(i);
                data.createAllAttributes();
                // The matching handle is looked up by the object's current handle type; with no
                // match, the handle becomes null.
                data.setHandle(getHandleForDataObject(data));

                CZSServiceRequestElement reqElem = new CZSServiceRequestElement(data);
                // The default filter is null; subclasses supply one by overriding
                // createFilterForGetRequest.
                reqElem.setFilter(getFilterForGetRequest(data));
                reqElements.add(reqElem);
            }
            return reqElements;
        }
        else
        {
            return reqElements;
        }
    }

    protected BaseFilter getFilterForGetRequest(BaseData data)
    {
        return createFilterForGetRequest(data);
    }

    protected void updateDataObjectFromPanel(BaseData dataObject)
    {

        CZFWLog.level2Trace("CZMultiObjectConfigPanel - updateDataObjectFromPanel(..)");
        CZFWLog.level2Trace("- Panel Name = " + getPanelName());

        // Only changed panel attributes are put into the object's own attribute list before
        // extraction, so untouched fields keep the object's values.
        if (dataObject instanceof CSEntityData)
        {
            ((CSEntityData) dataObject).extractFromAttrList(readPanelAttributes(dataObject.makeAttrList()), false);
        }
        else
        {
            dataObject.extractFromAttrList(readPanelAttributes(dataObject.makeAttrList()));
        }
    }

    protected Map getApplicabilityMap()
    {
        Hashtable ht = new Hashtable();
        Vector objects = createTestDataObjects();
        if (objects == null)
        {
            return ht;
        }
        for (int i = 0; i < objects.size(); i++)
        {
            BaseData obj = (BaseData) objects.get(i);
            obj.createAllAttributes();
            // Each object type maps to the attribute list of a fresh test object with all
            // attributes created; no test objects gives an empty table.
            ht.put(obj.getHandle().getTypeAsString(), obj.makeAttrList());
        }
        return ht;
    }

    private BaseHandle getHandleForDataObject(BaseData data)
    {
        // Uses the field directly, so before getHandles has run every lookup yields null.
        if (handles == null)
        {
            return null;
        }

        String dataType = data.getHandle().getTypeAsString();

        for (int i = 0; i < handles.size(); i++)
        {
            BaseHandle hndle = (BaseHandle) handles.get(i);

            if (hndle.getTypeAsString().equals(dataType))
            {
                return hndle;
            }
        }

        return null;
    }

    private Hashtable readPanelAttributes(Hashtable attrList)
    {
        CZFWLog.level2Trace("CZMultiObjectConfigPanel - readPanelAttributes(..)");
        CZFWLog.level2Trace("- Panel Name = " + getPanelName());

        Vector attributes = new Vector();
        CZFWBasePanel panel = null;

        for (int i = 0; i < configPanels.size(); i++)
        {
            panel = (CZFWBasePanel) configPanels.get(i);
            if (panel.getPanelVisibility())
            {
                attributes.addAll(panel.getAttributes());
            }
        }

        // Only changed values overwrite entries, keyed by attribute name; when two visible panels
        // hold the same name, the later panel's value wins.
        for (int i = 0; i < attributes.size(); i++)
        {
            ZAnyType type = ((CZFWBaseAttribute) attributes.elementAt(i)).getType();

            if (type.hasChanged())
            {
                attrList.put(type.getAttrName(), type);
            }
            CZFWLog.level2Trace("- Attribute = " + type.getAttrName() + " - Value = " + type.getCurrentValueAsString());
            CZFWLog.level3Trace("- " + type);
        }
        return attrList;
    }

    private Hashtable readPanelAttributes(Hashtable attrList, int access)
    {
        CZFWLog.level2Trace("CZMultiObjectConfigPanel - readPanelAttributes(..)");
        CZFWLog.level2Trace("- Panel Name = " + getPanelName());

        Vector attributes = new Vector();
        CZFWBasePanel panel = null;

        for (int i = 0; i < configPanels.size(); i++)
        {
            panel = (CZFWBasePanel) configPanels.get(i);
            if (panel.getPanelVisibility())
            {
                attributes.addAll(panel.getAttributes(access));
            }
        }

        // Unlike the one-argument form, every attribute at the given access level is put, changed
        // or not.
        for (int i = 0; i < attributes.size(); i++)
        {
            ZAnyType type = ((CZFWBaseAttribute) attributes.elementAt(i)).getType();
            attrList.put(type.getAttrName(), type);
            CZFWLog.level2Trace("- Attribute = " + type.getAttrName() + " - Value = " + type.getCurrentValueAsString());
            CZFWLog.level3Trace("- " + type);
        }
        return attrList;
    }

    private Hashtable readPanelAttributes(int access, String objectType)
    {
        CZFWLog.level2Trace("CZMultiObjectConfigPanel - readPanelAttributes(..)");
        CZFWLog.level2Trace("- Panel Name = " + getPanelName());

        // A new table is built, holding only attributes of the given access level and object type
        // from visible panels.
        Hashtable attrList = new Hashtable();
        Vector attributes = new Vector();
        CZFWBasePanel panel = null;

        for (int i = 0; i < configPanels.size(); i++)
        {
            panel = (CZFWBasePanel) configPanels.get(i);
            if (panel.getPanelVisibility())
            {
                attributes.addAll(panel.getAttributes(access, objectType));
            }
        }

        for (int i = 0; i < attributes.size(); i++)
        {
            ZAnyType type = ((CZFWBaseAttribute) attributes.elementAt(i)).getType();
            attrList.put(type.getAttrName(), type);
            CZFWLog.level2Trace("- Attribute = " + type.getAttrName() + " - Value = " + type.getCurrentValueAsString());
            CZFWLog.level3Trace("- " + type);
        }
        return attrList;
    }

    private Vector getHandles()
    {
        // Handles are created once and cached; if createHandles returns null, creation is retried
        // on the next call.
        if (handles == null)
        {
            handles = createHandles();

            if (handles != null)
            {
                for (int i = 0; i < handles.size(); i++)
                {
                    EntityHandle hndle = (EntityHandle) handles.get(i);
                    // Each handle takes its parent's group id as it is at creation and is not
                    // updated later.
                    hndle.setGroupId(hndle.getParentHandle().getGroupId().getCurrentValue());
                }
            }
        }
        return handles;
    }

    /**
     * Panels whose visible attributes are read into data objects; only this panel is added to it.
     */
    private List configPanels = new ArrayList();
    /**
     * Data objects from the last GET, in test-object order, replaced one at a time by server
     * responses.
     */
    private Vector dataObjects;
    private Vector handles;
}
