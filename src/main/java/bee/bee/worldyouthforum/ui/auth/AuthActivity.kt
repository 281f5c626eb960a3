/*
 * Hands the generated binding's inflate function to BaseActivity and overrides three hooks with
 * empty bodies, so it adds no behaviour of its own.
 */
package bee.bee.worldyouthforum.ui.auth

import bee.bee.worldyouthforum.base.BaseActivity
import bee.bee.worldyouthforum.databinding.ActivityAuthBinding

class AuthActivity : BaseActivity<ActivityAuthBinding>(ActivityAuthBinding::inflate) {
    /**
     * Returns the runtime class's fully qualified name, so a subclass would report its own name
     * rather than this one.
     */
    override fun getTAG(): String = this::class.java.name

    override fun beforeCreatingView() {

    }

    override fun initialization() {

    }

    override fun setListener() {

    }
}
