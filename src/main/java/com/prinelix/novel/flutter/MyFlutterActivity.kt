/*
 * Starts the Flutter UI at the route named by the launching intent; without a "route_data" extra,
 * getInitialRoute returns null.
 */
package com.prinelix.novel.flutter

import io.flutter.embedding.android.FlutterActivity

/**
 * The Flutter writer screen. FeedActivity and FirebasePhoneAuthActivity open it with the route
 * (user, token and page) in "route_data"; the Flutter side starts there.
 */
class MyFlutterActivity : FlutterActivity() {
    override fun getInitialRoute(): String? = intent.getStringExtra("route_data")
}
