<%@ taglib uri="urn:com.cj.select" prefix="sel" %>
<sel:seltag name="asc" source='<%= new String[] {"b", "c", "a"} %>' order="ASC"/>
<sel:seltag name="desc" source='<%= new String[] {"b", "c", "a"} %>' order="DESC"/>
