package ui.component.context

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ui.component.api.Component

/**
 * 具备View和Model的数据共同依赖：
 */
class ViewModelComponent2<VIEW, MODEL>(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    rootComponent: Component,
    val view: VIEW,
    val model: MODEL,
    config: Config = Config()
) : ComponentContext(context, lifecycleOwner, rootComponent, config)
