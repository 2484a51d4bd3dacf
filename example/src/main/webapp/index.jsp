<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://www.caltarex.org/faces" prefix="w" %>
<f:view>
<w:htmlPage title="Caltarex faces (JSP)">
  <h:form id="form">
    <w:textField id="text" value="#{bean.text}" growMax="200" maxLength="#{bean.n}" allowBlank="false"/>
    <w:button id="submit" value="Submit" action="#{bean.submit}"/>
    <h:outputText id="message" value="#{bean.message}"/>
    <w:tabLayout id="tabs" activeTab="1">
      <w:panel id="one" title="One"/>
      <w:panel id="two" title="Two"/>
    </w:tabLayout>
  </h:form>
</w:htmlPage>
</f:view>
