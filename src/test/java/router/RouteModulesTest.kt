/*
 * Checks the Router end to end: build resolves a path, with a query, scheme or trailing slash, to
 * a new page through create, and inject then fills that page's fields from the route's parameters;
 * a path with no route creates null.
 */
package router

import com.daltavia.core.uikit.component.UiKitMediaCropFragment
import com.daltavia.feature.webview.ui.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.StartRunner

/** The router loads the app's modules: a path gives its page, and the page's Injection takes the route's parameters. */
@RunWith(StartRunner::class)
class RouteModulesTest {

    @Test
    fun webviewRouteGivesItsPageWithTheParametersInjected() {
        val page = Router.build("/webview?title=Help&js_enable=false").withParam("url", "http://127.0.0.1/help").create()
        assertTrue(page is WebViewFragment)
        page as WebViewFragment
        // Inject runs after create, on the page object itself, so the query's title and js_enable
        // and the url given by withParam all reach its fields.
        Router.inject(page)
        assertEquals("http://127.0.0.1/help", page.url)
        assertEquals("Help", page.title)
        assertFalse(page.js_enable)
    }

    @Test
    fun pathsTakeSchemeAndTrailingSlashAndUnknownPathsOpenNothing() {
        assertTrue(Router.build("route://media/crop/").create() is UiKitMediaCropFragment)
        assertNull(Router.build("/no/such/page").create())
    }
}
