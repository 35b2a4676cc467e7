<%@ taglib uri="urn:com.cj.select" prefix="sel" %>
<% String[] abc = {"a", "b", "c"}; %>
<sel:seltag name="indexAttribute" source="<%= abc %>" selectedInd="2"/>
<sel:seltag name="indexTag" source="<%= abc %>"><sel:selectedIndex> 3 </sel:selectedIndex></sel:seltag>
<sel:seltag name="outOfRange" source="<%= abc %>" selectedInd="4"/>
<sel:seltag name="valueAttribute" selectedVal="y"><sel:opt value="x">X</sel:opt><sel:opt value="y">Y</sel:opt></sel:seltag>
<sel:seltag name="valueTag"><sel:opt value="x">X</sel:opt><sel:opt value="y">Y</sel:opt><sel:selectedValue> x </sel:selectedValue></sel:seltag>
