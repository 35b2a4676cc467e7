<%@ taglib uri="urn:com.cj.select" prefix="sel" %>
<sel:seltag name="opts">
	<sel:opt value="1">One</sel:opt>
	<sel:opt value="2" selected="true">Two</sel:opt>
	<sel:opt>Three</sel:opt>
</sel:seltag>
