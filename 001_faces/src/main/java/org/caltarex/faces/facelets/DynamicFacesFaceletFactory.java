/*
 * Extends the Facelets default factory so that a view whose page file is absent can be built from
 * a template source instead. When the normal lookup fails, or a URL names a file with the
 * configured dynamic suffix, the view id is mapped to a DynamicFacesConfig, the request is
 * flagged, and the template is merged into page bytes. Those bytes are cached in a map held in the
 * request, conversation, session or application scope chosen by the config's strategy. They may
 * also be written to a working directory, and they are compiled into a DefaultFacelet by the
 * DynamicFacesSAXCompiler that must be the factory's compiler. The request flag then makes
 * getRefreshPeriod return -1 for the rest of that request.
 */
package org.caltarex.faces.facelets;

import com.sun.facelets.Facelet;
import com.sun.facelets.FaceletException;
import com.sun.facelets.FaceletHandler;
import com.sun.facelets.compiler.Compiler;
import com.sun.facelets.impl.DefaultFacelet;
import com.sun.facelets.impl.DefaultFaceletFactory;
import com.sun.facelets.impl.ResourceResolver;
import com.sun.facelets.util.ParameterCheck;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import javax.el.ELException;
import javax.faces.FacesException;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import org.caltarex.faces.application.ManagedBeanContainer;
import org.caltarex.faces.application.impl.DynamicFacesConfig;
import org.caltarex.faces.conversation.ConversationContext;
import org.caltarex.faces.internal.util.DynamicFacesStrategy;
import org.caltarex.faces.internal.util.OMUtils;
import org.caltarex.faces.internal.util.TemplateEngine;
import org.caltarex.faces.template.api.FactoryFinder;
import org.caltarex.faces.template.api.Template;
import org.caltarex.faces.template.api.TemplateContext;
import org.caltarex.faces.template.api.TemplateContextHandler;
import org.caltarex.faces.template.api.TemplateFactory;

public final class DynamicFacesFaceletFactory extends DefaultFaceletFactory {
    /**
     * Request attribute set to TRUE once a view in this request is served from a generated page;
     * getRefreshPeriod reads it.
     */
    private static final String DYNAMIC_FACES_REQUEST = "DYNAMIC_FACES_REQUEST";
    /**
     * Key under which each scope map holds its map from the normalized view id to the generated
     * page bytes.
     */
    private static final String DYNAMIC_GENERATED_FACES_PAGES = "__DYNAMIC_GENERATED_FACES_PAGES__";

    public DynamicFacesFaceletFactory(Compiler compiler, ResourceResolver resolver)
        throws IOException
    {
        // A period of -1 is passed on to DefaultFaceletFactory as the refresh setting.
        this(compiler, resolver, -1);
    }

    public DynamicFacesFaceletFactory(Compiler compiler, ResourceResolver resolver,
                                      long refreshPeriod)
    {
        super(compiler, resolver, refreshPeriod);
    }

    @Override
    public Facelet getFacelet(String uri)
        throws IOException, FaceletException, FacesException, ELException
    {
        Facelet result = null;

        // A static page always wins: only a FileNotFoundException from the normal lookup leads to
        // the dynamic path, and that same exception is rethrown whenever the dynamic path does not
        // apply.
        try {
             result = super.getFacelet(uri);
        } catch (FileNotFoundException fnfe) {
            if (!checkDynamicFacesRequest(uri))
                throw fnfe;

            DynamicFacesConfig dynamicFacesConfig = OMUtils.getDynamicViewMapper().mapViewId(uri);
            if (dynamicFacesConfig == null)
                throw fnfe;

	    Map<String, Object> requestMap = FacesContext.getCurrentInstance().getExternalContext().getRequestMap();
            // Set before the facelet is built so that getRefreshPeriod reports -1 for the
            // remainder of this request.
            requestMap.put(DYNAMIC_FACES_REQUEST, Boolean.TRUE);

            DynamicFacesStrategy strategy = dynamicFacesConfig.getStrategy();
            // If no associated strategy, the REQUEST level is applied
            if (strategy == null)
                strategy = DynamicFacesStrategy.REQUEST;

            boolean keepGenerated = dynamicFacesConfig.isKeepGenerated();

            result = createDynamicFacelet(uri, strategy, keepGenerated);
        }

        return result;
    }

