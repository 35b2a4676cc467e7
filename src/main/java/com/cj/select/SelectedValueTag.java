package com.cj.select;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Selected value is taken from body content
 * Please note you should not use selectedVal attribute in <seltag> if you are using it
 */
public class SelectedValueTag extends BodyTagSupport
{
	/**
	 * process the body
	 */
	public int doAfterBody() throws JspException
	{
		seltag select;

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
		// Trimmed so line breaks around the body still match an option value exactly.
		tmp = tmp.trim();
		select.setSelectedVal(tmp);

		// Clearing the body keeps the value text out of the page output.
		if (bc != null)
			bc.clearBody();

		return SKIP_BODY;
	}

	public void release()
	{
		super.release();
	}

}
