/*
 * Offers the two entry points of the auth flow: tapping login or register navigates the current
 * NavController to the login or register destination by id.
 */
package bee.bee.worldyouthforum.ui.auth.fragments

import androidx.navigation.fragment.findNavController

import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.base.fragment.ActivityFragmentAnnoation
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.databinding.FragmentAuthSplashBinding

@ActivityFragmentAnnoation(contentId = R.layout.fragment_auth_splash)
class AuthSplashFragment : BaseFragment<FragmentAuthSplashBinding>(){
    override fun setListener() {
        binding!!.btnLogin.setOnClickListener{
            findNavController().navigate(R.id.loginFragment)
        }
        binding!!.btnRegister.setOnClickListener{
            findNavController().navigate(R.id.registerFragment)
        }
    }

    /**
     * The tag is the runtime class name.
     */
    override fun getTAG(): String =javaClass.name

    override fun initialization() {

    }


}
