package com.prinelix.novel.flutter

import android.os.Bundle
import com.prinelix.novel.app.RadioLyApplication
import io.flutter.embedding.android.FlutterActivity

/**
 * The writer's Flutter screen: it opens the route that the caller's route_data extra names.
 */
class MyFlutterActivity : FlutterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RadioLyApplication.instance.sharedDiComponent.inject(this)
    }

    override fun getInitialRoute(): String = intent.getStringExtra("route_data") ?: super.getInitialRoute()
}
