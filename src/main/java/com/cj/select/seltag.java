package com.cj.select;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * A select with array or collection of objects is created
 */
public class seltag extends BodyTagSupport
{
	//
	// Private data
	//
	private Vector options = null;
	private String name;
	private int size = 1;
	private boolean multiple = false;
	private boolean autoSubmit = false;
	private boolean disabled = false;
	private String order = null;

	private String className = null;
	private String style = null;
	private String id = null;

	// Option and value must be method call without parameter
	// Option is getoption and get value
	private String option = null;	// Value to show
	private String value = null; 		// Optional part to show
	private Collection collection = null;
	private Iterator iterator = null;
	private Enumeration enm = null;
	private Object[] array = null;

	private String selectedInd = null; // String because should be defined in body
	private String selectedVal = null; // String because should be datermined through body

	private String onChange = null;

	public void setOrder(String order) { this.order = order; }
	public String getOrder() { return order; }

	/**
	 * set name
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * get name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * set size
	 */
	public int getSize()		{ return size; }
	public void setSize(int size)		{ this.size = size; }

	/**
	 * set multiple
	 */
	public void setMultiple(boolean multiple)
	{
		this.multiple = multiple;
	}

	/**
	 * get multiple
	 */
	public boolean getMultiple()
	{
		return multiple;
	}

	/**
	 * set auto submit
	 */
	public void setAutoSubmit(boolean autoSubmit)
	{
		this.autoSubmit = autoSubmit;
	}

	/**
	 * get auto submit
	 */
	public boolean getAutoSubmit()
	{
		return autoSubmit;
	}

	public void setStyle(String style) { this.style = style; }
	public String getStyle() { return style; }

	public void setClassName(String className)
	{
		this.className = className;
	}

	public String getClassName()
	{
		return className;
	}

	public void setDisabled(boolean disabled)
	{
		this.disabled = disabled;
	}

	public boolean getDisabled()
	{
		return disabled;
	}

	/**
	 * set id
	 */
	public void setId(String id)
	{
		this.id = id;
	}

	/**
	 * get id
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * set the source object for the select
	 */
	public void setSource(Object source)
	{
		// A Vector is caught before Collection and read through an enumeration. Any other type,
		// including null or a Map, sets nothing, and the select then gets no generated options.
		if (source instanceof Vector)
			enm = ((Vector)source).elements();
		else
		if (source instanceof Enumeration)
			enm = (Enumeration) source;
		else
		if (source instanceof Iterator)
			iterator = (Iterator) source;
		else
		if (source instanceof Collection)
		{
			collection = (Collection) source;
			// The iterator is taken now and consumed later in doStartTag.
			iterator = collection.iterator();
		}
		else
		if (source instanceof Object[])
			array = (Object[]) source;
	}

	public void setOnChange(String str) { onChange = str; }
	public String getOnChange() { return onChange; }

	// -------------------------------------------------
	// Methods to support the options
	public void addOption(String opt,String val,boolean selected)
	{
		element ob;

		ob = new element();
		ob.setOption(opt);
		if (val != null)
			ob.setValue(val);
		ob.setSelected(selected);
		if (options == null)
			options = new Vector();
		options.addElement(ob);
	}

	// Support to set the selected option
	// Please note that selected ind uses the ui starting from 1 while internally it is 0 based
	public void setSelectedInd(int ind) { selectedInd = "" + ind; }
	/**
	 * -1 means no index was set; otherwise the stored 1-based index.
	 */
	public int getSelectedInd()
	{
		if (selectedInd == null)
			return -1;
		else
			return Integer.parseInt(selectedInd);
	}

	/**
	 * Set the selected index
	 * Important: the first option starts from 1 and not 0
	 */
	public void setSelectedIndex(int ind)
	{
		element ob;

		// adjust ind
		if (options != null && ind > 0 && ind <= options.size())
		{
			ob = (element) options.elementAt(ind-1);
			ob.setSelected(true);
		}
	}

	// Support to set the selected option buy value
	// Only one value can be used
	public void setSelectedVal(String val) { selectedVal = val; }
	public String getSelectedVal() { return selectedVal; }

	public void setSelectedValue(String val)
	{
		element ob;

		if (options == null)
			return;
		// Scan the options to set the required value
		for (int i=0; i<options.size(); i++)
		{
			ob = (element) options.elementAt(i);
			// Every option whose value matches is selected, not just the first. Options without a
			// value never match. Selection only adds, so options marked selected by opt tags stay
			// selected.
			if (val.equals(ob.getValue()))
				ob.setSelected(true);
		}
	}

	/**
	 * option
	 */
	public void setOption(String str)
	{
		option = str;
	}

	/**
	 * return option
	 */
	public String getOption()
	{
		return option;
	}

	/**
	 * value
	 */
	public void setValue(String str)
	{
		value = str;
	}

	/**
	 * return value
	 */
	public String getValue()
	{
		return value;
	}

	//--------------------------------------------------------
	// generation of the select elements
	//

