package com.dorvovan.zms.oss.OssData;

import com.dorvovan.zms.common.basics.BaseData;

import java.io.Serializable;
import java.util.Hashtable;

//** The OSSAddUsingTempData class is used to store the information coming from C&S **//
//** for adding an using a template service. **//

public class OSSAddUsingTempData implements Serializable
    {
    /**
     * Fixed so serialized instances stay compatible; change it only when the field layout changes
     * incompatibly.
     */
    static final long serialVersionUID = -6276887749432772540L;

    private String       templateId;          // class id of template
    private String       templateType;        // template or bap,or template_info
    private String       parentType;          // top level group or site
    private String       parentId;            // the site-id
    private String       parentGroup;         // the group name
    private String       handleGroupId;       // group id that handles this record
    /**
     * Stored by reference, not copied, so later changes by the caller show through the getter.
     */
    private Hashtable    addAttrList;
    /**
     * No accessor here sets or reads this field or addToRoot, so they stay null and false unless
     * assigned elsewhere in the class.
     */
    private BaseData     topLevelParentData;
    private boolean      addToRoot;

    /**
     * Setters do no validation; null is accepted and returned unchanged by the matching getter.
     */
    public void setTemplateId(String tid)
        {
        this.templateId = tid;
        }

    public String getTemplateId()
        {
        return this.templateId;
        }

    public void setTemplateType(String ttype)
        {
        this.templateType = ttype;
        }

    public String getTemplateType()
        {
        return this.templateType;
        }

    public void setParentType(String ptype)
        {
        this.parentType = ptype;
        }

    public String getParentType()
        {
        return this.parentType;
        }

    public void setParentId(String pid)
        {
        this.parentId = pid;
        }

    public String getParentId()
        {
        return this.parentId;
        }

    public void setParentGroup(String pgroup)
        {
        this.parentGroup = pgroup;
        }

    public String getParentGroup()
        {
        return this.parentGroup;
        }

    public void setHandleGroupId(String hgid)
        {
        this.handleGroupId = hgid;
        }

    public String getHandleGroupId()
        {
        return this.handleGroupId;
        }

    public void setAddAttrList(Hashtable ht)
        {
        this.addAttrList = ht;
        }

    public Hashtable getAddAttrList()
        {
        return this.addAttrList;
        }

    }
