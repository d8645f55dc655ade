/*
 * A ComponentContext that also holds a view value of any type, readable by components through
 * their context.
 */
package ui.component.context

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ui.component.api.Component

class ViewComponent<VIEW>(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    rootComponent: Component,
    val view: VIEW,
    config: Config = Config()
) : ComponentContext(context, lifecycleOwner, rootComponent, config)