	//
	// Tag procssing
	//
	/**
	 * Start tag processing
	 */
	public int doStartTag() throws JspException
	{
		// compute all the options
		// there are three possibilities for processing here: array, enum, iterator
		if (array != null)
		{
			// Only one source is used, with array taking precedence over enumeration and
			// enumeration over iterator.
			for (int i=0; i<array.length; i++)
			{
				// process this object
				createOption(array[i],option,value);
			}
			// Cleared so the same array is not turned into options again.
			array = null;
		}
		else
		if (enm != null)
		{
			while (enm.hasMoreElements())
			{
				// process this object
				createOption(enm.nextElement(),option,value);
			}
			enm = null;
		}
		else
		if (iterator != null)
		{
			while (iterator.hasNext())
			{
				// process this object
				createOption(iterator.next(),option,value);
			}
			iterator = null;
		}

		// Buffering runs the body so nested opt and selected tags can add options before doEndTag
		// renders.
		return EVAL_BODY_BUFFERED;
	}

	/**
	 * End tag processing
	 */
	public int doEndTag() throws JspException
	{
		StringBuffer sb;

		sb = new StringBuffer("");

		// Applied after the body, so the index counts options from both the source and opt tags,
		// in insertion order before any sorting.
		if (selectedInd != null)
		{
			setSelectedIndex(Integer.parseInt(selectedInd));
		}

		if (selectedVal != null)
		{
			setSelectedValue(selectedVal);
		}

		//process the output
		sb.append("<select");
		sb.append(" name=\"");
		sb.append(name);
		sb.append("\"");
		if (id != null)
		{
			sb.append(" id=\"");
			sb.append(id);
			sb.append("\"");
		}
		if (style != null)
		{
			sb.append(" style=\"");
			sb.append(style);
			sb.append("\"");
		}
		if (className != null)
		{
			sb.append(" class=\"");
			sb.append(className);
			sb.append("\"");
		}
		sb.append(" size=\"");
		sb.append(size);
		sb.append("\"");
		if (multiple)
			sb.append(" multiple");
		if (disabled)
			sb.append(" disabled");
		// autoSubmit takes over the handler; any onChange text is discarded.
		if (autoSubmit)
		{
			sb.append(" onChange=\"submit();\"");
			onChange = null;
		}
		// setup onchange
		if (onChange != null)
		{
			sb.append(" onChange=\"");
			sb.append(onChange);
			sb.append("\"");
		}
		sb.append(">\n");

		// Generate all the options
		//
		if (options != null)
		{
			// Check if the option should be sorted
			if (order != null)
			{
				// check if the order is reverse or normal
				if ("ASC".equalsIgnoreCase(order))
					Collections.sort(options);
				else
					Collections.sort(options,Collections.reverseOrder());
			}

			for (int i=0; i<options.size(); i++)
			{
				// Selection flags were set before sorting and move with their options.
				sb.append(((element)options.elementAt(i)).render());
				sb.append("\n");
			}
		}
		sb.append("</select>\n");

		//
		// write
		try
		{
			pageContext.getOut().write(sb.toString());
		}
		catch (Exception e)
		{
			throw new JspException("Could not write data " + e.toString());
		}

		// init data for the new processing
		dropData();

		return EVAL_PAGE;
	}

	public void release()
	{
		super.release();
		dropData();
	}

	private void dropData()
	{
		//
		options = null;
		name = null;
		size = 1;
		multiple = false;
		autoSubmit = false;
		disabled = false;
		className = null;
		style = null;
		id = null;

		option = null;	// Value to show
		value = null; 		// Optional part to show
		collection = null;
		iterator = null;
		enm = null;
		array = null;

		selectedInd = null; // String because should be defined in body
		selectedVal = null; // String because should be datermined through body
		order = null;
		onChange = null;
	}

	/**
	 * Returns property value of an object or Null if not found
	 */
	private String getProperty(Object ob,String nm) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		Object val = null;

		// A Map is read by key nm; any other object needs a public no-argument getter.
		if (ob instanceof Map)
			val = ((Map)ob).get(nm);
		else
		if (ob instanceof Hashtable)
			val = ((Hashtable)ob).get(nm);
		else
		{
			// try to resolve getMethod
			Class cls;
			Class parms[];
			Object args[];
			Method md;

			cls = ob.getClass();
			parms = new Class[0];
			args = new Object[0];
			md = cls.getMethod(getMethodName(nm),parms);
			val = md.invoke(ob,args);
		}

		// A null property becomes an empty string; other values use their toString.
		if (val != null)
			return "" + val;
		else
			return "";
	}

	/**
	 * Create a get function from the prop name
	 */
	private String getMethodName(String nm)
	{
		// "label" becomes "getLabel"; an empty name throws, and createOption reports it as a
		// JspException.
		return "get" + nm.substring(0,1).toUpperCase() + nm.substring(1);
	}

	/**
	 * Creates an option from a given object based on the option field
	 */
	private void createOption(Object ob,String opt,String val) throws JspException
	{
		String tmp;
		String optn,value;

		// With no option property, the text is the object's toString, and a null element shows as
		// "null".
		tmp = "" + ob; // By default we have the tostring value
		value = null; // By default we have no value only option
		// Optional part for the option
		if (opt != null)
		{
			try
			{
				tmp = getProperty(ob,opt);
			}
			catch (Exception e)
			{
				throw new JspException("Could not get option " + e.toString());
			}
		}
		optn = tmp;
		if (val != null)
		{
			// resolve value
			try
			{
				tmp = getProperty(ob,val);
			}
			catch (Exception e)
			{
				throw new JspException("Could not get value " + e.toString());
			}
			// If a value property is named but returns null, this is "" and renders value="".
			value = tmp;
		}

		// now create a new option for this element
		addOption(optn,value,false);
	}

}
