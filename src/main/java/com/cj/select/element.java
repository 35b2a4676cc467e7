package com.cj.select;

/**
 * Represents an option within a select element
 */
public class element implements Comparable
{
	//
	// Private data
	//
	private String option = null;   // Option
	private String value = null;    // Can be missing
	private boolean selected = false;	// Is this option select

	/**
	 * Compare to objects
	 */
	public int compareTo(Object o)
	{
		element e;

		e = (element) o;
		// Orders by option text only and case-sensitively, so "Zeta" sorts before "alpha"; value
		// and selection play no part.
		return option.compareTo(e.getOption());
	}

	/**
	 * Sets the option
	 */
	public void setOption(String option)
	{
		this.option = option;
	}

	/**
	 * This method returns the option from an element
	 *
	 * @return java.lang.String The option
	 */
	public String getOption() {
		return option;
	}

	/**
	 * Sets the value for an option
	 */
	public void setValue(String newValue) {
		this.value = newValue;
	}

	/**
	 * Returns the value of an option
	 */
	public String getValue() {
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

	/**
	 * Render the option in string format
	 */
	public String render()
	{
		String tmp;

		tmp = "<option";
		// With no value attribute, the browser submits the option text instead.
		if (value != null)
			tmp += " value=\"" + escapeHtml(value) + "\"";

		if (selected)
			tmp += " selected";

		tmp += ">";

		// Option text is escaped too, so "a<b" renders as "a&lt;b".
		tmp += escapeHtml(option);
		tmp += "</option>";
		return tmp;
	}

	/**
	 * Encode the characters that have a meaning in HTML text and attributes
	 */
	private static String escapeHtml(String s)
	{
		if (s == null)
			return null;
		// Each character is replaced once, so an existing "&amp;" becomes "&amp;amp;". Quotes are
		// encoded so a value cannot end the double-quoted attribute early.
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
