/*
 * Hosts the real-name authentication entry screen and passes the user's input to an AuthPresenter.
 * The scene and service type are kept as strings and converted to BioScene and AuthServiceType on
 * every read. The layout is inflated once, and initView then chooses the flow. RP_BIO_ONLY and
 * UNBIND_IO_ONLY add a child input fragment whose callback calls presenter.submit with the name
 * and ID number. Every other scene submits right away. The presenter reports back through
 * setLoading, setError and exit.
 */
package com.daltavia.feature.auth.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.auth.databinding.AuthApiActivityAuthStartBinding
import game.logging.Logger
import app.navigation.DefaultNavigator
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import resources.R
import router.Router
import app.gift.panelkind.BioScene
import authservice.AuthServiceType

class AuthEntryPointFragment : BaseFragment(), AuthView {

    private val TAG = AuthEntryPointFragment::class.java.simpleName
    // The presenter is resolved with the hosting activity and this view as parameters
    val presenter: AuthPresenter by inject { parametersOf(requireActivity(), this) }
    val logger: Logger by inject()
    var authSceneValue: String = BioScene.FV_BIO_ONLY.value
    /**
     * Recomputed from authSceneValue on each access, so changing the string changes every later
     * scene check in this class.
     */
    private val authScene: BioScene
        get() = BioScene.fromValue(authSceneValue)
    var face: Boolean = true
    var authServiceTypeValue: String? = null
    private val authServiceType: AuthServiceType
        get() = AuthServiceType.fromValue(authServiceTypeValue)
    var isAppeal: Boolean = false
    var source: Int = 0
    var authTip: String? = ""
    var buttonText: String? = ""
    /**
     * Nullable: a null value gets the reset-password title and the AuthTeenModelResetFragment, the
     * same as true.
     */
    var isPasswordReset: Boolean? = false

    private var _binding: AuthApiActivityAuthStartBinding? = null
    private val binding: AuthApiActivityAuthStartBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        logger.v(TAG, "onCreateView :: serviceType = $authServiceType, scene = $authScene, source = $source, authTip = $authTip, buttonText = $buttonText")

        // The binding survives view recreation, so initView runs once per instance and does not
        // add a second child fragment under the "input" tag.
        if (null === _binding) {
            _binding = AuthApiActivityAuthStartBinding.inflate(layoutInflater)
            initView()
        }

        // System back cancels with true and leaves through exit(false). The on-screen back button
        // only calls cancel() and leaves exiting to the presenter.
        setOnBackListener {
            presenter.cancel(true)
            exit(false)
        }

        return _binding?.root
    }

    private fun initView() {
        logger.i(TAG, "initView ::")

        binding.btnBack.setOnClickListener {
            logger.i(TAG, "initView :: click back")
            presenter.cancel()
        }

        binding.tvTitle.apply {
            setTextColor(Color.parseColor("#303030"))
            // The unbind scene takes precedence over isPasswordReset when choosing the title.
            text = if (authScene == BioScene.UNBIND_IO_ONLY) {
                "实名解绑"
            } else {
                if (isPasswordReset == false) "实名认证" else "申请重置密码"
            }
        }

        if (authScene == BioScene.RP_BIO_ONLY) {
            logger.i(TAG, "initView :: display input UI")

            // Both branches use the tag "input", and each callback submits with the current scene,
            // service type and source.
            when (isPasswordReset) {
                false -> childFragmentManager.beginTransaction()
                    .add(R.id.container, AuthInputFragment.newInstance(authTip = authTip, buttonText = buttonText) { realName, idCardNo ->
                        logger.i(TAG, "initView :: start auth")
                        presenter.submit(context, authScene, authServiceType, realName, idCardNo, source)
                    }, "input")
                    .commitAllowingStateLoss()

                else -> childFragmentManager.beginTransaction()
                    .add(R.id.container, AuthTeenModelResetFragment.newInstance { realName, idCardNo ->
                        presenter.submit(context, authScene, authServiceType, realName, idCardNo, source)
                    }, "input")
                    .commitAllowingStateLoss()
            }
        } else if (authScene == BioScene.UNBIND_IO_ONLY) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.container,
                    AuthUnBindFragment.newInstance(authTip = authTip, buttonText = buttonText) { realName, idCardNo ->
                        logger.i(TAG, "initView :: start auth")
                        presenter.submit(context, authScene, authServiceType, realName, idCardNo, source)
                    },
                    "input"
                )
                .commitAllowingStateLoss()
        } else {
            logger.i(TAG, "initView :: start auth")

            // Scenes without an input form submit at once with no name or ID number.
            presenter.submit(context, authScene, authServiceType, source = source)

            // Retry repeats the same submit as the first call.
            binding.btnRetry.setOnClickListener {
                presenter.submit(context, authScene, authServiceType, source = source)
            }
        }
    }

    override fun setLoading(show: Boolean) {
        logger.v(TAG, "setLoading :: show = $show")
        binding.loadingView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setError(show: Boolean) {
        logger.v(TAG, "showError :: show = $show")
        // In RP_BIO_ONLY the child input fragment fills the container, so the error layout is
        // never toggled.
        if (authScene != BioScene.RP_BIO_ONLY) {
            binding.errorLayout.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun exit(success: Boolean) {
        // The screen is always popped first, and the appeal route opens only after a successful
        // result when isAppeal is set.
        DefaultNavigator.navigateUp()

        if (success && isAppeal) {
            Router.build("/appeal/main").navigate()
        }
    }

    override fun isUnBind(): Boolean {
        return authScene == BioScene.UNBIND_IO_ONLY
    }
}
