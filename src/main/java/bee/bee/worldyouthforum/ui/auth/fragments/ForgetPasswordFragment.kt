/*
 * Binds the forget-password layout to a fragment whose listener and initialization hooks are both
 * empty, so this class adds no behaviour of its own.
 */
package bee.bee.worldyouthforum.ui.auth.fragments

import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.base.fragment.ActivityFragmentAnnoation
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.databinding.FragmentForgetPasswordBinding

@ActivityFragmentAnnoation(contentId = R.layout.fragment_forget_password)
class ForgetPasswordFragment : BaseFragment<FragmentForgetPasswordBinding>() {
    override fun setListener() {
    }

    override fun getTAG(): String =javaClass.name
    override fun initialization() {
    }
}
