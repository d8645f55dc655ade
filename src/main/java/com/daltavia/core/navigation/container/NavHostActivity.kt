package com.daltavia.core.navigation.container

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.navigation2.FragmentNavigator
import java.lang.ref.WeakReference

/**
 * An activity whose screens are fragments in one container ([setNavRoot]); [navigator] moves
 * between them. The last created or resumed host is [current], where routes open.
 */
open class NavHostActivity : AppCompatActivity() {
    lateinit var navigator: FragmentNavigator
        private set

    fun setNavRoot(containerId: Int) {
        navigator = FragmentNavigator(containerId, supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        host = WeakReference(this)
    }

    override fun onResume() {
        super.onResume()
        host = WeakReference(this)
    }

    override fun onDestroy() {
        if (host?.get() === this) host = null
        super.onDestroy()
    }

    companion object {
        private var host: WeakReference<NavHostActivity>? = null

        fun current(): NavHostActivity? = host?.get()
    }
}
