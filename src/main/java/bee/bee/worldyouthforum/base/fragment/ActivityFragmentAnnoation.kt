package bee.bee.worldyouthforum.base.fragment

import androidx.annotation.LayoutRes

/**
 * Names the layout a [BaseFragment] inflates: BaseFragment reads [contentId] from its subclass at
 * runtime (hence RUNTIME retention) and inflates it with DataBindingUtil.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityFragmentAnnoation(@LayoutRes val contentId: Int)
