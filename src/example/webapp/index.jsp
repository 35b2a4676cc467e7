<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="urn:com.cj.select" prefix="sel" %>
<% String size = request.getParameter("size"); %>
<html>
<body>
<form>
<%-- Options from an array, the second one selected by index --%>
<sel:seltag name="fruit" source='<%= new String[] {"apple", "pear", "plum"} %>'>
	<sel:selectedIndex>2</sel:selectedIndex>
</sel:seltag>
<%-- Options from opt tags; a choice submits the form and stays selected --%>
<sel:seltag name="size" autoSubmit="true">
	<sel:opt value="s">Small</sel:opt>
	<sel:opt value="m">Medium</sel:opt>
	<sel:opt value="l">Large</sel:opt>
	<sel:selectedValue><%= size == null ? "m" : size %></sel:selectedValue>
</sel:seltag>
</form>
</body>
</html>
