<%@ taglib uri="urn:com.cj.select" prefix="sel" %>
<sel:seltag name="all" id="i" style="color:red" className="c" size="3" multiple="true" disabled="true" autoSubmit="true" onChange="go()"/>
<sel:seltag name="change" onChange="go()"/>