    @Override
    public Facelet getFacelet(URL url)
        throws IOException, FaceletException, FacesException, ELException
    {
        ParameterCheck.notNull("url", url);
        String file = url.getFile();
        FacesContext context = FacesContext.getCurrentInstance();
        String dynamicFacesSuffix = OMUtils.getDynamicfacesDefaultSuffix (context);
        // Only URLs ending in the dynamic suffix are intercepted; with no suffix configured, every
        // URL goes to the default lookup.
        if (dynamicFacesSuffix != null && file.endsWith(dynamicFacesSuffix)) {
            // The view id is the file path with the base URL's path removed and a leading slash
            // added; replaceFirst treats that base path as a regular expression.
            String uri = "/" + file.replaceFirst(baseUrl.getFile(), "");
            DynamicFacesConfig dynamicFacesConfig = OMUtils.getDynamicViewMapper().mapViewId(uri);
            if (dynamicFacesConfig != null) {
                Map<String, Object> requestMap = context.getExternalContext().getRequestMap();
                requestMap.put(DYNAMIC_FACES_REQUEST, Boolean.TRUE);

                DynamicFacesStrategy strategy = dynamicFacesConfig.getStrategy();
                // If no associated strategy, the REQUEST level is applied
                if (strategy == null)
                    strategy = DynamicFacesStrategy.REQUEST;

                boolean keepGenerated = dynamicFacesConfig.isKeepGenerated();

                return createDynamicFacelet(uri, strategy, keepGenerated);
            } else {
                // Returning null rather than falling back to super leaves a suffixed file with no
                // mapping unresolved by this factory.
                return null;
            }
        } else {
            return super.getFacelet(url);
        }
    }

    /**
     * The extension after the last period of the uri is replaced by the dynamic suffix, so
     * pages/list.xhtml becomes /pages/list plus the suffix, and that path must resolve through the
     * servlet context to an existing file. A uri without a period, an unset suffix or a path with
     * no real location all give false. The last period is used wherever it falls, including inside
     * a directory name.
     */
    private boolean checkDynamicFacesRequest(String uri) {
        String localUri = uri;
        if (!localUri.startsWith("/"))
            localUri = "/" + localUri;

        String dFacesPath = null;
        FacesContext context = FacesContext.getCurrentInstance();
	int periodPos = localUri.lastIndexOf(".");
        if (periodPos >= 0) {
            if (OMUtils.getDynamicfacesDefaultSuffix (context) == null)
                return false;

            dFacesPath = localUri.substring(0, periodPos)
		+ OMUtils.getDynamicfacesDefaultSuffix(context);
        }

        ServletContext servletContext =
	    (ServletContext)context.getExternalContext().getContext();
        String realPath = dFacesPath == null ? null : servletContext.getRealPath(dFacesPath);
        if (realPath == null)
            return false;

        File file = new File(realPath);
        if (file.exists())
            return true;

	return false;
    }

