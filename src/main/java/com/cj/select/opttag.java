package com.cj.select;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Implementation of the opt tag
 * This tag is not required to be used
 * it's just another way to input data to the select tag
 */
public class opttag extends BodyTagSupport
{
	/**
	 * Null leaves the option without a value attribute.
	 */
	private String value = null;
	private boolean selected = false;

	/**
	 * set value
	 */
	public void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * get value
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * set selected
	 */
	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	/**
	 * get selected
	 */
	public boolean getSelected()
	{
		return selected;
	}

	//-----------------------------------------------------
	// Body content processing
	//
	/**
	 * process the body
	 */
	public int doAfterBody() throws JspException
	{
		seltag select;

		// Find the ancestor select
		select = (seltag) findAncestorWithClass(this,seltag.class);
		if (select == null)
			throw new JspException("Could not find ancestor select");

		BodyContent bc;
		String tmp;

		bc = getBodyContent();
		if (bc == null)
			tmp = "";
		else
			tmp = bc.getString();
		tmp = tmp.trim();
		// Body runs after seltag.doStartTag, so options from opt tags come after those built from
		// the source unless order sorts them.
		select.addOption(tmp,value,selected);

		if (bc != null)
			bc.clearBody();

		return SKIP_BODY;
	}

	/**
	 * Release
	 */
	public void release()
	{
		// Resets attributes so a reused handler starts with no value and unselected.
		value = null;
		selected = false;
	}
}
