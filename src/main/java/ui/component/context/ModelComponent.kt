/*
 * A ComponentContext that also holds a model value of any type, readable by components through
 * their context.
 */
package ui.component.context

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ui.component.api.Component

class ModelComponent<MODEL>(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    rootComponent: Component,
    val model: MODEL,
    config: Config = Config()
) : ComponentContext(context, lifecycleOwner, rootComponent, config)
