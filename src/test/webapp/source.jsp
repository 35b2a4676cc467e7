<%@ taglib uri="urn:com.cj.select" prefix="sel" %>
<%@ page import="java.util.*" %>
<%
	// Map.Entry is read by getters (getKey, getValue); the Map by its keys.
	List<Object> beans = Arrays.asList((Object) new AbstractMap.SimpleEntry<String, String>("K<&>", "\"v'"),
		new AbstractMap.SimpleEntry<String, String>("N", null));
	Map<String, String> map = new HashMap<String, String>();
	map.put("label", "L");
	map.put("id", "7");
%>
<sel:seltag name="array" source='<%= new String[] {"x", "y"} %>'/>
<sel:seltag name="collection" source="<%= beans %>" option="key" value="value"/>
<sel:seltag name="vector" source="<%= new Vector<Object>(beans) %>" option="key" value="value"/>
<sel:seltag name="enumeration" source="<%= Collections.enumeration(beans) %>" option="key" value="value"/>
<sel:seltag name="iterator" source="<%= beans.iterator() %>" option="key" value="value"/>
<sel:seltag name="map" source="<%= Collections.singleton(map) %>" option="label" value="id"/>
