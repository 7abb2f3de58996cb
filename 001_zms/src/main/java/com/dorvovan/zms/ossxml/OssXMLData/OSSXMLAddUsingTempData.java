/*
 * Holds the inputs of one request to add an object from a template: the template, the parent and
 * group of the new object, the handling group id and the attributes to set, all passed through
 * plain setters and getters.
 */
package com.dorvovan.zms.ossxml.OssXMLData;

import com.dorvovan.zms.common.basics.BaseData;

import java.io.Serializable;
import java.util.Hashtable;

// 增加类型操作时, 作为传递数据的一个载体
public class OSSXMLAddUsingTempData implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable while the field layout stays
	 * compatible.
	 */
	static final long serialVersionUID = -6276887749432772540L;
	
	
	// 根据什么模板去增加对象
	private String templateId;
	private String templateType;

	
	// 新增对象的父亲的类型和id
	private String parentType;
	private String parentId;		
	
	
	// 新增对象所在的组id
	private String parentGroup;
	
	
	// 处理此需求的类, 处于那个函数(用来抛故障用)
	private String handleGroupId;	
	    
    
    //设置对象的属性
    private Hashtable addAttrList;
    
    
    // 如果当前要新增的对象在这之下, 是以单板为第一层, 但是又没有extendId(和端口挂在一块的), 则需根据单板查询
    // 其下的对象时,需要从子健反查父健时用到.
    private BaseData topLevelParentData;
    
    private boolean addToRoot;
    																											
	

	/**
	 * No setter checks its argument, so a null is stored and returned as is.
	 */
	public void setTemplateId(String templateId){
		this.templateId= templateId;
	}
	public String getTemplateId(){
		return templateId;
	}
	
	
	public void setTemplateType(String templateType){
		this.templateType= templateType;
	}
	public String getTemplateType(){
		return templateType;
	}
	
	
	public void setParentType(String parentType){
		this.parentType= parentType;
	}
	
	public String getParentType(){
		return parentType;
	}
	
	
	public void setParentId(String parentId){
		this.parentId= parentId;
	}
	public String getParentId(){
		return parentId;
	}		


	public void setParentGroup(String parentGroup){
		this.parentGroup= parentGroup;
	}
	public String getParentGroup(){
		return parentGroup;
	}
	

	public void setHandleGroupId(String handleGroupId){
		this.handleGroupId= handleGroupId;
	}
	public String getHandleGroupId(){
		return handleGroupId;
	}	    
    
    
    /**
     * Keeps the caller's table by reference, so later changes by the caller show here; Hashtable
     * rejects null keys and values.
     */
    public void setAddAttrList(Hashtable addAttrList){
    	this.addAttrList = addAttrList;
    }
    
    public Hashtable getAddAttrList(){
    	return addAttrList;
    }
}
