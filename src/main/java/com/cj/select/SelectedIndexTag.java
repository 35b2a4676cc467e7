package com.cj.select;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Selected index is taken from body content
 * Please note you should not use selectedInd attribute in <seltag> if you are using it
 */
public class SelectedIndexTag extends BodyTagSupport
{
	/**
	 * process the body
	 */
	public int doAfterBody() throws JspException
	{
		seltag select;

		// The nearest enclosing seltag receives the index; with no such ancestor the tag fails
		// instead of being ignored.
		select = (seltag) findAncestorWithClass(this,seltag.class);
		if (select == null)
			throw new JspException("Could not find ancestor select");

		BodyContent bc;
		String tmp;
		int ind;

		bc = getBodyContent();
		if (bc == null)
			tmp = "";
		else
			tmp = bc.getString();
		// An empty or non-numeric body fails to parse and raises a JspException.
		tmp = tmp.trim();
		// parse it in integer
		try
		{
			ind = Integer.parseInt(tmp);
		}
		catch (Exception e)
		{
			throw new JspException("Invalid index for selected tag");
		}
		// Only stored here; seltag applies it in doEndTag as a 1-based position.
		select.setSelectedInd(ind);

		// Clearing the body keeps the number out of the page output.
		if (bc != null)
			bc.clearBody();

		return SKIP_BODY;
	}

	public void release()
	{
	}

}
