/*
 * Starts the Flutter host activity with a route in the route_data extra and checks that its
 * initialRoute returns that route unchanged, query string included.
 */
package push

import android.content.Intent
import com.prinelix.novel.flutter.MyFlutterActivity
import com.prinelix.novel.start.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The writer's Flutter screen opens on the route that its caller hands it (no engine here). */
@RunWith(AppTestRunner::class)
class FlutterScreenTest {

    @Test
    fun theScreenOpensOnItsRoute() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MyFlutterActivity::class.java)
            .putExtra("route_data", "/writer?uid=u_author01")
        // Only the route the host computes is checked; no engine renders anything.
        val screen = Robolectric.buildActivity(MyFlutterActivity::class.java, intent).setup().get()

        assertEquals("/writer?uid=u_author01", screen.initialRoute)
    }
}