    private DefaultFacelet createDynamicFacelet(String uri, DynamicFacesStrategy strategy,
                                                boolean keepGenerated)
        throws IOException, FaceletException, FacesException, ELException
    {
        if (log.isLoggable(Level.FINE)) {
            log.fine("Creating Facelet for: " + uri);
        }

        // Normalized so that cache keys, generated file names and the template path all share a
        // leading slash.
        if (!uri.startsWith("/"))
            uri = "/" + uri;

        try {
            FacesContext context = FacesContext.getCurrentInstance();
            // Let's check if already in the map of the strategy's scope
            byte[] dFacesContent = getDFacesContent(uri, strategy);
            // On a miss the page is generated into the strategy's scope map and the lookup is
            // repeated, so bytes cached by an earlier request in the same conversation, session or
            // application are reused without running the template again.
            if (dFacesContent == null) {
                Map<String, Object> targetMap = null;
                switch (strategy) {
                case REQUEST: targetMap = context.getExternalContext().getRequestMap();
	            generateDynamicPage(uri, context, targetMap);
                    break;
                case CONVERSATION: targetMap = ConversationContext.getCurrentInstance().getConversationMap();
                    generateDynamicPage(uri, context, targetMap);
                    break;
                case SESSION: targetMap = context.getExternalContext().getSessionMap();
	            generateDynamicPage(uri, context, targetMap);
                    break;
                case APPLICATION: targetMap = context.getExternalContext().getApplicationMap();
	            generateDynamicPage(uri, context, targetMap);
                    break;
                }
                // Now let's try again
                dFacesContent = getDFacesContent(uri, strategy);
            }

            // Thrown here and caught below, which logs a warning and replaces it with an exception
            // naming the uri.
            if (dFacesContent == null)
                throw new FileNotFoundException();


            // Copies are named by strategy: for /pages/list.xhtml, REQUEST appends _ and the
            // current milliseconds, CONVERSATION appends _cid_ and the conversation id, and
            // SESSION appends _sessionid_ and the id of the existing session, fetched without
            // creating one. APPLICATION keeps the uri, so each later write replaces that file.
            if (keepGenerated) {
                String generatedPageFileName = null;
                switch (strategy) {
                case REQUEST: generatedPageFileName = uri + "_" + System.currentTimeMillis();
                         break;
                case CONVERSATION: generatedPageFileName = uri + "_cid_" + ConversationContext.getCurrentInstance().getId();
                         break;
                case SESSION: generatedPageFileName = uri + "_sessionid_" + ((HttpSession)context.getExternalContext().getSession(false)).getId();
                         break;
                case APPLICATION: generatedPageFileName = uri;
                         break;
                }
                if (generatedPageFileName != null)
                    writeGeneratedPage(generatedPageFileName, dFacesContent);
            }

            // Page bytes are compiled directly, which only DynamicFacesSAXCompiler offers; with
            // assertions off, any other compiler fails at the cast with a ClassCastException.
            assert compiler instanceof DynamicFacesSAXCompiler;
            FaceletHandler handler = ((DynamicFacesSAXCompiler)compiler).compile(dFacesContent, uri);

            // The facelet is bound to the URL of the dynamic faces source file
            URL dynamicFacesURL = getDynamicFacesURL(uri);
            // The facelet's URL is the template source file, not the generated page;
            // getDynamicFacesURL gives null if that file cannot be found.
            DefaultFacelet facelet = new DefaultFacelet(
                    this,
                    compiler.createExpressionFactory(),
                    dynamicFacesURL,
                    uri,
                    handler);

            return facelet;

        } catch (FileNotFoundException fnfe) {
            if (log.isLoggable(Level.WARNING)) {
                log.warning(uri + " not found.");
            }
            throw new FileNotFoundException("Facelet Not Found: " + uri);
        }
    }

    /**
     * Resolves a view id to a file URL for its dynamic source by the same suffix substitution as
     * checkDynamicFacesRequest. It returns null for no period, an unset suffix, no real path, a
     * missing file or a malformed URL.
     */
    public URL getDynamicFacesURL(String uri) {
        String localUri = uri;
        if (!localUri.startsWith("/"))
            localUri = "/" + localUri;

        String dFacesPath = null;
        FacesContext context = FacesContext.getCurrentInstance();
        int periodPos = localUri.lastIndexOf(".");
        if (periodPos >= 0) {
            if (OMUtils.getDynamicfacesDefaultSuffix (context) == null)
                return null;

            dFacesPath = localUri.substring(0, periodPos)
		+ OMUtils.getDynamicfacesDefaultSuffix(context);
        }

        ServletContext servletContext =
	    (ServletContext)context.getExternalContext().getContext();
        String realPath = dFacesPath == null ? null : servletContext.getRealPath(dFacesPath);
        if (realPath == null)
            return null;

        File file = new File(realPath);
        if (file.exists()) {
            try {
                return file.toURL();
            } catch (MalformedURLException e) {
            }
        }

        return null;
    }

