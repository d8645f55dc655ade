/*
 * Component subtype with static LifecycleHooks, which BaseComponent's callOn methods invoke for
 * create, start, resume and destroy, passing the component itself.
 */
package ui.component.lifecycle

import ui.component.api.Component

interface LifecycleComponent : Component {

    object LifecycleHooks {
        @JvmStatic
        fun onCreate(component: LifecycleComponent) {
        }

        @JvmStatic
        fun onStart(component: LifecycleComponent) {

        }

        @JvmStatic
        fun onResume(component: LifecycleComponent) {

        }

        @JvmStatic
        fun onDestroy(component: LifecycleComponent) {
        }
    }

}
