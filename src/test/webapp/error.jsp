<%@ taglib uri="urn:com.cj.select" prefix="sel" %>
<% String c = request.getParameter("case"); %>
<% if ("opt".equals(c)) { %><sel:opt>x</sel:opt><% } %>
<% if ("index".equals(c)) { %><sel:selectedIndex>1</sel:selectedIndex><% } %>
<% if ("value".equals(c)) { %><sel:selectedValue>x</sel:selectedValue><% } %>
<% if ("notNumber".equals(c)) { %><sel:seltag name="n"><sel:selectedIndex>two</sel:selectedIndex></sel:seltag><% } %>
<% if ("noOptionGetter".equals(c)) { %><sel:seltag name="n" source='<%= new String[] {"x"} %>' option="label"/><% } %>
<% if ("noValueGetter".equals(c)) { %><sel:seltag name="n" source='<%= new String[] {"x"} %>' value="label"/><% } %>