    /**
     * Returns -1 for requests flagged as dynamic, the same value the two-argument constructor
     * passes down, and the inherited period otherwise or outside a faces request.
     */
    @Override public long getRefreshPeriod() {
        FacesContext context = FacesContext.getCurrentInstance();
        if (context != null) {
            Map<String, Object> requestMap = context.getExternalContext().getRequestMap();
            if (Boolean.TRUE.equals(requestMap.get(DYNAMIC_FACES_REQUEST)))
                return -1;
            else
                return super.getRefreshPeriod();
        } else {
            return super.getRefreshPeriod();
        }
    }

    /**
     * Writes the bytes under the working directory, taken from the TemplateEngine or defaulting to
     * /WEB-INF/working, so /pages/list.xhtml_cid_7 goes to the real path of
     * /WEB-INF/working/pages/list.xhtml_cid_7.
     */
    private void writeGeneratedPage(String generatedPageFileName, byte[] dFacesContent)
        throws IOException
    {
        FacesContext context = FacesContext.getCurrentInstance();
        ServletContext servletContext =
	    (ServletContext)context.getExternalContext().getContext();
        if (!generatedPageFileName.startsWith("/"))
            generatedPageFileName = "/" + generatedPageFileName;

        String dynamicFacesWorkingDir = TemplateEngine.getInstance().getWorkingDir();
        if (dynamicFacesWorkingDir == null)
            dynamicFacesWorkingDir = "/WEB-INF/working";

        String realPath = servletContext.getRealPath(dynamicFacesWorkingDir + generatedPageFileName);

        File outputFile = new File(realPath);
        // Missing parent directories are created, and only a failure there is thrown; errors
        // opening, writing or closing the file are printed and swallowed, so the facelet is still
        // built.
        if (!outputFile.getParentFile().exists()) {
            if (!outputFile.getParentFile().mkdirs()) {
                String message = "Unable to create directory " + outputFile.getParentFile();
                throw new IOException(message);
            }
        }
        ByteArrayInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new ByteArrayInputStream(dFacesContent);
            out = new FileOutputStream(outputFile);
            byte[] buf = new byte[1024];
            int count;

            while ((count = in.read(buf)) != -1) {
                out.write(buf, 0, count);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Renders the page and stores it in the target scope's pages map under the uri, replacing any
     * earlier entry.
     */
    private void generateDynamicPage(String uri, FacesContext context, Map<String, Object> targetMap) {
        Map<String, byte[]> pagesMap = null;
        // The pages map is created lazily in the target scope. The scope map may be a new wrapper
        // per request, so the check-and-create locks the class; the map itself takes concurrent
        // reads and puts.
        synchronized (DynamicFacesFaceletFactory.class) {
            if ((pagesMap = (Map<String, byte[]>)targetMap.get(DYNAMIC_GENERATED_FACES_PAGES)) == null) {
                pagesMap = new ConcurrentHashMap<String, byte[]>();
                targetMap.put(DYNAMIC_GENERATED_FACES_PAGES, pagesMap);
            }
        }

        // The template runs outside both locks, so two threads missing the same page may each
        // render it; the later put wins.
        byte[] pageContent = createFacesPage(uri, context);
        synchronized (pagesMap) {
            pagesMap.put(uri, pageContent);
        }
    }

    /**
     * Picks the engine's named template factory with its parameters, or the default factory, and
     * roots template lookup at the web application's real root. It then loads the template found
     * at the alias with its extension swapped for the dynamic suffix.
     */
    private byte[] createFacesPage(String alias, FacesContext context) {
        TemplateEngine templateEngine = TemplateEngine.getInstance();
        TemplateFactory fac = null;
        String templateName = templateEngine.getTemplateName();
        if (templateName == null) {
            fac = FactoryFinder.getDefaultTemplateFactory();
        } else {
            fac = FactoryFinder.getTemplateFactory(
                templateName,
                templateEngine.getParams());
        }

        ServletContext servletContext =
	    (ServletContext)context.getExternalContext().getContext();
        fac.setTemplateHome(servletContext.getRealPath("/"));

        String dFacesPath = null;
	int periodPos = alias.lastIndexOf(".");
        if (periodPos >= 0) {
            dFacesPath = alias.substring(0, periodPos) + OMUtils.getDynamicfacesDefaultSuffix (context);
        }
        assert dFacesPath != null;

        Template dfacesTpl = fac.getTemplate(dFacesPath);
        TemplateContext tplContext = dfacesTpl.createContext();

        // associate the variable with an instance of TemplateContextHandler
        DynamicFacesConfig dynamicFacesConfig = OMUtils.getDynamicViewMapper().mapViewId(alias);

        // The config for the alias is dereferenced without a check; both callers reach here only
        // after mapping it. A handler name that yields no TemplateContextHandler leaves the
        // context as the template created it.
        TemplateContextHandler tplContextHandler = getTemplateContextHandler(
                context, dynamicFacesConfig.getTemplateContextHandlerName());
        if (tplContextHandler != null)
          tplContextHandler.apply(tplContext, context);

        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            // Closing the buffered stream flushes it, so the byte array holds the whole rendered
            // page; an IOException becomes a FacesException.
            BufferedOutputStream out = new BufferedOutputStream(bout);
            dfacesTpl.merge(tplContext, out);
            out.close();
            return bout.toByteArray();
        } catch (IOException e) {
            throw new FacesException(e);
        }
    }

    /**
     * Looks the name up as a managed bean and returns it only when it implements
     * TemplateContextHandler; a missing bean or one of another type gives null.
     */
    private TemplateContextHandler getTemplateContextHandler(FacesContext context, String templateContextHandlerName) {
        ManagedBeanContainer managedBeanContainer = ManagedBeanContainer.getInstance();
        Object bean = managedBeanContainer.getBean(context, templateContextHandlerName);
        if (bean instanceof TemplateContextHandler)
            return (TemplateContextHandler) bean;
        return null;
    }

    /**
     * Reads cached page bytes for the key from the scope matching the strategy. Null means there
     * is no pages map in that scope yet or no entry for the key, and createDynamicFacelet treats
     * either as a miss.
     */
    private byte[] getDFacesContent(String key, DynamicFacesStrategy strategy) {
        byte[] result = null;

        ExternalContext externContext = FacesContext.getCurrentInstance().getExternalContext();
        Map<String, byte[]> pagesMap = null;
        switch (strategy) {
        case REQUEST: pagesMap = (Map<String, byte[]>)externContext.getRequestMap().get(DYNAMIC_GENERATED_FACES_PAGES);
            break;
        case CONVERSATION: pagesMap = (Map<String, byte[]>)ConversationContext.getCurrentInstance().get(DYNAMIC_GENERATED_FACES_PAGES);
            break;
        case SESSION: pagesMap = (Map<String, byte[]>)externContext.getSessionMap().get(DYNAMIC_GENERATED_FACES_PAGES);
            break;
        case APPLICATION: pagesMap = (Map<String, byte[]>)externContext.getApplicationMap().get(DYNAMIC_GENERATED_FACES_PAGES);
            break;
        }
        if (pagesMap != null)
            result = pagesMap.get(key);

        return result;
    }
}
